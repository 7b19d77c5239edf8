/*
 * Empty interface that narrows ResponseInfo into a separate handle type.
 */
package app.security;

public interface ResponseHandle extends ResponseInfo {}
