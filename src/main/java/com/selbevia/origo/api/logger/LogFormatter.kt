package com.selbevia.origo.api.logger

/**
 * Formats the log lines of a logger; the tree's formatters implement it.
 */
interface LogFormatter
