/*
 * Default manual-unlock timeout and delay in milliseconds: 10,000 and 30,000.
 */
@file:JvmName("AvigilonAltaManualUnlockInfoKt")

package com.tordeno.android.golfer.mobilekeys.avigilonalta

const val MANUAL_UNLOCK_DEFAULT_TIMEOUT = 10 * 1000
const val MANUAL_UNLOCK_DEFAULT_DELAY = 30 * 1000
