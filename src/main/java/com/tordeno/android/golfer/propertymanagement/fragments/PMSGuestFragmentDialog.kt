/*
 * Runs a full-screen dialog that steps a guest through property-management modules held in
 * PMSGuestViewModel. newInstance must supply the listener, system name and lookup response before
 * the dialog is shown. onViewCreated then passes the lookup response to the view model. The
 * observers redraw the title, description and input fields from the last module in the list. Typed
 * values are written back into each PMSField. Submit calls registerGuest, and any guest the view
 * model posts is handed to the listener.
 */
package com.tordeno.android.golfer.propertymanagement.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.FragmentPropertyManagementDetailBinding
import com.tordeno.android.golfer.propertymanagement.PMSGuestViewModel
import com.tordeno.android.golfer.propertymanagement.models.PMSField
import com.tordeno.android.golfer.propertymanagement.models.PMSLookupResponse
import com.tordeno.android.util.Common
import com.tordeno.android.util.FontType
import com.tordeno.android.widget.EditTextField
import com.tordeno.android.widget.ProgressDialogDialogFragment
import com.tordeno.android.widget.psheadertextfield.PSHeaderTextFieldView

class PMSGuestFragmentDialog: ProgressDialogDialogFragment(), View.OnClickListener {

    /**
     * Set only by newInstance and never saved in a Bundle, so it is null after the system
     * recreates the fragment; onCreate relies on that to dismiss.
     */
    private var listener: PMSGuestFragmentDialogListener? = null
    private var lookupResponse: PMSLookupResponse? = null
    private var managementSystem: String? = null

    /**
     * Scoped to this fragment, so the view model is created on first access and shared by the
     * observers and click handlers.
     */
    private val viewModel: PMSGuestViewModel by lazy { ViewModelProvider(this).get(PMSGuestViewModel::class.java) }

    private var _binding: FragmentPropertyManagementDetailBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.FullScreenDialogTheme)
        // Recreated by the system, the dialog has lost what newInstance gave it; the guest looks
        // the reservation up again.
        if (listener == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPropertyManagementDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupObservers()

        // Skipped when no lookup response was given; a null managementSystem is sent as an empty
        // string.
        lookupResponse?.let {
            viewModel.setLookupResponse(it, managementSystem ?: "")
        }
    }

    override fun onStart() {
        super.onStart()

        if (dialog != null) {
            // Back presses and outside taps no longer close the dialog, so it leaves only through
            // code such as dismiss or the listener.
            dialog!!.setCancelable(false)
        }
    }

    private fun setupUI() {
        binding.pmDetailTopTv.setTextSizeMultiplierWithCustomFont(FontType.BOLD, 20f)
        binding.pmDetailBottomTv.setTextSizeMultiplierWithCustomFont(FontType.REGULAR, 18f)
        binding.pmDetailSubmitButton.setOnClickListener(this)
        binding.pmDetailBackButton.setOnClickListener(this)
    }

    private fun setupObservers() {
        viewModel.loading.observe(this) { isLoading ->
            if (isLoading) {
                this.startProgress("")
            } else {
                this.endProgress()
            }
        }
        viewModel.modules.observe(this) { modules ->
            val module = modules.last()
            updateDescriptions(module.title, module.description)
            updateFields(module.fields)
            updateBackButton(modules.size <= 1)
        }
        viewModel.golfer.observe(this) { guest ->
            listener?.loginWithPMSGuest(this, guest)
        }
        viewModel.errorMessage.observe(this) { message ->
            Common.showAlertDialog(requireActivity(), "Error", message, "Go Back", null, null)
        }
    }

    private fun updateDescriptions(title: String?, description: String?) {
        binding.pmDetailTopTv.text = title
        binding.pmDetailTopTv.visibility = if (Common.isStringValid(title)) View.VISIBLE else View.GONE
        binding.pmDetailBottomTv.text = description
        binding.pmDetailBottomTv.visibility = if (Common.isStringValid(description)) View.VISIBLE else View.GONE
    }

    private fun updateFields(fields: ArrayList<PMSField>?) {
        // The container is hidden while it is emptied and refilled. A null field list leaves it
        // empty but visible.
        binding.pmDetailGuestInfoContainer.visibility = View.GONE
        binding.pmDetailGuestInfoContainer.removeAllViews()

        fields?.forEach {
            binding.pmDetailGuestInfoContainer.addView(createTextInput(it))
        }

        binding.pmDetailGuestInfoContainer.visibility = View.VISIBLE
    }

    /**
     * The change callback stores each edit in field.fieldValue, so the PMSField objects passed in
     * already hold the current input when submit is pressed.
     */
    private fun createTextInput(field: PMSField): PSHeaderTextFieldView {
        return PSHeaderTextFieldView.Builder()
            .setHeaderTitle(field.getFieldTitle(requireContext()))
            .setText(field.fieldValue ?: "")
            .setStyle(EditTextField.Style.BLACK_WHITE)
            .setType(field.editFieldType)
            .isMultiLine(false)
            .build(requireContext()) { text, _ -> field.fieldValue = text }
    }

    private fun hideKeyboard(view: View?) {
        view?.let {
            val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    private fun updateBackButton(hide: Boolean) {
        binding.pmDetailBackButton.visibility = if (hide) View.GONE else View.VISIBLE
    }

    override fun onClick(view: View?) {
        // Runs for every click, using the clicked view's window token.
        hideKeyboard(view)
        view?.id?.let {
            when (it) {
                // Passing null lets the view model change its module list; the modules observer
                // then redraws from whatever entry is last.
                binding.pmDetailBackButton.id -> viewModel.updateModules(null)
                binding.pmDetailSubmitButton.id -> viewModel.registerGuest(requireContext())
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: PMSGuestFragmentDialogListener?, managementSystem: String, lookupResponse: PMSLookupResponse?): PMSGuestFragmentDialog {
            val fragment = PMSGuestFragmentDialog()
            fragment.listener = listener
            fragment.lookupResponse = lookupResponse
            fragment.managementSystem = managementSystem
            return fragment
        }
    }
}
