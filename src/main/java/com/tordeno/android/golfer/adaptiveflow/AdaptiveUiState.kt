package com.tordeno.android.golfer.adaptiveflow

import com.tordeno.com.shared.services.adaptiveflow.AdaptiveScreen

/**
 * UI state for the adaptive flow screen.
 *
 * @param isInitialLoad True until the initial load has finished.
 * @param isLoading True while a follow-up request is in flight.
 *   Separate from [isInitialLoad] so the UI can distinguish first-load vs.
 *   screen-transition loading states.
 * @param screen The most recently received [AdaptiveScreen], or null if none.
 * @param errorMessage Non-null when an error should be shown.
 */
data class AdaptiveUiState(
    val isInitialLoad: Boolean = true,
    val isLoading: Boolean = false,
    val screen: AdaptiveScreen? = null,
    val errorMessage: String? = null
)
