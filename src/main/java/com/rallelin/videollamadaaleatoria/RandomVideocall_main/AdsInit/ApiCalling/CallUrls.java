/*
 * Declares the Retrofit endpoints that AppClass calls, each returning the raw body as a String,
 * with the form-encoded ones sending the package name as a field. Paths with a leading slash
 * resolve from the host root, and the others resolve from the path of BASE_URL.
 */
package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.ApiCalling;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CallUrls {
    @FormUrlEncoded
    @POST("/api.php")
    Call<String> getdata(@Field("app_package") String app_package,@Field("request_for") String request_for);

    @FormUrlEncoded
    @POST("reward_data/appinstall_count.php")
    Call<String> postInstallCount(@Field("packagename") String packagename);

    @FormUrlEncoded
    @POST("/JsonData/randomvideo.json")
    Call<String> getad(@Field("packageName") String packageName);

    @POST("/nativeapi.php")
    Call<String> getslider();
}
