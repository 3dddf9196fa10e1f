/*
 * Identity is checked first, so two nulls or the same object return true at once.
 */
package util;

public final class Equality {
    /**
     * Equal when both are null or a.equals(b).
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
