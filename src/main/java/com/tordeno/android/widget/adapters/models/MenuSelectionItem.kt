package com.tordeno.android.widget.adapters.models

/** An item of a selection menu: its name, background image, selection state and button titles. */
interface MenuSelectionItem {
    val name: String?
    val backgroundImageUrl: String
    val isSelected: Boolean
    fun selectedButtonTitle(): String
    fun defaultButtonTitle(): String
    fun showButton(): Boolean
}
