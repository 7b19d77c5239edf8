/*
 * Shows a bottom sheet that always opens fully expanded, with helpers to dim the window behind it
 * and to cap how close its top may come to the screen's top.
 */
package com.tordeno.android.widget

import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tordeno.android.util.Util

/**
 * this basic class will handle the positioning of the bottom sheet
 * positioning of the sheet will be based immediately on the content of the view
 */
open class PSBaseBottomSheetDialogFragment() : BottomSheetDialogFragment()
{
    /**
     * Lazy, so the cast runs only after the dialog exists, first in onStart.
     */
    private val bottomSheetDialog by lazy { dialog as BottomSheetDialog }

    override fun onStart()
    {
        super.onStart()
        // Skipping the collapsed state makes a dismissing drag go straight from expanded to
        // hidden.
        bottomSheetDialog.behavior.skipCollapsed = true
        bottomSheetDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun dimBackground(dimAmount: Float)
    {
        dialog?.window?.let {
            val params = it.attributes
            params.dimAmount = dimAmount
            // The flag is OR-ed into the existing ones, and the edited attributes are assigned
            // back so the window applies them.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            it.attributes = params
        }
    }

    fun setTopOffset(offset: Int)
    {
        // Posted so the view has been laid out and its height is measured.
        requireView().post {
            val screenHeight = Util.getAvailableScreenHeight(requireContext())
            val height = requireView().height
            // With a screen of 2000 and offset 100, a height of 1950 is at least 1900. The sheet
            // then stops 100 from the top and gains 100 bottom padding. A height of 1200 instead
            // fits its content, with expandedOffset 800.
            if (height >= screenHeight - offset)
            {
                bottomSheetDialog.behavior.isFitToContents = false
                bottomSheetDialog.behavior.expandedOffset = offset
                view?.let {
                    it.setPadding(
                        it.paddingLeft,
                        it.paddingTop,
                        it.paddingRight,
                        it.paddingBottom + offset
                    )
                }
            }
            else
            {
                bottomSheetDialog.behavior.isFitToContents = true
                bottomSheetDialog.behavior.expandedOffset = screenHeight - height
            }
        }
    }
}
