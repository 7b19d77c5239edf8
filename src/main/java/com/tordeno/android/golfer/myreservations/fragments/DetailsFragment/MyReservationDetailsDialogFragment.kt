/*
 * Shows a reservation's details in a dialog with a branded header, an optional title and subtitle,
 * and either a list of detail rows or an empty-state text. showDialog is the entry point: it
 * removes any dialog under the shared tag and passes the parcelable details through the fragment
 * arguments. onCreate reads the details back before onViewCreated builds the UI from them. The
 * binding is set in onCreateView and cleared in onDestroy, and the binding getter throws if used
 * outside that window.
 */
package com.tordeno.android.golfer.myreservations.fragments.DetailsFragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.FragmentMyReservationDetailsDialogBinding
import com.tordeno.android.golfer.myreservations.models.MyReservationDetails
import com.tordeno.android.util.BrandAttribute
import com.tordeno.android.util.Common
import com.tordeno.android.util.FontType
import com.tordeno.android.util.isStringValid
import com.tordeno.android.widget.SpacingItemDecoration

class MyReservationDetailsDialogFragment : DialogFragment() {

    /**
     * Null when there are no arguments or the parcelable was null; in that case setupUI leaves the
     * header texts and list at their layout defaults.
     */
    private var details: MyReservationDetails? = null


    private var _binding: FragmentMyReservationDetailsDialogBinding? = null
    private val binding: FragmentMyReservationDetailsDialogBinding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_TITLE, R.style.AlertDialogTheme)
        arguments?.let {
            details = it.getParcelable(MY_RESERVATIONS_DETAILS)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentMyReservationDetailsDialogBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in onDestroy, not onDestroyView, so it stays referenced until the
        // fragment itself is destroyed.
        _binding = null
    }

    private fun setupUI() = with(binding) {
        headerLinearLayout.setBackgroundColor(BrandAttribute.brandSectionColor())

        closeButton.setOnClickListener { dialog?.dismiss() }
        emptyTextView.setCustomFont(FontType.MEDIUM, 14f, true)

        // When details is null, only the header color, the close button and the empty-text font
        // are set.
        if (details != null) {

            if (details?.headerTitle.isStringValid()) {
                headerTitle.text = details?.headerTitle
                headerTitle.setCustomFont(FontType.BOLD)
                headerTitle.visibility = View.VISIBLE
            } else headerTitle.visibility = View.GONE

            if (details?.headerSubtitle.isStringValid()) {
                headerSubtitle.text = details?.headerSubtitle
                headerSubtitle.setCustomFont(FontType.BOLD)
                headerSubtitle.visibility = View.VISIBLE
            } else headerSubtitle.visibility = View.GONE

            // A null list and an empty list both take the else branch and show the empty text.
            if (details?.details?.isNotEmpty() == true) {
                emptyTextView.visibility = View.GONE
                // 20 dp is converted to pixels and used on all four sides of each row.
                val spacing = Common.getDPFromInt(20, context)

                viewsRecyclerView.addItemDecoration(
                    SpacingItemDecoration(
                        spacing,
                        spacing,
                        spacing,
                        spacing,
                    )
                )

                // The elvis never yields emptyList here, because the branch has already checked
                // that the list is non-empty; it only satisfies nullability.
                viewsRecyclerView.adapter = MyReservationDetailsAdapter(details?.details ?: emptyList())
                viewsRecyclerView.layoutManager = LinearLayoutManager(requireContext())
                viewsRecyclerView.visibility = View.VISIBLE
            } else  showNoDataError()
        }
    }

    private fun showNoDataError() = with(binding) {
        emptyTextView.visibility = View.VISIBLE
        viewsRecyclerView.visibility = View.GONE
    }

    companion object {

        @JvmStatic
        fun showDialog(manager: FragmentManager, details: MyReservationDetails?) {
            val tr = manager.beginTransaction()
            // This is the same tag that show() uses, so a dialog left from an earlier call is
            // found and removed in the same transaction.
            val prev = manager.findFragmentByTag(MY_RESERVATIONS_DIALOG_TAG)
            if (prev != null) {
                tr.remove(prev)
            }
            // Adding the transaction to the back stack lets Back pop it and close the dialog.
            tr.addToBackStack(null)

            // show() adds the dialog to tr under MY_RESERVATIONS_DIALOG_TAG, the same tag
            // looked up above, and commits tr.
            newInstance(details).show(tr, MY_RESERVATIONS_DIALOG_TAG)
        }

        /**
         * Details travel in the arguments Bundle under MY_RESERVATIONS_DETAILS, which survives
         * fragment recreation; a null value gives a dialog with no details.
         */
        private fun newInstance(details: MyReservationDetails?): MyReservationDetailsDialogFragment {
            val args = Bundle()
            args.putParcelable(MY_RESERVATIONS_DETAILS, details)
            val fragment =
                MyReservationDetailsDialogFragment().apply {
                    arguments = args
                }
            return fragment
        }
    }
}
