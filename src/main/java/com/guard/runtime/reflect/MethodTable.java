package com.guard.runtime.reflect;

/**
 * Obfuscator runtime: the clock method table. {@code methods[0]} is {@link System#currentTimeMillis()},
 * {@code methods[1]} is {@link System#nanoTime()}; callers invoke them reflectively.
 */
public final class MethodTable {
    public static final Object[] methods;

    static {
        try {
            methods = new Object[]{System.class.getMethod("currentTimeMillis"), System.class.getMethod("nanoTime")};
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private MethodTable() {
    }
}
