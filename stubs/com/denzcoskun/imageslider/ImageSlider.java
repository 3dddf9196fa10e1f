// Stand-in for the image slider library, which no registry here serves: a row that shows each
// slide's picture side by side.
package com.denzcoskun.imageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import com.denzcoskun.imageslider.models.SlideModel;

public class ImageSlider extends LinearLayout {
    public ImageSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows these slides in place of the ones before.
     */
    public void setImageList(List<SlideModel> slides) {
        removeAllViews();
        for (SlideModel slide : slides) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setImageResource(slide.imageResId);
            // All slides share the row's width at once; the library's slider shows one at a time.
            addView(image, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
