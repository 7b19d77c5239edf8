package com.selbevia.origo.api.logger;

/**
 * Marker interface.
 *
 */
public interface LogTag {
}
