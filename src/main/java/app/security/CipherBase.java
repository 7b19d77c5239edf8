/*
 * Abstract transformer: transform maps a source range into a destination offset and returns a
 * short, and update feeds input bytes.
 */
package app.security;

public abstract class CipherBase {
    public abstract short transform(byte[] srcBuf, short srcOffset, short srcLen,
                                    byte[] dstBuf, short dstOffset);

    public abstract void update(byte[] inBuf, short inLen);
}
