package com.tordeno.android.util;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.TimeZone;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Signs each request as the signed-in golfer: api-client-id, api-timestamp, DEVICE-TIMEZONE,
 * api-key-id (the golfer id) and api-signature, an HMAC-SHA1 with the golfer's salt over method,
 * scheme, host, path and query (URL-encoded when urlEncode), and the body when signBody.
 */
public class SecureInterceptor implements Interceptor {
    private final boolean signBody;
    private final Context context;
    private final boolean urlEncode;

    public SecureInterceptor(boolean signBody, Context context, boolean urlEncode) {
        this.signBody = signBody;
        this.context = context;
        this.urlEncode = urlEncode;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl url = original.url();
        String path = url.encodedPath().replaceFirst("^/", "");
        String query = urlEncode ? url.encodedQuery() : url.query();
        String pathAndQuery = path + (query != null ? "?" + query : "");
        String body = "";
        if (signBody && original.body() != null) {
            Buffer buffer = new Buffer();
            original.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        String salt = new SecurePreferences(context, "secure-preferences", "SECURE_PREFERENCES_KEY_PLACEHOLDER", true).getString("salt");
        String signature = "";
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((salt != null ? salt : "").getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String signed = String.join("\n", original.method(), url.scheme(), url.host(), pathAndQuery, body);
            signature = Base64.encodeToString(mac.doFinal(signed.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Request.Builder builder = original.newBuilder()
                .header("api-client-id", Common.getClientID(context))
                .header("api-timestamp", String.valueOf(System.currentTimeMillis() / 1000))
                .header("DEVICE-TIMEZONE", TimeZone.getDefault().getID())
                .header("api-key-id", Common.getMemberID(context) != null ? Common.getMemberID(context) : "")
                .header("api-signature", signature);
        if (original.header("api-version") == null) builder.header("api-version", "1");
        return chain.proceed(builder.build());
    }
}
