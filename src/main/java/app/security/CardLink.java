/*
 * Abstract card link: attach takes a status type, and exchange takes command and response buffers
 * plus a limits value, returning a short.
 */
package app.security;

public abstract class CardLink {
    public abstract void attach(ResponseStatus statusType) throws CardGuard;

    public abstract short exchange(byte[] cmdBuf, short cmdLen, short limits, byte[] rspBuf) throws CardGuard;
}
