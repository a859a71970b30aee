/*
 * Runs at process start to pull remote ad configuration and promotional lists into the static
 * fields of FilesVariableData, and to report a first launch. onCreate enqueues three requests
 * every time and a fourth, the install report, only on the first launch. Each request builds its
 * own Retrofit client against FilesVariableData.BASE_URL with the scalars converter, so bodies
 * arrive as raw strings. Responses reach their callbacks in whatever order the network returns
 * them, and no request waits for another. Only the ad-config callback picks an ad SDK to
 * initialize, based on the Ad_Mode value it has just stored.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.rallelin.videollamadaaleatoria.AppOpenManager;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.ImageModel;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icDatas;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class AppClass extends Application {
    /**
     * Held statically so the AppOpenManager built on the AdMob path stays referenced for the life
     * of the process; it stays null when the config selects the other SDK or never arrives.
     */
    private static AppOpenManager appOpenManager;
    public static final String mypreference = "myprefadmob";
    /**
     * Key in the preferences file named after the package that records that a launch has already
     * been seen.
     */
    private static final String INSTALL_PREF = "new_install";

    /**
     * Returns the stored flag and then sets it, so the first call on fresh app data returns false
     * and later calls return true. Trace: on the first launch the key is absent, the default false
     * is read, true is written synchronously with commit, and false is returned; on the second
     * launch true is read and nothing is written.
     */
    public static boolean checkNewInstall(Context context) {
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        boolean newValue = pref.getBoolean(INSTALL_PREF, false);
        if (!newValue) {
            pref.edit().putBoolean(INSTALL_PREF, true).commit();
        }
        return newValue;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MultiDex.install(this);
        // All fetches are only enqueued here and complete asynchronously, so onCreate returns
        // before any FilesVariableData field is filled, and anything that reads those fields early
        // sees their defaults.
        getResponsead();
        getResponse();
        getslider();
        // False means this is the first launch seen, so the install is reported only on that
        // launch; a failed report is not retried because the flag is already set.
        if (!checkNewInstall(this)) {
            postInstallCount();
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Posts the package name as the form field packagename; the reply is only logged, and a
     * network failure is dropped without any trace.
     */
    private void postInstallCount() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FilesVariableData.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        // here we make an instance for the interface
        final CallUrls callUrls = retrofit.create(CallUrls.class);
        Call<String> call = callUrls.postInstallCount(getPackageName());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.i("Respone Download", String.valueOf(response.body()));
                if (!response.isSuccessful()) {
                    return;
                }

                if (response.body() != null) {
                    Log.i("onSuccess", response.body());

                } else {
                    Log.i("onEmptyResponse", "Returned empty response");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the slider entries and appends one ImageModel per entry to
     * FilesVariableData.imageModels. The body must be a JSON object keyed by index strings, each
     * entry holding ad_image and ad_link.
     */
    private void getslider() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FilesVariableData.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        // here we make an instance for the interface
        final CallUrls callUrls = retrofit.create(CallUrls.class);
        Call<String> call = callUrls.getslider();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.i("Respone Download", String.valueOf(response.body()));
                if (!response.isSuccessful()) {
                    return;
                }

                if (response.body() != null) {
                    try {
                        JSONObject jObject = new JSONObject(response.body());

                        // Keys are probed as "0" up to length-1, so an object with 3 keys reads
                        // "0", "1" and "2"; a missing or malformed entry throws inside the inner
                        // try, which skips only that entry and keeps looping.
                        for (int j = 0; j < jObject.length(); j++) {
                            try {

                                ImageModel model = new ImageModel();

                                model.setImage(jObject.getJSONObject(String.valueOf(j)).getString("ad_image"));
                                model.setLink(jObject.getJSONObject(String.valueOf(j)).getString("ad_link"));
                                FilesVariableData.imageModels.add(model);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }


                    } catch (JSONException e) {
                        // Reached only when the body is not a JSON object; imageModels is then
                        // left unchanged.
                        e.printStackTrace();
                    }

                } else {
                    Log.i("onEmptyResponse", "Returned empty response");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }

    /**
     * Parses the ad-config body, whose "array" holds one object per app, and copies every field of
     * the entry whose PackageName equals this app's package into FilesVariableData.
     */
    private void responsedata(String response) {
        try {
            JSONObject jsonObject1 = new JSONObject(response);

            JSONArray jsonArray = jsonObject1.getJSONArray("array");
            // If several entries match, each one overwrites the previous, so the last match wins;
            // if none match, every field keeps its default.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (obj.getString("PackageName").equals(getPackageName())) {
                    Log.e("ddd", "dddd");

                    // getString and getBoolean throw on a missing key, so a single absent key
                    // stops the copy partway: fields before it are set, fields after it keep their
                    // defaults, and the SDK setup below is skipped because it sits in the same
                    // try.
                    FilesVariableData.App_id = obj.getString("App_id");
                    FilesVariableData.Ad_Banner_id = obj.getString("Ad_Banner_id");
                    FilesVariableData.Ad_Inter_id = obj.getString("Ad_Inter_id");
                    FilesVariableData.is_Inter = obj.getBoolean("is_Inter");
                    FilesVariableData.Ad_Native_id = obj.getString("Ad_Native_id");
                    FilesVariableData.Ad_Status = obj.getString("Ad_Status");
                    FilesVariableData.Ad_Mode = obj.getString("Ad_Mode");
                    FilesVariableData.ad_open = obj.getString("ad_open");
                    FilesVariableData.PrivacyPolicy = obj.getString("PrivacyPolicy");
                    FilesVariableData.More_Apps = obj.getString("More_Apps");
                    FilesVariableData.qureka_link = obj.getString("qureka_link");
                    FilesVariableData.game_zop = obj.getString("gamezop");

                    FilesVariableData.splash_is_Inter = obj.getBoolean("splash_is_Inter");
                    FilesVariableData.ad_mode_splash = obj.getString("ad_mode_splash");
                    FilesVariableData.splash_admob_inter_id = obj.getString("splash_admob_inter_id");
                    FilesVariableData.splash_facebook_inter_id = obj.getString("splash_facebook_inter_id");

                    FilesVariableData.SelectAge_is_Inter = obj.getBoolean("SelectAge_is_Inter");
                    FilesVariableData.ad_mode_SelectAge = obj.getString("ad_mode_SelectAge");
                    FilesVariableData.SelectAge_admob_inter_id = obj.getString("SelectAge_admob_inter_id");
                    FilesVariableData.SelectAge_facebook_inter_id = obj.getString("SelectAge_facebook_inter_id");

                    FilesVariableData.ChooseBody_is_Inter = obj.getBoolean("ChooseBody_is_Inter");
                    FilesVariableData.ad_mode_ChooseBody = obj.getString("ad_mode_ChooseBody");
                    FilesVariableData.ChooseBody_admob_inter_id = obj.getString("ChooseBody_admob_inter_id");
                    FilesVariableData.ChooseBody_facebook_inter_id = obj.getString("ChooseBody_facebook_inter_id");

                    FilesVariableData.CallHangup_is_Inter = obj.getBoolean("CallHangup_is_Inter");
                    FilesVariableData.ad_mode_CallHangup = obj.getString("ad_mode_CallHangup");
                    FilesVariableData.CallHangup_admob_inter_id = obj.getString("CallHangup_admob_inter_id");
                    FilesVariableData.CallHangup_facebook_inter_id = obj.getString("CallHangup_facebook_inter_id");

                    FilesVariableData.exit_is_Inter = obj.getBoolean("exit_is_Inter");
                    FilesVariableData.ad_mode_exit = obj.getString("ad_mode_exit");
                    FilesVariableData.exit_admob_inter_id = obj.getString("exit_admob_inter_id");
                    FilesVariableData.exit_facebook_inter_id = obj.getString("exit_facebook_inter_id");

                    FilesVariableData.start_native_display = obj.getBoolean("start_native_display");
                    FilesVariableData.ad_mode_native_start = obj.getString("ad_mode_native_start");
                    FilesVariableData.start_admob_native_id = obj.getString("start_admob_native_id");
                    FilesVariableData.start_facebook_native_id = obj.getString("start_facebook_native_id");

                    FilesVariableData.SelectAge_native_display = obj.getBoolean("SelectAge_native_display");
                    FilesVariableData.ad_mode_native_SelectAge = obj.getString("ad_mode_native_SelectAge");
                    FilesVariableData.SelectAge_admob_native_id = obj.getString("SelectAge_admob_native_id");
                    FilesVariableData.SelectAge_facebook_native_id = obj.getString("SelectAge_facebook_native_id");

                    FilesVariableData.ChooseBody_native_display = obj.getBoolean("ChooseBody_native_display");
                    FilesVariableData.ad_mode_native_ChooseBody = obj.getString("ad_mode_native_ChooseBody");
                    FilesVariableData.ChooseBody_admob_native_id = obj.getString("ChooseBody_admob_native_id");
                    FilesVariableData.ChooseBody_facebook_native_id = obj.getString("ChooseBody_facebook_native_id");

                    FilesVariableData.Login_native_display = obj.getBoolean("Login_native_display");
                    FilesVariableData.ad_mode_native_Login = obj.getString("ad_mode_native_Login");
                    FilesVariableData.Login_admob_native_id = obj.getString("Login_admob_native_id");
                    FilesVariableData.Login_facebook_native_id = obj.getString("Login_facebook_native_id");

                    FilesVariableData.exit_native_display = obj.getBoolean("exit_native_display");
                    FilesVariableData.ad_mode_native_exit = obj.getString("ad_mode_native_exit");
                    FilesVariableData.exit_admob_native_id = obj.getString("exit_admob_native_id");
                    FilesVariableData.exit_facebook_native_id = obj.getString("exit_facebook_native_id");

                    FilesVariableData.mainscreen_banner_display = obj.getBoolean("mainscreen_banner_display");
                    FilesVariableData.ad_mode_mainscreen = obj.getString("ad_mode_mainscreen");
                    FilesVariableData.mainscreen_admob_baneer_id = obj.getString("mainscreen_admob_baneer_id");
                    FilesVariableData.mainscreen_facebook_banner_id = obj.getString("mainscreen_facebook_banner_id");

                }
            }
            // Any Ad_Mode other than admob, ignoring case, falls to the Audience Network branch;
            // this includes the empty default left when no entry matched.
            if (FilesVariableData.Ad_Mode.equalsIgnoreCase("admob")) {
                MobileAds.initialize(AppClass.this, initializationStatus -> {

                });
                // Created only on the AdMob path, right after MobileAds.initialize is called; the
                // initialization callback is empty, so the manager is built without waiting for
                // initialization to finish.
                appOpenManager = new AppOpenManager(AppClass.this);
            } else {
                AudienceNetworkAds.initialize(AppClass.this);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Turns the promoted-apps body into icDatas entries appended to FilesVariableData.models. The
     * body is a JSON object keyed by index strings, each entry holding tapp_name, tapp_icon and
     * tapp_package.
     */
    private void getadapterresponse(String response) {
        try {
            JSONObject jObject = new JSONObject(response);

            // Starts at key "1" and stops before length, so an object with 4 keys reads "1", "2"
            // and "3". There is no catch inside the loop, so the first missing key throws to the
            // outer catch and ends the loop, keeping only the entries already added.
            for (int j = 1; j < jObject.length(); j++) {

                JSONObject jObjects = jObject.getJSONObject(String.valueOf(j));
                String appName = jObjects.getString("tapp_name");
                String appIcon = jObjects.getString("tapp_icon");
                String appPackage = jObjects.getString("tapp_package");


                Log.e("Respo", appName);


                icDatas model = new icDatas();

                model.setApp_icon(appIcon);
                model.setApp_name(appName);
                model.setPackage_name(appPackage);
                FilesVariableData.models.add(model);

            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the promoted-apps list by posting the package name with request_for set to trads,
     * and passes a successful, non-null body to getadapterresponse.
     */
    private void getResponse() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FilesVariableData.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        // here we make an instance for the interface
        final CallUrls callUrls = retrofit.create(CallUrls.class);
        Call<String> call = callUrls.getdata(getPackageName(), "trads");
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                Log.i("Responsestringddd", String.valueOf(response.body()));
                if (!response.isSuccessful()) {
                    return;
                }

                if (response.body() != null) {
                    Log.i("onSuccess", response.body());

                    getadapterresponse(response.body());


                } else {
                    Log.i("onEmptyResponse", "Returned empty response");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // This is the only request here that logs its failure; String.valueOf turns a null
                // message into the text null, and the list stays as it was.
                Log.e("WEEE", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Fetches the ad configuration and passes a successful, non-null body to responsedata; an HTTP
     * error or network failure leaves FilesVariableData at its defaults and initializes neither ad
     * SDK.
     */
    private void getResponsead() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(FilesVariableData.BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        // here we make an instance for the interface
        final CallUrls callUrls = retrofit.create(CallUrls.class);
        Call<String> call = callUrls.getad(getPackageName());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (!response.isSuccessful()) {
                    return;
                }

                if (response.body() != null) {
                    Log.i("onSuccess", response.body());

                    responsedata(response.body());


                } else {
                    Log.i("onEmptyResponse", "Returned empty response");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        });
    }


}
