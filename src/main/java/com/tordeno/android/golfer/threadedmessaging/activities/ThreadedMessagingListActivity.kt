/*
 * Shows the threaded-messaging channel list and lets the user start a new chat. onCreate reads one
 * of two parcelable configs from the intent, builds the toolbar screen, starts collecting the view
 * model's initiate-channel state, then connects and loads the list fragment. The right toolbar
 * icon opens MemberListActivity. Its result feeds viewModel.initiateChannel, whose LOADING,
 * SUCCESS and ERROR states drive the progress dialog, the channel screen or an error prompt. The
 * view model is connected when the fragment loads and disconnected in onDestroy.
 */
package com.tordeno.android.golfer.threadedmessaging.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tordeno.android.golfer.R
import com.tordeno.android.golfer.databinding.ActivityThreadedMessagingBinding
import com.tordeno.android.golfer.entities.LightMember
import com.tordeno.android.golfer.groups.MemberListActivity
import com.tordeno.android.golfer.groups.enums.MemberListMode
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingListConfig
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingListUrlConfig
import com.tordeno.android.golfer.threadedmessaging.ThreadedMessagingListViewModel
import com.tordeno.android.golfer.threadedmessaging.fragments.ThreadedMessagingListFragment
import com.tordeno.android.util.ActivityTransitionUtil
import com.tordeno.android.util.PTIcons
import com.tordeno.android.util.PromptUtil
import com.tordeno.android.util.Resource
import com.tordeno.android.widget.ProgressDialogActivity
import com.tordeno.android.widget.ToolbarView
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ThreadedMessagingListActivity : ProgressDialogActivity(), ToolbarView.ToolbarViewListener {

    private lateinit var binding: ActivityThreadedMessagingBinding

    /**
     * Each channelListIntent overload sets only one of these two, so the other stays null. config
     * gives the toolbar title, and the feature type is taken from config first, then urlConfig.
     */
    private var config: ThreadedMessagingListConfig? = null
    private var urlConfig: ThreadedMessagingListUrlConfig? = null

    internal val viewModel: ThreadedMessagingListViewModel by viewModels()

    // region Life Cycle

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Both extras are read whichever overload built the intent, and an absent key leaves its
        // field null.
        this.config = intent.getParcelableExtra(CHANNEL_LIST_CONFIG)
        this.urlConfig = intent.getParcelableExtra(CHANNEL_LIST_URL_CONFIG)

        setupUI()
        observeInitiateChannel()
        // A recreated screen has already opened the deep-linked channel once.
        loadListFragment(if (savedInstanceState == null) urlConfig else null)
    }

    override fun onDestroy() {

        super.onDestroy()

        viewModel.disconnect()
    }

    // region SetUp

    private fun setupUI() {

        binding = ActivityThreadedMessagingBinding.inflate(layoutInflater)

        setContentView(binding.root)

        ActivityTransitionUtil.setTransition(this)

        binding.tmToolbar.setToolbarViewListener(this)
        binding.tmToolbar.setToolbarTitle(config?.title)
        binding.tmToolbar.visibility = View.VISIBLE

        // The compose icon is the toolbar's route to rightOptionClicked, so a user only sees the
        // new-chat action when the view model allows it.
        if (viewModel.canInitiateChat) {
            binding.tmToolbar.showRightIconOption(PTIcons.compose, getString(R.string.tm_new_chat))
        }

        binding.tmFragmentContainer.setBackgroundColor(Color.WHITE)
    }

    private fun observeInitiateChannel() {

        lifecycleScope.launch {

            // Collection runs only while the activity is at least STARTED and restarts each time
            // it returns there. filterNotNull skips the null value that stands for no request in
            // progress.
            repeatOnLifecycle(Lifecycle.State.STARTED) {

                viewModel.initiateChannelState
                    .filterNotNull()
                    .collect { state ->

                        when (state.status) {

                            Resource.Status.LOADING -> startProgress()
                            Resource.Status.SUCCESS -> {

                                // Progress is closed and the state reset before the channel screen
                                // opens, so the finished result is cleared first.
                                finishInitiateChannel()

                                // A SUCCESS without data still closes the progress dialog but
                                // opens nothing.
                                state.data?.let { data ->

                                    startActivity(ThreadedMessagingChannelActivity.channelIntent(this@ThreadedMessagingListActivity, data))
                                }
                            }
                            Resource.Status.ERROR -> {

                                finishInitiateChannel()

                                PromptUtil.showErrorPrompt(
                                    this@ThreadedMessagingListActivity,
                                    state.message ?: getString(R.string.default_error_message),
                                    getString(R.string.ok),
                                    null
                                )
                            }
                        }
                    }
                }
        }
    }

    /**
     * Shared by the SUCCESS and ERROR branches. It ends the progress dialog started on LOADING and
     * asks the view model to reset its initiate state.
     */
    internal fun finishInitiateChannel() {

        endProgress()

        viewModel.resetInitiateChannelState()
    }

    /**
     * Runs on every onCreate, including recreation, so connect is called again for each new
     * activity instance. A null channelUrlConfig makes the fragment show the plain list.
     */
    private fun loadListFragment(channelUrlConfig: ThreadedMessagingListUrlConfig? = null) {

        viewModel.connect()

        supportFragmentManager.beginTransaction()
            .replace(binding.tmFragmentContainer.id, ThreadedMessagingListFragment.init(channelUrlConfig))
            .commit()
    }

    // region ToolbarViewListener

    override fun leftOptionClicked() {

        onBackPressed()
    }

    override fun rightOptionClicked() {

        onInitiateNewChat()
    }

    // region Actions

    private fun onInitiateNewChat() {

        val selectionIntent = Intent(this, MemberListActivity::class.java)
        // These keys and values are what MemberListActivity receives for the pick. The dialog
        // strings set the confirmation prompt text.
        selectionIntent.putExtra("mode", MemberListMode.WORKER_INITIATE_CHAT)
        selectionIntent.putExtra("filter_enabled", true)
        selectionIntent.putExtra("hide_info", false)
        selectionIntent.putExtra("request_type", "workerInitiateChat")
        selectionIntent.putExtra("member_selection_dialog_title", getString(R.string.tm_default_chat_title))
        selectionIntent.putExtra("member_selection_dialog_message", getString(R.string.tm_initiate_chat_confirmation_message))
        selectionIntent.putExtra("member_selection_dialog_positive_button", getString(R.string.tm_initiate_chat_confirmation_positive))
        // The pick comes back through onActivityResult under the same
        // MemberListActivity.REQUEST_CODE.
        startActivityForResult(selectionIntent, MemberListActivity.REQUEST_CODE)
    }

    // region Activity Result

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or a null result does nothing.
        if (requestCode == MemberListActivity.REQUEST_CODE && resultCode == RESULT_OK && data != null) {

            // API 33 added the typed getParcelableArrayListExtra overload. Older versions use the
            // untyped one.
            val selectedMembers: ArrayList<LightMember>? = if (Build.VERSION.SDK_INT >= 33) {
                data.getParcelableArrayListExtra("selected_members", LightMember::class.java)
            } else {
                data.getParcelableArrayListExtra("selected_members")
            }

            // Only the first selected member is used. An empty list, a null list or a null
            // golferId starts nothing. If both configs are null, the feature type passed is null.
            selectedMembers?.let { members ->

                members.firstOrNull()?.golferId?.let { golferId ->

                    viewModel.initiateChannel(
                        golferId, (config?.getFeatureType() ?: urlConfig?.getFeatureType())?.stringValue
                    )
                }
            }
        }
    }

    // region Static Methods

    companion object {

        private const val CHANNEL_LIST_CONFIG = "channel_list"
        private const val CHANNEL_LIST_URL_CONFIG = "channel_list_url"

        /**
         * Both overloads build the same explicit intent and differ only in the extra key. A
         * ThreadedMessagingListConfig goes under CHANNEL_LIST_CONFIG, and a
         * ThreadedMessagingListUrlConfig goes under CHANNEL_LIST_URL_CONFIG.
         */
        @JvmStatic
        fun channelListIntent(context: Context, config: ThreadedMessagingListConfig): Intent {

            val intent = Intent(context, ThreadedMessagingListActivity::class.java)
            intent.putExtra(CHANNEL_LIST_CONFIG, config)
            return intent
        }

        @JvmStatic
        fun channelListIntent(context: Context, config: ThreadedMessagingListUrlConfig): Intent {

            val intent = Intent(context, ThreadedMessagingListActivity::class.java)
            intent.putExtra(CHANNEL_LIST_URL_CONFIG, config)
            return intent
        }
    }
}
