/*
 * Empty interface that narrows ResponseHandle into a reader type.
 */
package app.security;

public interface StatusReader extends ResponseHandle {}
