/*
 * Main screen: on creation it inflates activity_main and, when mainscreen_banner_display is true,
 * adds one banner to banner_container and starts its load, from AdMob or Audience Network as
 * ad_mode_mainscreen picks.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.rallelin.videollamadaaleatoria.R;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;

/**
 * Main screen, with the banner that the mainscreen_* settings choose.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Lets other screens, such as the terms screen after acceptance, open this one without
     * building the intent.
     */
    public static void openMainScreen(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        FrameLayout bannerContainer = findViewById(R.id.banner_container);

        // Any mode other than "admob" (case-insensitive) shows an Audience Network banner.
        if (FilesVariableData.mainscreen_banner_display) {
            // Example: "AdMob" and "admob" both pick AdMob. A null mode would throw here, so the
            // setting must be filled before this screen opens.
            if (FilesVariableData.ad_mode_mainscreen.equalsIgnoreCase("admob")) {
                AdView adView = new AdView(this);
                // Size and unit id are both set before loadAd, because AdMob needs both for a
                // request.
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(FilesVariableData.mainscreen_admob_baneer_id);
                bannerContainer.addView(adView);
                adView.loadAd(new AdRequest.Builder().build());
            } else {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this,
                        FilesVariableData.mainscreen_facebook_banner_id, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                bannerContainer.addView(adView);
                adView.loadAd();
            }
        }
    }
}
