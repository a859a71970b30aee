/*
 * Acts as the home screen. A start button routes through terms acceptance; buttons open the
 * developer's store page, the privacy policy and this app's rating page; a GIF and ten image views
 * open promo links in Custom Tabs. When the device is online and `Ad_Status` is "1", a
 * three-column ad grid scrolls itself in a loop. That loop lives entirely on `mHandler`. A
 * self-reposting runnable requests scrolls, a scroll listener stops it once the last item is fully
 * visible, and then a delayed step rebinds the adapter and restarts scrolling. `onDestroy` clears
 * `mHandler` so none of this outlives the screen. `openNextScreen` is static, decides the next
 * screen from a saved flag and always finishes the activity it is given.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallelin.videollamadaaleatoria.R;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.Activities.MainActivity;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icFullAd;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.lrAdapterForRecycler;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling.FilesVariableData;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.FirstAcceptence.FirstTermsAcceptance;

import pl.droidsonroids.gif.GifImageView;

public class SecondPage extends AppCompatActivity {

    ImageView st_btn, more, privacy, rate;
    GifImageView qureka;
    ImageView gamezop;
    /**
     * The nine tiles are wired one by one near the end of `onCreate`, each with its own Custom Tab
     * launch.
     */
    ImageView startpage_gamezope1,
            startpage_gamezope2,
            startpage_gamezope3,
            startpage_gamezope4,
            startpage_gamezope5,
            startpage_gamezope6,
            startpage_gamezope7,
            startpage_gamezope8,
            startpage_gamezope9;

    RecyclerView recyclerView;
    lrAdapterForRecycler adViewAdapter;
    /**
     * Typed as `LinearLayoutManager` but assigned a `GridLayoutManager`, which is a subclass. That
     * is why the end-of-list check can call `findLastCompletelyVisibleItemPosition` on the grid.
     */
    LinearLayoutManager linearLayoutManager;


    /**
     * These two values set the scroll speed. For example, 20 ms with 30 px would halve it to 1500
     * px/s, and 10 ms with 60 px would double it.
     */
    final int duration = 10;
    final int pixelsToMove = 30;
    /**
     * Bound to the main looper, so every posted step runs on the UI thread, where the
     * `RecyclerView` may be touched. `onDestroy` can stop all of them only because every scroll
     * step is posted through this one handler.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_page);

        st_btn = findViewById(R.id.st_btn);
        more = findViewById(R.id.more);
        privacy = findViewById(R.id.privacy);
        rate = findViewById(R.id.rate);
        qureka = findViewById(R.id.qureka);
        gamezop = findViewById(R.id.gamezope);


        startpage_gamezope1 = findViewById(R.id.startpage_gamezope1);
        startpage_gamezope2 = findViewById(R.id.startpage_gamezope2);
        startpage_gamezope3 = findViewById(R.id.startpage_gamezope3);
        startpage_gamezope4 = findViewById(R.id.startpage_gamezope4);
        startpage_gamezope5 = findViewById(R.id.startpage_gamezope5);
        startpage_gamezope6 = findViewById(R.id.startpage_gamezope6);
        startpage_gamezope7 = findViewById(R.id.startpage_gamezope7);
        startpage_gamezope8 = findViewById(R.id.startpage_gamezope8);
        startpage_gamezope9 = findViewById(R.id.startpage_gamezope9);


        // Fades from 30% to full opacity in 500 ms after a 20 ms offset. With `REVERSE` and
        // `INFINITE` it then fades back, so one full pulse takes 1 s and repeats forever.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(500);
        animation.setStartOffset(20);
        animation.setRepeatMode(Animation.REVERSE);
        animation.setRepeatCount(Animation.INFINITE);

        // `gamezop` gets the `shake_animation` resource through `setAnimation`.
        gamezop.setAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.shake_animation));

        gamezop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    // The builder sets slide-out exit animations, a green toolbar and a URL bar
                    // that hides on scroll. Every Custom Tab launch on this screen uses the same
                    // configuration.
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    // Any `Exception` from building or launching the tab, whatever its cause, is
                    // caught and shown as the same connection toast.
                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.game_zop));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        // The GIF button opens `qureka_link` with the same tab setup as the `gamezop` button.
        qureka.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.qureka_link));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        st_btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                // `openNextScreen` finishes this activity, so back navigation will not return
                // here.
                openNextScreen(SecondPage.this);
            }
        });

        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {

                    // `More_Apps` is appended as-is after "id=", with no encoding, to form the
                    // developer page URI on the Play Store.
                    String developerId = FilesVariableData.More_Apps;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + developerId));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }

            }
        });

        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                // `PrivacyPolicy` is parsed as the whole URI and handed to whatever app handles
                // `ACTION_VIEW`.
                startActivity(new Intent(Intent.ACTION_VIEW)
                        .setData(Uri.parse(FilesVariableData.PrivacyPolicy)));
            }

        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                try {
                    // `getPackageName()` is this app's own id, so the link opens its own store
                    // listing.
                    String packageName = getPackageName();
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }

            }

        });
        // Uses the same online and `Ad_Status` gate as `ExitPage`. If it fails, no scroll runnable
        // is ever posted.
        if (icFullAd.isInternetOn(getApplicationContext())) {

            if (FilesVariableData.Ad_Status.equals("1")) {
                // Three spans per row, vertical, not reversed. Vertical matters because the
                // runnable scrolls on the y axis only.
                linearLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
                recyclerView = findViewById(R.id.gridView1);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutFrozen(true);
                recyclerView.setLayoutManager(linearLayoutManager);
                adViewAdapter = new lrAdapterForRecycler(getApplicationContext(), FilesVariableData.models);
                recyclerView.setAdapter(adViewAdapter);

                // This runnable requests a 30 px vertical scroll and then reposts itself 10 ms
                // later. That is 100 requests a second, or 3000 px/s. It keeps running until it is
                // removed from mHandler.
                Runnable SCROLLING_RUNNABLE = new Runnable() {

                    @Override
                    public void run() {
                        // Scrolls on the y axis only (dx 0); vertical scrolling is the only kind
                        // the vertical grid can do.
                        recyclerView.smoothScrollBy(0, pixelsToMove);
                        mHandler.postDelayed(this, duration);
                    }
                };

                // When the last ad is fully shown, pause, reset the list and start scrolling again
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // The branch runs when the index of the last fully visible item equals the
                        // item count minus 1. For example, with 9 items it runs once item 8 is
                        // entirely on screen. With an empty list both sides are -1
                        // (`NO_POSITION`), so the branch is taken as well.
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.getItemCount() - 1) {
                            // Removing the pending scroll step stops further scroll requests
                            // during the pause.
                            mHandler.removeCallbacks(SCROLLING_RUNNABLE);
                            // Posted through mHandler, so onDestroy removes this pause along with
                            // the scroll loop.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Detaching and reattaching the same adapter drops the bound
                                    // views, so the grid is laid out afresh before scrolling
                                    // resumes.
                                    recyclerView.setAdapter(null);
                                    recyclerView.setAdapter(adViewAdapter);
                                    // Scrolling restarts 2000 ms after the reset, which itself ran
                                    // 2000 ms after the end was reached: a 4 s pause in all.
                                    mHandler.postDelayed(SCROLLING_RUNNABLE, 2000);
                                }
                            }, 2000);

                        }
                    }
                });
                // The first scroll step runs 2 s after `onCreate`, so the grid is shown still
                // before it starts moving.
                mHandler.postDelayed(SCROLLING_RUNNABLE, 2000);
            }
        }




        // Of the nine tiles, 1 to 6 open qureka_link and 7 to 9 open game_zop. Change a tile's
        // target by changing the field it reads, not its view id.
        startpage_gamezope1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.qureka_link));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        startpage_gamezope2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.qureka_link));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        startpage_gamezope3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.qureka_link));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        startpage_gamezope4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.qureka_link));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        startpage_gamezope5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.qureka_link));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        startpage_gamezope6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.qureka_link));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        startpage_gamezope7.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.game_zop));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        startpage_gamezope8.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.game_zop));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });
        startpage_gamezope9.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                try {
                    CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                            .setExitAnimations(SecondPage.this.getApplicationContext(), android.R.anim.slide_in_left, android.R.anim.slide_out_right)
                            .setToolbarColor(Color.parseColor("#43A047"))
                            .enableUrlBarHiding()
                            .build();

                    customTabsIntent.launchUrl(SecondPage.this, Uri.parse(FilesVariableData.game_zop));

                } catch (Exception e) {
                    Toast.makeText(SecondPage.this, "Please Check your Internet Connection!!!", Toast.LENGTH_SHORT).show();
                }



            }
        });





    }

    /**
     * Reads "tncapplied" (default false) from preferences. If it is unset or false,
     * `FirstTermsAcceptance` opens; otherwise `MainActivity.openMainScreen` chooses the main
     * screen. The method is static and takes the activity to start from and to finish.
     */
    public static void openNextScreen(SecondPage ThisActivity) {
        // The preferences file is named after the package name, so the flag is read from that
        // file.
        SharedPreferences pref = ThisActivity.getSharedPreferences(ThisActivity.getPackageName(), Context.MODE_PRIVATE);
        boolean wasApplied = pref.getBoolean("tncapplied", false);
        if (!wasApplied) {
            Intent otherActivity = new Intent(ThisActivity, FirstTermsAcceptance.class);
            ThisActivity.startActivity(otherActivity);
        } else {
            MainActivity.openMainScreen(ThisActivity);
        }
        // Runs on both branches, so this screen always closes once the next one has been started.
        ThisActivity.finish();
    }

    /** Stops the grid's scroll loop, so that it does not outlive this screen. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token matches every callback and message, so both the scroll runnable and any
        // pending pause step are dropped.
        mHandler.removeCallbacksAndMessages(null);
    }


}
