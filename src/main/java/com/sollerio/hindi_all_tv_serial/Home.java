/*
 * Home screen activity. onCreate inflates the layout and sets up the expanded grid of six tiles
 * and its adapter. It also sets up push notifications, a banner ad, a one-image slider and a
 * rate-us link, then installs the grid click listener. urls holds per-tile source addresses.
 * onBackPressed leaves only when back is pressed twice within TIME_INTERVAL.
 */
package com.sollerio.hindi_all_tv_serial;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sollerio.indian_hindi_all_tv_serial.R;
import com.denzcoskun.imageslider.ImageSlider;
import com.onesignal.OneSignal;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import ads.AdHelper;

import com.denzcoskun.imageslider.models.SlideModel;

public class Home extends AppCompatActivity {

    /**
     * Public static shared state that starts at -10. No code in this activity assigns it.
     */
    public static int CategoryClicked = -10;

    private static final String ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID";
    private static final int TIME_INTERVAL = 2000; // milliseconds for Pressing Back Button Twice Quickly to exit
    /**
     * Time of the last back press in milliseconds. It starts at 0, so the first press always shows
     * the toast.
     */
    private long mBackPressed;
    ImageSlider imageSlider;
    LinearLayout rLayRateUs;
    private ExpandableHeightGridView gridView;
    /**
     * Twenty slots, of which onCreate fills indexes 0 to 5, in the same order as the adapter's six
     * tiles.
     */
    String urls[]=new String[20];

    private void createSlider() {


        List<SlideModel> slideModels = new ArrayList<>();
        slideModels.add(new SlideModel(R.drawable.banner));

        imageSlider.setImageList(slideModels);

    }

    @Override
    public void onBackPressed() {

        // Example: if back was pressed at 10000 ms and is pressed again at 11500 ms, then 10000 +
        // 2000 > 11500, so the device home screen opens instead of the toast.
        if (mBackPressed + TIME_INTERVAL > System.currentTimeMillis()) {


// OPEN DEVICE HOME SCREEN

            Intent startMain = new Intent(Intent.ACTION_MAIN);

            startMain.addCategory(Intent.CATEGORY_HOME);

            startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(startMain);

        }

        else {

            Toast.makeText(getBaseContext(), "Press again to exit", Toast.LENGTH_SHORT).show();

        }


        // Updated on every press, including one that sends the user home, so the two-second window
        // restarts each time.
        mBackPressed = System.currentTimeMillis();

    }







    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception during setup is logged and swallowed. The activity then stays with
        // whatever steps finished before the failure.
        try {
            setContentView(R.layout.activity_home);

            imageSlider = findViewById(R.id.image_slider);

            gridView = findViewById(R.id.mainGrid);
            // Expanded mode is set before the adapter so the first measure already uses the
            // full-height path.
            gridView.setExpanded(true);
            GridViewAdapter adapter = new GridViewAdapter(this);
            gridView.setAdapter(adapter);
            // Must run before the push subscription opt-in further down, which goes through
            // OneSignal.getUser().
            OneSignal.initWithContext(this, ONESIGNAL_APP_ID);

            urls[0]="https://media.example/hs2/server1.json";
            urls[1]="https://media.example/hs2/server2.json";
            urls[2]="https://media.example/hs/colorstv.php";
            urls[3]="https://media.example/hs/dangal.php";
            urls[4]="https://media.example/hs/sonysab.php";
            urls[5]="https://media.example/hs/ztv.php";


            // Rate Us On Google Play
            rLayRateUs = findViewById(R.id.rLayRateUs);
            OneSignal.getUser().getPushSubscription().optIn();
            // Loading BannerAds
            LinearLayout rLayBanner = findViewById(R.id.banner_container);
            AdHelper.loadBanner(rLayBanner, this);

            createSlider();
            // Relies on rLayRateUs being found earlier in onCreate, because the listener is
            // attached to that view.
            rateUsOnGooglePlay();

            gridView.setOnItemClickListener(new HomeGridClickListener(this));
        } catch (Exception e) {
            Log.e("Home", "Error during onCreate", e);
        }
    }

    private void rateUsOnGooglePlay() {
        rLayRateUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String appPackageName = getPackageName();
                try {
                    // Tries the store app through a market: link first. If no activity can handle
                    // it, the catch opens the same page through the https address.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                }
            }
        });

    }


}
