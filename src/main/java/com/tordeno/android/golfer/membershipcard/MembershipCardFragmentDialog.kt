/*
 * Shows the member's membership cards in a full-screen dialog whose pager has matching tabs, and
 * opens a pass link on request. show() packs the launcher config into the arguments, and onCreate
 * copies it into a MembershipCardViewModel scoped to this dialog. onCreateView builds the pager
 * adapter and starts two collectors on the view's lifecycle scope, one for the card list and one
 * for the pass link, then asks the view model for the cards. The adapter calls back
 * onAddToWalletClicked, which asks for the pass link using the config's text form. Closing the
 * dialog tells a host activity that implements MembershipCardFragmentDialogListener.
 */
package com.tordeno.android.golfer.membershipcard

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayoutMediator
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.FragmentMembershipCardDialogBinding
import com.tordeno.android.util.Resource
import kotlinx.coroutines.launch

/**
 * Full-screen dialog paging through the member's membership cards with their barcodes.
 */
class MembershipCardFragmentDialog : DialogFragment(), MembershipCardAdapter.MembershipCardAdapterListener {

    /**
     * Held only between onCreateView and onDestroyView, and cleared there so the fragment does not
     * keep a destroyed view tree.
     */
    private var binding: FragmentMembershipCardDialogBinding? = null
    private var adapter: MembershipCardAdapter? = null
    private lateinit var viewModel: MembershipCardViewModel

    companion object {
        private const val CONFIG_KEY = "membership_card_config"

        @JvmStatic
        fun show(activity: FragmentActivity, config: MembershipCardLauncherConfig) {
            val dialog = MembershipCardFragmentDialog()
            // Passed through arguments so the fragment manager can recreate the dialog with the
            // same config; the config must be Parcelable.
            dialog.arguments = Bundle().apply { putParcelable(CONFIG_KEY, config) }
            dialog.show(activity.supportFragmentManager, "membership_card_dialog")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen)
        // Scoped to this fragment, so the view model and its loaded state outlive a rotation. The
        // config is copied in on each onCreate and is null if the arguments lack it.
        viewModel = ViewModelProvider(this)[MembershipCardViewModel::class.java]
        @Suppress("DEPRECATION")
        viewModel.config = arguments?.getParcelable(CONFIG_KEY)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMembershipCardDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        binding.mcBackButton.setOnClickListener { dismiss() }
        // Starts with no cards; the SUCCESS branch below fills it through refresh.
        val adapter = MembershipCardAdapter(ArrayList(), viewModel.config, this)
        this.adapter = adapter
        binding.mcViewpager.adapter = adapter
        // The empty tab callback leaves the tabs untitled; the mediator only keeps the tab
        // indicator in step with the pager pages.
        TabLayoutMediator(binding.mcTabLayout, binding.mcViewpager) { _, _ -> }.attach()

        // Collectors run on the view's lifecycle scope, so they stop with the view and each new
        // view starts its own. The loader shows only while the status is LOADING.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.membershipCardResource.collect { resource ->
                binding.mcLoaderLayout.visibility = if (resource.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                when (resource.status) {
                    Resource.Status.SUCCESS -> adapter.refresh(resource.data)
                    Resource.Status.ERROR -> Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
                    else -> {}
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.passLinkResource.collect { resource ->
                when (resource.status) {
                    // The SUCCESS data is parsed as a URI and handed to any app that can view it.
                    Resource.Status.SUCCESS -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(resource.data)))
                    Resource.Status.ERROR -> Toast.makeText(requireContext(), resource.message, Toast.LENGTH_LONG).show()
                    else -> {}
                }
            }
        }
        // Each new view triggers a fresh request for the cards.
        viewModel.getMembershipCards()
        return binding.root
    }

    override fun onAddToWalletClicked() {
        viewModel.getGooglePassUri(viewModel.config.toString())
    }

    override fun onDestroyView() {
        // Gives the adapter its onDestroy call before the binding reference is dropped.
        adapter?.onDestroy()
        binding = null
        super.onDestroyView()
    }

    /**
     * Hosts that do not implement the listener interface are not told.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? MembershipCardFragmentDialogListener)?.onDismiss(this)
    }
}
