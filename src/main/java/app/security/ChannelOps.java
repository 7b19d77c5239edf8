/*
 * Declares block- and range-based read and write over byte buffers, chunk sending with flags, and
 * a reset; every method except reset may throw CardGuard.
 */
package app.security;

public interface ChannelOps {
    void writeBlock(byte[] inBuf, short inLen) throws CardGuard;

    void writeRange(byte[] inBuf, short offset, short length) throws CardGuard;

    void reset();

    void readBlock(byte[] inBuf, short start, short end) throws CardGuard;

    void readRange(byte[] inBuf, short from, short to) throws CardGuard;

    void sendChunk(byte[] inBuf, short length, short flags) throws CardGuard;
}
