package com.selbevia.origo.api.logger

import java.util.Date

/**
 * One reusable Date per thread, set to the time of the line being formatted.
 */
class ThreadDateCache : ThreadLocal<Date>() {
    override fun initialValue(): Date = Date()
}
