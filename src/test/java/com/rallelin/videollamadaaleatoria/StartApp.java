/*
 * Starts the app against a local AdConfigServer and lets five simulated seconds of main-looper
 * time pass. It then takes the activity that follows, waits until its grid shows an icon image,
 * prints each laid-out app name and renders the whole window to a PNG.
 */
package com.rallelin.videollamadaaleatoria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.FileOutputStream;
import java.time.Duration;

import adconfig.AdConfigServer;

/**
 * The README's start command: the app as a user starts it, against the config-server stand-in,
 * through the splash to the start screen, which it prints and saves as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void run() throws Exception {
        AdConfigServer server = new AdConfigServer();
        AppRun.launch(AppRun.start(server));
        // The main looper runs posted tasks only when told, so this plays out the first five
        // seconds that the splash needs to hand over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity start = AppRun.next();
        System.out.println("Screen: " + start.getClass().getSimpleName());
        RecyclerView grid = start.findViewById(R.id.gridView1);
        // A laid-out row can still lack its icon, so the wait ends only once the first icon has a
        // drawable.
        AppRun.waitFor(() -> grid.getChildCount() > 0
                && ((ImageView) grid.getChildAt(0).findViewById(R.id.app_icon)).getDrawable() != null);
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Promoted app: " + ((TextView) grid.getChildAt(i).findViewById(R.id.app_name)).getText());
        }
        View screen = start.getWindow().getDecorView();
        // At xhdpi, two pixels per dp, the 360x640 dp window gives a bitmap of about 720x1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
        server.stop();
    }
}
