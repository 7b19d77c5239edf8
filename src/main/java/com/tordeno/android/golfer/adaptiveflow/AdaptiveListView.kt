/*
 * Renders a scrolling list from a list of adaptive elements, drawing only those that are list
 * items and leaving every other element kind empty. AdaptiveListView passes each list item to
 * AdaptiveListItem with a tap callback that packs the item's action name and data into an
 * AdaptiveAction for the caller. Each row keeps its own expanded flag, which reveals a description
 * and contact details under the row. Email and phone taps go straight to the caller's handlers
 * with the tapped text. A preview builds three sample items to show the layout.
 */
package com.tordeno.android.golfer.adaptiveflow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.bumptech.glide.integration.compose.GlideImage
import com.tordeno.android.golfer.R
import com.tordeno.android.uikit.buttons.PTListButton
import com.tordeno.android.uikit.texts.PTText
import com.tordeno.android.uikit.texts.brandListItemSmallStyle
import com.tordeno.android.uikit.texts.listItemBodyStyle
import com.tordeno.android.uikit.texts.listItemHeaderStyle
import com.tordeno.android.uikit.texts.listItemSmallStyle
import com.tordeno.android.util.StringUtil
import com.tordeno.android.util.getLocalizableString
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveAction
import com.tordeno.com.shared.services.adaptiveflow.AdaptiveElement

/**
 * The email and phone handlers default to doing nothing, so contact lines are still drawn but taps
 * on them have no effect unless the caller supplies handlers.
 */
@Composable
fun AdaptiveListView(
    elements: List<AdaptiveElement>,
    onActionClick: (AdaptiveAction) -> Unit,
    onEmailClick: (email: String) -> Unit = {},
    onPhoneClick: (phone: String) -> Unit = {}
) {
    // The list fills all available space, and the small vertical padding applies only above the
    // first row and below the last, not between rows.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(vertical = dimensionResource(R.dimen.padding_small))
    ) {
        // No key is given, so each row's remembered expanded state follows its index: if elements
        // is reordered or an item is inserted, an open row stays at the same position rather than
        // moving with its item.
        items(
            count = elements.size,
        ) { index ->
            val element = elements[index]
            // An element that is not a ListItem still takes a slot in count but emits no content,
            // so it adds no height.
            if (element is AdaptiveElement.ListItem) {
                // The action is built at tap time: a null action becomes an empty string and null
                // data an empty map, so the callback never sees nulls; an item with action
                // "action_2" and no data yields an action named "action_2" with an empty map.
                AdaptiveListItem(element, onButtonClick = {
                    onActionClick(AdaptiveAction(element.action.orEmpty(), element.data ?: emptyMap()))
                }, onEmailClick = onEmailClick, onPhoneClick = onPhoneClick)
            }
        }
    }
}

/**
 * The single onButtonClick drives both the trailing text button and the next arrow, so either one
 * reports the same action.
 */
