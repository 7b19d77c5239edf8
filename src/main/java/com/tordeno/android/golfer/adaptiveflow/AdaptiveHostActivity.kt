package com.tordeno.android.golfer.adaptiveflow

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentActivity

/**
 * Activity that hosts an adaptive view.
 * This activity sets up the UI of the adaptive view.
 */
class AdaptiveHostActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to fixed placeholders, so the activity still renders when it is
        // started by an intent not built with createIntent.
        setContent {
            // Retrieve extras from the intent
            val title = intent.getStringExtra("title") ?: "Title"
            val workflow = intent.getStringExtra("workflow") ?: "workflow"
            val variation = intent.getStringExtra("variation") ?: "variation"

            // Remember the close action
            val onClose = remember(this) { { finish() } }

            // Display the AdaptiveContainerView
            AdaptiveContainerView(title, workflow, variation, onClose)
        }
    }

    companion object {
        /**
         * Creates an intent to start the AdaptiveHostActivity.
         * @param context The context to use.
         * @param config The configuration for the adaptive view.
         * @return The intent to start the activity.
         */
        fun createIntent(context: Context, config: AdaptiveLauncherConfig): Intent {
            // These extra keys must match the ones read in onCreate. A key renamed on one side
            // only makes the activity show the placeholder value instead.
            val intent = Intent(context, AdaptiveHostActivity::class.java)
            intent.putExtra("title", config.title)
            intent.putExtra("workflow", config.workflow)
            intent.putExtra("variation", config.variation)
            return intent
        }
    }
}
