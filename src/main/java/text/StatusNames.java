/*
 * Maps 1-based codes by offset: status 3 reads NAMES[2], FATAL_ERROR.
 */
package text;

public final class StatusNames {
    private static final String[] NAMES = {"OK", "TRANSIENT_ERROR", "FATAL_ERROR", "INVALID_PAYLOAD"};

    /**
     * The name of a backend status: 1 OK, 2 TRANSIENT_ERROR, 3 FATAL_ERROR, 4 INVALID_PAYLOAD.
     */
    public static String name(int status) {
        // Codes outside 1 to 4, such as 0 or 5, give the text "null".
        return status >= 1 && status <= NAMES.length ? NAMES[status - 1] : "null";
    }
}