@Composable
private fun AdaptiveListItem(
    item: AdaptiveElement.ListItem,
    onButtonClick: () -> Unit,
    onEmailClick: (email: String) -> Unit = {},
    onPhoneClick: (phone: String) -> Unit = {}
) {
    // The expanded flag starts false and survives recomposition, but it is not saved, so it is
    // lost whenever this row is disposed.
    val state = remember { mutableStateOf(false) }
    // The contact block counts as present only when email or phone passes
    // StringUtil.isStringValid; a header alone does not count.
    val showContactInformation =
        StringUtil.isStringValid(item.email) || StringUtil.isStringValid(item.phone)
    // The expand toggle is shown only when there is something to reveal: a valid description, a
    // valid email or a valid phone.
    val showMoreInformation =
        (StringUtil.isStringValid(item.descriptionText) || showContactInformation)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = dimensionResource(R.dimen.padding_medium))
            .padding(horizontal = dimensionResource(R.dimen.padding_medium)),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The image column is added only for a non-null, valid URL; without it the text column
            // starts at the row's left edge.
            item.imageUrl?.takeIf { StringUtil.isStringValid(it) }?.let { imageUrl ->
                Column(
                    modifier = Modifier.padding(end = dimensionResource(R.dimen.padding_medium)),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The image is cropped to fill a 72dp rounded square, and the description
                    // doubles as its accessibility text, with "Image" used when the description is
                    // null.
                    GlideImage(
                        model = imageUrl,
                        contentDescription = item.descriptionText ?: "Image",
                        modifier = Modifier
                            .size(72.dp)
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(dimensionResource(R.dimen.padding_small_medium))),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // The weight gives the text column all the width left after the image and the trailing
            // controls, so long text wraps instead of pushing the button out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_x_small))
            ) {
                // The top text is always drawn, while the middle and bottom lines are skipped when
                // they are null or fail the validity check.
                PTText(
                    text = item.topText,
                    style = listItemHeaderStyle(),
                )
                item.middleText?.takeIf { StringUtil.isStringValid(it) }?.let { middle ->
                    PTText(
                        text = middle,
                        style = listItemBodyStyle(),
                    )
                }
                item.bottomText?.takeIf { StringUtil.isStringValid(it) }?.let { bottom ->
                    PTText(
                        text = bottom,
                        style = listItemSmallStyle(),
                    )
                }
                // Tapping anywhere on the label-and-arrow row flips the flag, and the label, icon
                // and icon description all read the same flag, so they switch together.
                if (showMoreInformation) {
                    Row(
                        modifier = Modifier.clickable {
                            state.value = !state.value   // 👈 toggle
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        PTText(
                            text = if (state.value) {
                                getLocalizableString(R.string.show_less_information)
                            } else {
                                getLocalizableString(R.string.show_more_information)
                            },
                            style = listItemSmallStyle()
                        )
                        Icon(
                            imageVector = if (state.value) {
                                Icons.Filled.KeyboardArrowUp
                            } else {
                                Icons.Filled.KeyboardArrowDown
                            },
                            contentDescription = if (state.value) "Collapse" else "Expand",
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f)
                        )
                    }
                }
            }
            // The text button appears only for a valid buttonTitle and sits after the weighted
            // column.
            item.buttonTitle?.takeIf { StringUtil.isStringValid(it) }?.let { buttonTitle ->
                PTListButton(
                    modifier = Modifier.padding(start = dimensionResource(R.dimen.padding_small)),
                    text = buttonTitle,
                    onClick = onButtonClick
                )
            }
            // The next arrow appears only when includeNextButton is true; null and false both hide
            // it, and it can appear alongside the text button.
            item.includeNextButton?.takeIf { it }?.let {
                IconButton(
                    modifier = Modifier
                        .padding(start = dimensionResource(R.dimen.padding_small))
                        .size(36.dp)
                        .clip(MaterialTheme.shapes.small),
                    onClick = onButtonClick,
                    content = ComposableSingletonsAdaptiveListView.`lambda-1`
                )
            }

        }

        // The expanded area animates in and out as the flag flips, and it lies below the whole
        // row, so it spans the full item width under the image.
        AnimatedVisibility(visible = state.value) {
            if (showMoreInformation) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_x_small))
                ) {
                    item.descriptionText?.takeIf { StringUtil.isStringValid(it) }?.let {
                        PTText(
                            modifier = Modifier.padding(dimensionResource(R.dimen.padding_small)),
                            text = it,
                            style = listItemSmallStyle()
                        )
                    }
                    // The contact lines use padding_empty spacing, so the header, email and phone
                    // stack more tightly than the description above them.
                    if (showContactInformation) {
                        Column(
                            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.padding_empty)),
                        ) {
                            // The header is drawn only inside the contact block, so a header with
                            // no valid email or phone never shows.
                            item.contactInformationHeader?.takeIf { StringUtil.isStringValid(it) }?.let {
                                PTText(
                                    modifier = Modifier.padding(
                                        horizontal = dimensionResource(R.dimen.padding_small),
                                        vertical = 0.dp
                                    ),
                                    text = it,
                                    style = listItemSmallStyle()
                                )
                            }
                            // A tap passes the displayed email string unchanged to onEmailClick,
                            // and the brand style sets it apart from plain text.
                            item.email?.takeIf { StringUtil.isStringValid(it) }?.let {
                                PTText(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.padding_small),
                                            vertical = 0.dp
                                        )
                                        .clickable { onEmailClick(it) },
                                    text = it,
                                    style = brandListItemSmallStyle()
                                )
                            }
                            // A phone tap likewise passes the displayed string unchanged to
                            // onPhoneClick.
                            item.phone?.takeIf { StringUtil.isStringValid(it) }?.let {
                                PTText(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.padding_small),
                                            vertical = 0.dp
                                        )
                                        .clickable { onPhoneClick(it) },
                                    text = it,
                                    style = brandListItemSmallStyle()
                                )
                            }
                        }
                    }
                }
            }
        }

        // Each item ends with a divider, including the last one, with a medium gap between the
        // content or expanded area and the line.
        HorizontalDivider(
            modifier = Modifier.padding(
                top = dimensionResource(
                    R.dimen.padding_medium
                )
            ),
            thickness = DividerDefaults.Thickness,
            color = DividerDefaults.color
        )
    }
}

/**
 * The three samples cover a text button with a description, a next arrow with no description, and
 * a next arrow with the middle and bottom text left null.
 */
@Preview
@Composable
fun AdaptiveListViewPreview() {
    val list = listOf(
        AdaptiveElement.ListItem(
            "List Item 1",
            "This is the middle text",
            "This is the bottom text",
            "This is a description with a long text and paragraph and more text to show how it wraps",
            "test spacing",
            buttonTitle = "Action",
            action = "action_1"
        ),
        AdaptiveElement.ListItem(
            "List Item 2",
            "This is another item",
            "Bottom text",
            includeNextButton = true,
            action = "action_2"
        ),
        AdaptiveElement.ListItem(
            "List Item 3",
            null,
            null,
            "This is a description with a long text and paragraph and more text to show how it wraps",
            "test spacing",
            includeNextButton = true,
            action = "action_2"
        )
    );
    // Taps in the preview are ignored because the action callback is empty, and the email and
    // phone handlers keep their no-op defaults.
    AdaptiveListView(list, onActionClick = {})
}
