/*
 * Turns a picked picture into a stored script. The picker result is decoded into a Bitmap,
 * onScanBitmap reads the QR text with ZXing, parses it as JSON into SweepCodeScriptInfo, and when
 * a positive ScriptID is found stores the record with FwScriptInfoDao and posts an upDateSweepCode
 * event. Every outcome, success or failure, is reported through showResult, both in the result
 * text and as a toast.
 */
package com.zalrezo.gundam.fengwo.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.SweepCodeScriptInfo;
import com.zalrezo.gundam.fengwo.event.IndexListViewEvent;
import com.zalrezo.gundam.loadstate.BaseLocalActionbarActivity;
import com.zalrezo.gundam.tools.db.FwScriptInfoDao;
import com.zalrezo.gundam.view.ActionBarFactory;
import com.zalrezo.util.ToastUtil;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫码: a script's QR code is read and the script kept among the user's scripts. With no camera
 * here, the code comes from a picture the user picks (or a Bitmap handed to onScanBitmap). The
 * code holds the script as JSON (ScriptID, ScriptName, OnlyID, ...).
 */
public class SweepCodeActivity extends BaseLocalActionbarActivity {

    /**
     * Request code that ties onActivityResult to the picker started here.
     */
    private static final int REQUEST_PICK_IMAGE = 2;

    private TextView sweepCodeResult;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sweep_code_activity);
    }

    @Override
    public void initActionBar() {
        new ActionBarFactory().initActionbarForUnRight(this, getString(R.string.sweep_code_title), null);
    }

    @Override
    public void initView() {
        sweepCodeResult = (TextView) findViewById(R.id.sweepCodeResult);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        findViewById(R.id.sweepCodePick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK_IMAGE);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request or an intent without a URI is ignored.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Bitmap bitmap = null;
        try {
            // Any failure opening or decoding leaves bitmap null, which onScanBitmap reports as no
            // code found.
            InputStream in = getContentResolver().openInputStream(data.getData());
            bitmap = BitmapFactory.decodeStream(in);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        onScanBitmap(bitmap);
    }

    /**
     * Reads the QR code in the picture, keeps the script it names and tells the script list.
     */
    public void onScanBitmap(Bitmap bitmap) {
        // A null bitmap skips decoding and counts as no code found.
        String text = bitmap == null ? null : decodeQrCode(bitmap);
        if (text == null) {
            showResult(getString(R.string.sweep_code_not_found));
            return;
        }
        SweepCodeScriptInfo info = null;
        try {
            // Text that isn't valid JSON for the class throws and is caught, leaving info null.
            info = new Gson().fromJson(text, SweepCodeScriptInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parse that yields no positive ScriptID is reported as not a script, so nothing is
        // stored.
        if (info == null || info.ScriptID <= 0) {
            showResult(getString(R.string.sweep_code_not_script));
            return;
        }
        // The raw QR text and the time of the scan are stored with the record.
        info.SweepCodePath = text;
        info.addTime = System.currentTimeMillis();
        FwScriptInfoDao.getInstance().updateScriptInfo(info);
        // Posted after the write so listeners reload a list that already holds the script.
        EventBus.getDefault().post(new IndexListViewEvent.upDateSweepCode());
        showResult(getString(R.string.sweep_code_saved, info.ScriptName));
    }

    /** The text of the QR code in the picture, or null when none is found. */
    public static String decodeQrCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, copied row by row with a stride equal to the width, as
        // RGBLuminanceSource expects.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        // TRY_HARDER trades speed for a better chance of finding the code.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (Exception e) {
            return null;
        }
    }

    private void showResult(String msg) {
        sweepCodeResult.setText(msg);
        ToastUtil.showToast(this, msg);
    }
}
