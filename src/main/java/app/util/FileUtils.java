/*
 * Resolves files under the app cache directory, turns a content Uri into a file path through the
 * MediaStore DATA column, and extracts a zip archive into a directory.
 */
package app.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import io.IoUtils;

public class FileUtils {


    /**
     * 获取cache路径下的文件
     */
    public static File getCacheFile(Context context, String fileName) {
        File file;
        // External cache is preferred. Its first entry may be null when storage is unavailable,
        // and then the internal cache directory is used. The returned File is not created on disk.
        if (DensityUtil.isExternalStorageAvailable()) {
            file = ContextCompat.getExternalCacheDirs(context)[0];
        } else {
            file = null;
        }
        if (file == null)
            file = context.getCacheDir();
        return new File(file.getAbsolutePath() + File.separator + fileName);
    }


    public static String getPathFromUri(Context context, Uri uri) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        // Returns null when the provider gives no cursor or no row; otherwise it returns the DATA
        // value, which may itself be null.
        Cursor cursor = context.getContentResolver().query(uri, filePathColumn, null,
                null, null);
        if (cursor == null) return null;
        try {
            if (cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                filePath = cursor.getString(columnIndex);

            }
        } finally {
            cursor.close();
        }
        return filePath;
    }


    public static void unzip(String zipFile, String outDir) {
        InputStream is = null;
        ZipInputStream zip = null;
        try {
            is = new FileInputStream(zipFile);
            zip = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry zipEntry = null;
            while ((zipEntry = zip.getNextEntry()) != null) {
                OutputStream os = null;
                BufferedOutputStream bos = null;

                try {
                    byte[] buffer = new byte[4096];
                    String fileName = zipEntry.getName();
                    // outDir is joined by plain concatenation, so it must end with a separator.
                    // "/d/out/" + "a/b.png" gives "/d/out/a/b.png", while "/d/out" gives
                    // "/d/outa/b.png", which fails the check below and is skipped.
                    File file = new File(outDir + fileName);
                    // skip entries that would be written outside the output directory
                    if (!file.getCanonicalPath().startsWith(new File(outDir).getCanonicalPath() + File.separator)) {
                        continue;
                    }
                    File parentFile = new File(file.getParent());
                    if (!parentFile.exists()) {
                        // A parent directory that cannot be created skips only this entry.
                        if (!parentFile.mkdirs()) {
                            continue;
                        }
                    }
                    if (zipEntry.isDirectory() && !file.exists()) {
                        file.mkdir();
                        continue;
                    }
                    // FileOutputStream truncates an existing file, so extraction overwrites its
                    // earlier contents.
                    os = new FileOutputStream(file);
                    bos = new BufferedOutputStream(os, 4096);
                    int count = -1;
                    while ((count = zip.read(buffer, 0, 4096)) != -1) {
                        bos.write(buffer, 0, count);
                    }
                    bos.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    IoUtils.closeQuietly(os, bos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IoUtils.closeQuietly(is, zip);
        }
    }


}
