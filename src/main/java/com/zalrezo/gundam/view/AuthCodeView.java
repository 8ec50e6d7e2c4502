/*
 * Shows a four-digit code drawn over four random coloured lines and keeps the code in mCode for
 * comparison. The constructor styles the view and calls updateText, and each tap calls it again.
 * updateText fills the code, line ends and colours that onDraw reads on every redraw, so between
 * taps the picture stays the same.
 */
package com.zalrezo.gundam.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Random;

/**
 * Captcha made on the device: four random digits drawn under a few noise lines. A tap draws a new
 * code; the screen compares what the user typed with getAuthCode().
 */
public class AuthCodeView extends TextView {

    private static final int LINES = 4;

    private final Random mRandom = new Random();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Four floats per line (x1, y1, x2, y2), stored as fractions from 0 to 1 of the view size
     * rather than pixels.
     */
    private final float[] mLines = new float[LINES * 4];
    private final int[] mColors = new int[LINES];
    private String mCode;

    public AuthCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(20);
        setBackgroundColor(Color.parseColor("#eeeeee"));
        setPadding(24, 8, 24, 8);
        mPaint.setStrokeWidth(2);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                updateText();
            }
        });
        // Drawing the first code here means getAuthCode never returns null once the view is built.
        updateText();
    }

    public String getAuthCode() {
        return mCode;
    }

    /**
     * Draws a new code.
     */
    public void updateText() {
        StringBuilder sb = new StringBuilder();
        // Each of the four digits is 0–9 independently, so leading zeros occur, e.g. "0372".
        for (int i = 0; i < 4; i++) {
            sb.append(mRandom.nextInt(10));
        }
        mCode = sb.toString();
        for (int i = 0; i < mLines.length; i++) {
            mLines[i] = mRandom.nextFloat();
        }
        for (int i = 0; i < LINES; i++) {
            // Line channels stay below 200, and the text channels below 120, so both are darker
            // than the #eeeeee background.
            mColors[i] = Color.rgb(mRandom.nextInt(200), mRandom.nextInt(200), mRandom.nextInt(200));
        }
        setTextColor(Color.rgb(mRandom.nextInt(120), mRandom.nextInt(120), mRandom.nextInt(120)));
        // setText comes last, so the redraw it triggers uses the new lines and colours together
        // with the new code.
        setText(mCode);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        for (int i = 0; i < LINES; i++) {
            mPaint.setColor(mColors[i]);
            // Fractions are scaled at draw time, so the lines follow the current size; e.g. a
            // start x of 0.5 in a 200px-wide view is drawn at x = 100.
            canvas.drawLine(mLines[i * 4] * w, mLines[i * 4 + 1] * h, mLines[i * 4 + 2] * w, mLines[i * 4 + 3] * h, mPaint);
        }
    }
}
