package com.miui.media.android.core.db;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Assembles a CREATE TABLE IF NOT EXISTS statement from column definitions, keeping them in the
 * order they were added.
 */
public class TableBuilder {
    private List<String> columns = new ArrayList<String>();
    private final String tableName;

    public TableBuilder(String tableName) {
        this.tableName = tableName;
        // The name is checked after it is assigned, but the exception stops construction, so no
        // builder is ever returned with an empty name.
        if (TextUtils.isEmpty(tableName)) {
            throw new NullPointerException("table name can not be null!!");
        }
    }

    public TableBuilder addColumn(String columnName, String columType) {
        return addColumn(columnName, columType, false, null);
    }

    /**
     * add a column creator
     * @param columnName column name
     * @param columType column type
     * @param primaryKey is primary key
     * @param DEFAULT default value
     * @return instance of TableBuilder
     */
    public TableBuilder addColumn(String columnName, String columType, boolean primaryKey, String DEFAULT) {
        // Names and types are joined in unquoted and unescaped, so callers must pass valid SQL
        // identifiers and type names.
        String column = columnName + " " + columType;
        if (primaryKey) {
            column += " PRIMARY KEY";
            // The match is case-sensitive against "_id"; any other primary key is created without
            // AUTOINCREMENT.
            if (columnName.equals("_id")) {// only the _id primary key autoincrements
                column += " AUTOINCREMENT";
            }
        }
        // DEFAULT is inserted as raw SQL text, so a string default needs its own quotes, for
        // example "'none'".
        if (!TextUtils.isEmpty(DEFAULT)) {
            column += " DEFAULT " + DEFAULT;
        }
        columns.add(column);
        return this;
    }

    /**
     * Build create db string
     * @return the string of create table
     */
    public String  build() {
        String sql = "CREATE TABLE IF NOT EXISTS " + tableName + "(";
        StringBuilder columnBuilder = new StringBuilder(sql);
        for (String column : columns) {
            columnBuilder.append(column);
            columnBuilder.append(",");
        }
        sql = columnBuilder.toString();
        // Drops the trailing comma; with columns a,b the text "t(a,b," becomes "t(a,b)". With no
        // columns this removes the "(" and produces invalid SQL.
        sql = sql.substring(0, sql.length() - 1) + ")";
        return sql;
    }
}
