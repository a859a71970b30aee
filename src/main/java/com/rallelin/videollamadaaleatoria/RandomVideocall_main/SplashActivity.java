/*
 * Shows a full-screen splash with an animated icon and app name, and records a consent flag in
 * preferences. After a fixed delay it opens `StartActivity`, either directly or after an
 * interstitial chosen by `splash_is_Inter` and `ad_mode_splash`. `goToMain` schedules that step on
 * `handler`, and `onDestroy` removes it, so the two depend on `handler` being set in `onCreate`.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.rallelin.videollamadaaleatoria.R;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icFullAd;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icFullAdFacebook;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;

public class SplashActivity extends AppCompatActivity {
    private static final int SPLASH_TIME_OUT = 3000;
    TextView appname;
    ImageView icon;
    Animation animation;
    /**
     * Assigned only in `goToMain`. `onDestroy` dereferences it, so `goToMain` must run in
     * `onCreate` before the activity can be destroyed.
     */
    Handler handler;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // `FLAG_FULLSCREEN` hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);


        icon = findViewById(R.id.icon);
        appname = findViewById(R.id.appname);


        // The countdown starts here, before the animations are set up, so the delay is measured
        // from this point in `onCreate`.
        goToMain();
        // Writes the consent flag on every creation of the splash, not only the first.
        setPref();
        animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.s_slide_bottom_to_top);
        // The icon animation runs when the view is next drawn; its listener below has empty
        // bodies.
        icon.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        appname.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.right));

    }


    private void goToMain() {


        // The no-argument `Handler` binds to the current thread's looper, which is the main thread
        // when called from `onCreate`.
        handler = new Handler();
        // Delayed by 5000 ms. Every branch inside ends by opening `StartActivity`.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                // Follows the same decision as the exit screen. When `splash_is_Inter` is false
                // there is no ad; any case of "admob" picks `icFullAd`; every other
                // `ad_mode_splash` value uses the Facebook loader.
                if (FilesVariableData.splash_is_Inter) {
                    if (FilesVariableData.ad_mode_splash.equalsIgnoreCase("admob")){
                        if (icFullAd.isInternetOn(SplashActivity.this)) {
                            // `StartActivity` is started only from the callback, so it depends on
                            // `icFullAd` invoking `callbackCall`.
                            icFullAd.getInstance().loadintertialads(SplashActivity.this, FilesVariableData.splash_admob_inter_id,
                                    new icFullAd.MyCallback() {
                                        @Override
                                        public void callbackCall() {
                                            Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                        } else {
                            Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                            startActivity(intent);
                        }
                    }else {
                        if (icFullAdFacebook.isInternetOn(SplashActivity.this)) {
                            // Same pattern with the Facebook loader and
                            // `splash_facebook_inter_id`.
                            icFullAdFacebook.getInstance().loadintertialads(SplashActivity.this, FilesVariableData.splash_facebook_inter_id,
                                    new icFullAdFacebook.MyCallback() {
                                        @Override
                                        public void callbackCall() {
                                            Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                                            startActivity(intent);
                                        }
                                    });
                        } else {
                            // Offline, the ad is skipped and `StartActivity` opens directly.
                            Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    Intent intent = new Intent(SplashActivity.this, StartActivity.class);
                    startActivity(intent);
                }


            }
        }, 5000);
    }

    /** Drops the pending navigation, so that a splash closed early opens nothing. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    public void setPref() {
        // Stores `isDone` = true in the "consentpreff" file. `apply()` commits in memory at once
        // and writes to disk asynchronously, and repeated launches rewrite the same value.
        SharedPreferences.Editor preferences = getSharedPreferences("consentpreff", MODE_PRIVATE).edit();
        preferences.putBoolean("isDone", true);
        preferences.apply();
    }
}
