/*
 * Stores and reads news articles in the article table through ARTICLE_URI, using the insert,
 * query, delete and batch helpers inherited from BaseContentDao. A single shared instance converts
 * between RefactorNewsItemModel and rows. toContentValues flattens the model and writes its tag,
 * image and feedback lists as JSON text; fromCursor rebuilds the model and parses that JSON back.
 * saveArticle queries hasArticle before every insert, and reads return rows newest _id first.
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

public class ArticleDao extends BaseContentDao {
    private static ArticleDao instance = null;

    /**
     * Lazy singleton; synchronized so that two threads calling at once cannot each create an
     * instance.
     */
    public static synchronized ArticleDao getInstance() {
        if (instance == null) {
            instance = new ArticleDao();
        }
        return instance;
    }


    /**
     * The provider address for this table; deleteByIds aims each batch operation at it.
     */
    @Override
    protected Uri getContentUri() {
        return AutoContentProvider.ARTICLE_URI;
    }

    /**
     * A null model or an empty id stores nothing. An id already present is left untouched, so the
     * first saved copy of an article wins and later changes to it are not written.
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
     * A null or empty id array is not a no-op: it calls delete2 with a null selection and null
     * arguments. Otherwise it builds one delete per id matching article_id = ? and sends them all
     * in one applyBatch2 call. For example, deleteByIds("a", "b") makes two operations, and an id
     * with no row simply matches nothing.
     */
    public void deleteByIds(String... ids) {
        if (ids == null || ids.length == 0) {
            delete2(null, null);
        } else {
            ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
            for (String article_id : ids) {
                operationList.add(ContentProviderOperation.newDelete(getContentUri()).withSelection(
                        ArticleDao.COLUMN_ARTICLE_ID + " = ?", new String[]{article_id}).build());
            }
            applyBatch2(operationList);
        }
    }

    /**
     * An empty or null id returns false without querying, and a null cursor also gives false. Only
     * article_id is fetched because only the row count matters; finally closes the cursor even if
     * getCount throws.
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
     * Walks every row of the projection, ordered by _id descending so the most recently inserted
     * article comes first; SQL can sort by _id even though _id is not projected. A null cursor
     * gives Collections.emptyList(), which is immutable, so callers cannot add to that result.
     */
    public List<RefactorNewsItemModel> getArticles(int count) {
        String sortOrder = ArticleDao._ID + " DESC" ;
        List<RefactorNewsItemModel> result;
        Cursor cursor = query2(projection, null, null, sortOrder);
        if (cursor != null) {
            result = new ArrayList<RefactorNewsItemModel>();
            try {
                while (cursor.moveToNext()) {
                    result.add(fromCursor(cursor));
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
     * _id and extra are left unset, so SQLite assigns _id and extra stays NULL. Each list is
     * written as JSON only when it is non-null; a null list leaves its column NULL, which
     * fromCursor then skips.
     */
    private ContentValues toContentValues(RefactorNewsItemModel articleModel) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(ArticleDao.COLUMN_ARTICLE_ID, articleModel.getArticleId());
        contentValues.put(ArticleDao.COLUMN_ITEM_STYLE, articleModel.getItemStyle());
        contentValues.put(ArticleDao.COLUMN_AUTHOR, articleModel.getAuthor());
        contentValues.put(ArticleDao.COLUMN_TITLE, articleModel.getTitle());
        contentValues.put(ArticleDao.COLUMN_URL, articleModel.getUrl());
        contentValues.put(ArticleDao.COLUMN_TIME, articleModel.getTime());
        contentValues.put(ArticleDao.COLUMN_ENTRANCE, articleModel.getEntrance());

        if (articleModel.getTags() != null) {
            contentValues.put(ArticleDao.COLUMN_TAG, new Gson().toJson(articleModel.getTags()));
        }
        if (articleModel.getImages() != null) {
            contentValues.put(ArticleDao.COLUMN_IMAGES, new Gson().toJson(articleModel.getImages()));
        }

        if (articleModel.getFeedbacks() != null) {
            contentValues.put(ArticleDao.COLUMN_FEEDBACKS, new Gson().toJson(articleModel.getFeedbacks()));
        }
        return contentValues;
    }

    /**
     * The cursor must hold every column read here, as projection does, because getColumnIndex
     * returns -1 for a missing column. Each JSON column is parsed on its own: an empty value or a
     * parse error leaves only that list unset, the error is printed, and the other fields still
     * load.
     */
    public RefactorNewsItemModel fromCursor(Cursor cursor) {
        RefactorNewsItemModel articleModel = new RefactorNewsItemModel();
        articleModel.setArticleId(cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_ARTICLE_ID)));
        articleModel.setItemStyle(cursor.getInt(cursor.getColumnIndex(ArticleDao.COLUMN_ITEM_STYLE)));
        articleModel.setAuthor(cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_AUTHOR)));
        articleModel.setTitle(cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_TITLE)));
        articleModel.setUrl(cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_URL)));
        articleModel.setTime(cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_TIME)));
        articleModel.setEntrance(cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_ENTRANCE)));

        String tagStr = cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_TAG));
        if (!TextUtils.isEmpty(tagStr)) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // InfoTags objects rather than untyped maps.
                Type typeToken = new TypeToken<List<RefactorNewsItemModel.InfoTags>>() {
                }.getType();
                List<RefactorNewsItemModel.InfoTags> tags = new Gson().fromJson(tagStr, typeToken);
                articleModel.setTags(tags);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String imagesStr = cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_IMAGES));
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

        String feedbacksStr = cursor.getString(cursor.getColumnIndex(ArticleDao.COLUMN_FEEDBACKS));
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
     * AutoDatabaseHelper creates the table from the COLUMN_ aliases while the queries use the bare
     * names. Each alias holds the same string, so both forms address the same column.
     */
    public static final String TABLE_NAME = "article";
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
     * The columns getArticles fetches: every column fromCursor reads, plus extra, which fromCursor
     * does not read.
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
