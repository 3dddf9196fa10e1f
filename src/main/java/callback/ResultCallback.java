package callback;

/**
 * Receives the result of a client call.
 */
public interface ResultCallback {
}
