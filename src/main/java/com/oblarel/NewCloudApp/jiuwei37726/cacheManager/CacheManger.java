/*
 * Stores a single shared instance's replies as UTF-8 files named by the hex MD5 of each key, under
 * cacheDir/reply_cache. saveData overwrites a key's file and getCacheData reads the whole file
 * back. Both are synchronized on the instance, so through this class a read never runs during a
 * write. Errors are printed and swallowed: a failed read returns null.
 */
package com.oblarel.NewCloudApp.jiuwei37726.cacheManager;

import com.oblarel.NewCloudApp.jiuwei37726.application.Application;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Last server reply per URL, kept as files in the app's cache dir so that a failed request can
 * show it (and the settings screen's cache clearing removes it).
 */
public class CacheManger {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static CacheManger instance;

    public static synchronized CacheManger getInstance() {
        if (instance == null) {
            instance = new CacheManger();
        }
        return instance;
    }

    private File fileFor(String key) {
        // Needs Application.context, which is set in Application.onCreate; mkdirs changes nothing
        // when the directory already exists.
        File dir = new File(Application.context.getCacheDir(), "reply_cache");
        dir.mkdirs();
        // Hashing turns a key of any length into a fixed 32-character hex file name with no path
        // separators.
        return new File(dir, md5(key));
    }

    public synchronized void saveData(String data, String key) {
        // A null data or key saves nothing and leaves any earlier file untouched.
        if (data == null || key == null) {
            return;
        }
        OutputStream out = null;
        try {
            // FileOutputStream opened without append truncates, so each save replaces the previous
            // reply.
            out = new FileOutputStream(fileFor(key));
            out.write(data.getBytes(UTF8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /** The saved reply for key, or null when there is none. */
    public synchronized String getCacheData(String key) {
        if (key == null) {
            return null;
        }
        File file = fileFor(key);
        // No file yet, or a directory with that name, gives null without opening anything.
        if (!file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            // read may return fewer bytes than asked, so the loop continues until the buffer is
            // full; if the file shrank, n < 0 stops it and only the bytes read are decoded.
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, UTF8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Closes quietly, so a failed close never replaces the method's result or exception.
     */
    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String md5(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(UTF8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking yields 0 to 255 before formatting, e.g. byte 0x0a becomes "0a" and byte
                // -1 becomes "ff".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 the key's hashCode is used in decimal; it can be negative and two keys
            // can share it.
            return String.valueOf(key.hashCode());
        }
    }
}
