/*
 * Serves read-only file descriptors chosen by the prefix of the full URI string: bundled assets,
 * string resources by name, string resources by numeric id, files fetched over HTTP relative to
 * the current web view's base URL, and otherwise a local file path. Sources that are not files are
 * copied into a temporary file by streamToDescriptor, which then opens that file. Failures are
 * logged or printed and leave the result null. Every other provider operation throws
 * UnsupportedOperationException.
 */
package com.telvovia.stbemu.web;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

import com.telvovia.stbemu.exceptions.WebViewNotFoundException;
import com.telvovia.stbemu.gui.WindowManager2;
import com.telvovia.stbemu.setup.logging.Logger;

import org.apache.commons.io.IOUtils;

public class LocalFileContentProvider extends ContentProvider {
    protected static final Logger log = Logger.getLogger(LocalFileContentProvider.class.getSimpleName());

    public LocalFileContentProvider() {
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {

        ParcelFileDescriptor pfd = null;
        log.debug("fetching: " + uri);
        WindowManager2 wm;

        // Only the path part is used, by the HTTP and local-file branches. The prefix tests match
        // against the whole URI string.
        String fullPath = uri.getPath();
        String fullPathStr = uri.toString();

        if (fullPathStr.startsWith("file:///inner_asset/")) {
            Context context = getContext();
            InputStream stream = null;
            String assetName = fullPathStr.replace("file:///inner_asset/", "");
            log.debug("Opening asset:" + assetName);
            try {
                stream = context.getResources().getAssets().open(assetName);
                pfd = streamToDescriptor(stream, "file:///inner_asset/".replace("content://", ""));

            } catch (MalformedURLException e) {
                log.error(e.toString());
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (fullPathStr.startsWith("content://com.artmedia.artiptv.string")) {
            Context context = getContext();
            // For example, a URI ending in "/string/app_name" gives the resource name "app_name".
            String resName = fullPathStr.replace("content://com.artmedia.artiptv.string/", "");
            // getIdentifier returns 0 when no string of that name exists. getString then throws
            // Resources.NotFoundException, the general catch handles it, and null is returned.
            Integer langResId = context.getResources().getIdentifier(resName, "string", context.getPackageName());
            log.debug("Opening RAW string: " + langResId + " -> " + resName);
            try {
                String stub = context.getResources().getString(langResId);
                // The text is encoded with the platform default charset.
                InputStream stream = new ByteArrayInputStream(stub.getBytes());
                pfd = streamToDescriptor(stream, "content://com.artmedia.artiptv.string".replace("content://", ""));
            } catch (MalformedURLException | FileNotFoundException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                log.error("Invalid ID in resource: " + fullPathStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (fullPathStr.startsWith("content://com.artmedia.artiptv.raw")) {
            Context context = getContext();
            String langNumStr = fullPathStr.replace("content://com.artmedia.artiptv.raw/", "");
            InputStream stream = null;
            try {
                // The last segment must be a decimal resource id, for example "/raw/123" gives
                // 123. Anything else ends in the NumberFormatException handler, which logs it.
                Integer resId = Integer.parseInt(langNumStr);
                // The entry name is looked up only for the log line. An unknown id throws
                // Resources.NotFoundException, which is caught below.
                String resName = context.getResources().getResourceEntryName(resId);
                log.debug("Opening RAW resource: " + resId + " -> " + resName);
                String stub = context.getResources().getString(resId) + "\\0";
                stream = new ByteArrayInputStream(stub.getBytes());
                pfd = streamToDescriptor(stream, "content://com.artmedia.artiptv.raw".replace("content://", ""));
            } catch (MalformedURLException | FileNotFoundException | Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                log.error("Invalid ID in resource: " + fullPathStr);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (fullPathStr.startsWith("content://com.artmedia.artiptv.localhttp")) {
            String httpPath = fullPath;
            try {
                wm = WindowManager2.getInstance();
                // The URI path is appended to the base URL, so "/js/app.js" becomes the base URL
                // followed by "/js/app.js".
                httpPath = wm.getCurrentWebView().baseUrl + httpPath;
                log.debug("filePath: " + httpPath);
                try {
                    URL url = new URL(httpPath);
                    URLConnection connection;
                    InputStream stream = null;

                    try {
                        connection = url.openConnection();
                        stream = new BufferedInputStream(connection.getInputStream());
                        pfd = streamToDescriptor(stream,
                                "content://com.artmedia.artiptv.localhttp".replace("content://", ""));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }

            } catch (WebViewNotFoundException e) {
                e.printStackTrace();
            }
        } else {
            // Any URI that matches none of the prefixes is treated as a path on the device and
            // opened read-only.
            File localFile = new File(fullPath);
            log.debug("Opening local file:" + localFile.toString());
            try {
                pfd = ParcelFileDescriptor.open(localFile, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (FileNotFoundException e) {
                log.error(e.toString());
            }
        }
        // Null here means that no branch succeeded.
        return pfd;
    }

    /** Copies the stream into a temporary file and opens that file read-only; both streams get closed. */
    public ParcelFileDescriptor streamToDescriptor(InputStream sourceStream, String prefix) throws MalformedURLException, FileNotFoundException {
        ParcelFileDescriptor pfd = null;
        File file;
        OutputStream output = null;

        try {
            log.debug("prefix: " + prefix);
            // createTempFile needs a prefix of at least three characters and, with a null suffix,
            // names the file with ".tmp". Any failure is caught below, which leaves the result
            // null.
            file = File.createTempFile(prefix, null);
            output = new FileOutputStream(file);
            IOUtils.copy(sourceStream, output);
            // The descriptor is opened only after the copy has finished, so a reader sees the
            // complete content.
            pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Both streams are closed here whether the copy succeeded or not.
            if (sourceStream != null) {
                try {
                    sourceStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return pfd;
    }

    @Override
    public boolean onCreate() {
        // No setup is needed, and returning true reports that the provider loaded.
        return true;
    }

    /**
     * The provider only serves openFile. Each data operation from here on throws.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("delete Not supported by this provider");
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException("getType Not supported by this provider");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("insert Not supported by this provider");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        throw new UnsupportedOperationException("query Not supported by this provider");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("update Not supported by this provider");
    }
}
