/*
 * Opens fengwo.db at version 1 and creates the PushInfo and XBYOrderInfo tables if they are
 * missing. onCreate and onUpgrade share this step, so an upgrade only adds missing tables and
 * leaves existing tables and their columns unchanged. A failure here reaches the caller as an
 * unchecked exception.
 */
package com.zalrezo.gundam.tools.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.XBYOrderInfo;
import com.zalrezo.gundam.model.PushInfo;

import java.sql.SQLException;

/**
 * The app's ORMLite database (fengwo.db) with the PushInfo and XBYOrderInfo tables.
 */
public class FengwoOrmLiteOpenHelper extends OrmLiteSqliteOpenHelper {

    private static final String DATABASE_NAME = "fengwo.db";
    private static final int DATABASE_VERSION = 1;

    public FengwoOrmLiteOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /** The shared helper of the application. */
    public static FengwoOrmLiteOpenHelper get() {
        // Passes the application context, so the shared helper does not hold on to an activity.
        return OpenHelperManager.getHelper(BaseApplication.getInstance(), FengwoOrmLiteOpenHelper.class);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        createTables(connectionSource);
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        createTables(connectionSource);
    }

    private void createTables(ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, PushInfo.class);
            TableUtils.createTableIfNotExists(connectionSource, XBYOrderInfo.class);
        } catch (SQLException e) {
            // Wraps the error because the open-helper callbacks cannot throw SQLException, so
            // opening the database fails instead.
            throw new RuntimeException(e);
        }
    }
}
