/*
 * Fetches a JSON list of named links from the URL passed in the "links" extra and shows it in a
 * one-column RecyclerView that has a native ad row and a rating card, filtering it as the user
 * types. onCreate wires the views, the WebView, the banner and the text watcher, then checks
 * connectivity and queues a Volley GET. The response fills arrayList and filteredArrayList, starts
 * the native ad load and installs the adapter. performSearch rebuilds filteredArrayList from
 * arrayList and installs a new adapter. The adapter maps row positions onto filteredArrayList by
 * skipping the ad slot, and item clicks go to Srarj2ItemClickListener with the row's map.
 */
package com.sollerio.hindi_all_tv_serial;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdHelper;

import base.BaseActivity;

import com.sollerio.indian_hindi_all_tv_serial.R;
import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.toolbox.JsonObjectRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.RequestQueueHolder;

public class Srarj2 extends BaseActivity {
    /**
     * Passed to the GridLayoutManager in onResponse, so the grid has a single column and behaves
     * like a vertical list.
     */
    private static final int NUMBER_OF_COLUMNS = 1;
    ImageView crossimg;
    LinearLayout crosssec;
    HashMap<String, String> hashMap;
    LottieAnimationView myLottie;
    Intent myintent;
    RecyclerView recyclerView;
    EditText searchEditText;
    LinearLayout searchLayout, websec;
    WebView webView;
    ArrayList<HashMap<String, String>> searchSuggestions = new ArrayList<>();
    String searchQuery = "";
    /**
     * arrayList keeps every parsed item in response order and is never filtered; filteredArrayList
     * is what the adapter indexes and is rebuilt from arrayList on each search.
     */
    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    ArrayList<HashMap<String, String>> filteredArrayList = new ArrayList<>();
    private ProgressBar floatingProgressBar;
    /**
     * Created by loadNativeAd, destroyed in onDestroy, and rendered again by onBindViewHolder
     * whenever an ad row is bound after the ad has loaded.
     */
    private NativeAd nativeAd;


    /**
     * Each call builds a new NativeAd and replaces the field before loading. When it loads, the ad
     * is rendered into the first view with id native_ad_container that findViewById finds; the
     * adapter's ad row uses that same id, so this can be the row's container.
     */
    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_NATIVE_AD_PLACEMENT_ID");
        NativeAdListener nativeAdListener = new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Media has been downloaded
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded successfully
                View adView = NativeAdView.render(Srarj2.this, nativeAd);

