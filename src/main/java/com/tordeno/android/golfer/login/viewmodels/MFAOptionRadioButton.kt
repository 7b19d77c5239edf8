/*
 * Adapts an MFAOption to a radio button row. The option's value serves as both title and value,
 * and the icon is a mail glyph for email options and a phone glyph for every other type.
 */
package com.tordeno.android.golfer.login.viewmodels

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mail
import androidx.compose.material.icons.filled.Phone
import androidx.compose.ui.graphics.vector.ImageVector

import com.tordeno.android.uikit.radiobuttons.PTRadioButtonOption
import com.tordeno.com.shared.entities.mfa.MFAOption
import com.tordeno.com.shared.entities.mfa.MFAType

class MFAOptionRadioButton(
    option: MFAOption
) : PTRadioButtonOption {

    override val title: String = option.value
    override val value: String = option.value
    override val icon: ImageVector = if(option.type == MFAType.EMAIL) Icons.Default.Mail else Icons.Default.Phone

}
