/*
 * Shows a grid of entries fetched as JSON from the link passed in the launching intent, and
 * filters that grid by name as the user types. onCreate checks connectivity, then queues a Volley
 * GET request whose listener fills arrayList with one map per item and attaches a MyAdapter.
 * performSearch writes searchQuery and searchSuggestions, and MyAdapter reads both to decide which
 * list to show, so the query must be set before a new adapter is attached. A delayed task later
 * hides the loading animation and reveals the search box and rating section, which also opens the
 * app's store page.
 */
package com.sollerio.hindi_all_tv_serial;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sollerio.indian_hindi_all_tv_serial.R;
import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.toolbox.JsonObjectRequest;
import com.denzcoskun.imageslider.ImageSlider;

import base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.squareup.picasso.Picasso;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import ads.AdHelper;

import requests.RequestQueueHolder;

public class Srarj extends BaseActivity {

    ImageSlider imageSlider;

    HashMap<String, String> hashMap;

    Intent myintent;
    LottieAnimationView myLottie;
    ExpandableHeightGridView mainGrid2;

    /**
     * Static, so the value is shared by every instance of this activity rather than held per
     * screen.
     */
    public static int CategoryClicked = -10;
    LinearLayout rLayRateUs,searchLayout ,ratesec;
    EditText searchEditText;
    /**
     * Holds the matches for the current query; filled by performSearch and read by MyAdapter only
     * while searchQuery is non-empty.
     */
    ArrayList<HashMap<String, String>> searchSuggestions = new ArrayList<>();
    String searchQuery = "";

    /**
     * The full list loaded from the server, one map per item with keys nname, nlink, nimg and
     * nstatus.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();

    /**
     * Matching is a case-insensitive substring test on nname, so "kum" matches "Kumkum". An empty
     * query copies every item, though the adapter then reads arrayList directly because getCount
     * checks searchQuery rather than the suggestions list.
     */
    private void performSearch(String query) {
        searchQuery = query;
        searchSuggestions.clear();

        if (!TextUtils.isEmpty(query)) {
            for (HashMap<String, String> item : arrayList) {
                String name = item.get("nname");
                // nname is never null here, because the response listener only adds a map after
                // getString has read every key, and getString throws if one is missing.
                if (name.toLowerCase().contains(query.toLowerCase())) {
                    searchSuggestions.add(item);
                }
            }
        } else {
            searchSuggestions.addAll(arrayList);
        }

        // A new adapter is attached on each call, so the grid is rebuilt once for every text
        // change.
        MyAdapter myAdapter = new MyAdapter();
        mainGrid2.setAdapter(myAdapter);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_srarj);
            LinearLayout banContainer = findViewById(R.id.banner_container);
            AdHelper.loadBanner(banContainer, Srarj.this);

            imageSlider = findViewById(R.id.image_slider);
            mainGrid2 = findViewById(R.id.mainGrid2);
            rLayRateUs = findViewById(R.id.rLayRateUs);
            searchEditText = findViewById(R.id.searchEditText);


            ratesec=findViewById(R.id.ratesec);
            // GONE removes the rating section from the layout, while the search bar below stays
            // INVISIBLE and keeps its space, so the grid does not shift when both appear later.
            ratesec.setVisibility(View.GONE);
            searchLayout=findViewById(R.id.searchLayout);
            searchLayout.setVisibility(View.INVISIBLE);
            myLottie = findViewById(R.id.myLottie);

