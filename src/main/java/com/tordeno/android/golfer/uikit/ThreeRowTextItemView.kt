package com.tordeno.android.golfer.uikit

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.tordeno.android.uikit.texts.PTText
import com.tordeno.android.uikit.texts.bodyStyle
import com.tordeno.android.uikit.texts.listItemHeaderStyle
import com.tordeno.android.uikit.texts.listItemSmallStyle

/**
 * Three stacked texts: a header row and two detail rows; an empty or missing detail row is left
 * out.
 */
@Composable
fun ThreeRowTextItemView(row1value: String, row2value: String?, row3value: String?) {
    Column(modifier = Modifier.fillMaxWidth().padding(12.dp)) {
        PTText(text = row1value, style = listItemHeaderStyle())
        if (!row2value.isNullOrEmpty()) PTText(text = row2value, style = bodyStyle())
        if (!row3value.isNullOrEmpty()) PTText(text = row3value, style = listItemSmallStyle())
    }
}
