/*
 * Holds one carousel slide as received, with getters only. Here position is text, while the theme
 * slide and feed models keep position as an int.
 */
package com.miui.media.android.core.entity;

/**
 * One home carousel slide. forwardType: 2 article, 3 browser link, 4 web page or topic, 5 topic; forwardIdentity is the article id or address it opens.
 */
public class RefactorNewsFocusModel {

    private String position;
    private int forwardType;
    private String forwardIdentity;
    private String url;
    private String title;

    public String getPosition() {
        return position;
    }

    public int getForwardType() {
        return forwardType;
    }

    public String getForwardIdentity() {
        return forwardIdentity;
    }

    public String getUrl() {
        return url;
    }
}
