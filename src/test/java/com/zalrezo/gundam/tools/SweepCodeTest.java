/*
 * Encodes text as a QR code PNG, serves it as the picked picture, and checks what the scan screen
 * does with it. scan() opens the screen and registers the PNG under a content URI. It then clicks
 * the pick button and answers the started pick with that URI. A script JSON must be stored in the
 * ORMLite table and announced by one upDateSweepCode event, while other text is refused with no
 * event. Native graphics mode gives real Bitmap pixels and PNG compression for the decoder to
 * read.
 */
package com.zalrezo.gundam.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import com.j256.ormlite.dao.Dao;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.SweepCodeScriptInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.tools.db.FengwoOrmLiteOpenHelper;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;

import de.greenrobot.event.EventBus;

/** Scanning a script's QR code (the picture picked stands in for the camera). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SweepCodeTest extends AppTestBase {

    /**
     * Counts upDateSweepCode events. It starts at zero in each test, because JUnit creates a new
     * instance for every test.
     */
    private int sweepEvents;

    /**
     * Registered before each test and unregistered after it, so the global EventBus holds only the
     * current test object.
     */
    @Before
    public void listen() {
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * The onEventMainThread name makes EventBus deliver on the main thread; the count is read
     * after runFor has run the main looper.
     */
    public void onEventMainThread(IndexListViewEvent.upDateSweepCode event) {
        sweepEvents++;
    }

    @Test
    public void scriptCodeIsKeptAndTheListTold() throws Exception {
        Activity sweep = scan("{\"ScriptID\":9001,\"ScriptName\":\"Star Farm auto harvest\",\"OnlyID\":\"s-9001\"}");

        assertEquals("已添加脚本：Star Farm auto harvest", ((TextView) sweep.findViewById(R.id.sweepCodeResult)).getText().toString());
        assertEquals(1, sweepEvents);
        // The row is looked up by the ScriptID 9001 from the code and must keep the OnlyID from
        // the same JSON.
        Dao<SweepCodeScriptInfo, Long> scripts = FengwoOrmLiteOpenHelper.get().getDao(SweepCodeScriptInfo.class);
        SweepCodeScriptInfo kept = scripts.queryForId(9001L);
        assertEquals("s-9001", kept.OnlyID);
    }

    @Test
    public void codeThatIsNoScriptIsRefused() throws Exception {
        Activity sweep = scan("http://main.example/");

        assertEquals("不是有效的脚本二维码", ((TextView) sweep.findViewById(R.id.sweepCodeResult)).getText().toString());
        assertEquals(0, sweepEvents);
    }

    /** Opens the scan screen, picks a picture of a QR code holding the text and returns the screen. */
    private Activity scan(String text) throws Exception {
        Activity host = start(Activity.class, null);
        IntentUtil.toSweepCodeActivity(host);
        Activity sweep = startNext(host);
        // Any content URI works, as long as the same one is registered with the resolver and
        // returned as the pick result.
        Uri picture = Uri.parse("content://media/external/images/media/7");
        shadowOf(app().getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(qrPng(text)));
        sweep.findViewById(R.id.sweepCodePick).performClick();
        // The screen must have started an activity for result, and receiveResult answers that
        // intent with RESULT_OK and the picture URI.
        Intent pick = shadowOf(sweep).getNextStartedActivityForResult().intent;
        shadowOf(sweep).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        runFor(100);
        return sweep;
    }

    private static byte[] qrPng(String text) throws Exception {
        // A 240 by 240 code with the UTF-8 character set. Each matrix cell becomes one pixel,
        // black if set and white if not.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap bitmap = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 240; y++) {
            for (int x = 0; x < 240; x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoder sees the exact pixels; the quality of 100 is ignored for
        // PNG.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}
