package com.selbevia.origo.api.logger

/**
 * Log files gathered for a report, and the address the report is mailed to.
 */
class Log4oReport {
    val uris: MutableList<String> = ArrayList()
    var email: String? = null
        private set

    fun setMailTo(email: String?) {
        this.email = email
    }
}
