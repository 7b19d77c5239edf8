/*
 * Empty interface that narrows ResponseStatus into its own type without adding members.
 */
package app.security;

public interface ApduWriter extends ResponseStatus {}
