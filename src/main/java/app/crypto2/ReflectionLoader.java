/*
 * Exception carrying a short reason code, built through the SessionToken constructor. decodeText
 * throws it, wrapping any reflective failure of that constructor in an IllegalStateException.
 */
package app.crypto2;

import java.lang.reflect.InvocationTargetException;

/** Card-runtime exception of applet installation and dispatch, with its reason code. */
public class ReflectionLoader extends SessionToken {
    public ReflectionLoader(short reason) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super(reason);
    }

    public static void decodeText(short reason) throws ReflectionLoader {
        try {
            // All four checked exceptions the constructor declares are
            // ReflectiveOperationException subclasses, so decodeText only needs to declare
            // ReflectionLoader.
            throw new ReflectionLoader(reason);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
