package com.selbevia.origo.network.crypto

import com.google.gson.annotations.SerializedName

/** A deployment of readers at a site, as the server lists it. */
class Deployment {

    /** One reader of the deployment, named by its reader id (the beacon UUID it sends). */
    class Reader2(
        @SerializedName("rid")
        private val rid: String
    ) {
        fun rid(): String = rid
    }
}
