/*
 * Public-field holder for a video's playback details: ids, URLs, watch counts, type and flags,
 * progress and a large detail image. video_url is typed List<?>, so its elements have no declared
 * type and must be cast by whoever reads them.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

import java.util.List;

public class VideoEntity {

    public int direct_play;
    public long progress;
    public int video_watching_count;
    public String parse_video_url;
    public int video_watch_count;
    public int show_pgc_subscribe;
    public int video_type;
    public int group_flags;
    public int video_preloading_flag;
    public String video_third_monitor_url;
    public String video_id;
    public ImageEntity detail_video_large_image;
    public List<?> video_url;
}
