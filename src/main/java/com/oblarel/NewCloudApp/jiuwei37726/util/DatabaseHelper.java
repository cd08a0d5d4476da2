/*
 * Opens the SQLite database news_channel.db through OrmLite and builds the table for
 * AllClassDataClass.AllClassDataInfo in it. getHelper lazily creates the single instance. The
 * helper calls onCreate on first open and onUpgrade when DB_VERSION rises. onUpgrade drops the
 * table and then rebuilds it, so stored rows are discarded on a version change.
 */
package com.oblarel.NewCloudApp.jiuwei37726.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.oblarel.NewCloudApp.jiuwei37726.dataclass.AllClassDataClass;

import java.sql.SQLException;

/**
 * The news-channel table (AllClassDataClass.AllClassDataInfo); one helper for the whole app.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "news_channel.db";
    private static final int DB_VERSION = 1;
    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getHelper(Context context) {
        if (instance == null) {
            // The application context is kept rather than the caller's, because the static
            // instance outlives any single activity.
            instance = new DatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, AllClassDataClass.AllClassDataInfo.class);
        } catch (SQLException e) {
            // SQLException is checked and the overridden method cannot declare it, so it is
            // rethrown unchecked.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true flag tells TableUtils to ignore errors, so a missing table does not stop
            // the upgrade.
            TableUtils.dropTable(connectionSource, AllClassDataClass.AllClassDataInfo.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        // Runs after the drop, so the table exists again with the current schema.
        onCreate(database, connectionSource);
    }
}
