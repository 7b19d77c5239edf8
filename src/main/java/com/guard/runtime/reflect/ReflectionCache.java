package com.guard.runtime.reflect;

import java.lang.reflect.AccessibleObject;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Obfuscator runtime: reflective member resolver and cache. {@link #resolve} finds the static field
 * (no parameter types) or method (parameter types given) named "binary.ClassName.member", makes it
 * accessible and caches it under the member id; {@link #lookup} returns what is cached under an id, or null.
 */
public final class ReflectionCache {
    private static final ConcurrentHashMap<Integer, Object> CACHE = new ConcurrentHashMap<>();

    private ReflectionCache() {
    }

    public static Object lookup(int id) {
        return CACHE.get(id);
    }

    public static Object resolve(int offset, int length, char key, int memberId, boolean flag, String name,
            Class<?>[] parameterTypes) {
        Object member = CACHE.get(memberId);
        if (member == null) {
            member = find(name, parameterTypes);
            CACHE.put(memberId, member);
        }
        return member;
    }

    /** The same with the key before the length, as the SDK's own classes pass it. */
    public static Object resolve(int offset, char key, int length, int memberId, boolean flag, String name,
            Class<?>[] parameterTypes) {
        return resolve(offset, length, key, memberId, flag, name, parameterTypes);
    }

    private static Object find(String name, Class<?>[] parameterTypes) {
        int dot = name == null ? -1 : name.lastIndexOf('.');
        Class<?> type;
        try {
            type = Class.forName(dot <= 0 ? String.valueOf(name) : name.substring(0, dot));
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
        String member = name.substring(dot + 1);
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                AccessibleObject found = parameterTypes == null ? c.getDeclaredField(member)
                        : c.getDeclaredMethod(member, parameterTypes);
                found.setAccessible(true);
                return found;
            } catch (NoSuchFieldException | NoSuchMethodException e) {
                // try the superclass
            }
        }
        throw sneakyThrow(parameterTypes == null ? new NoSuchFieldException(name) : new NoSuchMethodException(name));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
