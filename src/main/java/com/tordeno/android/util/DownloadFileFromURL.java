/*
 * Streams a URL into a file in the cache directory on the AsyncTask background thread and returns
 * its absolute path, or null on any failure or cancellation. The directory is captured from the
 * activity at construction, so the background work holds no activity reference.
 */
package com.tordeno.android.util;

import android.app.Activity;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads params[0] into the app's cache as params[1] and hands the file path to
 * onPostExecute (null when the download failed).
 */
public class DownloadFileFromURL extends AsyncTask<String, Integer, String> {
    private final File directory;

    public DownloadFileFromURL(Activity activity) {
        this.directory = activity.getCacheDir();
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            URL url = new URL(params[0]);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.connect();
            // Without a second param, or with a null one, the file is named "download", so such
            // downloads replace each other.
            File file = new File(directory, params.length > 1 && params[1] != null ? params[1] : "download");
            try (InputStream input = connection.getInputStream(); OutputStream output = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = input.read(buffer)) != -1) {
                    // Cancellation is checked once per 8 KB chunk; a cancelled download returns
                    // null and leaves the partly written file in the cache.
                    if (isCancelled()) return null;
                    output.write(buffer, 0, count);
                }
            } finally {
                connection.disconnect();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
