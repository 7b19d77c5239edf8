package app.crypto2;

import java.lang.reflect.InvocationTargetException;

/** Card-runtime exception an applet's command processing throws, with its reason code. */
public class Watchdog extends SessionToken {
    public Watchdog(short reason) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        super(reason);
    }
}
