package com.zalrezo.gundam;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.zalrezo.gundam.activity.GuiActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as its users do: the stand-in server, then the Application and the launcher
 * activity, whose splash opens the home screen. Prints the screen's texts and writes a PNG of it.
 * Run: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    @Test
    public void start() throws Exception {
        Activity splash = start(GuiActivity.class, null);
        System.out.println("Showing: " + splash.getClass().getName());
        System.out.print(texts(splash.getWindow().getDecorView()));
        runFor(500);
        waitFor(() -> splash.isFinishing());
        Activity home = startNext(splash);
        waitFor(() -> server.requests().stream().anyMatch(u -> u.contains("ArticleList")));
        // Images load on their own threads and fade in: give them a moment, drawing meanwhile.
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 30; i++) {
            runFor(100);
            Thread.sleep(100);
            draw(screen, bitmap);
        }
        System.out.println("Showing: " + home.getClass().getName());
        System.out.print(texts(screen));
        File png = new File(System.getProperty("start.png", "target/start.png")).getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    private static void draw(View screen, Bitmap bitmap) {
        screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 720, 1280);
        bitmap.eraseColor(0);
        screen.draw(new Canvas(bitmap));
    }
}
