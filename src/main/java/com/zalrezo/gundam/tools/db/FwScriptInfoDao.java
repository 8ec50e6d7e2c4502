package com.zalrezo.gundam.tools.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.table.TableUtils;
import com.zalrezo.gundam.fengwo.bean.SweepCodeScriptInfo;

import java.sql.SQLException;

/**
 * The user's scripts kept on the device (SweepCodeScriptInfo rows, keyed by ScriptID). Database
 * errors are printed.
 */
public class FwScriptInfoDao {

    private static FwScriptInfoDao instance;

    public static synchronized FwScriptInfoDao getInstance() {
        if (instance == null) {
            instance = new FwScriptInfoDao();
        }
        return instance;
    }

    private Dao<SweepCodeScriptInfo, Long> dao() throws SQLException {
        FengwoOrmLiteOpenHelper helper = FengwoOrmLiteOpenHelper.get();
        TableUtils.createTableIfNotExists(helper.getConnectionSource(), SweepCodeScriptInfo.class);
        return helper.getDao(SweepCodeScriptInfo.class);
    }

    /** Adds the script or replaces the stored one with the same ScriptID. */
    public void updateScriptInfo(SweepCodeScriptInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
