/*
 * Gson-mapped feed page: a long lastArticleTime and a list of RefactorNewsItemModel items.
 */
package com.miui.media.android.core.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ArticleFeed {

    @SerializedName("lastArticleTime")
    public long lastArticleTime;
    @SerializedName("items")
    public List<RefactorNewsItemModel> items;

}
