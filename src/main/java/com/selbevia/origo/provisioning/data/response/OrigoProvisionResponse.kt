package com.selbevia.origo.provisioning.data.response

import java.io.Serializable

/** The server's answer to a provisioning request, read with Gson. */
class OrigoProvisionResponse : Serializable
