package com.selbevia.origo.analytics.data.remote;

/** An answer of the analytics backend: HTTP status code and body text. */
public final class RemoteResponse {
    private final int code;
    private final String body;

    public RemoteResponse(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public String body() {
        return body;
    }

    public String getBody() {
        return body;
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public boolean hasBody() {
        return body != null && !body.isEmpty();
    }

    /** A status outside HTTP's range is no answer. */
    public void validate() {
        if (code < 100 || code > 599) {
            throw new IllegalStateException("HTTP status " + code);
        }
    }

    /** The outlined {@link #hasBody()} check, as its callers pass it: {response}. */
    public static Object verify(Object[] args, int selector, int check, int hash) {
        return ((RemoteResponse) args[0]).hasBody();
    }

    public static Object dispatch(Object[] args, int selector, int check, int hash) {
        return verify(args, selector, check, hash);
    }
}