                // Ensure the nativeAdContainer is not null
                LinearLayout container = findViewById(R.id.native_ad_container);
                // The height is 800 pixels, since LayoutParams sizes are in pixels. If no
                // container is found the ad stays loaded, and a later adapter bind (for example
                // after a search) can still place it.
                if (container != null) {
                    container.addView(adView, new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            800));
                } else {
                    Log.e("Srarj2", "native_ad_container is null!");
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged
            }
        };

        // Request ad load
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                        .build());
    }

    /**
     * Tries the market: scheme first; if no installed app handles it, ActivityNotFoundException
     * selects the https store page instead. The second startActivity is not inside a try, so if it
     * also finds no handler the exception goes to the caller.
     */
    private void openPlayStoreRating(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + context.getPackageName() + "&showAllReviews=true")));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id="
                            + context.getPackageName() + "&showAllReviews=true")));
        }
    }

    /**
     * Matching is a case-insensitive substring test on "nname": the query "SHOW" matches an item
     * named "Big Show" because both sides are lowercased first. Items parsed in onResponse always
     * carry "nname", so get() does not return null for them.
     */
    private void performSearch(String newText) {
        searchQuery = newText;
        filteredArrayList.clear(); // Clear previous filtered data

        // TextUtils.isEmpty is true for both null and "", so clearing the field brings back the
        // full list.
        if (!TextUtils.isEmpty(newText)) {
            // Loop through the main list and apply the search query filter
            for (HashMap<String, String> item : arrayList) {
                // Check if the item's name contains the search query
                if (item.get("nname").toLowerCase().contains(newText.toLowerCase())) {
                    filteredArrayList.add(item); // Add item if it matches the search query
                }
            }
        } else {
            // If no search query, add all items from the main list
            filteredArrayList.addAll(arrayList);
        }

        // Set a fresh adapter for the filtered data
        RecyclerView.Adapter<?> adapter = new MyRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    /**
     * All setup runs inside one try; any exception is logged and the activity stays with whatever
     * had been set up before it was thrown.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setContentView(R.layout.activity_srarj2);
            myLottie = findViewById(R.id.myLottie);
            searchLayout = findViewById(R.id.searchLayout);
            // INVISIBLE keeps the search bar's layout space; it is made visible 5 seconds after a
            // successful response, so no filtering can be typed before then.
            searchLayout.setVisibility(View.INVISIBLE);
            websec = findViewById(R.id.websec);
            crosssec = findViewById(R.id.crosssec);
            crossimg = findViewById(R.id.crossimg);
            searchEditText = findViewById(R.id.searchEditText);
            recyclerView = findViewById(R.id.recyclerView);
            // A null item animator turns off RecyclerView's add, remove and change animations.
            recyclerView.setItemAnimator(null);
            floatingProgressBar = findViewById(R.id.floatingProgressBar);
            webView = findViewById(R.id.webView);
            WebSettings webSettings = webView.getSettings();

            // Enable JavaScript
            webSettings.setJavaScriptEnabled(true);

            // Enable playback without user interaction
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            // FullscreenChromeClient shows a page's custom view, such as fullscreen video, over
            // the whole window in landscape.
            webView.setWebChromeClient(new FullscreenChromeClient(this));
            // Set a WebViewClient to handle page loading

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    floatingProgressBar.setVisibility(View.VISIBLE); // Show progress bar
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    floatingProgressBar.setVisibility(View.GONE); // Hide progress bar
                    webView.setVisibility(View.VISIBLE); // Show the WebView
                }
            });
            // Hides the web section and its close row, then loads another URL, which replaces the
            // current page in the WebView.
            crossimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    websec.setVisibility(View.GONE);
                    webView.setVisibility(View.GONE);
                    crosssec.setVisibility(View.GONE);
                    webView.loadUrl("https://media-host.example/hs2/blank.json");

                }
            });
            LinearLayout linearLayout = findViewById(R.id.banner_container);

            // Load the banner ad using the utility method
            AdHelper.loadBanner(linearLayout, this);
            // Every text change runs a full filter on the trimmed text, so " show " and "show"
            // give the same rows.
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Not needed
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Call performSearch when text is changed
                    String query = s.toString().trim();
                    // The static helper forwards to the private performSearch on this activity.
                    triggerSearch(Srarj2.this, query);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Not needed
                }
            });
            // getActiveNetworkInfo returns null when there is no active network. Offline, the
            // nointernet layout replaces the content and no request is queued; the views found
            // above then belong to the replaced layout.
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            boolean isOnline = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            if (isOnline == false) {
                setContentView(R.layout.nointernet);
            } else {
                myintent = getIntent();
                String url = myintent.getStringExtra("links");

                // The request is a GET and expects a body like
                // {"items":[{"nlink":"...","nname":"..."}]}.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest
                        (Request.Method.GET,
                                url, null,
                                new Response.Listener<JSONObject>() {
                                    // Volley delivers this callback on the main thread, so views
                                    // can be touched directly.
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // If any item lacks "nlink" or "nname", getString throws
                                        // and the rest of this block is skipped. Items added
                                        // before that point stay in arrayList but are never shown;
                                        // the loading animation is hidden and a toast is shown.
                                        try {
                                            // Parse the JSON response
                                            JSONArray itemsArray = response.getJSONArray("items");
                                            // Logs the number of items received.
                                            Log.i("msg", "len " + itemsArray.length());
                                            // Iterate through each item in the array
                                            for (int i = 0; i < itemsArray.length(); i++) {
                                                JSONObject itemObject = itemsArray.getJSONObject(i);
                                                String nlinks = itemObject.getString("nlink");
                                                String nname = itemObject.getString("nname");

                                                // Create a HashMap for each item and add to the ArrayList
                                                HashMap<String, String> item = new HashMap<>();
                                                item.put("nlink", nlinks);
                                                item.put("nname", nname);
                                                arrayList.add(item);
                                            }
                                            // Both lists are empty until this point, so rows bound
                                            // before the response have nothing to show.
                                            filteredArrayList.addAll(arrayList);

                                            // The ad load starts before the adapter is set;
                                            // whichever comes first, a loaded ad reaches the
                                            // screen either through the onAdLoaded container
                                            // lookup or through onBindViewHolder.
                                            triggerNativeAdLoad(Srarj2.this);
                                            // This local shadows the field but finds the same view
                                            // id, so it is the same RecyclerView.
                                            RecyclerView recyclerView = findViewById(R.id.recyclerView);
                                            recyclerView.setLayoutManager(new GridLayoutManager(Srarj2.this, NUMBER_OF_COLUMNS));
                                            recyclerView.setAdapter(new MyRecyclerAdapter());
                                            // The loading animation is hidden and the search bar
                                            // shown after a fixed 5000 ms delay, measured from the
                                            // response and not from when the rows are drawn.
                                            Handler handler = new Handler(Looper.getMainLooper());
                                            handler.postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Hide the loading animation

                                                    myLottie.setVisibility(View.GONE);
                                                    // Show the search bar
                                                    searchLayout.setVisibility(View.VISIBLE);
                                                }
                                            }, 5000);
                                            // Set a fresh adapter for the loaded data
                                            RecyclerView.Adapter<?> adapter = new MyRecyclerAdapter();
                                            recyclerView.setAdapter(adapter);
                                            adapter.notifyDataSetChanged();


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            myLottie.setVisibility(View.GONE);
                                            Toast.makeText(Srarj2.this, "Something went wrong", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        myLottie.setVisibility(View.GONE);
                                        // Volley reports these only after its retries run out (a
                                        // 15 second initial timeout and 3 retries), and then the
                                        // whole screen is swapped for the nointernet layout. Any
                                        // other error shows a toast and leaves the list empty,
                                        // since no adapter was set.
                                        if (error instanceof TimeoutError || error instanceof NoConnectionError) {
                                            setContentView(R.layout.nointernet);
                                        } else {

                                            Toast.makeText(Srarj2.this, "Something went wrong", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                        ) {
                            // You can add custom headers or parameters if needed
                            @Override
                            public Map<String, String> getHeaders() throws AuthFailureError {
                                // Collections.emptyMap() is immutable, and put() on it throws
                                // UnsupportedOperationException, so the test always swaps in a
                                // HashMap before the Authorization header is added. Each request
                                // therefore sends exactly one custom header.
                                Map<String, String> headers = Collections.emptyMap();
                                if (headers == null
                                        || headers.equals(Collections.emptyMap())) {
                                    headers = new HashMap<String, String>();
                                }
                                // Add your custom headers here if needed
                                headers.put("Authorization", "your_authentication_token"); // Example for auth
                                return headers;
                            }
                        };

                // Set a retry policy to handle timeout or errors
                jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(
                        15000, // 15 seconds timeout in milliseconds
                        3,     // Number of retries
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                // Add the request to the RequestQueue
                RequestQueueHolder.getInstance(this).add(jsonObjectRequest);

            }
        } catch (Exception e) {
            // Because the whole of onCreate is wrapped, a failure here leaves a partly built
            // screen rather than closing the activity.
            Log.e("Sraj", "Error during onCreate", e);
        }
    }

    @Override
    public void onDestroy() {
        // nativeAd stays null when the device was offline, the request failed or the response did
        // not parse, since loadNativeAd only runs after a successful parse.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * These static helpers give code outside the activity, such as the anonymous listeners and the
     * adapter, access to its private fields and methods.
     */
    public static ProgressBar getFloatingProgressBar(Srarj2 srarj) {
        return srarj.floatingProgressBar;
    }

    public static NativeAd getNativeAd(Srarj2 srarj) {
        return srarj.nativeAd;
    }

    public static void triggerNativeAdLoad(Srarj2 srarj) {
        srarj.loadNativeAd();
    }

    public static void triggerPlayStoreRating(Srarj2 srarj, Context context) {
        srarj.openPlayStoreRating(context);
    }

    public static void triggerSearch(Srarj2 srarj, String query) {
        srarj.performSearch(query);
    }

    /**
     * Rows number filteredArrayList.size() + 2. With 5 items there are 7 rows: positions 0 to 2
     * are items 0 to 2, position 3 is the ad, positions 4 and 5 are items 3 and 4, and position 6
     * is the rating card.
     */
    public class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * View type ids returned by getItemViewType and checked in onCreateViewHolder.
         */
        private static final int TYPE_ITEM = 1;
        private static final int TYPE_RATE_APP = 0;
        private static final int TYPE_NATIVE_AD = 2;

        // Outer activity, used by the item click listener
        final Srarj2 srarj = Srarj2.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());

            // Each view type inflates its own layout and holder; any type other than the rating
            // card and the ad is treated as an item row.
            if (viewType == TYPE_RATE_APP) {
                // Inflate rate app layout
                View view = inflater.inflate(R.layout.rate_app2, parent, false);
                return new RateAppViewHolder(view);
            } else if (viewType == TYPE_NATIVE_AD) {
                View view = inflater.inflate(R.layout.native_ad_layout, parent, false);
                return new NativeAdViewHolder(view);
            } else {
                // Inflate the grid item layout
                View view = inflater.inflate(R.layout.grid_item2, parent, false);
                return new ItemViewHolder(view);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof NativeAdViewHolder) {
                // A new adapter inflates an empty ad row, so an ad that has already loaded is
                // placed in it again.
                if (nativeAd != null && nativeAd.isAdLoaded()) {
                    LinearLayout adContainer = ((NativeAdViewHolder) holder).adContainer;
                    adContainer.removeAllViews();
                    adContainer.addView(NativeAdView.render(Srarj2.this, nativeAd),
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 800));
                }
            } else if (holder instanceof RateAppViewHolder) {
                // Nothing to bind for the rate card
            } else if (holder instanceof ItemViewHolder) {
                // With fewer than 3 items the mapped index can fall outside the list. For example,
                // with 2 items position 2 maps to index 2, so that row binds no title and no
                // listener.
                int actualPosition = getActualPosition(position);
                if (actualPosition >= 0 && actualPosition < filteredArrayList.size()) {
                    HashMap<String, String> item = filteredArrayList.get(actualPosition);
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    itemHolder.tvTitle.setText(item.get("nname"));

                    // A new listener is built on each bind with this adapter and the row's map, so
                    // a recycled holder always acts on the item it currently shows.
                    itemHolder.layItem.setOnClickListener(new Srarj2ItemClickListener(this, item));
                }
            }
        }

        // Positions after the ad slot at index 3 are shifted back by one
        private int getActualPosition(int position) {
            // Position 5 maps to item 4, while position 2 maps to item 2, because only rows after
            // the ad slot move back by one.
            return position > 3 ? position - 1 : position;
        }

        @Override
        public int getItemCount() {
            // With an empty list this gives 2 rows: position 0 is an item row that binds nothing,
            // and position 1 is the rating card.
            return filteredArrayList.size() + 2;  // Extra 2 for the ad slot and the "Rate App" card
        }

        @Override
        public int getItemViewType(int position) {
            // The rating card check comes first, so with 2 items position 3 equals size + 1 and
            // becomes the rating card, and no ad row appears. With 3 items position 3 is the ad
            // and position 4 is the card.
            if (position == filteredArrayList.size() + 1) {
                return TYPE_RATE_APP;  // Last position is for the rate app card
            } else if (position == 3) {  // Ad after 3rd item
                return TYPE_NATIVE_AD;
            } else {
                return TYPE_ITEM;  // All other positions are grid items
            }
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        LinearLayout layItem;

        /**
         * The layout is inflated with its parent, so it has layout params; forcing WRAP_CONTENT
         * lets the row height follow the title text, whatever height the layout file sets.
         */
        public ItemViewHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;  // Let the height follow the content
            itemView.setLayoutParams(params);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            layItem = itemView.findViewById(R.id.layItem);
        }
    }

    // Rating card view holder
    public class RateAppViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole card is clickable and opens the store page through the activity's rating
         * helper, using the clicked view's context.
         */
        public RateAppViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    triggerPlayStoreRating(Srarj2.this, v.getContext());
                }
            });

        }
    }



    /**
     * Holder for the ad row. The adapter places an already loaded ad in its container.
     */
    public static class NativeAdViewHolder extends RecyclerView.ViewHolder {
        /**
         * Uses the same id that loadNativeAd searches for, so an ad that loads while this row is
         * attached can be rendered directly into it.
         */
        LinearLayout adContainer;

        public NativeAdViewHolder(View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.native_ad_container);
        }
    }

}
