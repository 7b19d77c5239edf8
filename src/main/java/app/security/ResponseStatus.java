/*
 * Empty interface giving ResponseInfo a separate status type without adding members.
 */
package app.security;

public interface ResponseStatus extends ResponseInfo {}
