package com.zalrezo.gundam.tools.db;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.zalrezo.gundam.model.PushInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stored push messages. PushInfo has no id column, so rows are found and deleted by messageId.
 * Database errors are printed; reads then give false or an empty list.
 */
public class PushDao {

    private Dao<PushInfo, Void> dao() throws SQLException {
        return FengwoOrmLiteOpenHelper.get().getDao(PushInfo.class);
    }

    public void save(PushInfo info) {
        try {
            dao().create(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /** Whether a push with the same messageId is stored. */
    public boolean isExist(PushInfo info) {
        if (info == null || info.messageId == null) {
            return false;
        }
        try {
            return dao().queryBuilder().where().eq("messageId", new SelectArg(info.messageId)).countOf() > 0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public List<PushInfo> queryAll() {
        try {
            return dao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<PushInfo>();
        }
    }

    /** Deletes the stored rows with the push's messageId. */
    public void deletePushInfo(PushInfo info) {
        try {
            DeleteBuilder<PushInfo, Void> builder = dao().deleteBuilder();
            if (info.messageId == null) {
                builder.where().isNull("messageId");
            } else {
                builder.where().eq("messageId", new SelectArg(info.messageId));
            }
            builder.delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
