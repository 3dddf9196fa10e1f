/*
 * Declares a sign-in client: connect and disconnect, register a result callback, and pass it a
 * SignInResponse together with a boolean flag.
 */
package auth.signin;

import callback.ResultCallback;

import api.ApiClient;

import response.SignInResponse;

public interface SignInClient
extends ApiClient {
    public void connect();

    public void setResultCallback(ResultCallback callback);

    public void handleResponse(SignInResponse response, boolean flag);

    public void disconnect();
}
