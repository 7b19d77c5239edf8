/*
 * Joins ChannelOps with ResponseHandle and adds process, which returns a short, plus transmit.
 */
package app.security;

public interface ChannelProcessor extends ChannelOps, ResponseHandle {
    short process(byte[] inBuf, short inLen) throws CardGuard;

    void transmit(byte[] inBuf, short maxLen) throws CardGuard;
}
