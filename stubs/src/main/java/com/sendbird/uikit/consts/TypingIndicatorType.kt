// Stand-in for Sendbird UIKit's typing indicator kinds (UIKit not served).
package com.sendbird.uikit.consts

enum class TypingIndicatorType { TEXT, BUBBLE }
