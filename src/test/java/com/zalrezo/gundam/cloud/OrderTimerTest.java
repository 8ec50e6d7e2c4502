/*
 * Stores an order in the local XBYOrderInfoDao, opens the home screen and waits until the app has
 * emptied that table. It then looks for the OrderReceipt requests the app sent for the order, one
 * per optype.
 */
package com.zalrezo.gundam.cloud;

import static org.junit.Assert.assertNotNull;

import com.zalrezo.gundam.fengwo.bean.XBYOrderInfo;
import com.zalrezo.gundam.tools.db.XBYOrderInfoDao;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.view.index.IndexListView;

import org.junit.Test;

public class OrderTimerTest extends CloudTestBase {

    @Test
    public void homeSendsTheReceiptsOfStoredOrders() throws Exception {
        long uid = login("frank");
        XBYOrderInfo info = new XBYOrderInfo();
        // The stored row carries the server's real order id, so the receipts can be matched to it.
        info.orderId = order("CreateOrder", uid, 103, 9004);
        info.UserID = uid;
        info.UserName = "frank";
        info.GameID = 103;
        info.ScriptId = 9004;
        info.OnlyID = "s-9004";
        XBYOrderInfoDao.getInstance().save(info);

        open(a -> IntentUtil.toGunDamMainActivity(a, IndexListView.class.getName()));
        // An empty table shows that the home screen has handled every stored order.
        waitFor(() -> XBYOrderInfoDao.getInstance().queryAll().isEmpty());
        // the timeout receipt, then (the order could not be put back on a machine) the closing one
        assertNotNull(server.requests().toString(), receipt(info.orderId, 3));
        assertNotNull(receipt(info.orderId, 5));
    }

    private String receipt(long orderId, int opType) {
        for (String r : server.requests()) {
            // The word boundaries stop orderid=12 from matching orderid=123, and do the same for
            // optype.
            if (r.contains("OrderReceipt") && r.matches(".*\\borderid=" + orderId + "\\b.*") && r.matches(".*\\boptype=" + opType + "\\b.*")) {
                return r;
            }
        }
        return null;
    }
}
