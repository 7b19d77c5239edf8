package com.guard.runtime.reflect.bridge;

/** Obfuscator runtime: callbacks handed to the guard checks. */
public final class NativeCallbacks {
    private NativeCallbacks() {
    }

    /** Receives a check's result together with the value it was expected to have. */
    public interface ResultCallback {
        void onResult(int result, int expected);
    }
}
