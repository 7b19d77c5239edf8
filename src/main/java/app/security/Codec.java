package app.security;

/** A signature or MAC engine: bound to a key, fed data, then signs or verifies. */
public abstract class Codec {
    public abstract void bind(ResponseInfo key, byte mode) throws CardGuard;

    public abstract void encode(byte[] input, short offset, short length) throws CardGuard;

    public abstract short transform(byte[] input, short offset, byte[] output, short outOffset) throws CardGuard;

    public abstract boolean verify(byte[] input, short offset, short length, byte[] signature, short signatureOffset,
            short signatureLength) throws CardGuard;
}
