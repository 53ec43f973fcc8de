/*
 * Read-only holder for one post as a list shows it: the author's name and icon, title, summary and
 * body, image and stamp lists, like and reply counts, and its route. Every field starts unset and
 * has only a getter, so nothing in this class builds or changes a post.
 */
package com.miui.media.android.core.entity;

import java.util.List;

/**
 * One community post of the user; url is the community route of the post.
 */
public class UserPostModel {

    private String userName;
    private String icon;
    private long publishTime;
    private String title;
    private String summary;
    private String content;
    /**
     * There is no initializer, so getImgs and getStamps can return null rather than an empty list.
     */
    private List<String> imgs;
    private List<String> stamps;
    private int likes;
    private int replies;
    /**
     * Held as text, unlike the int likes and replies.
     */
    private String overflowCount;
    /**
     * Kept separate from publishTime; this class gives no relation between the two.
     */
    private long time;
    private String url;

    public String getUserName() {
        return userName;
    }

    public String getIcon() {
        return icon;
    }

    public long getPublishTime() {
        return publishTime;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getContent() {
        return content;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getStamps() {
        return stamps;
    }

    public int getLikes() {
        return likes;
    }

    public int getReplies() {
        return replies;
    }

    public String getOverflowCount() {
        return overflowCount;
    }

    public long getTime() {
        return time;
    }

    public String getUrl() {
        return url;
    }
}
