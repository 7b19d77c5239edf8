// Stand-in for the Avigilon Alta (Openpath) Mobile Access Core SDK (private AAR, not served).
package com.openpath.mobileaccesscore;

public class OpenpathResponse {
    public static class Error {
        public String message;

        public Error(String message) {
            this.message = message;
        }
    }

    public static class User {
        public String opal;

        public User(String opal) {
            this.opal = opal;
        }
    }

    /** Never null: an answer without error carries an empty message. */
    public Error error = new Error(null);

    public boolean hasError() {
        return error.message != null;
    }
}
