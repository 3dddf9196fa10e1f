package com.sollerio.hindi_all_tv_serial;

import android.view.View;

import java.io.Serializable;
import java.util.HashMap;

import ads.PendingAction;

/**
 * Deferred click action. Mode 0 needs a SrarjItemClickListener and a String payload; any other mode
 * needs a Srarj2ItemClickListener and a HashMap. A mismatched pair throws ClassCastException in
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
        switch (this.mode) {
            case 0:
                SrarjItemClickListener.openLink((SrarjItemClickListener) this.listener, (String) this.payload);
                return;
            default:
                Srarj2ItemClickListener.dispatchClick((Srarj2ItemClickListener) this.listener, (HashMap) this.payload);
                return;
        }
    }
}
