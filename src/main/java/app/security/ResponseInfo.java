/*
 * Read-only response queries: a completion flag, a status byte and a short length.
 */
package app.security;

public interface ResponseInfo {
    boolean isComplete();
    byte getStatusByte();
    short getLength();
}
