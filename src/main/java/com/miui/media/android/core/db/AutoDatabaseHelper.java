/*
 * Creates the schema of the miauto.db file: five tables, each with an autoincrementing _id key and
 * a non-unique index on its own id column. onCreate calls one method per table. Each method builds
 * a CREATE TABLE IF NOT EXISTS statement with TableBuilder from the matching DAO's column
 * constants; the community table uses literal names instead. It then logs and runs that statement,
 * and only after that creates the index, which needs the table to exist.
 */
package com.miui.media.android.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.miui.media.android.core.db.provider.ArticleDao;
import com.miui.media.android.core.db.provider.ArticleRecommendDao;
import com.miui.media.android.core.db.provider.AutoModelDao;
import com.miui.media.android.core.db.provider.AutoSerialDao;

import com.miui.media.android.core.log.Logger;

/**
 * Because this extends SQLiteOpenHelper, the platform calls onCreate only when the database file
 * has no schema yet. It calls onUpgrade when the version passed to super is higher than the stored
 * one.
 */
public class AutoDatabaseHelper extends SQLiteOpenHelper {
    public AutoDatabaseHelper(Context context) {
        // Version 1 with a null cursor factory, which selects the platform's default cursors.
        super(context, "miauto.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper runs onCreate inside a transaction, so an exception from any of these
        // five calls rolls back the tables already created here.
        createAutoModelTable(db);
        createAutoSerialTable(db);
        createArticleTable(db);
        createArticleRecommendTable(db);
        createCommunityTable(db);
    }

    private void createAutoModelTable(SQLiteDatabase db) {
        // Passing true for _id makes TableBuilder append PRIMARY KEY AUTOINCREMENT, so the SQL
        // starts "CREATE TABLE IF NOT EXISTS auto_model(_id INTEGER PRIMARY KEY
        // AUTOINCREMENT,model_id INTEGER," and ends "extra TEXT)". The null default adds no
        // DEFAULT clause.
        String CREATE_TABLE_MODEL  = new TableBuilder(AutoModelDao.TABLE_NAME)
                .addColumn(BaseColumns._ID, "INTEGER", true, null)
                .addColumn(AutoModelDao.COLUMN_MODEL_ID, "INTEGER")
                .addColumn(AutoModelDao.COLUMN_MODEL_NAME, "TEXT")
                .addColumn(AutoModelDao.COLUMN_MODEL_YEAR, "INTEGER")
                .addColumn(AutoModelDao.COLUMN_TRANSMISSION_TYPE, "TEXT")
                .addColumn(AutoModelDao.COLUMN_GUIDE_PRICE, "TEXT")
                .addColumn(AutoModelDao.COLUMN_SELECTED, "INTEGER")
                .addColumn(AutoModelDao.COLUMN_TIMESTAMP, "INTEGER")
                .addColumn(AutoModelDao.COLUMN_EXTRA, "TEXT")
                .build();
        Logger.log("create auto model table sql is %s", CREATE_TABLE_MODEL);
        db.execSQL(CREATE_TABLE_MODEL);
        // The index is not UNIQUE, so it only speeds the model_id lookups, updates and deletes in
        // AutoModelDao. Nothing in the schema stops two rows from sharing one model_id.
        db.execSQL("CREATE INDEX " + "idx_auto_id" + " ON " + AutoModelDao.TABLE_NAME + "(" + AutoModelDao.COLUMN_MODEL_ID + ");");
    }

    private void createAutoSerialTable(SQLiteDatabase db) {
        // The names come from AutoSerialDao, whose toContentValues and fromCursor use the same
        // constants. A column added only here stays NULL in every row that DAO writes.
        String CREATE_TABLE_SERIAL  = new TableBuilder(AutoSerialDao.TABLE_NAME)
                .addColumn(BaseColumns._ID, "INTEGER", true, null)
                .addColumn(AutoSerialDao.SERIAL_ID, "INTEGER")
                .addColumn(AutoSerialDao.SERIAL_NAME, "TEXT")
                .addColumn(AutoSerialDao.SERIAL_LOGO, "TEXT")
                .addColumn(AutoSerialDao.SERIAL_PIC, "TEXT")
                .addColumn(AutoSerialDao.PIC_COUNT, "INTEGER")
                .addColumn(AutoSerialDao.AUTO_COUNT, "INTEGER")
                .addColumn(AutoSerialDao.DISCHARGE, "TEXT")
                .addColumn(AutoSerialDao.MODEL_LEVEL, "TEXT")
                .addColumn(AutoSerialDao.COLUMN_TIMESTAMP, "INTEGER")
                .addColumn(AutoSerialDao.COLUMN_INQUIRE_URL, "TEXT")
                .addColumn(AutoSerialDao.GUIDE_PRICE, "TEXT")
                .addColumn(AutoSerialDao.COLUMN_SELL_STATUS, "INTEGER")
                .addColumn(AutoSerialDao.COLUMN_EXTRA, "TEXT")
                .build();
        Logger.log("create auto serial table sql is %s", CREATE_TABLE_SERIAL);
        db.execSQL(CREATE_TABLE_SERIAL);
        // Backs the serial_id lookup that saveSerial makes through hasSerial before choosing
        // between update and insert.
        db.execSQL("CREATE INDEX " + "idx_serial_id" + " ON " + AutoSerialDao.TABLE_NAME + "(" + AutoSerialDao.SERIAL_ID + ");");
    }

    private void createArticleTable(SQLiteDatabase db) {
        String CREATE_TABLE_ARTICLE = new TableBuilder(ArticleDao.TABLE_NAME)
                .addColumn(BaseColumns._ID, "INTEGER", true, null)
                .addColumn(ArticleDao.COLUMN_ARTICLE_ID, "TEXT")
                .addColumn(ArticleDao.COLUMN_AUTHOR, "TEXT")
                .addColumn(ArticleDao.COLUMN_TAG, "TEXT")
                .addColumn(ArticleDao.COLUMN_IMAGES, "TEXT")
                .addColumn(ArticleDao.COLUMN_ITEM_STYLE, "INTEGER")
                .addColumn(ArticleDao.COLUMN_TITLE, "TEXT")
                .addColumn(ArticleDao.COLUMN_TIME, "INTEGER")
                .addColumn(ArticleDao.COLUMN_URL, "TEXT")
                .addColumn(ArticleDao.COLUMN_ENTRANCE, "TEXT")
                .addColumn(ArticleDao.COLUMN_EXTRA, "TEXT")
                .addColumn(ArticleDao.COLUMN_FEEDBACKS, "TEXT")
                .build();
        Logger.log("create article table sql is %s", CREATE_TABLE_ARTICLE);
        db.execSQL(CREATE_TABLE_ARTICLE);
        // Supports hasArticle, which ArticleDao queries before each insert to skip ids already
        // stored.
        db.execSQL("CREATE INDEX " + "idx_article_id" + " ON " + ArticleDao.TABLE_NAME + "(" + ArticleDao.COLUMN_ARTICLE_ID + ");");
    }

    private void createArticleRecommendTable(SQLiteDatabase db) {
        // Same columns in the same order as the article table. ArticleRecommendDao's constants
        // hold the same strings, so one model type maps onto both tables.
        String CREATE_TABLE_ARTICLE_RECOMMEND = new TableBuilder(ArticleRecommendDao.TABLE_NAME)
                .addColumn(BaseColumns._ID, "INTEGER", true, null)
                .addColumn(ArticleRecommendDao.COLUMN_ARTICLE_ID, "TEXT")
                .addColumn(ArticleRecommendDao.COLUMN_AUTHOR, "TEXT")
                .addColumn(ArticleRecommendDao.COLUMN_TAG, "TEXT")
                .addColumn(ArticleRecommendDao.COLUMN_IMAGES, "TEXT")
                .addColumn(ArticleRecommendDao.COLUMN_ITEM_STYLE, "INTEGER")
                .addColumn(ArticleRecommendDao.COLUMN_TITLE, "TEXT")
                .addColumn(ArticleRecommendDao.COLUMN_TIME, "INTEGER")
                .addColumn(ArticleRecommendDao.COLUMN_URL, "TEXT")
                .addColumn(ArticleRecommendDao.COLUMN_ENTRANCE, "TEXT")
                .addColumn(ArticleRecommendDao.COLUMN_EXTRA, "TEXT")
                .addColumn(ArticleRecommendDao.COLUMN_FEEDBACKS, "TEXT")
                .build();
        Logger.log("create article recommend table sql is %s", CREATE_TABLE_ARTICLE_RECOMMEND);
        db.execSQL(CREATE_TABLE_ARTICLE_RECOMMEND);
        db.execSQL("CREATE INDEX " + "idx_article_recommend_id" + " ON " + ArticleRecommendDao.TABLE_NAME + "(" + ArticleRecommendDao.COLUMN_ARTICLE_ID + ");");
    }

    /**
     * Unlike the other four tables, the name and columns here are literals tied to no DAO
     * constant, so any code reading this table must repeat these exact strings.
     */
    private void createCommunityTable(SQLiteDatabase db) {
        String CREATE_TABLE_COMMUNITY = new TableBuilder("community")
                .addColumn(BaseColumns._ID, "INTEGER", true, null)
                .addColumn("tid", "TEXT")
                .addColumn("icon", "TEXT")
                .addColumn("userName", "TEXT")
                .addColumn("publishTime", "TEXT")
                .addColumn("title", "TEXT")
                .addColumn("summary", "TEXT")
                .addColumn("likes", "INTEGER")
                .addColumn("replies", "INTEGER")
                .addColumn("stamps", "TEXT")
                .addColumn("imgs", "TEXT")
                .addColumn("overflowCount", "TEXT")
                .addColumn("url", "TEXT")
                .addColumn("type", "INTEGER")
                .build();
        Logger.log("create community table sql is %s", CREATE_TABLE_COMMUNITY);
        db.execSQL(CREATE_TABLE_COMMUNITY);
        db.execSQL("CREATE INDEX idx_community_id ON community(tid);");
    }

    /**
     * Empty: while the version stays 1 this never runs, and after a version raise the existing
     * tables are left as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // nothing
    }
}
