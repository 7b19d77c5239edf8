// Stand-in for Sendbird UIKit's ready status (UIKit not served).
package com.sendbird.uikit.model

enum class ReadyStatus { READY, ERROR }
