/*
 * Exit-confirmation screen. It loads an exit native ad according to exit_native_display and
 * ad_mode_native_exit, and its rate view opens this app's store page. Yes calls finishAffinity to
 * close the app's screens, while No starts StartActivity again.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.ads.NativeAdLayout;
import com.rallelin.videollamadaaleatoria.R;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.DesingAdmobTemplte;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.TemplateAds;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;

public class ThirdPage extends AppCompatActivity {
    RelativeLayout hscrollContainer;
    FrameLayout admob_native;
    NativeAdLayout nativeAdLayout;// fb native ads
    LottieAnimationView exit_rate;
    ImageView img_yes, img_no;
    Animation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.third_page);
        hscrollContainer = findViewById(R.id.hscrollContainer);
        admob_native = findViewById(R.id.admob_native);
        nativeAdLayout = findViewById(R.id.fb_native);  //Fb native

        // Same selection as the start screen: "admob" in any case uses admob_native, and any other
        // value uses the Facebook layout.
        if (FilesVariableData.exit_native_display) {
            if (FilesVariableData.ad_mode_native_exit.equalsIgnoreCase("admob")) {
                DesingAdmobTemplte.Admobnative1(getApplicationContext(), admob_native, FilesVariableData.exit_admob_native_id);

            } else {
                TemplateAds.loadNativeAd(getApplicationContext(), nativeAdLayout, FilesVariableData.exit_facebook_native_id);
            }
        }
        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bounce);
        img_yes = findViewById(R.id.img_yes);
        img_no = findViewById(R.id.img_no);
        exit_rate = findViewById(R.id.exit_rate);


        exit_rate.setOnClickListener(view -> {
            // The store page is built from this app's own package name. A missing store app raises
            // ActivityNotFoundException, which is turned into a toast.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);

            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(ThirdPage.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
            }

        });

        img_yes.setOnClickListener(v -> {
            // Finishes this activity and every activity below it in the task with the same
            // affinity.
            finishAffinity();
        });
        img_no.setOnClickListener(v -> {

            // Starts a new StartActivity without finishing this page, so this page remains beneath
            // it on the back stack.
            Intent intent = new Intent(ThirdPage.this, StartActivity.class);
            startActivity(intent);
        });


    }
}
