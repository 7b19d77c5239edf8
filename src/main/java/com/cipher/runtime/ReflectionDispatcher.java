package com.cipher.runtime;

/**
 * Obfuscator runtime: dispatches a call by key to the target registered in the obfuscator's hidden
 * tables. Those tables are not part of the project, so no key has a target here.
 */
public final class ReflectionDispatcher {
    private ReflectionDispatcher() {
    }

    public static Object invoke(Object[] args, int key, int negatedKey, int salt) {
        throw new IllegalStateException("no dispatch target for key " + key);
    }
}
