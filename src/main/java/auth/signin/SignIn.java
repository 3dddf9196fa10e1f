/*
 * Holds the sign-in API descriptor and its client key, both built once during class
 * initialization.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import api.Api;
import api.ClientBuilder;

import client.ClientKey;

public abstract class SignIn {
    public static final ClientKey CLIENT_KEY;
    public static final Api SIGN_IN_API;

    static {
        ClientBuilder clientBuilder = new ClientBuilder();
        CLIENT_KEY = new ClientKey(1);
        new ClientKey(2);
        new Scope("profile");
        new Scope("email");
        // SIGN_IN_API is tied to CLIENT_KEY, the key made with 1, and to the builder created
        // above.
        SIGN_IN_API = new Api("SignIn.API", CLIENT_KEY, clientBuilder);
    }
}
