package com.zalrezo.gundam.tools.db;

import com.j256.ormlite.dao.Dao;
import com.zalrezo.gundam.fengwo.bean.XBYOrderInfo;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Cloud-hook (XBY) orders waiting for their receipt, keyed by orderId. Database errors are
 * printed; queryAll then gives an empty list.
 */
public class XBYOrderInfoDao {

    private static XBYOrderInfoDao instance;

    public static synchronized XBYOrderInfoDao getInstance() {
        if (instance == null) {
            instance = new XBYOrderInfoDao();
        }
        return instance;
    }

    private Dao<XBYOrderInfo, Long> dao() throws SQLException {
        return FengwoOrmLiteOpenHelper.get().getDao(XBYOrderInfo.class);
    }

    /** Adds the order or replaces the stored one with the same orderId. */
    public void save(XBYOrderInfo info) {
        try {
            dao().createOrUpdate(info);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public List<XBYOrderInfo> queryAll() {
        try {
            return dao().queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
            return new ArrayList<XBYOrderInfo>();
        }
    }

    public void deleteById(long orderId) {
        try {
            dao().deleteById(orderId);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }
}
