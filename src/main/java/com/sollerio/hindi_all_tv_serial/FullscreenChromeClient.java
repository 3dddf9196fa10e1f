package com.sollerio.hindi_all_tv_serial;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;

import com.sollerio.indian_hindi_all_tv_serial.R;

/**
 * Shows WebView fullscreen video views on the window's decor view, in landscape with immersive
 * system UI flags. When the view is hidden, the orientation and flags in use before it was shown
 * are restored.
 */
public final class FullscreenChromeClient extends WebChromeClient {
    public final Activity activity;
    public boolean isFullscreen = false;
    public View customView;
    public CustomViewCallback customViewCallback;
    public int originalOrientation;
    public int originalSystemUiVisibility;

    public FullscreenChromeClient(Activity activity) {
        this.activity = activity;
    }

    /**
     * Returns the poster image while a custom view is showing.
     */
    @Override
    public final Bitmap getDefaultVideoPoster() {
        // No poster while no custom view is showing
        if (customView == null) {
            return null;
        }

        return BitmapFactory.decodeResource(activity.getResources(), R.drawable.poster);
    }

    /**
     * Called when hiding the custom view, restores the stored original UI visibility
     * and orientation, then notifies the callback.
     */
    @Override
    public final void onHideCustomView() {

        // Does nothing unless a view is showing. This also keeps a repeated hide from calling a
        // callback that was already cleared.
        if (!isFullscreen) {
            return;
        }

        isFullscreen = false;

        // A standard window's decor view is a FrameLayout, which is where the custom view was
        // added.
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        decor.removeView(customView);
        customView = null;

        // Show the status bar again.
        activity.getWindow().getDecorView().setSystemUiVisibility(originalSystemUiVisibility);
        activity.setRequestedOrientation(originalOrientation);
        // The callback is told only after the window state is restored. It is then cleared, so the
        // next show stores its own.
        customViewCallback.onCustomViewHidden();
        customViewCallback = null;

    }

    /**
     * Called when showing the custom view, which shows it fullscreen in landscape.
     * If a custom view is already showing, it is hidden instead.
     *
     * @param view     The view to show.
     * @param callback The callback.
     */
    @Override
    public final void onShowCustomView(View view, CustomViewCallback callback) {

        // A show while one is already up hides the current view instead. The new view is not added
        // and its callback is not stored.
        if (isFullscreen) {
            onHideCustomView();

            return;
        }

        isFullscreen = true;
        customView = view;

        // Remember the current state to restore it later.
        originalSystemUiVisibility = activity.getWindow().getDecorView().getSystemUiVisibility();
        originalOrientation = activity.getRequestedOrientation();
        customViewCallback = callback;

        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        FrameLayout decor = (FrameLayout) activity.getWindow().getDecorView();
        final FrameLayout.LayoutParams COVER_SCREEN_GRAVITY_CENTER = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

        decor.addView(customView, COVER_SCREEN_GRAVITY_CENTER);

        // Set fullscreen for the video.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
