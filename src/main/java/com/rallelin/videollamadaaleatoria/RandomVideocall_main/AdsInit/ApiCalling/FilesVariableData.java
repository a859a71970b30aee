/*
 * Process-wide static holder that AppClass fills from network responses and that other screens
 * read. The config strings start empty and the flags start false, and they keep those values until
 * the ad-config response is parsed, or for the whole process if it never arrives. The two lists
 * grow as their responses are parsed.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling;

import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.ImageModel;
import com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads.icDatas;

import java.util.ArrayList;

public class FilesVariableData {
    /**
     * Root that every Retrofit client in AppClass is built against; Retrofit requires it to end
     * with a slash.
     */
    public static String BASE_URL = "https://adconfig.example/";
    public static String PREF_NAME = "PREF_PROFILE";
    public static String App_id = "";
    public static String Ad_Banner_id = "";
    public static String Ad_Inter_id = "";
    public static Boolean is_Inter = false;
    public static String Ad_Native_id = "";
    public static String Ad_Status = "";
    /**
     * AppClass compares this case-insensitively with admob to choose which ad SDK to initialize;
     * any other value, including this empty default, selects Audience Network.
     */
    public static String Ad_Mode = "";
    public static String ad_open = "";
    public static Boolean is_game = false;
    public static String PrivacyPolicy = "";
    public static String More_Apps = "";
    public static String qureka_link = "";
    public static String game_zop = "";

    /**
     * Each screen group from here on holds a show flag, a mode string and one unit id per ad
     * network, all copied together from the same matched config entry.
     */
    public static Boolean splash_is_Inter = false;
    public static String ad_mode_splash = "";
    public static String splash_admob_inter_id = "";
    public static String splash_facebook_inter_id = "";

    public static Boolean SelectAge_is_Inter = false;
    public static String ad_mode_SelectAge = "";
    public static String SelectAge_admob_inter_id = "";
    public static String SelectAge_facebook_inter_id = "";

    public static Boolean ChooseBody_is_Inter = false;
    public static String ad_mode_ChooseBody = "";
    public static String ChooseBody_admob_inter_id = "";
    public static String ChooseBody_facebook_inter_id = "";

    public static Boolean CallHangup_is_Inter = false;
    public static String ad_mode_CallHangup = "";
    public static String CallHangup_admob_inter_id = "";
    public static String CallHangup_facebook_inter_id = "";

    public static Boolean exit_is_Inter = false;
    public static String ad_mode_exit = "";
    public static String exit_admob_inter_id = "";
    public static String exit_facebook_inter_id = "";

    public static Boolean start_native_display = false;
    public static String ad_mode_native_start = "";
    public static String start_admob_native_id = "";
    public static String start_facebook_native_id = "";

    public static Boolean SelectAge_native_display = false;
    public static String ad_mode_native_SelectAge = "";
    public static String SelectAge_admob_native_id = "";
    public static String SelectAge_facebook_native_id = "";

    public static Boolean ChooseBody_native_display = false;
    public static String ad_mode_native_ChooseBody = "";
    public static String ChooseBody_admob_native_id = "";
    public static String ChooseBody_facebook_native_id = "";

    public static Boolean Login_native_display = false;
    public static String ad_mode_native_Login = "";
    public static String Login_admob_native_id = "";
    public static String Login_facebook_native_id = "";

    public static Boolean exit_native_display = false;
    public static String ad_mode_native_exit = "";
    public static String exit_admob_native_id = "";
    public static String exit_facebook_native_id = "";

    public static Boolean mainscreen_banner_display = false;
    public static String ad_mode_mainscreen = "";
    public static String mainscreen_admob_baneer_id = "";
    public static String mainscreen_facebook_banner_id = "";

    public static Boolean first_page = true;

    public static String isadd = "";
    public static boolean isshow = true;
    /**
     * Filled by AppClass.getadapterresponse in the order the entries are read, and empty until
     * that response has been parsed.
     */
    public static ArrayList<icDatas> models = new ArrayList<icDatas>();
    /**
     * Filled by the slider request with one ImageModel per readable entry, and empty until then.
     */
    public static ArrayList<ImageModel> imageModels = new ArrayList<ImageModel>();
}
