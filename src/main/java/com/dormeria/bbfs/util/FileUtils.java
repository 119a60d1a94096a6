/*
 * Measures and empties the app's cache directory by walking it recursively: one walk sums file
 * lengths, the other deletes bottom-up.
 */
package com.dormeria.bbfs.util;

import com.common.util.Utils;

import java.io.File;

/**
 * The app's cache: its cache dir, where images and compressed photos go.
 */
public class FileUtils {

    public static long getCacheSize() {
        return size(Utils.getContext().getCacheDir());
    }

    public static void clearCache() {
        // The cache directory itself stays; only the entries inside it are removed.
        File[] files = Utils.getContext().getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    /**
     * listFiles returns null for a plain file, whose length is then counted. A directory counts
     * only its contents, so an empty one adds 0.
     */
    private static long size(File file) {
        File[] files = file.listFiles();
        if (files == null) {
            return file.length();
        }
        long size = 0;
        for (File child : files) {
            size += size(child);
        }
        return size;
    }

    /**
     * Children are deleted first, because File.delete does not remove a directory that still has
     * entries.
     */
    private static void delete(File file) {
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                delete(child);
            }
        }
        file.delete();
    }
}
