/*
 * Exposes one channel's load state to the screen and tells ThreadedMessagingManager when a channel
 * first loads and when it is left. connectToChannel feeds the repository's flow into a state flow.
 * disconnectFromChannel undoes the manager call only if a connect succeeded.
 */
package com.tordeno.android.golfer.threadedmessaging

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.threadedmessaging.models.ThreadedMessagingChannel
import com.tordeno.android.util.Resource
import com.tordeno.android.util.getLocalizableString
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Loads a channel by identifier for the channel screen and keeps the manager's count of open
 * channels.
 */
class ThreadedMessagingChannelViewModel : ViewModel() {

    private val repository = ThreadedMessagingRepository(
        ThreadedMessagingService.getInstance(ApplicationPS.getInstance())
    )

    private val _channelResourceState = MutableStateFlow<Resource<ThreadedMessagingChannel>?>(null)
    /**
     * The initial null is filtered out, so collectors see nothing until the first loading state.
     */
    val channelResourceState: Flow<Resource<ThreadedMessagingChannel>> get() = _channelResourceState.filterNotNull()

    private var connected = false

    fun connectToChannel(identifier: String) {
        viewModelScope.launch {
            repository.getChannel(identifier)
                .onStart {
                    // This runs before the repository flow starts, so the screen shows loading
                    // before the first emission.
                    _channelResourceState.value = Resource.loading(null)
                }
                .catch {
                    // Any exception from the flow ends collection and becomes an error carrying
                    // the default localized message.
                    _channelResourceState.value = Resource.error(getLocalizableString(R.string.default_error_message), null)
                }
                .collect {
                    // connected makes channelActive run once per connection, even if SUCCESS is
                    // emitted again.
                    if (!connected && it.status == Resource.Status.SUCCESS) {
                        connected = true
                        ThreadedMessagingManager.instance.channelActive()
                    }
                    _channelResourceState.value = it
                }
        }
    }

    fun disconnectFromChannel() {
        if (connected) {
            connected = false
            ThreadedMessagingManager.instance.disconnect(true)
        }
    }
}
