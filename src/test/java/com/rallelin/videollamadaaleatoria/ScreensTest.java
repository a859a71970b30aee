/*
 * Robolectric tests that drive the app's screens through clicks and the main looper. Each test
 * gets a new AdConfigServer and waits in AppRun.start until the app has fetched its settings. It
 * then opens screens, clicks views and checks the intents they start, the dialogs, toasts and ad
 * views, and the stored preferences. started() pops one intent from the application's queue, so a
 * second call that returns null proves a screen started only once. FilesVariableData settings are
 * static, and tests change them mid-run to reach other branches.
 */
package com.rallelin.videollamadaaleatoria;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.rallelin.videollamadaaleatoria.RandomVideocall_main.Activities.MainActivity;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icDatas;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.LoadDialogData;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.ExitPage;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.FirstAcceptence.FirstTermsAcceptance;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.SecondPage;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.StartActivity;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.ThirdPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import adconfig.AdConfigServer;

/**
 * With lazy loading the Application is created only when AppRun.start first asks for it, after
 * BASE_URL points at this test's server, so the app's start-up fetch reaches that server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ScreensTest {
    private static final String PLAY = "https://play.google.com/store/apps/";
    private AdConfigServer server;
    private Application app;

    @Before
    public void startApp() throws Exception {
        // A new server for each test, stopped in stopServer, keeps the tests apart.
        server = new AdConfigServer();
        app = AppRun.start(server);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void splashOpensTheStartScreenOnceBehindItsInterstitialAndStoresConsent() throws Exception {
        // runOneTask moves Robolectric's clock forward to each delayed task, so this uptime
        // measures how long the splash waits.
        long launched = SystemClock.uptimeMillis();
        AppRun.launch(app);
        // Nothing may start before the loading dialog appears.
        while (ShadowDialog.getLatestDialog() == null) {
            assertNull(started());
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The splash waited at least 5000 ms of that clock before its dialog.
        assertTrue(SystemClock.uptimeMillis() >= launched + 5000);
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadDialogData && loading.isShowing());
        // Behind the AdMob interstitial the start screen opens exactly once and the dialog closes.
        assertStartsOnce(StartActivity.class);
        assertFalse(loading.isShowing());
        // Consent is saved in consentpreff under isDone.
        assertTrue(app.getSharedPreferences("consentpreff", Context.MODE_PRIVATE).getBoolean("isDone", false));

        // The Audience Network path must also start the next screen once.
        FilesVariableData.ad_mode_splash = "facebook";
        splashStartsOnce();
        // An empty Audience Network unit id still ends in exactly one start.
        FilesVariableData.splash_facebook_inter_id = "";
        splashStartsOnce();
        // With no active network the splash goes to the start screen after its 5 seconds.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        AppRun.launch(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(StartActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void startScreenOpensItsLinksShareTheSecondPageAndOnBackTheExitPage() throws Exception {
        StartActivity start = open(StartActivity.class);
        assertEquals(FilesVariableData.game_zop, clickForData(start, R.id.gamezope));
        assertEquals(FilesVariableData.qureka_link, clickForData(start, R.id.qureka));
        start.findViewById(R.id.img_share).performClick();
        // Sharing goes through a chooser; the text of the wrapped intent must hold the store link
        // of this package.
        Intent share = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PLAY + "details?id=" + app.getPackageName()));
        start.findViewById(R.id.start).performClick();
        assertEquals(SecondPage.class.getName(), started().getComponent().getClassName());
        // Back opens the exit page instead of leaving.
        start.onBackPressed();
        assertEquals(ExitPage.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void startScreenShowsPromotedAppsTheSliderAndTheGift() throws Exception {
        // The controller is kept so the screen can be destroyed at the end.
        ActivityController<StartActivity> home = Robolectric.buildActivity(StartActivity.class).setup();
        StartActivity start = home.get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = start.findViewById(R.id.gridView1);
        // Three cells match the three models that AppRun.start waits for.
        assertEquals(3, grid.getChildCount());
        icDatas first = FilesVariableData.models.get(0);
        assertEquals(first.getApp_name(), ((TextView) grid.getChildAt(0).findViewById(R.id.app_name)).getText().toString());
        assertEquals("market://details?id=" + first.getPackage_name(), clickForData(grid.getChildAt(0)));

        ViewPager slider = start.findViewById(R.id.view_pager);
        assertEquals(2, slider.getAdapter().getCount());
        assertEquals(FilesVariableData.imageModels.get(0).getLink(), clickForData(slider.getChildAt(0)));
        // The slider turns by itself and wraps from its last page, the second, back to the first.
        AppRun.waitFor(() -> slider.getCurrentItem() == 1);
        AppRun.waitFor(() -> slider.getCurrentItem() == 0);

        start.findViewById(R.id.gift).performClick();
        Dialog gift = ShadowDialog.getLatestDialog();
        icDatas shown = FilesVariableData.models.get(0);
        assertEquals(shown.getApp_name(), ((TextView) gift.findViewById(R.id.tv_dialog_app_name)).getText().toString());
        assertEquals("market://details?id=" + shown.getPackage_name(), clickForData(gift.findViewById(R.id.btn_dialog_download)));
        // From here an intent that no app handles throws, so the download button must fall back to
        // its toast.
        shadowOf(app).checkActivities(true);
        gift.findViewById(R.id.btn_dialog_download).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());

        // Ad_Status "0" switches off the promoted content: the grid gets no adapter and the gift
        // opens no new dialog.
        FilesVariableData.Ad_Status = "0";
        StartActivity offAds = open(StartActivity.class);
        assertNull(((RecyclerView) offAds.findViewById(R.id.gridView1)).getAdapter());
        offAds.findViewById(R.id.gift).performClick();
        assertEquals(gift, ShadowDialog.getLatestDialog());

        // Once the screen is destroyed, the slider must stay on its page through 3500 ms of real
        // time.
        home.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        int page = slider.getCurrentItem();
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, slider.getCurrentItem());
    }

    @Test
    public void nativeAdsFillTheTemplateOfTheirNetwork() throws Exception {
        StartActivity start = open(StartActivity.class);
        // The start screen fills only its AdMob frame; the Audience Network frame stays empty.
        assertEquals("Native ad for test-start-admob-native", adBody(start.findViewById(R.id.admob_native)));
        assertEquals(0, ((ViewGroup) start.findViewById(R.id.fb_native)).getChildCount());

        ThirdPage third = open(ThirdPage.class);
        // The third page fills its Audience Network frame.
        assertEquals("Native ad for test-exit-facebook-native", adBody(third.findViewById(R.id.fb_native)));

        // With an empty exit unit id no ad view is added.
        FilesVariableData.exit_facebook_native_id = "";
        third = open(ThirdPage.class);
        assertEquals(0, ((ViewGroup) third.findViewById(R.id.fb_native)).getChildCount());
    }

    @Test
    public void secondPageOpensItsLinksAndPagesAndShowsThePromotedApps() throws Exception {
        // Doubling the three models to six gives the grid enough rows to scroll.
        FilesVariableData.models.addAll(new ArrayList<>(FilesVariableData.models));
        ActivityController<SecondPage> shown = Robolectric.buildActivity(SecondPage.class).setup();
        SecondPage second = shown.get();
        // Each of these opens the quiz link; the next four open the game link.
        int[] quiz = {R.id.qureka, R.id.startpage_gamezope1, R.id.startpage_gamezope2, R.id.startpage_gamezope3,
                R.id.startpage_gamezope4, R.id.startpage_gamezope5, R.id.startpage_gamezope6};
        for (int id : quiz) {
            assertEquals(FilesVariableData.qureka_link, clickForData(second, id));
        }
        for (int id : new int[]{R.id.gamezope, R.id.startpage_gamezope7, R.id.startpage_gamezope8, R.id.startpage_gamezope9}) {
            assertEquals(FilesVariableData.game_zop, clickForData(second, id));
        }
        assertEquals(PLAY + "developer?id=" + FilesVariableData.More_Apps, clickForData(second, R.id.more));
        assertEquals(FilesVariableData.PrivacyPolicy, clickForData(second, R.id.privacy));
        assertEquals(PLAY + "details?id=" + app.getPackageName(), clickForData(second, R.id.rate));
        assertEquals(FilesVariableData.models.get(2).getApp_name(), appName(second, 2));

        // With unresolvable intents the quiz link shows the connection toast.
        shadowOf(app).checkActivities(true);
        second.findViewById(R.id.startpage_gamezope1).performClick();
        assertEquals("Please Check your Internet Connection!!!", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = second.findViewById(R.id.gridView1);
        // The grid scrolls by itself; up to 500 tasks are run until it moves.
        for (int task = 0; task < 500 && grid.computeVerticalScrollOffset() == 0; task++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(grid.computeVerticalScrollOffset() > 0);
        // After the button click and the destruction, no message left on the main looper may name
        // SecondPage.
        second.findViewById(R.id.st_btn).performClick();
        shown.pause().stop().destroy();
        StringBuilder queue = new StringBuilder();
        Looper.getMainLooper().dump(line -> queue.append(line).append('\n'), "");
        assertFalse(queue.toString().contains(SecondPage.class.getName()));
    }

    @Test
    public void firstStartGoesThroughTheTermsAndLaterStartsStraightToTheMainScreen() throws Exception {
        SecondPage second = open(SecondPage.class);
        second.findViewById(R.id.st_btn).performClick();
        // Without the stored flag, the button finishes this page and opens the terms.
        assertTrue(second.isFinishing());
        FirstTermsAcceptance terms = AppRun.next();
        terms.findViewById(R.id.accept).performClick();
        assertTrue(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("tncapplied", false));
        MainActivity main = AppRun.next();
        shadowOf(Looper.getMainLooper()).idle();
        // The default settings give an AdMob banner with one child view.
        assertTrue(banner(main) instanceof com.google.android.gms.ads.AdView);
        assertEquals(1, banner(main).getChildCount());

        // Once the flag is stored, the same button goes straight to the main screen.
        open(SecondPage.class).findViewById(R.id.st_btn).performClick();
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
    }

    @Test
    public void mainScreenBannerFollowsItsSettings() throws Exception {
        FilesVariableData.ad_mode_mainscreen = "facebook";
        MainActivity main = open(MainActivity.class);
        // Mode "facebook" gives an Audience Network banner.
        assertTrue(banner(main) instanceof com.facebook.ads.AdView);
        assertEquals(1, banner(main).getChildCount());

        FilesVariableData.mainscreen_banner_display = false;
        main = open(MainActivity.class);
        // With display turned off, the container stays empty.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.banner_container)).getChildCount());
    }

    @Test
    public void exitPageShowsThePromotedAppsAndItsYesOpensTheThirdPageOnceBehindItsInterstitial() throws Exception {
        ExitPage exit = open(ExitPage.class);
        assertEquals(FilesVariableData.models.get(0).getApp_name(), appName(exit, 0));
        exit.findViewById(R.id.no).performClick();
        // Declining goes back to the start screen.
        assertEquals(StartActivity.class.getName(), started().getComponent().getClassName());

        exit.findViewById(R.id.yes).performClick();
        // Yes puts up the interstitial's loading dialog, then opens the third page once.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadDialogData);
        assertStartsOnce(ThirdPage.class);
    }

    @Test
    public void thirdPageRatesClosesTheAppOrGoesBackToTheStart() throws Exception {
        ThirdPage third = open(ThirdPage.class);
        // The rate button opens the store through the market scheme for this package.
        assertEquals("market://details?id=" + app.getPackageName(), clickForData(third, R.id.exit_rate));
        third.findViewById(R.id.img_no).performClick();
        assertEquals(StartActivity.class.getName(), started().getComponent().getClassName());
        shadowOf(app).checkActivities(true);
        third.findViewById(R.id.exit_rate).performClick();
        // Without a store app, the rate button shows its toast.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        third.findViewById(R.id.img_yes).performClick();
        // Yes finishes the page.
        assertTrue(third.isFinishing());
    }

    /**
     * Launches the splash again, lets its 5 seconds pass and expects a single start of the start
     * screen.
     */
    private void splashStartsOnce() throws Exception {
        AppRun.launch(app);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertStartsOnce(StartActivity.class);
    }

    /**
     * Idles so pending starts happen, then expects this screen first and nothing after it.
     */
    private void assertStartsOnce(Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getName(), started().getComponent().getClassName());
        assertNull(started());
    }

    /**
     * Runs the screen's lifecycle up to visible, then idles so its posted work runs.
     */
    private <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Pops the oldest started intent not yet read, or returns null.
     */
    private Intent started() {
        return shadowOf(app).getNextStartedActivity();
    }

    private String clickForData(Activity activity, int id) {
        return clickForData(activity.findViewById(id));
    }

    /**
     * Clicks the view and returns the data URI of the screen it started.
     */
    private String clickForData(View view) {
        view.performClick();
        return started().getDataString();
    }

    /**
     * The name shown in the grid cell at the given position.
     */
    private static String appName(Activity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.gridView1);
        return ((TextView) grid.getChildAt(position).findViewById(R.id.app_name)).getText().toString();
    }

    private static String adBody(View frame) {
        return ((TextView) frame.findViewById(R.id.ad_body)).getText().toString();
    }

    /**
     * The first child of banner_container, which the main screen fills with its banner.
     */
    private static ViewGroup banner(Activity main) {
        return (ViewGroup) ((ViewGroup) main.findViewById(R.id.banner_container)).getChildAt(0);
    }
}
