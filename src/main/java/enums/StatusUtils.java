/*
 * Thin wrappers: int equality, and Integer.hashCode, which returns the status itself.
 */
package enums;

/**
 * Equality and hash of the int backend statuses.
 */
public final class StatusUtils {
    public static boolean same(int a, int b) {
        return a == b;
    }

    public static int hash(int status) {
        return Integer.hashCode(status);
    }
}
