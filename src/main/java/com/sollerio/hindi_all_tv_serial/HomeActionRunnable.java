package com.sollerio.hindi_all_tv_serial;

import ads.PendingAction;

/**
 * Deferred action that runs one Home$1 method chosen by index. Indexes 0–4 map directly; any other
 * index, including a negative one, runs action 5.
 */
public final class HomeActionRunnable implements PendingAction {
    public final int index;
    public final Home$1 owner;

    public HomeActionRunnable(Home$1 owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                Home$1.onInitializationSuccessAction0(this.owner);
                return;
            case 1:
                Home$1.onInitializationSuccessAction1(this.owner);
                return;
            case 2:
                Home$1.onInitializationSuccessAction2(this.owner);
                return;
            case 3:
                Home$1.onInitializationSuccessAction3(this.owner);
                return;
            case 4:
                Home$1.onInitializationSuccessAction4(this.owner);
                return;
            default:
                Home$1.onInitializationSuccessAction5(this.owner);
                return;
        }
    }
}
