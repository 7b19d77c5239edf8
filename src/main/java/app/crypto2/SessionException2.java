package app.crypto2;

import java.lang.reflect.InvocationTargetException;

/** Card-runtime exception of the AID and session objects, with its reason code. */
public class SessionException2 extends SessionToken {
    public SessionException2(short reason) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super(reason);
    }

    public static void throwIt(short reason) throws SessionException2 {
        try {
            throw new SessionException2(reason);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
