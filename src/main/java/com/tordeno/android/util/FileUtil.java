/*
 * Reports through the listener whether a URL serves a PDF. A null URL or a ".pdf" path answers at
 * once on the caller's thread; any other URL gets a background OkHttp HEAD request, whose
 * Content-Type result is posted to the main thread.
 */
package com.tordeno.android.util;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Tells whether a link serves a PDF, by its name or else by the Content-Type of a HEAD request. */
public class FileUtil {

    public static void checkIfPDF(String url, PDFCheckListener listener) {
        // A null URL answers false, with an empty string as the URL.
        if (url == null) {
            listener.onResult(false, "");
            return;
        }
        // Query and fragment are cut off before the extension check, so "a.PDF?x=1" counts as a
        // PDF.
        if (url.toLowerCase().split("[?#]")[0].endsWith(".pdf")) {
            listener.onResult(true, url);
            return;
        }
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        new Thread(() -> {
            boolean isPdf = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).head().build()).execute()) {
                String type = response.header("Content-Type");
                isPdf = type != null && type.toLowerCase().contains("application/pdf");
            } catch (Exception e) {
                isPdf = false;
            }
            boolean result = isPdf;
            main.post(() -> listener.onResult(result, url));
        }).start();
    }
}
