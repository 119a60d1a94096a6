/*
 * Public-field holder for a user profile: id, name, avatar, description, follow and verification
 * details, and follower count.
 */
package com.dormeria.bbfs.ui.babytip.lazyload;

public class UserEntity {

    public String verified_content;
    public String description;
    public boolean follow;
    public long user_id;
    public int follower_count;
    public String avatar_url;
    public boolean user_verified;
    public String name;
    public String user_auth_info;
}
