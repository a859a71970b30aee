package com.rallelin.videollamadaaleatoria.RandomVideocall_main.AdsInit.Ads;

/**
 * One slider item: the image to show and the link it opens.
 */
public class ImageModel {
    private String image;
    private String link;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
