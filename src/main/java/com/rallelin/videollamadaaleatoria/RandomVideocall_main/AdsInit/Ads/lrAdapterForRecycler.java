/*
 * RecyclerView adapter over icDatas: each item_app cell shows the icon loaded by Glide and the app
 * name, and a tap opens the store page for the package through a market URI, with a toast when no
 * app handles it. ViewHolder looks up the two views once per cell.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.rallelin.videollamadaaleatoria.R;

import java.util.ArrayList;

/**
 * Grid of promoted apps: each cell shows an app's icon and name and opens its store page.
 */
public class lrAdapterForRecycler extends RecyclerView.Adapter<lrAdapterForRecycler.ViewHolder> {
    private final Context context;
    /**
     * Held by reference; getItemCount reads its size on each call.
     */
    private final ArrayList<icDatas> models;

    public lrAdapterForRecycler(Context context, ArrayList<icDatas> models) {
        this.context = context;
        this.models = models;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        icDatas model = models.get(position);
        Glide.with(context).load(model.getApp_icon()).into(holder.icon);
        holder.name.setText(model.getApp_name());
        // Set on every bind so a recycled cell opens the package of the item it now shows.
        holder.itemView.setOnClickListener(view -> {
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + model.getPackage_name()));
            // Needed because context may not be an Activity, and starting a screen from any other
            // context requires a new task.
            goToMarket.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                // Reached when no installed app handles the market scheme.
                Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.app_icon);
            name = itemView.findViewById(R.id.app_name);
        }
    }
}
