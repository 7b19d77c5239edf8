package com.selbevia.origo.analytics.presentation

import android.content.Context
import com.selbevia.origo.analytics.error.MelSdkError

/**
 * Hands out the analytics API a [MelBuilder] builds. The engine behind it (DelegatingAnalyticsApi's
 * DefaultAnalyticsTracker) is in no file of the tree, so this stops; MelBuilder.build() stops earlier,
 * at SdsCommon's hidden names.
 */
object MelAnalyticsApi {
    @JvmStatic
    fun getInstance(context: Context, builder: MelBuilder, errorHandler: ((MelSdkError) -> Unit)?): MelAnalyticsBaseApi =
        throw IllegalStateException("hidden member: the analytics engine")
}
