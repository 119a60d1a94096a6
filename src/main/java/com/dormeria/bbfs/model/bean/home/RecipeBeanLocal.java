/*
 * Realm-persisted local copy of a recipe summary: id, title, hit and love counts, image and video
 * links, labels and an insert time. Every public getter and setter routes through a realmGet$ or
 * realmSet$ accessor instead of touching the field. On an unmanaged instance those accessors just
 * read or write the field below. A managed Realm proxy subclass can override them so that reads
 * and writes go to the database.
 */
package com.dormeria.bbfs.model.bean.home;

import io.realm.RealmObject;
import io.realm.RecipeBeanLocalRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class RecipeBeanLocal extends RealmObject implements RecipeBeanLocalRealmProxyInterface {
    /**
     * id : 17
     * title : 辅食
     * hits : 91
     * imgurl :
     * videourl :
     * loves : 74
     * lables : 辅食,宝宝;
     */

    private String id;
    private String title;
    private int hits;
    private String imgurl;
    private String videourl;
    private int loves;
    /**
     * All labels in one string; the sample above separates them with commas and ends with a
     * semicolon.
     */
    private String lables;

    /**
     * Only a Realm proxy subclass passes this check and gets its object context injected; a plain
     * new instance skips it and stays unmanaged.
     */
    public RecipeBeanLocal() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getInsertTime() {
        return realmGet$insertTime();
    }

    public void setInsertTime(long insertTime) {
        realmSet$insertTime(insertTime);
    }

    /**
     * Public, but reads and writes should still go through getInsertTime and setInsertTime so that
     * a managed proxy's accessors are used.
     */
    public long insertTime;

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getHits() {
        return realmGet$hits();
    }

    public void setHits(int hits) {
        realmSet$hits(hits);
    }

    public String getImgurl() {
        return realmGet$imgurl();
    }

    public void setImgurl(String imgurl) {
        realmSet$imgurl(imgurl);
    }

    public String getVideourl() {
        return realmGet$videourl();
    }

    public void setVideourl(String videourl) {
        realmSet$videourl(videourl);
    }

    public int getLoves() {
        return realmGet$loves();
    }

    public void setLoves(int loves) {
        realmSet$loves(loves);
    }

    public String getLables() {
        return realmGet$lables();
    }

    public void setLables(String lables) {
        realmSet$lables(lables);
    }

    /**
     * From here on, each accessor reads or writes its backing field directly; the public methods
     * above call these and never the fields.
     */
    @Override
    public int realmGet$hits() {
        return hits;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$imgurl() {
        return imgurl;
    }

    @Override
    public long realmGet$insertTime() {
        return insertTime;
    }

    @Override
    public String realmGet$lables() {
        return lables;
    }

    @Override
    public int realmGet$loves() {
        return loves;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$videourl() {
        return videourl;
    }

    @Override
    public void realmSet$hits(int hits) {
        this.hits = hits;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$imgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    @Override
    public void realmSet$insertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    @Override
    public void realmSet$lables(String lables) {
        this.lables = lables;
    }

    @Override
    public void realmSet$loves(int loves) {
        this.loves = loves;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$videourl(String videourl) {
        this.videourl = videourl;
    }
}
