/*
 * Terms screen: the accept button saves the flag in the preferences named after the app's package,
 * opens MainActivity and finishes this screen.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.FirstAcceptence;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rallelin.videollamadaaleatoria.R;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.Activities.MainActivity;

/**
 * Terms shown on the first run. Accepting stores "tncapplied", which SecondPage.openNextScreen
 * reads, and opens the main screen.
 */
public class FirstTermsAcceptance extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_terms_acceptance);

        findViewById(R.id.accept).setOnClickListener(view -> {
            // apply writes to disk later, but readers see the value at once.
            getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).edit()
                    .putBoolean("tncapplied", true).apply();
            MainActivity.openMainScreen(this);
            // Finishing keeps the terms out of the back stack, so Back from the main screen does
            // not return here.
            finish();
        });
    }
}
