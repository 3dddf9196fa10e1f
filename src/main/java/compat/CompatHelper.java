/*
 * Wraps a few Android platform constructors and a Configuration field write in static methods.
 * Each wrapper returns the new object, or makes the write, directly. init, prepare and release
 * have empty bodies and do nothing when called.
 */
package compat;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import dalvik.system.InMemoryDexClassLoader;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;

public abstract class CompatHelper {
    public static AdaptiveIconDrawable createAdaptiveIcon(Drawable drawable, Drawable drawable2) {
        return new AdaptiveIconDrawable(drawable, drawable2);
    }

    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        return new InMemoryDexClassLoader(byteBuffer, classLoader);
    }

    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }

    public static void init() {
    }

    public static void prepare() {
    }

    public static void release() {
    }

    /**
     * Assigns the field directly, with no check on the value passed in.
     */
    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }
}
