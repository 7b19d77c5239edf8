/*
 * Renders the step where the user enters a multi-factor verification code, with all state held by
 * a LoginMFAViewModel. On entering the composition it asks the view model for a code. It then
 * shows a header, a message naming the selected option's value, and a single-line field that reads
 * authCode and reports each edit through authCodeUpdated.
 */
package com.tordeno.android.golfer.login.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview

import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.login.viewmodels.LoginMFAViewModel
import com.tordeno.android.uikit.texts.PTCenteredHeaderDescTexts
import com.tordeno.android.uikit.utils.getLoginColor
import com.tordeno.android.util.getLocalizableString
import com.tordeno.com.shared.providers.MFAProvider

@Composable
fun LoginMFASendCodeView(
    viewModel: LoginMFAViewModel
) {
    // Ask for a verification code once when the view enters the composition
    LaunchedEffect(Unit) {
        viewModel.requestCode()
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = dimensionResource(R.dimen.padding_medium)),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_medium))
    ) {
        // String.format inserts the selected option's value into the message template.
        PTCenteredHeaderDescTexts(
            header = getLocalizableString(R.string.mfa_enter_verification_code_header),
            description = String.format(
                getLocalizableString(R.string.mfa_enter_verification_code_message),
                viewModel.selectedOption?.value
            )
        )

        // Uses spacing_empty between its children rather than the outer column's spacing_medium.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.spacing_empty))
        ) {
            // The focused border and the cursor take the login color, and the border turns gray
            // when the field is not focused.
            val colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = getLoginColor(),
                unfocusedBorderColor = Color.Gray,
                cursorColor = getLoginColor(),
            )
            // The field shows whatever authCode holds, so typed text appears only once
            // authCodeUpdated changes it in the view model.
            OutlinedTextField(
                modifier = Modifier.fillMaxWidth(),
                value = viewModel.authCode,
                onValueChange = {
                    viewModel.authCodeUpdated(it)
                },
                label = {
                    Text(getLocalizableString(R.string.mfa_enter_verification_code_header))
                },
                singleLine = true,
                colors = colors
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun LoginMFASendCodeViewPreview(){
    // The preview builds its view model from an MFAProvider filled with zeros and empty strings.
    LoginMFASendCodeView(
        viewModel = LoginMFAViewModel(
            MFAProvider(0, 0, "", "", "")
        )
    )
}
