package app.crypto2;

import java.lang.reflect.InvocationTargetException;

/** Card-runtime exception of the byte-array helpers, with its reason code. */
public class Guard extends SessionToken {
    public Guard(short reason) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super(reason);
    }
}
