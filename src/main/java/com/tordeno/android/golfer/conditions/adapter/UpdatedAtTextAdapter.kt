/*
 * Shows one fixed line of text as a single-row RecyclerView list, centered, padded and in the
 * medium custom font. The text is put into the view when it is created, so binding has nothing to
 * do, and showing different text takes a new adapter.
 */
package com.tordeno.android.golfer.conditions.adapter

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.tordeno.android.util.FontType
import com.tordeno.android.widget.CustomTextView

class UpdatedAtTextAdapter(private val text: String) : RecyclerView.Adapter<UpdatedAtTextAdapter.ViewHolder>() {
    companion object {
        const val UPDATED_AT = 0
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemViewType(position: Int): Int {
        /**
         * Every position uses the same view type, since there is only one row.
         */
        return UPDATED_AT
    }

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val textView = CustomTextView(parent.context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
            // Padding is in pixels: 20 above and 40 below the text, none at the sides.
            setPadding(0, 20, 0, 40)
            setCustomFont(FontType.MEDIUM, 14.0f, true)
            // The label is needed because inside apply a bare text would mean the view's own text
            // property, not the adapter's field.
            setText(this@UpdatedAtTextAdapter.text)
        }
        return ViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The single item's text is set when the view is created.
    }
}
