// Stand-in for Sendbird UIKit's configuration holder (UIKit not served): the group channel settings.
package com.sendbird.uikit.model.configurations

import com.sendbird.uikit.consts.TypingIndicatorType

class ChannelConfig {
    var enableTypingIndicator: Boolean = false
    var typingIndicatorTypes: Set<TypingIndicatorType> = setOf(TypingIndicatorType.TEXT)
}

object UIKitConfig {
    private val groupChannelConfig = ChannelConfig()

    @JvmStatic
    fun getGroupChannelConfig(): ChannelConfig = groupChannelConfig
}
