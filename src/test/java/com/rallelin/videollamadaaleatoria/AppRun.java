package com.rallelin.videollamadaaleatoria;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import adconfig.AdConfigServer;

/** Starts the app as a user does, against the config-server stand-in, and follows it from screen to screen. */
public final class AppRun {

    /** Points BASE_URL at the server, creates the Application and waits for its start-up fetch. */
    public static Application start(AdConfigServer server) {
        FilesVariableData.BASE_URL = server.baseUrl();
        FilesVariableData.Ad_Mode = "";
        FilesVariableData.models.clear();
        FilesVariableData.imageModels.clear();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> !FilesVariableData.Ad_Mode.isEmpty() && FilesVariableData.models.size() == 3
                && FilesVariableData.imageModels.size() == 2 && server.installs(app.getPackageName()) == 1);
        return app;
    }

    /** The launcher screen, opened from the manifest's launcher intent. */
    public static ActivityController<Activity> launch(Application app) throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return open(intent).setup();
    }

    /** The screen that the app asked to start last, opened. */
    public static <T extends Activity> T next() throws Exception {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        return (T) open(intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static ActivityController<Activity> open(Intent intent) throws Exception {
        return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Runs the main looper, as a phone does, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
