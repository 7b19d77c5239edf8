/*
 * Screen that lists interest groups with checkboxes and saves the user's choices. On creation it
 * builds the views, then reads the ENABLE_BACKEND_MOBILE client setting to choose between the
 * shared repository and the local Retrofit one. It wraps that repository in an
 * InterestGroupsProvider and only then loads the groups. Checkbox changes go to the provider as
 * toggles by position, the toolbar's right option sends the update, and the left option leaves
 * without saving. Each request starts progress and ends it on every outcome; failures show a
 * dialog that closes the screen.
 */
package com.tordeno.android.golfer.interestgroups

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tordeno.android.application.AppContext
import com.tordeno.android.application.ApplicationPS
import com.tordeno.android.application.clientsettings.ClientSettingType
import com.tordeno.android.application.clientsettings.ClientSettings
import com.tordeno.android.golfer.R
import com.tordeno.android.util.BooleanUtil
import com.tordeno.android.util.Common
import com.tordeno.android.util.FontType
import com.tordeno.android.util.getLocalizableString
import com.tordeno.android.widget.CustomTextView
import com.tordeno.android.widget.DividerItemDecoration
import com.tordeno.android.widget.ProgressDialogActivity
import com.tordeno.android.widget.ToolbarView
import com.tordeno.com.shared.api.ApiStatus
import com.tordeno.com.shared.providers.InterestGroupsProvider
import com.tordeno.com.shared.repositories.interestgroups.InterestGroupsRepositoryInterface

/**
 * Activity for the app to manage interest groups.
 *
 * Note: when new interest groups are selected, there's a possibility that a new
 * feature will be exposed in the golfer app for the user to try. If that occurs,
 * a prompt is shown alerting to the newly added feature.
 */
class InterestGroupsActivity : ProgressDialogActivity(), ToolbarView.ToolbarViewListener, InterestGroupsAdapter.InterestGroupAdapterListener {

    private lateinit var emptyTextView: CustomTextView
    private lateinit var toolbarView: ToolbarView
    private lateinit var adapter: InterestGroupsAdapter
    /**
     * Set only inside setProvider, after the client settings arrive; any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var provider: InterestGroupsProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_interest_groups)
        // Views and adapter must exist before the groups load, since loadGroups writes to
        // emptyTextView and adapter.
        setupUI()
        loadProvider {
            loadGroups()
        }
    }

    private fun loadProvider(completion: () -> Unit) {
        ClientSettings.getSettings(Common.getClientID(this), arrayOf(ClientSettingType.ENABLE_BACKEND_MOBILE)) { clientSettings ->
            val settingValue = clientSettings.getSetting(ClientSettingType.ENABLE_BACKEND_MOBILE)
            // A missing setting counts as false, which selects the local repository.
            setProvider(BooleanUtil.toBoolean(settingValue ?: false), completion)
        }
    }

    private fun setProvider(useBackend: Boolean, completion: () -> Unit) {
        // True picks the shared backend repository and false picks the app's own Retrofit
        // InterestGroupsRepository; both satisfy the same interface, so the provider code is the
        // same either way.
        val provider: InterestGroupsRepositoryInterface = if (useBackend) {
            com.tordeno.com.shared.repositories.interestgroups.InterestGroupsRepository()
        } else {
            InterestGroupsRepository(this)
        }
        this.provider = InterestGroupsProvider(provider)
        completion()
    }

    private fun setupUI() {
        toolbarView = findViewById(R.id.interest_groups_toolbar_view)
        toolbarView.setToolbarViewListener(this)
        emptyTextView = findViewById(R.id.interest_groups_empty_text_view)
        emptyTextView.setTextSizeMultiplierWithCustomFont(FontType.BOLD, 20f)
        val recyclerView: RecyclerView = findViewById(R.id.interest_groups_recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(this, 0))
        adapter = InterestGroupsAdapter(this, listOf(), this)
        recyclerView.adapter = adapter
    }

    private fun loadGroups() {
        startProgress()
        provider.fetchInterestGroups { status, groups ->
            if (status.isSuccessful) {
                // A successful call with no groups shows the empty text instead of the list, and
                // the adapter keeps the list it already held.
                if (groups == null || groups.isEmpty()) {
                    emptyTextView.visibility = View.VISIBLE
                } else {
                    emptyTextView.visibility = View.GONE
                    adapter.refresh(groups)
                }
                endProgress()
            } else {
                emptyTextView.visibility = View.VISIBLE
                // showErrorDialog ends the progress here, and its OK button closes the screen.
                showErrorDialog(getLocalizableString(R.string.interest_group_load_error))
            }
        }
    }

    private fun showErrorDialog(errorMessage: String?) {
        endProgress()
        Common.showAlertDialog(this, getLocalizableString(R.string.prompt_error_header), errorMessage
                ?: getLocalizableString(R.string.default_error_message), getLocalizableString(R.string.ok), null, { finish() }, ApplicationPS.sharedInstance.menuSectionColor)
    }

    override fun leftOptionClicked() {
        super.onBackPressed()
    }

    override fun rightOptionClicked() {
        startProgress()
        provider.updateInterestGroups(Common.getVersionName()) { status, featureAffected ->
            if (status.status == ApiStatus.success().status) {
                endProgress()
                // Asks the application to refresh its app context with the USER_GROUPS_UPDATED
                // request so it reflects the changed groups.
                ApplicationPS.getInstance().fetchAppContext(AppContext.Request.Type.USER_GROUPS_UPDATED)
                // When the server reports that the change exposed a feature, the user sees a
                // prompt and the screen closes on OK; otherwise it closes at once.
                if (featureAffected) {
                    Common.showAlertDialog(this, getLocalizableString(R.string.interest_group_change_prompt_header), getLocalizableString(R.string.interest_group_change_prompt_text), getLocalizableString(R.string.ok), null, { finish() }, ApplicationPS.sharedInstance.menuSectionColor)
                } else {
                    finish()
                }
            } else {
                showErrorDialog(getLocalizableString(R.string.interest_group_save_error))
            }
        }
    }

    override fun onGroupChecked(checked: Boolean, position: Int) {
        // Only the position is forwarded. The adapter calls this only when the box differs from
        // the model, so a toggle moves the group to the checked value.
        provider.toggleInGroup(position)
    }

    companion object {
        /**
         * JvmStatic lets Java callers use InterestGroupsActivity.getIntent without the Companion
         * qualifier.
         */
        @JvmStatic
        fun getIntent(context: Context): Intent {
            return Intent(context, InterestGroupsActivity::class.java)
        }
    }

}
