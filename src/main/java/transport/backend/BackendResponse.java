/*
 * Immutable value holding a backend status code and the delay before the next request. It
 * implements equals, hashCode and toString over both fields, with status compared through
 * StatusUtils and printed through StatusNames.
 */
package transport.backend;

import text.StatusNames;

import enums.StatusUtils;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int status, long nextRequestWaitMillis) {
        // A status of 0 means none was given, and it is rejected with the same exception a null
        // field would raise.
        if (status == 0) {
            throw new NullPointerException("Null status");
        }
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof BackendResponse) {
            BackendResponse other = (BackendResponse)object;
            // Status codes are compared through StatusUtils, not with ==.
            if (StatusUtils.same(this.status, other.status)) {
                if (this.nextRequestWaitMillis == other.nextRequestWaitMillis) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    /**
     * Status and millis are mixed with the multiplier 1000003: (hash(status) ^ 1000003) * 1000003,
     * then XOR the folded millis.
     */
    public final int hashCode() {
        int result = this.status;
        result = StatusUtils.hash(result);
        result ^= 1000003;
        result *= 1000003;
        long millis = this.nextRequestWaitMillis;
        // Folds the high 32 bits into the low bits. For millis = 5, 5 >>> 32 is 0, so 5 ^ 0 = 5 is
        // what gets XORed in.
        millis = millis >>> 32;
        millis = this.nextRequestWaitMillis ^ millis;
        return result ^ (int)millis;
    }

    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BackendResponse{status=");
        stringBuilder.append(StatusNames.name(this.status));
        stringBuilder.append(", nextRequestWaitMillis=");
        stringBuilder.append(this.nextRequestWaitMillis);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
