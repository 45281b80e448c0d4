/*
 * Wraps DatabaseHelper to read the bundled data. createDatabase copies the asset file if needed,
 * open opens it, and getCategory and getQuotes return cursors over whole tables. Calls must come
 * in that order, because mDb is only set by open.
 */
package com.solbenor.lessonsinlife.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.solbenor.lessonsinlife.Database.DatabaseHelper;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Reads the bundled database. The cursors are moved onto their rows before they are returned, so
 * they stay readable after close().
 */
public class TestAdapter {

    private final DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;

    public TestAdapter(Context context) {
        mDbHelper = new DatabaseHelper(context);
    }

    /**
     * Turns the checked IOException into an unchecked one, so a failed copy stops the caller.
     */
    public void createDatabase() {
        try {
            mDbHelper.createDataBase();
        } catch (IOException e) {
            throw new RuntimeException("Unable to create database", e);
        }
    }

    public void open() {
        try {
            mDbHelper.openDataBase();
        } catch (SQLException e) {
            throw new RuntimeException("Unable to open database", e);
        }
        // The read-write handle from openDataBase is closed at once. The queries use the helper's
        // readable database instead, which opens the same copied file by name.
        mDbHelper.close();
        mDb = mDbHelper.getReadableDatabase();
    }

    public void close() {
        mDbHelper.close();
    }

    public Cursor getCategory() {
        return rows("SELECT * FROM categories");
    }

    public Cursor getQuotes() {
        return rows("SELECT * FROM contents");
    }

    private Cursor rows(String sql) {
        Cursor cursor = mDb.rawQuery(sql, null);
        // The cursor is moved to the first row. On an empty table moveToFirst returns false, and
        // the result is not checked, so the cursor comes back with no current row.
        cursor.moveToFirst();
        return cursor;
    }
}
