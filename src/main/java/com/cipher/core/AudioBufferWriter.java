package com.cipher.core;

/** Obfuscator runtime: the type under which a channel's selected applet is handed back. */
public interface AudioBufferWriter {
}
