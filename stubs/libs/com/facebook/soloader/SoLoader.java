// Stands in for Facebook's SoLoader (com.facebook.soloader:soloader): the real one needs an Android APK's native library folder, which a host JVM lacks.
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;

public class SoLoader {
    /**
     * Empty here; SoLoader itself sets up its library search paths.
     */
    public static void init(Context context, int flags) throws IOException {
    }

    public static boolean loadLibrary(String shortName) {
        System.loadLibrary(shortName);
        return true;
    }
}
