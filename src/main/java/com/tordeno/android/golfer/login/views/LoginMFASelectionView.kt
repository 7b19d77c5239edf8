/*
 * Shows a header and a radio group of the view model's MFA options, and keeps the chosen option's
 * value in remembered Compose state. Picking a row passes its index to the view model, which
 * forwards it to the provider. The view then reads the selection back, so the highlighted row
 * follows what the provider reports. A preview renders the screen with a provider built in place.
 */
package com.tordeno.android.golfer.login.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.login.viewmodels.LoginMFAViewModel
import com.tordeno.android.uikit.radiobuttons.PTRadioButtonGroup
import com.tordeno.android.uikit.texts.PTCenteredHeaderText
import com.tordeno.android.util.getLocalizableString
import com.tordeno.com.shared.providers.MFAProvider

@Composable
fun LoginMFASelectionView(viewModel: LoginMFAViewModel) {
    // This is read from the view model only on first composition. After that it changes only
    // through the selection handler below.
    val selectedValue =
        remember { mutableStateOf(viewModel.selectedOption?.value) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = dimensionResource(R.dimen.padding_medium)
            ),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_large)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PTCenteredHeaderText(text = getLocalizableString(R.string.mfa_selection_header))

        PTRadioButtonGroup(
            list = viewModel.radioButtonOptions,
            selectedValue = selectedValue.value,
            onOptionSelected = { _, index ->
                viewModel.setSelectedOption(index)
                selectedValue.value = viewModel.selectedOption?.value
            },
        )
    }
}

@Preview(showBackground = true)
@Composable
fun LoginMFASelectionViewPreview() {
    LoginMFASelectionView(viewModel = LoginMFAViewModel(MFAProvider(0, 0, "", "", "")))
}
