// Stand-in for the image slider library's slide, which no registry here serves.
package com.denzcoskun.imageslider.models;

public class SlideModel {
    public final int imageResId;

    public SlideModel(int imageResId) {
        this.imageResId = imageResId;
    }
}
