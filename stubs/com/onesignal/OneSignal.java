// Stand-in for the OneSignal push service, which can't be reached here: it keeps what it is told
// and sends nothing.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    public static Context context;
    public static String appId;
    private static final User USER = new User();

    public static void initWithContext(Context context, String appId) {
        OneSignal.context = context;
        OneSignal.appId = appId;
    }

    public static User getUser() {
        return USER;
    }

    public static final class User {
        private final PushSubscription pushSubscription = new PushSubscription();

        public PushSubscription getPushSubscription() {
            return pushSubscription;
        }
    }

    public static final class PushSubscription {
        public boolean optedIn;

        public void optIn() {
            optedIn = true;
        }
    }
}
