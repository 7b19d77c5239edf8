/*
 * Hosts a multi-step flow whose screens, alerts and dismissal all come from an AdaptiveViewModel
 * built for the given title, workflow and variation. The composable collects the view model's
 * state flows and reacts to them in effects: it loads the first screen, calls onDismiss, and shows
 * alert or error dialogs through PromptUtil. The back button, the header's back and action clicks,
 * and the list and filter views all call back into the same view model. Back and header clicks are
 * ignored while uiState.isLoading is set, and a dimmed overlay covers everything during that time.
 * Screen changes slide left or right, depending on the navigation direction the view model
 * reports.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.utils.getBrandFontColor
import com.tordeno.android.util.BrandAttribute
import com.tordeno.android.util.LauncherFactory
import com.tordeno.android.util.PhoneNumberUtil
import com.tordeno.android.util.PromptUtil
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.getLocalizableString
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveAlertAction

/**
 * Every user action is sent to the view model, and the UI updates from the flows it exposes;
 * onDismiss is the only way control leaves this composable.
 */
@Composable
fun AdaptiveContainerView(
    title: String,
    workflow: String,
    variation: String,
    onDismiss: () -> Unit = {}
) {
    // The factory is used only when the owner's ViewModelStore has no AdaptiveViewModel yet, so a
    // later recomposition with a different title, workflow or variation keeps the existing
    // instance.
    val viewModel: AdaptiveViewModel = viewModel(
        factory = AdaptiveViewModel.create(title, workflow, variation)
    )
    val context = LocalContext.current
    
    // Each of these four delegates recomposes the composable when its flow emits a new value.
    val uiState by viewModel.uiState.collectAsState()
    val alert by viewModel.alert.collectAsState()
    val navigationDirection by viewModel.navigationDirection.collectAsState()
    val shouldDismiss by viewModel.shouldDismiss.collectAsState()
    
    // Keyed on Unit, so the first screen loads once each time this composable enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadInitialScreen()
    }
    
    // Restarts only when shouldDismiss changes, so onDismiss fires once per change to true and not
    // again while it stays true.
    LaunchedEffect(shouldDismiss) {
        if (shouldDismiss) {
            onDismiss()
        }
    }
    
    // Keyed on the alert value, so a dialog is shown once for each new non-null alert. A null
    // title becomes an empty string, and a missing OK text falls back to the localized "ok". The
    // positive button first runs the alert's action, then dismissAlert runs in every case.
    LaunchedEffect(alert) {
        alert?.let { alertData ->
            PromptUtil.showAlertDialog(
                context = context,
                title = alertData.title ?: "",
                message = alertData.message,
                positiveButtonTitle = alertData.okButtonText ?: getLocalizableString(R.string.ok),
                positiveRunnable = {
                    when (alertData.action?.action) {
                        // Only CONFIRM and DISMISS action strings trigger anything extra; a null
                        // action or any other string goes straight to dismissAlert.
                        AdaptiveAlertAction.CONFIRM.value -> viewModel.confirmAlert()
                        AdaptiveAlertAction.DISMISS.value -> viewModel.dismiss()
                    }
                    viewModel.dismissAlert()
                },
                negativeButtonTitle = alertData.dismissButtonText,
                negativeRunnable = { viewModel.dismissAlert() },
                positiveButtonColor = BrandAttribute.brandSectionColor()
            )
        }
    }
    
    // Keyed on the error text alone, so emitting the same message twice in a row (e.g. "X" then
    // "X") shows only one dialog. The alert check uses the value at the time the effect starts, so
    // an error is skipped while an alert is pending.
    LaunchedEffect(uiState.errorMessage) {
        if (alert == null) {
            // Null or invalid messages, as judged by StringUtil.isStringValid, show nothing; both
            // buttons only call dismissAlert.
            uiState.errorMessage?.let { errorMessage ->
                errorMessage.takeIf { StringUtil.isStringValid(it) }?.let { message ->
                    PromptUtil.showAlertDialog(
                        context = context,
                        title = getLocalizableString(R.string.error),
                        message = message,
                        positiveButtonTitle = getLocalizableString(R.string.ok),
                        positiveRunnable = { viewModel.dismissAlert() },
                        negativeButtonTitle = "",
                        negativeRunnable = { viewModel.dismissAlert() },
                        positiveButtonColor = BrandAttribute.brandSectionColor()
                    )
                }
            }
        }
    }
    // Handle back button for Android
    BackHandler(enabled = !uiState.isLoading) {
        // While loading, this handler is disabled, so the back press goes on to the next
        // registered handler instead of being swallowed here.
        viewModel.goBack()
    }
    
    Box(modifier = Modifier.fillMaxSize()) {
        // Uses safeDrawing insets; the content box below applies and then consumes innerPadding so
        // nested content doesn't pad for the same insets again.
        Scaffold(
            topBar = {
                AdaptiveHeaderView(
                    title = viewModel.headerTitle,
                    canGoBack = true,
                    onGoBackClick = {
                        if (!uiState.isLoading) {
                            // This is the same loading guard as the BackHandler, so a header tap
                            // can't start a second navigation while one is running.
                            viewModel.goBack()
                        }
                    },
                    action = uiState.screen?.headerAction,
                    onActionClick = { action ->
                        if (!uiState.isLoading) {
                            // A header action without data is sent with an empty map, so
                            // performAction never receives null.
                            viewModel.performAction(action.action, action.data ?: emptyMap())
                        }
                    }
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            Box(
                modifier = Modifier
                    .padding(innerPadding)
                    .consumeWindowInsets(innerPadding)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // direction is 1 for FORWARD and -1 otherwise. On a 1080-px-wide screen going
                // forward, the new screen enters from x = 1080 and the old one leaves toward x =
                // -1080; going back mirrors both.
                AnimatedContent(
                    targetState = uiState.screen,
                    transitionSpec = {
                        val direction = if (navigationDirection == NavigationDirection.FORWARD) 1 else -1
                        
                        slideInHorizontally { width -> width * direction } + fadeIn() togetherWith
                        slideOutHorizontally { width -> -width * direction } + fadeOut()
                    },
                    label = "AdaptiveContainerView"
                ) { screen ->
                    when {
                        // isInitialLoad is checked before the screen, so the placeholder shows
                        // during the first load even if a screen is already set.
                        uiState.isInitialLoad -> {
                            LoadingView()
                        }
                        screen == null -> {
                            LoadingView()
                        }
                        else -> {
                            // The when must cover every AdaptiveScreenType, so adding a type
                            // requires a branch here.
                            when (screen.type) {
                                com.tordeno.com.shared.services.adaptiveflow.AdaptiveScreenType.LIST -> {
                                    // Email and phone values are passed through
                                    // PhoneNumberUtil.trim, then handed to a launcher built with
                                    // the "email" or "call" type and run immediately.
                                    AdaptiveListView(
                                        elements = screen.elements ?: emptyList(),
                                        onActionClick = { action ->
                                            viewModel.performAction(action.action, action.data ?: emptyMap())
                                        },
                                        onEmailClick = { email ->
                                            LauncherFactory.CreateLauncher(
                                                context,
                                                null,
                                                false,
                                                null,
                                                null,
                                                "email",
                                                *arrayOf(PhoneNumberUtil.trim(email))
                                            ).run()
                                        },
                                        onPhoneClick = { phone ->
                                            LauncherFactory.CreateLauncher(
                                                context,
                                                null,
                                                false,
                                                null,
                                                null,
                                                "call",
                                                *arrayOf(PhoneNumberUtil.trim(phone))
                                            ).run()
                                        }
                                    )
                                }
                                // The filter view holds no values itself. Each getter and updater
                                // forwards a key, or a parent key and child key, to the view
                                // model, which owns the data.
                                com.tordeno.com.shared.services.adaptiveflow.AdaptiveScreenType.FILTERS -> {
                                    AdaptiveFiltersView(
                                        elements = screen.elements ?: emptyList(),
                                        getIntValue = { key, defaultValue ->
                                            viewModel.getIntValue(key, defaultValue)
                                        },
                                        updateIntValue = { key, newValue ->
                                            viewModel.updateIntValue(key, newValue)
                                        },
                                        parseDate = { dateString ->
                                            viewModel.parseDate(dateString)
                                        },
                                        getDateValue = { key ->
                                            viewModel.getDateValue(key)
                                        },
                                        getDateValueFormatted = { key ->
                                            viewModel.getDateValueFormatted(key)
                                        },
                                        updateDateValue = { key, date ->
                                            viewModel.updateDateValue(key, date)
                                        },
                                        getStringValue = { key ->
                                            viewModel.getStringValue(key)
                                        },
                                        updateStringValue = { key, value ->
                                            viewModel.updateStringValue(key, value)
                                        },
                                        getMapStringValue = { parentKey, key ->
                                            viewModel.getMapStringValue(parentKey, key)
                                        },
                                        updateMapStringValue = { parentKey, key, value ->
                                            viewModel.updateMapStringValue(parentKey, key, value)
                                        }
                                    )
                                }
                                // ALERT screens draw only an empty Box; the dialogs come from the
                                // alert flow handled above.
                                com.tordeno.com.shared.services.adaptiveflow.AdaptiveScreenType.ALERT -> { Box {} }
                            }
                        }
                    }
                }
            }
        }
        
        // The overlay is declared after the Scaffold in the same Box, so it is drawn above the
        // content.
        if (uiState.isLoading) {
            LoadingOverlay()
        }
    }
}

/**
 * Fills the space with a centred, empty Spacer, so nothing is visible here; the spinner comes only
 * from LoadingOverlay.
 */
@Composable
private fun LoadingView() {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Spacer(modifier = Modifier)
    }
}

@Composable
private fun LoadingOverlay() {
    // The pointerInput modifier makes the overlay a hit target, so touches stop at it and don't
    // reach the screen underneath, even though its block handles no events.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(alpha = 0.7f))
            .pointerInput(Unit) {
            }
            .padding(dimensionResource(R.dimen.padding_x_large)),
        contentAlignment = Alignment.Center
    ) {
        // Uses the brand font color so the spinner stands out against the 70% black scrim.
        CircularProgressIndicator(
            color = getBrandFontColor()
        )
    }
}
