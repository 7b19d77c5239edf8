/*
 * Shows a multi-factor login step in Compose: first a selection view, then a code view, both
 * driven by one LoginMFAViewModel built from the given MFAProvider. Remembered state holds the
 * current mode, an optional error message and a loading flag. The submit button either moves from
 * selection to code entry or sends the code. The tertiary button either goes back to selection or
 * leaves through onCancelClicked. setIntoComposeView hosts the screen in a ComposeView, and a
 * preview renders it with sample values.
 */
package com.tordeno.android.golfer.login.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.login.viewmodels.LoginMFAViewModel
import com.tordeno.android.golfer.login.viewmodels.LoginMFAViewModelFactory
import com.tordeno.android.uikit.buttons.PTProgressButton
import com.tordeno.android.uikit.buttons.PTTertiaryButton
import com.tordeno.android.uikit.texts.PTText
import com.tordeno.android.uikit.texts.errorBodyStyle
import com.tordeno.android.uikit.utils.getLoginCancelColor
import com.tordeno.android.uikit.utils.getLoginColor
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.util.isStringValid
import com.tordeno.com.shared.providers.MFAProvider
import java.util.UUID
import org.json.JSONObject

@Composable
fun LoginMFAView(
    provider: MFAProvider,
    onMFASuccessful: (JSONObject) -> Unit,
    onCancelClicked: () -> Unit
) {
    // Created directly through the factory's create call each time this function is composed, not
    // obtained from a view model store.
    val viewModel: LoginMFAViewModel = LoginMFAViewModelFactory(provider).create(LoginMFAViewModel::class.java)

    // Starts on SELECTION; the effect below may switch it after the first composition.
    val (viewMode, setViewMode) = remember { mutableStateOf(LoginMFAViewMode.SELECTION) }

    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isLoading = remember { mutableStateOf(false) }

    // Clears any shown error before switching the view mode
    fun updateMode(mode: LoginMFAViewMode) {
        errorMessage.value = null
        setViewMode(mode)
    }

    // Runs once, keyed on Unit. If the view model already reports a selected option, it jumps
    // straight to code entry; otherwise it stays on selection.
    LaunchedEffect(Unit) {
        setViewMode(
            when (viewModel.selectedOption) {
                null -> LoginMFAViewMode.SELECTION
                else -> LoginMFAViewMode.SEND_CODE
            }
        )
    }

    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Every mode other than SELECTION shows the code view.
        when (viewMode) {
            LoginMFAViewMode.SELECTION -> LoginMFASelectionView(viewModel = viewModel)
            else -> LoginMFASendCodeView(viewModel = viewModel)
        }

        // Hidden whenever the message is null or fails isStringValid, so clearing it to null
        // removes the text.
        AnimatedVisibility(visible = errorMessage.value.isStringValid()) {
            PTText(
                text = errorMessage.value.orEmpty(),
                style = errorBodyStyle(),
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_medium)))
        Column(horizontalAlignment = Alignment.Start) {
            // The lambda is rebuilt when any listed key changes. errorMessage and isLoading are
            // state holders captured by reference, so their updates reach the lambda without being
            // keys.
            val state = remember(viewMode, viewModel, setViewMode, provider, onMFASuccessful) {
                {
                    when (viewMode) {
                        LoginMFAViewMode.SELECTION -> {
                            // With no option chosen, it shows the not-selected error and stays
                            // put. Otherwise it advances, and updateMode clears any earlier error.
                            when (viewModel.selectedOption) {
                                null -> errorMessage.value = getLocalizableString(
                                    R.string.mfa_non_selected_error
                                )

                                else -> updateMode(LoginMFAViewMode.SEND_CODE)
                            }
                        }

                        else -> {
                            // The code is read from provider.authCode, not from the view model. An
                            // invalid code only shows the empty-code error and never calls
                            // submitCode.
                            when (provider.authCode.isStringValid()) {
                                true -> {
                                    // Setting loading before the call makes the button show
                                    // progress and disables the back button. On success, loading
                                    // is not reset here.
                                    isLoading.value = true
                                    errorMessage.value = null
                                    viewModel.submitCode(
                                        { json ->
                                            onMFASuccessful(json)
                                        },
                                        { error ->
                                            isLoading.value = false
                                            // On failure, loading is cleared so both buttons work
                                            // again, and the returned error is shown.
                                            errorMessage.value = error
                                        }
                                    )
                                }

                                else -> errorMessage.value = getLocalizableString(
                                    R.string.mfa_empty_auth_code
                                )
                            }
                        }
                    }
                }
            }
            PTProgressButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.submit),
                showProgress = isLoading.value,
                containerColor = getLoginColor(),
                onClick = state
            )

            // The label reads cancel on selection and go back on the code step.
            val message = when (viewMode) {
                LoginMFAViewMode.SELECTION -> R.string.cancel
                else -> R.string.go_back
            }
            val cancel = remember(viewMode, viewModel, onCancelClicked, setViewMode) {
                {
                    when {
                        // It returns to selection only from the code step and only when the option
                        // count is not exactly one. With a single option there is nothing to
                        // reselect, so cancel exits instead.
                        viewMode != LoginMFAViewMode.SELECTION && viewModel.options.size != 1 -> {
                            updateMode(LoginMFAViewMode.SELECTION)
                            // Tells the view model the code step was left.
                            viewModel.authCodeCancelled()
                        }

                        else -> {
                            onCancelClicked()
                        }
                    }
                }
            }
            PTTertiaryButton(
                modifier = Modifier.fillMaxWidth(),
                text =  stringResource(id = message),
                enabled = !isLoading.value,
                color = getLoginCancelColor(),
                onClick = cancel
            )
        }
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.spacing_medium)))
    }
}

fun setIntoComposeView(
    composeView: ComposeView,
    provider: MFAProvider,
    onMFASuccessful: (JSONObject) -> Unit,
    onCancelClicked: () -> Unit
) {
    // A new random key on every call makes Compose treat the content as new, so remembered mode,
    // error and loading from an earlier setContent are dropped.
    val newKey = UUID.randomUUID().toString()
    composeView.setContent {
        key(newKey) {
            LoginMFAView(
                provider = provider,
                onMFASuccessful = onMFASuccessful,
                onCancelClicked = onCancelClicked
            )
        }
    }
}

@Preview
@Composable
fun LoginMFAViewPreview() {
    // Preview with fixed sample values and no-op callbacks.
    val provider = MFAProvider(0,0, "testUser", "testPassword", "")
    LoginMFAView(
        provider = provider,
        onMFASuccessful = { },
        onCancelClicked = {}
    )
}
