/*
 * Picks between web view (WEB) and URL intent (NATIVE) launching.
 */
package com.tordeno.android.golfer.url

enum class UrlLaunchType {
    NATIVE,
    WEB
}
