package error.report;

import app.crypto2.SessionToken;

/** Raises the card-runtime exception with a reason code. */
public final class Errors {
    private Errors() {
    }

    public static void fail(short reason) {
        try {
            throw new SessionToken(reason);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
