/*
 * Checks app start-up against AdConfigServer, with each test building its own server into a shared
 * field that the @After method stops. The first test reads what start-up stores in
 * FilesVariableData's static fields and the server's install count. The second backgrounds and
 * foregrounds the splash and looks for the app-open log line. The third serves a copy of the data
 * with another ad mode.
 */
package com.rallelin.videollamadaaleatoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.facebook.ads.AudienceNetworkAds;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.AppClass;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icDatas;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.stream.Collectors;

import adconfig.AdConfigServer;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartupTest {
    private AdConfigServer server;

    @After
    public void stopServer() throws Exception {
        // This runs after every test and dereferences server, so each test assigns it first.
        server.stop();
    }

    @Test
    public void fillsSettingsPromotedAppsAndSliderAndCountsTheFirstInstallOnly() throws Exception {
        server = new AdConfigServer();
        Application app = AppRun.start(server);

        assertEquals("1", FilesVariableData.Ad_Status);
        assertEquals("https://www.example.com/test/quiz", FilesVariableData.qureka_link);
        assertEquals("test-start-admob-native", FilesVariableData.start_admob_native_id);
        assertEquals("test-CallHangup-facebook-inter", FilesVariableData.CallHangup_facebook_inter_id);
        assertTrue(FilesVariableData.mainscreen_banner_display);
        assertEquals("Music Player,Live Chat,Video Maker", FilesVariableData.models.stream()
                .map(icDatas::getApp_name).collect(Collectors.joining(",")));
        assertEquals("https://www.example.com/offer1", FilesVariableData.imageModels.get(1).getLink());
        assertEquals(1, server.installs(app.getPackageName()));

        // A second AppClass on the same base context acts as a later launch.
        AppClass nextLaunch = new AppClass();
        nextLaunch.attachBaseContext(app.getBaseContext());
        nextLaunch.onCreate();
        // Six promoted apps, twice the three checked above, show that the second launch's fetch
        // has run, so the install count can be checked again; it must still be 1.
        AppRun.waitFor(() -> FilesVariableData.models.size() == 6);
        assertEquals(1, server.installs(app.getPackageName()));
    }

    @Test
    public void admobModeShowsTheAppOpenAdWhenTheAppComesBackToTheFront() throws Exception {
        server = new AdConfigServer();
        ActivityController<Activity> splash = AppRun.launch(AppRun.start(server));
        // idle runs only the tasks that are due now and does not advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(appOpenAdShown());

        // Stopping the only activity and restarting it one simulated second later looks to the app
        // like leaving and coming back to the front.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        splash.restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(appOpenAdShown());
    }

    @Test
    public void anyOtherModeInitialisesAudienceNetwork() throws Exception {
        Path data = Files.createTempDirectory("adconfig");
        // The data is copied to a temporary folder so that the edit below leaves the shared files
        // unchanged.
        for (Path file : Files.newDirectoryStream(Paths.get("stubs/server/data"))) {
            Files.copy(file, data.resolve(file.getFileName()));
        }
        Path settings = data.resolve("randomvideo.json");
        // The replacement needs this exact text, with one space after the colon; any other spacing
        // leaves admob in place and the test fails.
        Files.write(settings, new String(Files.readAllBytes(settings))
                .replace("\"Ad_Mode\": \"admob\"", "\"Ad_Mode\": \"facebook\"").getBytes());
        server = new AdConfigServer(data);
        AppRun.launch(AppRun.start(server));
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AudienceNetworkAds.isInitialized(null));
        assertFalse(appOpenAdShown());
    }

    private static boolean appOpenAdShown() {
        return ShadowLog.getLogsForTag("AppOpenManager").stream().anyMatch(log -> log.msg.equals("App-open ad shown"));
    }
}
