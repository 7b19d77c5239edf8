/*
 * Declares a top-level TAG constant, reachable from Java as AvigilonAltaMobileKeysProviderKt.TAG.
 */
@file:JvmName("AvigilonAltaMobileKeysProviderKt")

package com.tordeno.android.golfer.mobilekeys.avigilonalta

const val TAG = "AvigilonAltaMobileKeysProvider"
