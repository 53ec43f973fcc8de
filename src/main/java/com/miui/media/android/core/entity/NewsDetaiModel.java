/*
 * Only title and lead are readable through getters. The other detail fields are reached only by
 * serializing the whole object.
 */
package com.miui.media.android.core.entity;

/**
 * An article's detail, handed to the detail page script as JSON.
 */
public class NewsDetaiModel {

    private String articleId;
    private String title;
    private String lead;
    private String author;
    private long publishTime;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getLead() {
        return lead;
    }
}
