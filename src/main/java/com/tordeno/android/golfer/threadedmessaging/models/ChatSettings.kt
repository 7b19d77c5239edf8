/*
 * Holds one chat permission flag, false unless explicitly set.
 */
package com.tordeno.android.golfer.threadedmessaging.models

data class ChatSettings(
    val canInitiateChat: Boolean = false
)
