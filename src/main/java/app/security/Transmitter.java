package app.security;

/** The public half of an RSA key pair. */
public interface Transmitter extends ResponseHandle {
}