            // Only registers the click listener; nothing opens until the rating layout is tapped.
            rateUsOnGooglePlay();

            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Trimming makes input of only spaces an empty query, which shows the full
                    // list.
                    String query = s.toString().trim();
                    runSearch(Srarj.this, query); // Start performing search as the user types
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });



            ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = mgr.getActiveNetworkInfo();
            boolean nInternet = networkInfo != null && networkInfo.isConnectedOrConnecting();
            if (!nInternet) {
                // Replacing the layout drops every view found above, so no request is sent and the
                // grid stays empty.
                setContentView(R.layout.nointernet);
            } else {
                myintent = getIntent();
                // The feed URL comes only from the launching intent; a missing extra gives a null
                // URL to the request.
                String links = myintent.getStringExtra("links");
                // A GET, sent with no request body.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, links,
                        null,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                try {
                                    JSONArray jsonArray = response.getJSONArray("items");
                                    Log.i("msg", "len " + jsonArray.length());
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject item = jsonArray.getJSONObject(i);
                                        // getString throws JSONException for a missing key, which
                                        // ends the loop; items added before that stay in
                                        // arrayList, but no adapter is attached.
                                        String links = item.getString("nlink");
                                        Log.i("msg", "id " + jsonArray.getJSONObject(i));
                                        String name = item.getString("nname");
                                        String image = item.getString("nimg");
                                        String status = item.getString("nstatus");

                                        HashMap<String, String> hashMap = new HashMap<String, String>();
                                        hashMap.put("nlink", links);
                                        hashMap.put("nname", name);
                                        hashMap.put("nimg", image);
                                        hashMap.put("nstatus", status);
                                        arrayList.add(hashMap);
                                    }
                                    ExpandableHeightGridView mainGrid2 = findViewById(R.id.mainGrid2);
                                    // Set before the adapter is attached so the grid uses its
                                    // expanded mode from the first layout pass.
                                    mainGrid2.setExpanded(true);
                                    MyAdapter myAdapter = new MyAdapter();
                                    mainGrid2.setAdapter(myAdapter);
                                    myAdapter.notifyDataSetChanged();

                                    // A handler on the main looper, so the delayed task can safely
                                    // change views.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    int delayMillis = 5000; // 5 seconds delay

                                    Runnable runnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            // Code to be executed after the delay
                                            myLottie.setVisibility(View.GONE);
                                            ratesec.setVisibility(View.VISIBLE);
                                            searchLayout.setVisibility(View.VISIBLE);
                                        }
                                    };

                                    // The animation stays visible for a fixed 5 seconds after a
                                    // successful parse, however quickly the grid fills.
                                    handler.postDelayed(runnable, delayMillis);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    myLottie.setVisibility(View.GONE);
                                    Toast.makeText(Srarj.this, "Something went wrong", Toast.LENGTH_LONG).show();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Hide the Lottie animation when there is an error in the response
                                myLottie.setVisibility(View.GONE);
                                // Timeouts and lost connections are treated like being offline and
                                // swap in the no-internet layout; any other Volley error only
                                // shows a toast over the current screen.
                                if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                    setContentView(R.layout.nointernet);
                                } else {
                                    Toast.makeText(Srarj.this, "Something went wrong", Toast.LENGTH_LONG).show();
                                }
                            }
                        }) {
                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        // Collections.emptyMap() is always empty, so the check below always swaps
                        // in a new HashMap before the header is added.
                        Map<String, String> headers = Collections.emptyMap();
                        if (headers == null
                                || headers.isEmpty()) {
                            headers = new HashMap<>();
                        }
                        headers.put("Authorization", "your_authentication_token");
                        return headers;
                    }


                };
                // A 60-second timeout with three retries; Volley grows each retry's timeout by
                // itself times the multiplier, so with the default multiplier of 1 the waits are
                // 60, 120, 240 and 480 seconds.
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(60000, 3, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // The request goes through a single queue holder so it is not tied to a queue
                // created for this screen.
                RequestQueueHolder.getInstance(Srarj.this).add(jsonObjectRequest);
            }

        } catch (Exception e) {
            Log.e("Sraj", "Error during onCreate", e);
        }
    }
    /**
     * Static entry used by the text watcher; it only forwards the query to the given activity's
     * performSearch.
     */
    public static void runSearch(Srarj hindiAllTVSerialActivity, String query) {
        hindiAllTVSerialActivity.performSearch(query);
    }

    /**
     * Inner class, so it reads searchQuery, searchSuggestions and arrayList straight from the
     * activity; all three methods must use the same list for a given query or the counts and
     * positions would disagree.
     */
    public class MyAdapter extends BaseAdapter {

        // Outer activity, used by the item click listener
        final Srarj srarj = Srarj.this;

        /**
         * Obtained from the outer activity, since the adapter has no Context of its own.
         */
        private LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        @Override
        public int getCount() {
            if (!TextUtils.isEmpty(searchQuery)) {
                return searchSuggestions.size();
            } else {
                return arrayList.size();
            }
        }

        @Override
        public Object getItem(int i) {
            if (!TextUtils.isEmpty(searchQuery)) {
                return searchSuggestions.get(i);
            } else {
                return arrayList.get(i);
            }
        }

        @Override
        public long getItemId(int i) {
            // Row ids are just positions, so an item's id changes whenever the filter changes.
            return i;
        }

        @Override
        public View getView(int pos, View view, ViewGroup vgr) {
            HashMap<String, String> stringHashMap;
            // A fresh view is inflated for each call, so the fields and the animation are set up
            // on a new row every time.
            View v = inflater.inflate(R.layout.grid_item, vgr, false);
            ImageView imgIcon = v.findViewById(R.id.imgIcon);
            TextView tvTitle = v.findViewById(R.id.tvTitle);
            LinearLayout layItem = v.findViewById(R.id.layItem);
            TextView tvstatus = v.findViewById(R.id.tvstatus);

            // Chooses the same list that getCount uses, so pos is always within that list's size.
            if (!TextUtils.isEmpty(searchQuery)) {
                stringHashMap = searchSuggestions.get(pos);
            } else {
                stringHashMap = arrayList.get(pos);
            }

            final String nname = stringHashMap.get("nname");
            final String nimg = stringHashMap.get("nimg");
            final String nlink = stringHashMap.get("nlink");
            tvstatus.setText(stringHashMap.get("nstatus"));

            if (tvTitle != null) {
                tvTitle.setText(nname);
            }
            // Shows a loading placeholder until Picasso has fetched the image from the nimg URL.
            Picasso.get().load(nimg).placeholder(R.drawable.imgloading).into(imgIcon);
           Animation animation = AnimationUtils.loadAnimation(Srarj.this, R.anim.anim_grid);
            // Staggers the entrance animation 100 ms per position; row 0 starts at once and row 5
            // after 500 ms.
            animation.setStartOffset(pos * (100)); // Set the start delay based on the position
            v.startAnimation(animation);
            if (layItem != null) {
                // The listener gets this adapter and the row's nlink, so each tap is bound to the
                // link of the item shown.
                layItem.setOnClickListener(new SrarjItemClickListener(this, nlink));
            }
            return v;
        }
    }
    private void rateUsOnGooglePlay() {
        rLayRateUs.setOnClickListener(view -> {
            // Rate Us on Google Play
            final String appName = getPackageName();
            try {
                // The market scheme opens the store app; when no installed app handles it,
                // startActivity throws ActivityNotFoundException.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                        + appName)));
            } catch (android.content.ActivityNotFoundException anfe) {
                // Fallback to the same store page as a web URL, opened by any app that handles
                // https links.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=" + appName)));
            }
        });
    }
}
