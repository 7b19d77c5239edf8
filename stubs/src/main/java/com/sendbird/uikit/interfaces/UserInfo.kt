// Stand-in for Sendbird UIKit's user info (UIKit not served).
package com.sendbird.uikit.interfaces

interface UserInfo {
    fun getUserId(): String
    fun getNickname(): String?
    fun getProfileUrl(): String?
}
