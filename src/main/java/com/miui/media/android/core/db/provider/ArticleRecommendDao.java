/*
 * Keeps recommended articles in the article_recommend table behind ARTICLE_RECOMMEND_URI, with the
 * same columns, JSON encoding and model mapping as ArticleDao. A shared instance converts
 * RefactorNewsItemModel to rows in toContentValues and back in fromCursor. saveArticles inserts a
 * list in reverse, so getArticles, which sorts by _id descending and caps the count, returns
 * articles in the order they were given. saveArticle skips any article whose id is already stored.
 */
package com.miui.media.android.core.db.provider;

import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miui.media.android.core.db.AutoContentProvider;
import com.miui.media.android.core.entity.RefactorNewsItemModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArticleRecommendDao extends BaseContentDao {
    private static ArticleRecommendDao instance = null;

    /**
     * Lazy singleton; synchronized so that concurrent first calls still share one instance.
     */
    public static synchronized ArticleRecommendDao getInstance() {
        if (instance == null) {
            instance = new ArticleRecommendDao();
        }
        return instance;
    }


    @Override
    protected Uri getContentUri() {
        // The provider address for this table; deleteByIds aims each batch delete at it.
        return AutoContentProvider.ARTICLE_RECOMMEND_URI;
    }

    /**
     * Walks the list from its end. In an empty table, [A, B, C] inserts C, B, A with _id 1, 2, 3,
     * so the _id-descending read in getArticles gives A, B, C again. An article already stored is
     * skipped and keeps its older, lower _id, so it sorts after the newly inserted ones. A null
     * list does nothing.
     */
    public void saveArticles(List<RefactorNewsItemModel> articles) {
        if (articles == null) return;

        for (int i = articles.size() - 1; i >= 0; i--) {
            saveArticle(articles.get(i));
        }
    }

    /**
     * A null model or empty id is ignored, and an id that is already stored is not rewritten, so
     * the first stored copy stays.
     */
    public void saveArticle(RefactorNewsItemModel articleModel) {
        if (articleModel == null || TextUtils.isEmpty(articleModel.getArticleId())) {
            return;
        }

        if (!hasArticle(articleModel.getArticleId())) {
            insert2(toContentValues(articleModel));
        }
    }

    /**
     * A null or empty array calls delete2 with a null selection and null arguments instead of
     * doing nothing. Otherwise it builds one article_id = ? delete per id and applies them all in
     * one batch.
     */
    public void deleteByIds(String... ids) {
        if (ids == null || ids.length == 0) {
            delete2(null, null);
        } else {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            for (String article_id : ids) {
                operationList.add(ContentProviderOperation.newDelete(getContentUri()).withSelection(
                        ArticleRecommendDao.COLUMN_ARTICLE_ID + " = ?", new String[]{article_id}).build());
            }
            applyBatch2(operationList);
        }
    }

    /**
     * Returns false for an empty id without querying, and false for a null cursor. Otherwise the
     * answer is whether any row matches; the cursor is closed in finally.
     */
    public boolean hasArticle(String article_id) {
        if (TextUtils.isEmpty(article_id)) return false;
        boolean hasArticle = false;
        Cursor cursor = query2(new String[]{ARTICLE_ID}, ARTICLE_ID + " = ?", new String[]{article_id}, null);
        if (cursor != null) {
            try {
                hasArticle = cursor.getCount() > 0;
            } finally {
                cursor.close();
            }
        }
        return hasArticle;
    }

    /**
     * A count of zero or below means 20. The limit is applied while reading the cursor, not in the
     * query, so every row is still selected. For example, count 5 over 3 stored rows returns 3,
     * and count 0 over 30 rows returns the newest 20. A null cursor gives an immutable empty list.
     */
    public List<RefactorNewsItemModel> getArticles(int count) {
        String sortOrder = ArticleRecommendDao._ID + " DESC" ;
        List<RefactorNewsItemModel> result;
        Cursor cursor = query2(projection, null, null, sortOrder);
        if (cursor != null) {
            result = new ArrayList<RefactorNewsItemModel>();
            if (count <= 0) {
                count = 20;
            }
            int i = 0;
            try {
                // moveToNext runs before the count test, so the cursor steps once past the last
                // row taken; that extra row is never read.
                while (cursor.moveToNext() && i < count) {
                    result.add(fromCursor(cursor));
                    i++;

                }
            } finally {
                cursor.close();
            }
        } else {
            result = Collections.emptyList();
        }

        return result;
    }


    /**
     * _id and extra are left unset. The tag, image and feedback lists become JSON only when
     * non-null; a null list leaves its column NULL.
     */
    private ContentValues toContentValues(RefactorNewsItemModel articleModel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ArticleRecommendDao.COLUMN_ARTICLE_ID, articleModel.getArticleId());
        contentValues.put(ArticleRecommendDao.COLUMN_ITEM_STYLE, articleModel.getItemStyle());
        contentValues.put(ArticleRecommendDao.COLUMN_AUTHOR, articleModel.getAuthor());
        contentValues.put(ArticleRecommendDao.COLUMN_TITLE, articleModel.getTitle());
        contentValues.put(ArticleRecommendDao.COLUMN_URL, articleModel.getUrl());
        contentValues.put(ArticleRecommendDao.COLUMN_TIME, articleModel.getTime());
        contentValues.put(ArticleRecommendDao.COLUMN_ENTRANCE, articleModel.getEntrance());

        if (articleModel.getTags() != null) {
            contentValues.put(ArticleRecommendDao.COLUMN_TAG, new Gson().toJson(articleModel.getTags()));
        }
        if (articleModel.getImages() != null) {
            contentValues.put(ArticleRecommendDao.COLUMN_IMAGES, new Gson().toJson(articleModel.getImages()));
        }

        if (articleModel.getFeedbacks() != null) {
            contentValues.put(ArticleRecommendDao.COLUMN_FEEDBACKS, new Gson().toJson(articleModel.getFeedbacks()));
        }
        return contentValues;
    }

    /**
     * Needs a cursor holding every column read here, as projection does. An empty JSON column or a
     * parse failure leaves just that list unset, with the error printed.
     */
    public RefactorNewsItemModel fromCursor(Cursor cursor) {
        RefactorNewsItemModel articleModel = new RefactorNewsItemModel();
        articleModel.setArticleId(cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_ARTICLE_ID)));
        articleModel.setItemStyle(cursor.getInt(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_ITEM_STYLE)));
        articleModel.setAuthor(cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_AUTHOR)));
        articleModel.setTitle(cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_TITLE)));
        articleModel.setUrl(cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_URL)));
        articleModel.setTime(cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_TIME)));
        articleModel.setEntrance(cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_ENTRANCE)));

        String tagStr = cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_TAG));
        if (!TextUtils.isEmpty(tagStr)) {
            try {
                // The anonymous TypeToken subclass carries the List<InfoTags> type, so Gson
                // creates InfoTags elements.
                Type typeToken = new TypeToken<List<RefactorNewsItemModel.InfoTags>>() {
                }.getType();
                List<RefactorNewsItemModel.InfoTags> tags = new Gson().fromJson(tagStr, typeToken);
                articleModel.setTags(tags);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String imagesStr = cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_IMAGES));
        if (!TextUtils.isEmpty(imagesStr)) {
            try {
                Type typeToken = new TypeToken<List<String>>() {
                }.getType();
                List<String> images = new Gson().fromJson(imagesStr, typeToken);
                articleModel.setImages(images);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String feedbacksStr = cursor.getString(cursor.getColumnIndex(ArticleRecommendDao.COLUMN_FEEDBACKS));
        if (!TextUtils.isEmpty(feedbacksStr)) {
            try {
                Type typeToken = new TypeToken<List<String>>() {
                }.getType();
                List<String> feedbacks = new Gson().fromJson(feedbacksStr, typeToken);
                articleModel.setFeedbacks(feedbacks);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return articleModel;
    }

    /**
     * Column strings match ArticleDao's, so both tables share one layout; only TABLE_NAME differs.
     */
    public static final String TABLE_NAME = "article_recommend";
    public static final String _ID = BaseColumns._ID;
    public static final String ARTICLE_ID = "article_id";
    public static final String AUTHOR = "author";
    public static final String TITLE = "title";
    public static final String TAG = "tags";
    public static final String ITEM_STYLE = "item_style";
    public static final String IMAGES = "images";
    public static final String TIME = "time";
    public static final String URL = "url";
    public static final String EXTRA = "extra";
    public static final String ENTRANCE = "entrance";
    public static final String FEEDBACKS = "feedbacks";

    public static final String COLUMN_ARTICLE_ID = ARTICLE_ID;
    public static final String COLUMN_AUTHOR = AUTHOR;
    public static final String COLUMN_TITLE = TITLE;
    public static final String COLUMN_TAG = TAG;
    public static final String COLUMN_ITEM_STYLE = ITEM_STYLE;
    public static final String COLUMN_IMAGES = IMAGES;
    public static final String COLUMN_TIME = TIME;
    public static final String COLUMN_URL = URL;
    public static final String COLUMN_EXTRA = EXTRA;
    public static final String COLUMN_ENTRANCE = ENTRANCE;
    public static final String COLUMN_FEEDBACKS = FEEDBACKS;

    /**
     * Fetched by getArticles; it covers every column fromCursor reads, plus extra.
     */
    public static final String[] projection = new String[] {
            ARTICLE_ID,
            AUTHOR,
            TITLE,
            TAG,
            ITEM_STYLE,
            TIME,
            IMAGES,
            URL,
            ENTRANCE,
            EXTRA,
            FEEDBACKS
    };



}
