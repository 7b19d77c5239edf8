/*
 * Pairs a target golfer id with an optional feature type string.
 */
package com.tordeno.android.golfer.threadedmessaging.models

data class InitiateChannelRequest(
    val targetGolferId: Int,
    val featureType: String?
)
