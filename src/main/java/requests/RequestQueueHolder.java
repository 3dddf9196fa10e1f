/*
 * Creates the Volley queue on the first call and returns that same queue afterwards; synchronized
 * prevents two queues from being made.
 */
package requests;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's one Volley request queue, made from the application context on first use.
 */
public final class RequestQueueHolder {
    private static RequestQueue requestQueue;

    public static synchronized RequestQueue getInstance(Context context) {
        if (requestQueue == null) {
            // The static queue keeps the application context, not the caller's activity.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}
