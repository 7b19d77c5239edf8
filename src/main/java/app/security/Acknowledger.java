package app.security;

/** The private half of an RSA key pair. */
public interface Acknowledger extends ResponseStatus {
}
