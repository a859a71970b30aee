/*
 * Pager adapter over a list of ImageModel: each page is a plain ImageView that Glide fills from
 * the item's image URL, and tapping it opens the item's link with ACTION_VIEW. The view itself is
 * the page key, which isViewFromObject and destroyItem rely on.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Slider pages: each shows an item's image and opens its link when tapped.
 */
public class ImageAdapter extends PagerAdapter {
    private final Activity activity;
    /**
     * Held by reference; getCount reads its size each time, so the pager must be told through
     * notifyDataSetChanged when the list changes.
     */
    private final ArrayList<ImageModel> imageModels;

    public ImageAdapter(Activity activity, ArrayList<ImageModel> imageModels) {
        this.activity = activity;
        this.imageModels = imageModels;
    }

    @Override
    public int getCount() {
        return imageModels.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageModel model = imageModels.get(position);
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(activity).load(model.getImage()).into(imageView);
        imageView.setOnClickListener(view ->
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(model.getLink()))));
        // The adapter must add the page to the container itself before returning it.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
