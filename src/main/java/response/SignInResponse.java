package response;

/**
 * The response that a sign-in client handles.
 */
public class SignInResponse {
}
