package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads;

/**
 * One promoted app: its icon URL, its name and its package on the store.
 */
public class icDatas {
    private String app_icon;
    private String app_name;
    private String package_name;

    public String getApp_icon() {
        return app_icon;
    }

    public void setApp_icon(String app_icon) {
        this.app_icon = app_icon;
    }

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }
}
