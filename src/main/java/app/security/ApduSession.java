/*
 * Marker interface that adds no members to SecurityComponent, giving implementors a separate type.
 */
package app.security;

public interface ApduSession extends SecurityComponent {}
