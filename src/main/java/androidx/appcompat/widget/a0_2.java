package androidx.appcompat.widget;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

/**
 * The backend registry's factory lookup: which factory serves a backend name.
 */
public final class a0_2 {
    public final Context context;
    public final int kind;

    public a0_2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * The factory for the named backend, or null when no factory serves that name.
     */
    public final CctBackendFactory f(String name) {
        if ("cct".equals(name)) {
            return new CctBackendFactory();
        }
        return null;
    }
}
