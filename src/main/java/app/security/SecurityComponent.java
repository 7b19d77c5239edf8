package app.security;

/** A secret (symmetric) key: the key kinds a session or transport carries. */
public interface SecurityComponent extends ResponseInfo {
}
