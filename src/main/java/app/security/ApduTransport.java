/*
 * Declares byte-level I/O against a buffer position: write consumes bytes, read returns one byte,
 * and both may throw CardGuard.
 */
package app.security;

public interface ApduTransport extends SecurityComponent {
    void write(byte[] inBuf, short inPos) throws CardGuard, NullPointerException, ArrayIndexOutOfBoundsException;
    byte read(byte[] inBuf, short inPos) throws CardGuard;
}
