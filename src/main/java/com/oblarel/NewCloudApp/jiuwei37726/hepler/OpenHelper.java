/*
 * ORMLite helper for offline_paper.db. onCreate creates the DbUtilsModel table if it is absent;
 * onUpgrade drops that table, ignoring errors, and creates it again, so stored rows are lost
 * whenever DB_VERSION is raised. SQL failures are rethrown as RuntimeException.
 */
package com.oblarel.NewCloudApp.jiuwei37726.hepler;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.oblarel.NewCloudApp.jiuwei37726.model.DbUtilsModel;

import java.sql.SQLException;

/**
 * The offline-paper table (DbUtilsModel) that DBManager reads and writes.
 */
public class OpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "offline_paper.db";
    /**
     * Raising this makes the next open run onUpgrade, which wipes the table.
     */
    private static final int DB_VERSION = 1;

    public OpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, DbUtilsModel.class);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // The true argument ignores errors, so a table that is already missing does not stop
            // the rebuild.
            TableUtils.dropTable(connectionSource, DbUtilsModel.class, true);
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        onCreate(database, connectionSource);
    }
}
