/*
 * Holds the state of a multi-factor sign-in step backed by an MFAProvider: the delivery options,
 * the chosen option and the typed code. Each code edit goes into Compose state, so the UI
 * recomposes, and into the provider. Submitting sends the current code through the provider and
 * turns its reply into a JSONObject or an error message.
 */
package com.tordeno.android.golfer.login.viewmodels

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

import com.tordeno.android.uikit.radiobuttons.PTRadioButtonOption
import com.tordeno.com.shared.entities.mfa.MFAOption
import com.tordeno.com.shared.providers.MFAProvider

import org.json.JSONObject

class LoginMFAViewModel(
    private val provider: MFAProvider
) : ViewModel() {

    var radioButtonOptions: List<PTRadioButtonOption> = listOf()

    /**
     * Starts from any code the provider already holds, or empty when it holds none.
     */
    private val authCodeState: MutableState<String> = mutableStateOf(provider.authCode ?: "")

    init {
        // Built only once, so it reflects the provider's options as they were at construction.
        radioButtonOptions = options.map { MFAOptionRadioButton(option = it) }
    }

    val authCode: String
        get() = authCodeState.value

    private fun setAuthCode(value: String) {
        authCodeState.value = value
    }

    val options: List<MFAOption>
        get() = provider.options

    val selectedOption: MFAOption?
        get() = provider.selectedOption

    fun setSelectedOption(at: Int?) {
        provider.selectedOptionAt(at)
    }

    fun authCodeUpdated(code: String) {
        setAuthCode(code)
        provider.authCode = code
    }

    fun authCodeCancelled() {
        authCodeUpdated("")
        setSelectedOption(null)
    }

    fun requestCode() {
        provider.requestCode()
    }

    fun submitCode(
        onSuccess: (JSONObject) -> Unit,
        onError: (String) -> Unit,
    ) {
        provider.submitCode(authCode) { status, response ->
            if (status.isSuccessful && response != null) {
                try {
                    onSuccess(JSONObject(response))
                } catch (e: Exception) {
                    // A successful reply whose body does not parse as JSON is reported as a failed
                    // login.
                    onError("Invalid user")
                }
            } else {
                onError(status.message ?: "Unknown error")
            }
        }
    }
}
