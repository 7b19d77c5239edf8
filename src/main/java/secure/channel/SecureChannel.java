/*
 * Abstract secure channel whose encrypt and decrypt each take an input range and an output offset
 * and return a short. sendStatus and receiveStatus pass a ResponseInfo together with a response
 * type byte; sendStatus also takes an output buffer and position. Every method may throw
 * CardGuard.
 */
package secure.channel;

import app.security.CardGuard;
import app.security.ResponseInfo;

public abstract class SecureChannel {
    public abstract short encrypt(byte[] inBuf, short inPos, short inLen,
                                  byte[] outBuf, short outPos) throws CardGuard;
    public abstract void sendStatus(ResponseInfo statusWord, byte respType, byte[] outBuf, short outPos) throws CardGuard;
    public abstract short decrypt(byte[] inBuf, short inPos, short inLen,
                                  byte[] outBuf, short outPos) throws CardGuard;
    public abstract void receiveStatus(ResponseInfo statusWord, byte respType) throws CardGuard;
}
