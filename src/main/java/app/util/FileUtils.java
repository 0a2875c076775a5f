/*
 * Stateless file helpers that remove files under a directory, create folders, delete a single file
 * and write a bitmap as a JPEG into the app's cache directory.
 */
package app.util;

import android.graphics.Bitmap;

import app.config.AppConfig;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * Walks the tree depth first and deletes every regular file inside it, leaving all directories
     * in place, including the given one. A null or non-directory argument does nothing.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null) return;
        if (fileOrDirectory.exists() && fileOrDirectory.isDirectory()) {
            for (File child : fileOrDirectory.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                } else if (child.isDirectory()) {
                    deleteRecursively(child);
                }
            }
        }
    }



    public static void createDirectories(String path) {
        // Splits on slashes and rebuilds the path one segment at a time, creating each missing
        // level with mkdir, because mkdir only creates a folder whose parent already exists.
        String[] parts = path.split("\\/");
        String pathStr = "";
        for(int i=0; i<parts.length; i++) {
            pathStr += "/" + parts[i];
            File folder = new File(pathStr);
            if(!folder.exists()) {
                folder.mkdir();
            }
        }
    }



    /**
     * 清空指定目录
     */
    public static void clearDirectory(String path) {
        File dir = new File(path);
        deleteRecursively(dir);
    }


    public static void deleteFile(String path) {
        File file = new File(path);
        if(file.exists()) {
            file.delete();
        }
    }



    /**
     * Creates only the last folder; if a parent is missing, mkdir fails without an exception.
     */
    public static void createDirectory(String storePath) {
        File file = new File(storePath);
        if (!file.exists()) {
            file.mkdir();
        }
    }

    public static String saveBitmap(Bitmap bitmap) {
        long dataTake = System.currentTimeMillis();
        // The millisecond timestamp keeps names distinct, but two saves in the same millisecond
        // write to the same file.
        String jpegName  = AppConfig.CACHE_DIR + File.separator + "picture_" + dataTake + ".jpg";
        try (FileOutputStream fout = new FileOutputStream(jpegName);
             BufferedOutputStream bos = new BufferedOutputStream(fout)) {
            // Quality 100 is the highest JPEG quality. On an IOException the method returns an
            // empty string instead of a path.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();

        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return jpegName;
    }
}
