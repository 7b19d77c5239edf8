// Stand-in for a Sendbird Chat SDK internal (SDK not served): how the socket host was resolved.
package com.sendbird.android.internal.network

enum class DnsLookUpResult { SUCCEEDED, SUCCEEDED_WITH_FALLBACK_DNS, FAILED }
