/*
 * Checks that a HookInfo written to a Parcel and read back through its CREATOR keeps orderId,
 * orderStatus, userID and appId, so the order in which these four fields are written and read must
 * match.
 */
package com.zalrezo.gundam.model;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HookInfoTest {
    @Test
    public void parcelKeepsEveryField() {
        HookInfo info = new HookInfo();
        info.orderId = "o1";
        info.orderStatus = "2";
        info.userID = "u9";
        info.appId = "a3";
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Rewinds the parcel to its start; otherwise the CREATOR would begin reading after the
        // written data.
        parcel.setDataPosition(0);
        HookInfo back = HookInfo.CREATOR.createFromParcel(parcel);
        assertEquals("o1", back.orderId);
        assertEquals("2", back.orderStatus);
        assertEquals("u9", back.userID);
        assertEquals("a3", back.appId);
    }
}
