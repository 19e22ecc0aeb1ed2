package com.melvaria.rlcopro.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.Locale;

/**
 * Where the PDF and XLS reports are written, and how a finished one is opened.
 */
public class FileUtils {

    private static final String REPORT_FOLDER = "RLCO Reports";

    /**
     * The report folder, created if needed and ending with a separator, so that a caller appends
     * the file name. Up to Android 9 it is a folder of the shared Documents directory, which needs
     * the storage permission of PermissionChecker.REQUIRED_PERMISSION; from Android 10 on it is in
     * the app's own external files directory, which needs none. Internal storage is the fallback
     * when external storage cannot be used.
     */
    public static String getAppPath(Context context) {
        File dir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), REPORT_FOLDER);
        } else {
            dir = context.getExternalFilesDir(REPORT_FOLDER);
        }
        if (dir == null || !(dir.isDirectory() || dir.mkdirs())) {
            dir = new File(context.getFilesDir(), REPORT_FOLDER);
            dir.mkdirs();
        }
        return dir.getPath() + File.separator;
    }

    /**
     * Opens the file in a viewer app through the app's FileProvider (authority
     * "<package>.fileprovider"). ActivityNotFoundException, when no app can show the type,
     * reaches the caller.
     */
    public static void openFile(Context context, File file) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, getMimeType(file));
        // Some callers pass the application context, which can start an activity only in a new task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Closes a report's stream after a failed or finished write; null or a failing close is ignored. */
    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        if (extension.equals("pdf")) {
            return "application/pdf";
        }
        if (extension.equals("xls")) {
            return "application/vnd.ms-excel";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return type != null ? type : "*/*";
    }
}
