/*
 * Builds a detail row entirely in code: a vertical stack with a bold title above a regular value,
 * both black at size 15. setup may be called again on a recycled row, because each call sets both
 * text and visibility and hides any view whose string fails the validity check.
 */
package com.tordeno.android.golfer.myreservations.fragments.DetailsFragment

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.tordeno.android.golfer.R
import com.tordeno.android.util.FontType
import com.tordeno.android.util.isStringValid
import com.tordeno.android.widget.CustomTextView

class MyReservationDetailItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

        private val titleTextView: CustomTextView = CustomTextView(context)
        private val valueTextView: CustomTextView = CustomTextView(context)

        init {
            orientation = VERTICAL
            // Width matches the parent and height wraps the two text views.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )

            titleTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
            titleTextView.setCustomFont(FontType.BOLD, 15f, true)

            valueTextView.setTextColor(ContextCompat.getColor(context, R.color.black))
            valueTextView.setCustomFont(FontType.REGULAR, 15f, true)

            // The order of the addView calls puts the title above the value.
            addView(titleTextView)
            addView(valueTextView)
        }

        fun setup(title: String?, value: String?) {
            // GONE removes the view's space as well, so a row with only a value shows no blank
            // title line; the old text stays but is hidden.
            if (title.isStringValid()) {
                titleTextView.setText(title)
                titleTextView.visibility = VISIBLE
            } else titleTextView.visibility = GONE

            if (value.isStringValid()) {
                valueTextView.setText(value)
                valueTextView.visibility = VISIBLE
            } else valueTextView.visibility = GONE
    }
}
