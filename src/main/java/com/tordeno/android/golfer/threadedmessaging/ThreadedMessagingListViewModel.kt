/*
 * Lets a screen check whether the user may start a chat, forwards list connect and disconnect
 * calls to the shared messaging manager, and creates channels through the repository, publishing
 * loading, result or error into one state flow that callers clear with resetInitiateChannelState.
 */
package com.tordeno.android.golfer.threadedmessaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingChannel
import com.tordeno.android.util.Resource
import com.tordeno.android.util.getLocalizableString
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ThreadedMessagingListViewModel : ViewModel() {

    private val repository = ThreadedMessagingRepository(
        ThreadedMessagingService.getInstance(ApplicationPS.getInstance())
    )

    /**
     * Null means no request has run since creation or since the last reset.
     */
    private val _initiateChannelState = MutableStateFlow<Resource<ThreadedMessagingChannel>?>(null)
    val initiateChannelState: StateFlow<Resource<ThreadedMessagingChannel>?> get() = _initiateChannelState

    /**
     * A missing chat settings or user makes this false, since both checks compare to true.
     */
    val canInitiateChat: Boolean
        get() = ThreadedMessagingManager.instance.chatSettings?.canInitiateChat == true &&
                ThreadedMessagingManager.instance.user?.isWorker == true

    fun connect() {
        ThreadedMessagingManager.instance.connectedToList()
    }

    fun disconnect() {
        ThreadedMessagingManager.instance.disconnectFromList()
    }

    fun resetInitiateChannelState() {
        _initiateChannelState.value = null
    }

    fun initiateChannel(targetGolferId: Int, featureType: String? = null) {
        viewModelScope.launch {
            // Launched in viewModelScope, so it is cancelled when the ViewModel is cleared;
            // overlapping calls all write to the same state.
            repository.initiateChannel(targetGolferId, featureType)
                .onStart {
                    _initiateChannelState.value = Resource.loading(null)
                }
                .catch {
                    // Any exception replaces the state with a localized default message, dropping
                    // the exception's own message.
                    _initiateChannelState.value = Resource.error(getLocalizableString(R.string.default_error_message), null)
                }
                .collect {
                    _initiateChannelState.value = it
                }
        }
    }

}
