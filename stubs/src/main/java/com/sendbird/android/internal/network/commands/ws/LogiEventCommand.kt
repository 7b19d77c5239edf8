// Stand-in for a Sendbird Chat SDK internal (SDK not served): the login answer on the socket.
package com.sendbird.android.internal.network.commands.ws

import com.sendbird.android.exception.SendbirdException

sealed class LogiEventCommand {
    class Succeeded : LogiEventCommand()
    class Failed(val exception: SendbirdException) : LogiEventCommand()
}
