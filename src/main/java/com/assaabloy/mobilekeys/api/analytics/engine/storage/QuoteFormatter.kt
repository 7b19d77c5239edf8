package com.assaabloy.mobilekeys.api.analytics.engine.storage

/**
 * Encloses a string in single quotes.
 */
internal object QuoteFormatter : (String) -> CharSequence {
    override fun invoke(value: String): CharSequence = "'$value'"
}
