/*
 * Shows a dialog that fetches member details as soon as it is created and displays them as a title
 * followed by stacked key/value rows. onCreate starts the fetch, onCreateView inflates the binding
 * that the observer writes into, and onViewCreated styles the title and wires the dismiss button.
 * A loading status starts the progress indicator. An error or missing data ends it and shows an
 * alert whose button dismisses this dialog. A success fills the container and reveals the content.
 */
package com.tordeno.android.golfer.api.interfaces.memberdetails

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.api.resortsuite.ResortSuiteRepository
import com.tordeno.android.golfer.api.resortsuite.models.ResortSuiteMemberDetails
import com.tordeno.android.golfer.databinding.FragmentMemberDetailsDialogBinding
import com.tordeno.android.util.Common
import com.tordeno.android.util.FontType
import com.tordeno.android.util.Resource
import com.tordeno.android.widget.CustomTextView
import com.tordeno.android.widget.ProgressDialogDialogFragment

class MemberDetailsDialog : ProgressDialogDialogFragment() {

  private lateinit var binding: FragmentMemberDetailsDialogBinding
  private val statementsProvider: ResortSuiteRepository = ResortSuiteRepository()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setStyle(STYLE_NO_TITLE, R.style.AlertDialogTheme)
    getMemberDetails()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = FragmentMemberDetailsDialogBinding.inflate(inflater, container, false)

    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.smTitle.setCustomFont(FontType.MEDIUM, 21f, true)
    binding.smDismissBtn.setOnClickListener { dismiss() }
  }

  private fun getMemberDetails() {
    val memberDetailsLiveData = statementsProvider.fetchMemberDetails()
    // Using the fragment as the lifecycle owner means updates arrive only once it is started,
    // which is after onCreateView has set binding.
    memberDetailsLiveData.observe(this) { memberDetailsResource ->
      when (memberDetailsResource.status) {
        Resource.Status.LOADING -> startProgress(null)
        Resource.Status.ERROR -> {
          // The server message is used when present; otherwise a fixed fallback text is shown.
          memberDetailsResource.message?.let { errorMsg -> showErrorDialog(errorMsg) }
            ?: kotlin.run { showErrorDialog("No member details. Please try again later.") }
        }
        Resource.Status.SUCCESS -> {
          // A successful response whose member details are null is handled like an error.
          memberDetailsResource.data?.memberDetails?.let { memberDetails ->
            binding.smTitle.text = memberDetails.title
            // Rows are added in list order. A null list adds no rows, but the title and dialog are
            // still shown.
            memberDetails.details?.forEach { binding.smDetailsContainer.addView(createDetailView(it)) }
            endProgress()
            // The content becomes visible only after the rows are added and the progress indicator
            // has ended.
            binding.mdDialog.visibility = View.VISIBLE
          } ?: showErrorDialog("No member details. Please try again later.")
        }
      }
    }
  }

  private fun showErrorDialog(errorMessage: String) {
    endProgress()
    Common.showAlertDialog(
      requireContext(),
      getString(R.string.prompt_error_header),
      errorMessage,
      getString(R.string.prompt_continue_button),
      { dismiss() },
      null
    )
  }

  /**
   * Create and return a vertical layout showing the detail's key and value
   */
  private fun createDetailView(detail: ResortSuiteMemberDetails.Detail): View {
    // The key, in the regular font, is stacked above the value, in the medium font. Both are
    // black, 18f and centred.
    val containerView = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }

    CustomTextView(requireContext()).apply {
      text = detail.key
      setCustomFont(FontType.REGULAR, 18f, true)
      setTextColor(Color.BLACK)
      gravity = Gravity.CENTER
    }.also { containerView.addView(it) }

    CustomTextView(requireContext()).apply {
      text = detail.value
      setCustomFont(FontType.MEDIUM, 18f, true)
      setTextColor(Color.BLACK)
      gravity = Gravity.CENTER
    }.also { containerView.addView(it) }

    return containerView
  }

  companion object {

    @JvmStatic
    fun show(context: Context) {
      // Any other kind of context shows nothing.
      if (context is FragmentActivity) {
        MemberDetailsDialog().show(context.supportFragmentManager, "member_details_dialog")
      }
    }
  }
}
