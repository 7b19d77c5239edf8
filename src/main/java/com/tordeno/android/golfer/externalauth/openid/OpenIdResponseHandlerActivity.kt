/*
 * Relays a browser redirect from OpenID sign-in or sign-out: it shows progress, hands the intent
 * that started it to AuthenticationManager's callbackReceived with no identifier, then finishes
 * immediately.
 */
package com.tordeno.android.golfer.externalauth.openid

import android.os.Bundle

import com.tordeno.android.golfer.databinding.ActivityOpenIdResponseBinding
import com.tordeno.android.util.AuthenticationManager
import com.tordeno.android.widget.ProgressDialogActivity

class OpenIdResponseHandlerActivity : ProgressDialogActivity() {
    private lateinit var binding: ActivityOpenIdResponseBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOpenIdResponseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        startProgress()
        AuthenticationManager.getInstance().callbackReceived(intent, null)
        finish()
    }
}
