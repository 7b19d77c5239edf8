package com.tordeno.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.widget.Toast;

import com.tordeno.android.golfer.R;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.net.HttpURLConnection;

/**
 * Sends a member's message to the club staff (POST golfers/{id}/communicate). data is the
 * launcher's flat data: title, CTA label, action, args; data[7] names who gets it and data[8] is
 * the message.
 */
public class Communicate {

    public static void sendMessage(String[] data, Context context) {
        sendMessage(data, context, null);
    }

    public static void sendMessage(String[] data, Context context, String roundId) {
        sendMessage(data, context, roundId, null);
    }

    public static void sendMessage(String[] data, Context context, String roundId, Runnable onSent) {
        sendMessage(data, context, roundId, onSent, null);
    }

    /**
     * onSent runs on the main thread once the staff got the message (not when the send failed).
     * photo, when given, goes with the message as a Base64 JPEG ("image").
     */
    public static void sendMessage(String[] data, Context context, String roundId, Runnable onSent, Bitmap photo) {
        JSONObject body = new JSONObject();
        try {
            body.put("title", data.length > 0 ? data[0] : "");
            body.put("recipient", data.length > 7 ? data[7] : "");
            body.put("message", data.length > 8 ? data[8] : "");
            body.put("location", data.length > 5 ? data[5] : "");
            if (roundId != null) body.put("round_id", roundId);
            if (photo != null) {
                ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
                photo.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
                body.put("image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP));
            }
        } catch (Exception ignored) {
        }
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            boolean sent = false;
            HttpURLConnection connection = null;
            try {
                connection = Common.makeSecureConnection(context, context.getString(R.string.api_base_url),
                        "golfers/" + Common.getMemberID(context) + "/communicate", "POST", body.toString(), false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setDoOutput(true);
                connection.getOutputStream().write(body.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
                sent = connection.getResponseCode() / 100 == 2;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (connection != null) connection.disconnect();
            }
            boolean ok = sent;
            main.post(() -> {
                Toast.makeText(context, ok ? context.getString(R.string.message_sent) : context.getString(R.string.message_not_sent), Toast.LENGTH_SHORT).show();
                if (ok && onSent != null) onSent.run();
            });
        }).start();
    }
}
