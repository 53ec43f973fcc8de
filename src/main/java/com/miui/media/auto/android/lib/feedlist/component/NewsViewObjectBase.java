/*
 * Holds the display fields that news rows share and fills them from a news model in initVo, which
 * the subclass factories call right after construction. Bind code in subclasses reads these
 * fields, not the model.
 */
package com.miui.media.auto.android.lib.feedlist.component;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.entity.RefactorNewsItemModel;
import com.miui.media.auto.android.lib.feedlist.adapter.dispatch.Dispatcher;
import com.miui.media.auto.android.lib.feedlist.adapter.view.ItemCreator;

import java.util.List;

public abstract class NewsViewObjectBase<T extends RecyclerView.ViewHolder> extends ThemedViewObjectBase<T> {
    public String title;
    public String imgUrl;
    public String watches;
    public String share;
    public String duration;
    public String time;
    public String commentCount;
    public String source;
    public String author_img;
    public List<String> pics;
    public List<RefactorNewsItemModel.InfoTags> tag_list;
    /**
     * has_del starts as true, but initVo overwrites it with the model's delete flag.
     */
    public boolean has_del = true;    //是否删除状态 '默认显示'
    public boolean has_more = true;
    public int weekNum;
    public boolean isRead = false;

    public NewsViewObjectBase(Context context, Object data, Dispatcher dispatcher, ItemCreator rootCreator) {
        super(context, data, dispatcher, rootCreator);
    }

    /**
     * A null model leaves every field at its default.
     */
    public static void initVo(RefactorNewsItemModel news,NewsViewObjectBase vo){
        if(news == null){
            return;
        }
        if(news != null){
            // A value of 1 means unread and 2 means read. Any other value falls back to the local
            // article store, so an article stored there counts as read.
            switch (news.isRead()){
                case 1:
                    vo.isRead = false;
                    break;

                case 2:
                    vo.isRead = true;
                    break;
                default:
                    vo.isRead = ArticleDao.getInstance().hasArticle(news.getArticleId());
            }

            // imgUrl takes the first image for single-image rows, while pics keeps the whole list,
            // which may be null or empty.
            if(news.getImages() != null && news.getImages().size() > 0){
                vo.imgUrl = news.getImages().get(0);
            }

            vo.pics = news.getImages();

            vo.title = news.getTitle();
            vo.tag_list = news.getTags();
            // A missing or empty author becomes "", so the source is never null.
            vo.source = !TextUtils.isEmpty(news.getAuthor()) ? news.getAuthor() : "";

            vo.has_del = news.isDeleteFlag();

            vo.weekNum = news.getWeekNum();

            vo.has_select = news.isSelect();

            vo.duration = news.getVideoLength();

            vo.commentCount = news.getCommentCount();
        }

    }
}
