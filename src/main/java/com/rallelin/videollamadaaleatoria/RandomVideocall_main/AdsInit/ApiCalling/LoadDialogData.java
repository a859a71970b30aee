/*
 * Non-cancelable progress dialog, built entirely in code, that shows a white Showing Ads caption
 * above an indeterminate ProgressBar animated by the Wave drawable.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.ybq.android.spinkit.style.Wave;
import com.rallelin.videollamadaaleatoria.R;

public class LoadDialogData extends Dialog {

    private ImageView iv;
    private final TextView textView;

    /**
     * All setup happens in the constructor, so a caller only creates and shows the dialog. Back
     * presses cannot cancel it, so the caller must dismiss it.
     */
    public LoadDialogData(Activity context) {
        super(context, R.style.TransparentProgressDialog);
        WindowManager.LayoutParams wlmp = getWindow().getAttributes();

        // Only horizontal centering is requested here; vertical placement is left to the window
        // defaults and the TransparentProgressDialog style.
        wlmp.gravity = Gravity.CENTER_HORIZONTAL;
        getWindow().setAttributes(wlmp);
        setTitle(null);
        setCancelable(false);
        setOnCancelListener(null);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textView = new TextView(context);
        textView.setText("Showing Ads");
        textView.setTextColor(Color.WHITE);
        layout.addView(textView, params);
        ProgressBar pro = new ProgressBar(context);
        Wave wave = new Wave();
        pro.setIndeterminateDrawable(wave);
        layout.addView(pro);
        addContentView(layout, params);

    }

    @Override
    public void show() {
        super.show();

    }

}
