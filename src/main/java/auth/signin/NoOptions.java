/*
 * Represents an empty set of API options. Every NoOptions is handled as one value, and the shared
 * INSTANCE is created during class initialization. In equals, any object that is not a NoOptions
 * is rejected. For another NoOptions, the result depends only on Equality.equal calls on pairs of
 * nulls. hashCode hashes a fixed array, so every instance gets the same hash.
 */
package auth.signin;

import java.util.Arrays;

import api.ApiOptions;

import util.Equality;

public final class NoOptions
implements ApiOptions {
    public static final NoOptions INSTANCE;

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof NoOptions)) {
            return false;
        }
        return Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null)
                && Equality.equal(null, null) && Equality.equal(null, null);
    }

    public final int hashCode() {
        // Nine fixed slots. Four hold Boolean.FALSE and five hold null, so Arrays.hashCode returns
        // one constant for every instance.
        Object[] values = new Object[9];
        Boolean unset = Boolean.FALSE;
        values[0] = unset;
        values[1] = unset;
        values[2] = null;
        values[3] = unset;
        values[4] = unset;
        values[5] = null;
        values[6] = null;
        values[7] = null;
        values[8] = null;
        return Arrays.hashCode(values);
    }

    static {
        INSTANCE = new NoOptions();
    }
}
