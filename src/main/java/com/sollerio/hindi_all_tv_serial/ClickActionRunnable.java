package com.sollerio.hindi_all_tv_serial;

import android.view.View;

import java.io.Serializable;
import java.util.HashMap;

import ads.PendingAction;

/**
 * Deferred click action. Mode 0 needs a Srarj$MyAdapter$1 and a String payload; any other mode
 * needs a Srarj2$MyRecyclerAdapter$1 and a HashMap. A mismatched pair throws ClassCastException in
 * run().
 */
public final class ClickActionRunnable implements PendingAction {
    public final int mode;
    public final View.OnClickListener listener;
    public final Serializable payload;

    public ClickActionRunnable(View.OnClickListener listener, Serializable payload, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Serializable payload = this.payload;
        View.OnClickListener listener = this.listener;
        switch (mode) {
            case 0:
                Srarj$MyAdapter$1.openLink((Srarj$MyAdapter$1) listener, (String) payload);
                return;
            default:
                Srarj2$MyRecyclerAdapter$1.dispatchClick((Srarj2$MyRecyclerAdapter$1) listener, (HashMap) payload);
                return;
        }
    }
}
