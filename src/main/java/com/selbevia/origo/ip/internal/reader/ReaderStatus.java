/*
 * Exposes one query telling whether the implementing component has started.
 */
package com.selbevia.origo.ip.internal.reader;

public interface ReaderStatus {
    boolean hasStarted();
}
