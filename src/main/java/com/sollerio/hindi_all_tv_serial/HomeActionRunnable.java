/*
 * Keeps a HomeGridClickListener and an index so that one of its launch methods can run later
 * through the PendingAction interface. run() reads the index on each call, so calling run() again
 * repeats the same launch on the same owner.
 */
package com.sollerio.hindi_all_tv_serial;

import ads.PendingAction;

/**
 * Deferred action that runs one HomeGridClickListener method chosen by index. Indexes 0–4 map
 * directly; any other index, including a negative one, runs action 5.
 */
public final class HomeActionRunnable implements PendingAction {
    public final int index;
    public final HomeGridClickListener owner;

    public HomeActionRunnable(HomeGridClickListener owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    /**
     * Only case 0 to 4 match exact values; the switch falls to launchItem5 for every other int.
     */
    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                HomeGridClickListener.launchItem0(this.owner);
                return;
            case 1:
                HomeGridClickListener.launchItem1(this.owner);
                return;
            case 2:
                HomeGridClickListener.launchItem2(this.owner);
                return;
            case 3:
                HomeGridClickListener.launchItem3(this.owner);
                return;
            case 4:
                HomeGridClickListener.launchItem4(this.owner);
                return;
            default:
                HomeGridClickListener.launchItem5(this.owner);
                return;
        }
    }
}
