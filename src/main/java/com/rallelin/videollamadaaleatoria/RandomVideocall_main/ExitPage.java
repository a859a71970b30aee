/*
 * Shows an exit confirmation screen with two image buttons and, when the device is online and
 * `FilesVariableData.Ad_Status` is "1", a three-column grid of ads built from the shared
 * `FilesVariableData.models` list. Tapping yes goes to `ThirdPage`, either directly or after an
 * interstitial. Whether an interstitial is shown, and from which network, depends on
 * `exit_is_Inter` and `ad_mode_exit`. Tapping no goes to `StartActivity`. Every ad setting is read
 * from static `FilesVariableData` fields when the screen is created or clicked, so those fields
 * must be filled before this activity starts.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallelin.videollamadaaleatoria.R;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icFullAd;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icFullAdFacebook;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.lrAdapterForRecycler;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;

public class ExitPage extends AppCompatActivity {

    /**
     * `yes` and `no` are the two buttons given click listeners below; their targets are
     * `ThirdPage` and `StartActivity`.
     */
    ImageView  exit_btns, yes,no;
    Animation animation;
    lrAdapterForRecycler adViewAdapter;
    GridLayoutManager gridLayoutManager;
    RecyclerView recyclerView;


    final int duration = 10;
    final int pixelsToMove = 30;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_page);


        exit_btns = findViewById(R.id.exit_btns);
        yes = findViewById(R.id.yes);
        no = findViewById(R.id.no);

        // The grid is only set up when both checks pass; otherwise `recyclerView`,
        // `gridLayoutManager` and `adViewAdapter` stay null, and `gridView1` keeps whatever the
        // layout gives it.
        if (icFullAd.isInternetOn(getApplicationContext())) {

            if (FilesVariableData.Ad_Status.equals("1")) {
                // Three spans per row, so items fill the grid left to right, three at a time.
                gridLayoutManager = new GridLayoutManager(this, 3);
                recyclerView = findViewById(R.id.gridView1);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutFrozen(true);
                recyclerView.setLayoutManager(gridLayoutManager);
                // The adapter gets the application context and the same static `models` list that
                // `SecondPage` uses for its grid.
                adViewAdapter = new lrAdapterForRecycler(getApplicationContext(), FilesVariableData.models);
                recyclerView.setAdapter(adViewAdapter);
            }
        }

        // Both branches of the ad decision end in the same `ThirdPage` intent; only the route to
        // it changes.
        yes.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // When `exit_is_Inter` is false, no ad is attempted at all. Otherwise any case of
                // "admob" (for example "AdMob") picks `icFullAd`, and every other value of
                // `ad_mode_exit` falls through to the Facebook branch.
                if (FilesVariableData.exit_is_Inter) {
                    if (FilesVariableData.ad_mode_exit.equalsIgnoreCase("admob")){
                        if (icFullAd.isInternetOn(ExitPage.this)) {
                            // Navigation sits inside `callbackCall`, so `ThirdPage` opens only
                            // when `icFullAd` invokes that callback.
                            icFullAd.getInstance().loadintertialads(ExitPage.this, FilesVariableData.exit_admob_inter_id,
                                    new icFullAd.MyCallback() {
                                        @Override
                                        public void callbackCall() {
                                            Intent intent = new Intent(ExitPage.this, ThirdPage.class);
                                            startActivity(intent);
                                        }
                                    });
                        } else {
                            // Offline, the ad is skipped and `ThirdPage` opens at once.
                            Intent intent = new Intent(ExitPage.this, ThirdPage.class);
                            startActivity(intent);
                        }
                    }else {
                        if (icFullAdFacebook.isInternetOn(ExitPage.this)) {
                            // Mirrors the AdMob branch, but uses the Facebook loader and
                            // `exit_facebook_inter_id`. Again, `ThirdPage` only opens from the
                            // callback.
                            icFullAdFacebook.getInstance().loadintertialads(ExitPage.this, FilesVariableData.exit_facebook_inter_id,
                                    new icFullAdFacebook.MyCallback() {
                                        @Override
                                        public void callbackCall() {
                                            Intent intent = new Intent(ExitPage.this, ThirdPage.class);
                                            startActivity(intent);
                                        }
                                    });
                        } else {
                            Intent intent = new Intent(ExitPage.this, ThirdPage.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    // With interstitials turned off for exit, the yes button is a plain jump to
                    // `ThirdPage`.
                    Intent intentexit = new Intent(ExitPage.this, ThirdPage.class);
                    startActivity(intentexit);
                }
            }
        });
        no.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // This listener does not call `finish()`, so `ExitPage` stays on the back stack
                // under `StartActivity`.
                Intent start = new Intent(ExitPage.this, StartActivity.class);
                startActivity(start);
            }
        });

        animation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.left_side);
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

        // Each button loads its own instance of `left_side`, so the two views run separate
        // animations instead of sharing one object.
        yes.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.left_side));
        no.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.left_side));

    }

}
