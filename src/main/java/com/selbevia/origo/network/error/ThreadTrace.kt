package com.selbevia.origo.network.error

/** The payload of a provider API request, sent as JSON. */
class ThreadTrace
