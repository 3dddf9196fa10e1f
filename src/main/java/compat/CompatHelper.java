package compat;

import android.content.res.Configuration;
import android.graphics.Typeface;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

import dalvik.system.InMemoryDexClassLoader;

import java.io.FileDescriptor;
import java.nio.ByteBuffer;

/**
 * Every constructor and field used here exists only from API 26. Callers must check the SDK level
 * first.
 */
public abstract class CompatHelper {
    public static AdaptiveIconDrawable createAdaptiveIcon(Drawable drawable, Drawable drawable2) {
        AdaptiveIconDrawable adaptiveIconDrawable = new AdaptiveIconDrawable(drawable, drawable2);
        return adaptiveIconDrawable;
    }

    public static InMemoryDexClassLoader createInMemoryDexClassLoader(ByteBuffer byteBuffer, ClassLoader classLoader) {
        InMemoryDexClassLoader inMemoryDexClassLoader = new InMemoryDexClassLoader(byteBuffer, classLoader);
        return inMemoryDexClassLoader;
    }

    public static Typeface.Builder createTypefaceBuilder(FileDescriptor fileDescriptor) {
        Typeface.Builder builder = new Typeface.Builder(fileDescriptor);
        return builder;
    }

    public static void init() {
    }

    public static void prepare() {
    }

    public static void release() {
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        // Changes the given configuration in place; nothing is copied.
        configuration.colorMode = colorMode;
    }
}
