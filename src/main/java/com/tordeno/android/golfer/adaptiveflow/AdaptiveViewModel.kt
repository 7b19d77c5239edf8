/*
 * Drives a server-defined screen flow: each user action is sent through AdaptiveService together
 * with the current filter values, and the returned screen either replaces the displayed list or
 * filters screen or raises an alert. callAction is the single path for all requests;
 * performAction, goBack and confirmAlert only choose which action and data to send. filterValues
 * is shared between the UI accessors and every request, and each successful response writes its
 * element values back into it. screenHistory holds only LIST and FILTERS actions, which lets
 * goBack replay the previous one.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.tordeno.com.shared.entities.util.StringOrMap
import com.tordeno.com.shared.entities.util.getString
import com.tordeno.com.shared.entities.util.mergeWith
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveAction
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveAlert
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveElement
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveRequest
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveScreen
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveScreenType
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveService
import com.tordeno.com.shared.services.adaptiveflow.toMapValue

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class AdaptiveViewModel(
    private val api: AdaptiveService = AdaptiveService(),
    val title: String,
    val workflow: String,
    val variation: String? = null
) : ViewModel() {
    /**
     * Set only from a non-empty screen title, so the last such title stays until another replaces
     * it.
     */
    private var _headerTitle: String? = null
    /**
     * Recorded on every successful response, alerts included, so confirmAlert replays the action
     * that produced the alert.
     */
    private var lastSentAction: AdaptiveAction? = null

    private val _uiState = MutableStateFlow(AdaptiveUiState())
    val uiState: StateFlow<AdaptiveUiState> = _uiState.asStateFlow()

    private val _alert = MutableStateFlow<AdaptiveAlert?>(null)
    val alert: StateFlow<AdaptiveAlert?> = _alert.asStateFlow()

    private val _shouldDismiss = MutableStateFlow(false)
    val shouldDismiss: StateFlow<Boolean> = _shouldDismiss.asStateFlow()

    /**
     * Set before each request so the UI can tell forward steps from backward ones while the new
     * screen arrives.
     */
    private val _navigationDirection = MutableStateFlow(NavigationDirection.FORWARD)
    val navigationDirection: StateFlow<NavigationDirection> = _navigationDirection.asStateFlow()

    /**
     * Every request carries these values, and responses overwrite them from their elements, so
     * both the server and the UI edits feed this one map.
     */
    private val filterValues: SnapshotStateMap<String, StringOrMap> = mutableStateMapOf<String, StringOrMap>()

    /**
     * Each entry is the action and merged data that produced a displayed LIST or FILTERS screen;
     * the last entry is the screen on display.
     */
    private val screenHistory = mutableListOf<AdaptiveAction>()

    /**
     * Dates are stored and sent in this fixed US pattern, independent of the device locale.
     */
    private val usFormatter = SimpleDateFormat("MM/dd/yyyy", Locale.US)
    /**
     * Shows the stored date in the device's default locale, in medium style.
     */
    private val displayFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM)

    fun loadInitialScreen() {
        viewModelScope.launch {
            performAction(
                action = "start",
                data = mapOf("workflow" to StringOrMap.StringValue(workflow)),
                isInitialLoad = true
            )
        }
    }

    fun performAction(action: String, data: Map<String, StringOrMap> = emptyMap(), isInitialLoad: Boolean = false) {
        viewModelScope.launch {
            _navigationDirection.value = NavigationDirection.FORWARD
            callAction(action, data, isInitialLoad)
        }
    }

    val headerTitle: String get() = _headerTitle ?: title

    fun goBack() {
        viewModelScope.launch {
            // With one entry or none there is no earlier screen to replay, so back closes the flow
            // instead.
            if (screenHistory.size <= 1) {
                _shouldDismiss.value = true
                return@launch
            }
            val current = screenHistory.removeAt(screenHistory.lastIndex) // remove current screen
            // Both entries are removed because a successful LIST or FILTERS reply to callAction
            // pushes previous again. With history [A, B, C], C and B are removed, B is replayed,
            // and success leaves [A, B].
            val previous = screenHistory.removeAt(screenHistory.lastIndex) // will be re-added by callAction
            val sizeBefore = screenHistory.size
            _navigationDirection.value = NavigationDirection.BACKWARD
            callAction(previous.action, previous.data ?: emptyMap(), isInitialLoad = false)
            // If no screen was pushed, the current screen is still on display, so both entries go back.
            if (screenHistory.size == sizeBefore) {
                screenHistory.add(previous)
                screenHistory.add(current)
            }
        }
    }

    fun confirmAlert() {
        viewModelScope.launch {
            val action = lastSentAction?.action ?: "start"
            val data = lastSentAction?.data ?: emptyMap()
            // The confirm flag is added to the data that produced the alert, so the replayed
            // request differs from the original only by this key.
            val confirmData = data + ("confirm" to StringOrMap.StringValue("true"))
            performAction(action, confirmData)
        }
    }

    fun dismissAlert() {
        _alert.value = null
    }

    fun dismiss() {
        _shouldDismiss.value = true
    }

    // --- Filter value accessors ---

    fun getIntValue(key: String, default: Int): Int {
        // A stored value that does not parse as an Int, such as "abc", yields default.
        return filterValues.getString(key, default.toString()).toIntOrNull() ?: default
    }

    fun updateIntValue(key: String, value: Int) {
        updateFilterValue(key, value.toString())
    }

    fun getStringValue(key: String, default: String = ""): String {
        return filterValues.getString(key, default)
    }

    fun updateStringValue(key: String, value: String) {
        updateFilterValue(key, value)
    }

    fun getDateValue(key: String): Date {
        val raw = getStringValue(key)
        // Falls back to the current date when the key is empty, blank or not in the MM/dd/yyyy
        // pattern.
        return parseDate(raw) ?: Date()
    }

    fun parseDate(raw: String?): Date? {
        if (raw.isNullOrBlank()) return null
        return try { usFormatter.parse(raw) } catch (_: Exception) { null }
    }

    fun getDateValueFormatted(key: String): String {
        return displayFormatter.format(getDateValue(key))
    }

    fun updateDateValue(key: String, date: Date) {
        updateFilterValue(key, usFormatter.format(date))
    }

    fun getMapStringValue(parentKey: String, key: String, default: String = ""): String {
        val map = filterValues[parentKey] as? StringOrMap.MapValue ?: return default
        return map.map[key] ?: default
    }

    fun updateMapStringValue(parentKey: String, key: String, value: String) {
        // A copy of the existing inner map, or a new one, is changed and stored as a new MapValue,
        // so the entry under parentKey is replaced rather than changed in place.
        val map = (filterValues[parentKey] as? StringOrMap.MapValue)?.map?.toMutableMap() ?: mutableMapOf()
        map[key] = value
        filterValues[parentKey] = StringOrMap.MapValue(map)
    }

    private fun updateFilterValue(key: String, value: String) {
        filterValues[key] = StringOrMap.StringValue(value)
    }

    // --- Private ---

    private suspend fun callAction(action: String, data: Map<String, StringOrMap>, isInitialLoad: Boolean = false) {
        // Passes isInitialLoad positionally as the copy's first argument and clears any earlier
        // error before the request.
        _uiState.update { it.copy(isInitialLoad, isLoading = true, errorMessage = null) }

        // Filter values are merged in, so every request reports the current form state along with
        // the action's own data.
        val sendData = data.mergeWith(filterValues)
        val request = AdaptiveRequest(
            action = action,
            data = sendData,
            workflow = workflow,
            variation = variation
        )

        api.fetchAdaptiveUi(request)
            .onSuccess { screen ->
                syncFilterValues(screen)

                val screenAction = AdaptiveAction(action, sendData)
                lastSentAction = screenAction
                // Alert replies are not pushed, so back never returns to an alert.
                if (screen.type == AdaptiveScreenType.LIST || screen.type == AdaptiveScreenType.FILTERS) {
                    screenHistory.add(screenAction)
                }

                if (!screen.title.isNullOrEmpty()) _headerTitle = screen.title

                when (screen.type) {
                    AdaptiveScreenType.LIST, AdaptiveScreenType.FILTERS -> {
                        _uiState.update {
                            it.copy(false, screen = screen, isLoading = false, errorMessage = null)
                        }
                    }
                    AdaptiveScreenType.ALERT -> {
                        _alert.value = screen.alert
                        // The current screen stays as it is; only the loading flag is cleared
                        // while the alert shows.
                        _uiState.update { it.copy(false, isLoading = false) }
                    }
                }
            }
            .onFailure { error ->
                _uiState.update {
                    // The previous screen stays in place and only the error message shows the
                    // failure.
                    it.copy(false, isLoading = false, errorMessage = error.message ?: "Unknown error")
                }
            }
    }

    private fun syncFilterValues(screen: AdaptiveScreen) {
        // Only the five listed element types write a value; other elements leave filterValues
        // unchanged, and a null element list changes nothing.
        screen.elements?.forEach { element ->
            when (element) {
                is AdaptiveElement.Stepper -> filterValues[element.key] = StringOrMap.StringValue(element.value.toString())
                is AdaptiveElement.DateElement -> filterValues[element.key] = StringOrMap.StringValue(element.value)
                is AdaptiveElement.SingleSelect -> filterValues[element.key] = StringOrMap.StringValue(element.value)
                is AdaptiveElement.TextForm -> filterValues[element.key] = element.toMapValue()
                is AdaptiveElement.TextArea -> filterValues[element.key] = StringOrMap.StringValue(element.value)
                else -> {}
            }
        }
    }

    companion object {
        /**
         * Builds a factory that can create only AdaptiveViewModel, using the default
         * AdaptiveService.
         */
        fun create(title: String, workflow: String, variation: String): ViewModelProvider.Factory {
            return object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    if (modelClass.isAssignableFrom(AdaptiveViewModel::class.java)) {
                        return AdaptiveViewModel(title = title, workflow = workflow, variation = variation) as T
                    }
                    // Any other requested class is rejected here.
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
            }
        }
    }
}
