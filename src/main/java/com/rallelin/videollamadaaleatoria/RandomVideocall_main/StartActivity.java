/*
 * Builds the home screen: it binds the views, pulses the gift icon, and loads either an AdMob or a
 * Facebook native ad into its own container. When icFullAd.isInternetOn reports a connection and
 * FilesVariableData.Ad_Status is "1", it also fills a three-column grid and an auto-advancing
 * image pager from FilesVariableData lists. The pager is driven by a java.util.Timer thread that
 * posts to a main-thread Handler, and onDestroy cancels that timer. Taps open links in Custom
 * Tabs, share the store link, promote one app in a dialog, or move on to SecondPage, while the
 * back key opens ExitPage.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.facebook.ads.NativeAdLayout;
import com.rallelin.videollamadaaleatoria.R;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.DesingAdmobTemplte;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.ImageAdapter;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.TemplateAds;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icFullAd;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.lrAdapterForRecycler;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;

import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

import pl.droidsonroids.gif.GifImageView;

public class StartActivity extends AppCompatActivity {
    ImageView start;
    Animation animation;
    ImageView img_share, gift;

    ImageView gamezop;
    GifImageView qureka;
    Timer timer;
    ViewPager viewPager;
    RecyclerView recyclerView;
    RelativeLayout hscrollContainer;
    FrameLayout admob_native;
    NativeAdLayout nativeAdLayout;
    final long DELAY_MS = 500; //delay in milliseconds before task is to be executed
    final long PERIOD_MS = 3000; // time in milliseconds between successive task executions.
    /**
     * Index of the next pager page to show. Only the Update runnable reads and advances it, on the
     * main thread, and it wraps to 0 once it equals imageModels.size().
     */
    int currentPage = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        hscrollContainer = findViewById(R.id.hscrollContainer);
        admob_native = findViewById(R.id.admob_native);
        nativeAdLayout = findViewById(R.id.fb_native);

        viewPager = findViewById(R.id.view_pager);
        gift = findViewById(R.id.gift);
        img_share = findViewById(R.id.img_share);

        gamezop = findViewById(R.id.gamezope);
        qureka = findViewById(R.id.qureka);


        // Alpha runs from 0.3 to 1.0 over 500 ms, and REVERSE with INFINITE repeats makes it go
        // back from 1.0 to 0.3, so the gift fades in and out without end.
        AlphaAnimation fadeInAnimation = new AlphaAnimation(0.3f, 1.0f);
        fadeInAnimation.setDuration(500);
        fadeInAnimation.setStartOffset(20);
        fadeInAnimation.setRepeatMode(Animation.REVERSE);
        fadeInAnimation.setRepeatCount(Animation.INFINITE);

        gift.startAnimation(fadeInAnimation);


        // The grid and the pager (further down) use the same gate, so offline, or when Ad_Status
        // is not "1", recyclerView stays null and the pager gets no adapter.
        if (icFullAd.isInternetOn(getApplicationContext()) && FilesVariableData.Ad_Status.equals("1")) {

            recyclerView = findViewById(R.id.gridView1);
            recyclerView.setHasFixedSize(true);
            // While frozen, the grid postpones relayout requests and drops scroll calls and touch
            // events.
            recyclerView.setLayoutFrozen(true);
            // A span count of 3 lays FilesVariableData.models out in three columns.
            recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
            lrAdapterForRecycler recyclerViewAdapter = new lrAdapterForRecycler(getApplicationContext(), FilesVariableData.models);
            recyclerView.setAdapter(recyclerViewAdapter);
        }



        // The match on "admob" ignores case and sends the ad into admob_native; any other mode
        // value loads a Facebook native ad into nativeAdLayout instead.
        if (FilesVariableData.start_native_display) {
            if (FilesVariableData.ad_mode_native_start.equalsIgnoreCase("admob")) {
                DesingAdmobTemplte.Admobnative1(getApplicationContext(), admob_native, FilesVariableData.start_admob_native_id);
            } else {
                TemplateAds.loadNativeAd(getApplicationContext(), nativeAdLayout, FilesVariableData.start_facebook_native_id);
            }
        }

        if (icFullAd.isInternetOn(getApplicationContext()) && FilesVariableData.Ad_Status.equals("1")) {

            ImageAdapter adapter = new ImageAdapter(this, FilesVariableData.imageModels);
            viewPager.setAdapter(adapter);

            // Turning off clipping and adding 40 px of side padding lets the edges of the
            // neighbouring pages show, with a 20 px gap between pages.
            viewPager.setClipToPadding(false);

            viewPager.setPadding(40, 0, 40, 0);

            viewPager.setPageMargin(20);

            final Handler handler = new Handler();
            // With three images, successive ticks show pages 0, 1 and 2. On the next tick
            // currentPage is 3, equal to the size, so it resets and page 0 shows again. The
            // post-increment shows the current index and then advances it.
            final Runnable Update = new Runnable() {
                public void run() {
                    if (currentPage == FilesVariableData.imageModels.size()) {
                        currentPage = 0;
                    }
                    viewPager.setCurrentItem(currentPage++, true);
                }
            };

            // A Timer thread must not touch views, so the task only posts Update to the Handler
            // created here on the main thread. The first post comes after 500 ms and later ones
            // every 3000 ms.
            timer = new Timer(); // This will create a new Thread
            timer.schedule(new TimerTask() { // task to be scheduled

                @Override
                public void run() {
                    handler.post(Update);
                }
            }, DELAY_MS, PERIOD_MS);

        }


        gamezop.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake_animation));

        // Opens FilesVariableData.game_zop in a Custom Tab with a tinted toolbar, URL-bar hiding
        // and slide exit animations. Any exception thrown while building or launching it shows the
        // same internet toast, whatever its cause.
        gamezop.setOnClickListener(view -> {

            try {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setExitAnimations(StartActivity.this.getApplicationContext(), android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                builder.setToolbarColor(Color.parseColor("#43A047"));
                builder.enableUrlBarHiding();
                CustomTabsIntent customTabsIntent = builder.build();
                customTabsIntent.launchUrl(StartActivity.this, Uri.parse(FilesVariableData.game_zop));

            } catch (Exception e) {
                Toast.makeText(StartActivity.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
            }
        });


        // Same Custom Tab setup as the gamezop handler; only the URL,
        // FilesVariableData.qureka_link, differs.
        qureka.setOnClickListener(view -> {

            try {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                builder.setExitAnimations(StartActivity.this.getApplicationContext(), android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                builder.setToolbarColor(Color.parseColor("#43A047"));
                builder.enableUrlBarHiding();
                CustomTabsIntent customTabsIntent = builder.build();

                customTabsIntent.launchUrl(StartActivity.this, Uri.parse(FilesVariableData.qureka_link));

            } catch (Exception e) {
                Toast.makeText(StartActivity.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
            }
        });


        // Sends a plain-text share of this app's Play Store link, built from getPackageName(),
        // through a chooser. Any exception is swallowed without feedback.
        img_share.setOnClickListener(v -> {

            try {


                Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                shareIntent.setType("text/plain");

                String shareBodyText = "https://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSubject = "My application name";
                String shareMessage = "\nLet me recommend you this application\n\n";


                shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage + shareBodyText + "\n\n");
                startActivity(Intent.createChooser(shareIntent, "choose one"));


            } catch (Exception e) {


            }


        });


        // The dialog opens only when online and Ad_Status is "1"; otherwise the tap does nothing.
        gift.setOnClickListener(v -> {
            if (icFullAd.isInternetOn(getApplicationContext())) {
                if (FilesVariableData.Ad_Status.equals("1")) {

                    try {
                        final Dialog dialog = new Dialog(StartActivity.this, android.R.style.Theme_Translucent);
                        // Because the dialog is not cancelable, back and outside taps leave it
                        // open, and only iv_dialog_close dismisses it.
                        dialog.setCancelable(false);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.s_dialog_more_app);

                        dialog.findViewById(R.id.iv_dialog_close).setOnClickListener(view -> dialog.dismiss());

                        dialog.show();
                        RatingBar rt_stars = dialog.findViewById(R.id.rt_stars);

                        rt_stars.setRating(5);
                        // Shuffles the shared list in place, so entry 0 is a random app on each
                        // tap, and that entry supplies the icon, the name and the store package.
                        // If the list is empty, get(0) throws after the dialog is already shown;
                        // the outer catch swallows it and the dialog stays open with its layout
                        // defaults.
                        Collections.shuffle(FilesVariableData.models);

                        CardView btn_download = dialog.findViewById(R.id.btn_dialog_download);
                        ImageView iv_icon = dialog.findViewById(R.id.iv_dialog_app_icon);
                        TextView tv_app_name = dialog.findViewById(R.id.tv_dialog_app_name);

                        Glide.with(StartActivity.this)
                                .load(FilesVariableData.models.get(0).getApp_icon())
                                .into(iv_icon);

                        tv_app_name.setText(FilesVariableData.models.get(0).getApp_name());

                        btn_download.setOnClickListener(view -> {
                            Uri uri = Uri.parse("market://details?id=" + FilesVariableData.models.get(0).getPackage_name());
                            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                startActivity(goToMarket);
                            } catch (ActivityNotFoundException e) {
                                Toast.makeText(StartActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                            }
                        });

                    } catch (Exception e) {
                    }

                }
            }
        });

        start = findViewById(R.id.start);
        start.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce));

        // Starts SecondPage without finishing this screen, so it stays on the back stack.
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(StartActivity.this, SecondPage.class);
                startActivity(intent);

            }
        });
    }

    /**
     * super is not called, so back never closes this screen; it opens ExitPage instead.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(StartActivity.this, ExitPage.class);
        startActivity(intent);
    }

    /** Cancels the slider's timer, so that its thread does not outlive this screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
