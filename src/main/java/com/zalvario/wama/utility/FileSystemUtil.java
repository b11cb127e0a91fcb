package com.zalvario.wama.utility;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.zalvario.wama.utility.exception.StorageOutOfMemoryException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * Files the app keeps: photos waiting in a folder of its internal storage (e.g. "scannerPhotos",
 * "lookupPhotos"), the file a camera app writes a new photo to, and the path of a picked document.
 */
public class FileSystemUtil {

    /**
     * Creates an empty, uniquely named JPEG file in the app's external Pictures folder (or its
     * internal files folder when no external storage is mounted) for a camera app to write to.
     * The app's FileProvider (authority "com.zalvario.wama") must cover that folder.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            storageDir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("Cannot create " + storageDir);
        }
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    /**
     * Writes data to a new file in the folder and returns the file's name, which
     * getFileFromInternalMemory reads back. Throws when the storage has no room for it.
     */
    public static String saveToInternalMemory(byte[] data, String folder, Context context) throws StorageOutOfMemoryException {
        File directory = getFolder(folder, context);
        if (directory.getUsableSpace() < data.length) {
            throw new StorageOutOfMemoryException("Not enough storage to save " + data.length + " bytes in " + folder);
        }
        String fileName = UUID.randomUUID().toString();
        File file = new File(directory, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        } catch (IOException e) {
            file.delete();
            throw new StorageOutOfMemoryException("Could not write " + fileName + " in " + folder + ": " + e.getMessage());
        }
        return fileName;
    }

    /**
     * The content of the named file in the folder, an empty array when it is missing or
     * unreadable. With deleteAfterReading the file is removed once read.
     */
    public static byte[] getFileFromInternalMemory(String fileName, String folder, Context context, boolean deleteAfterReading) {
        File file = new File(getFolder(folder, context), fileName);
        if (!file.isFile()) {
            return new byte[0];
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int offset = 0;
            int read;
            while (offset < data.length && (read = in.read(data, offset, data.length - offset)) != -1) {
                offset += read;
            }
        } catch (IOException e) {
            Log.w("WAMALOG", "Could not read " + fileName + " in " + folder, e);
            data = new byte[0];
        }
        if (deleteAfterReading) {
            file.delete();
        }
        return data;
    }

    /**
     * Creates the folder the first time and deletes the files left in it otherwise.
     */
    public static void emptyFolderInInternalMemory(String folder, Context context) {
        File[] files = getFolder(folder, context).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * The file-system path of a picked document or content uri, read from the documents and media
     * providers. When no path can be found the uri's own path is returned, so the caller's read
     * fails with an IOException rather than crashing; a document the caller copies itself (a
     * downloads document with an "msf:" id) gets that fallback too.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return "";
        }
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                String[] split = documentId.split(":", 2);
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    path = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (documentId.startsWith("raw:")) {
                    path = documentId.substring(4);
                } else if (documentId.matches("\\d+")) {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.parseLong(documentId));
                    path = getDataColumn(context, contentUri, null, null);
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                String[] split = documentId.split(":", 2);
                Uri contentUri = null;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                if (contentUri != null && split.length > 1) {
                    path = getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(context, uri, null, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            path = uri.getPath();
        }
        if (path == null) {
            path = uri.getPath() != null ? uri.getPath() : "";
        }
        return path;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (RuntimeException e) {
            Log.w("WAMALOG", "No file path for " + uri, e);
        }
        return null;
    }

    private static File getFolder(String folder, Context context) {
        File directory = new File(context.getFilesDir(), folder);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
