/*
 * Channel that adds whole-frame sending to ChannelOps and also carries the ResponseStatus queries.
 */
package app.security;

public interface FrameChannel extends ChannelOps, ResponseStatus {
    void sendFrame(byte[] inBuf, short length) throws CardGuard;
}
