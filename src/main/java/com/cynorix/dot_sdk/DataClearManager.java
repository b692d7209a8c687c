/*
 * Measures and empties the app's internal and external cache directories by walking their file
 * trees recursively. Every method catches any Throwable, so a failure leaves a partial result
 * instead of an exception.
 */
package com.cynorix.dot_sdk;

import android.content.Context;

import java.io.File;

public class DataClearManager {

    public static void clearCache(Context context) {
        try {
            deleteFilesByDirectory(context.getCacheDir());
            deleteFilesByDirectory(context.getExternalCacheDir());
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    public static long getCacheSize(Context context) {
        long cacheSize = 0;
        try {
            cacheSize = getFolderSize(context.getCacheDir());
            // A null external cache dir adds 0, because getFolderSize returns 0 for null.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }catch (Throwable ex){
            ex.printStackTrace();
        }
        return cacheSize;
    }

    static void deleteFilesByDirectory(File directory) {
        try {
            if (directory != null && directory.exists() && directory.isDirectory()) {
                // Children go first, depth-first, so each subdirectory is already empty when its
                // own delete runs.
                for (File item : directory.listFiles()) {
                    if (item.isDirectory()) {
                        deleteFilesByDirectory(item);
                    } else {
                        item.delete();
                    }
                }
            }
            // The directory passed in is deleted too, including the top cache dir itself;
            // File.delete only succeeds on a directory that is empty.
            if(directory != null && directory.exists()){
                directory.delete();
            }
        }catch (Throwable ex){
            ex.printStackTrace();
        }
    }

    public static long getFolderSize(File file) {
        long size = 0;
        try {
            if(file == null || !file.exists()){
                return size;
            }

            if(file.isDirectory()){
                // Only file lengths count, not directory entries: a folder with a 100-byte file
                // and a subfolder holding a 50-byte file gives 150.
                for (File item : file.listFiles()) {
                    if (item.isFile()) {
                        size += item.length();
                    } else if (item.isDirectory()) {
                        size += getFolderSize(item);
                    }
                }
            }else{
                size += file.length();
            }
        }catch (Throwable ex){
            ex.printStackTrace();
        }
        return size;
    }
}
