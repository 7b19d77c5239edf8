// Stand-in for the Android-only part of Compose UI (androidx.compose.ui:ui-android is not served; the
// JetBrains desktop artifacts give the rest): a View that runs its composable content with the
// View's Context as LocalContext. It composes (state, effects, node creation) but does not lay out
// or draw, since there is no Android Compose renderer here.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.AbstractApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composition
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.Dispatchers

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var content: (@Composable () -> Unit)? = null
    private var composition: Composition? = null
    private val recomposer = Recomposer(Dispatchers.Main)

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (isAttachedToWindow || composition != null) compose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (composition == null) compose()
    }

    fun disposeComposition() {
        composition?.dispose()
        composition = null
    }

    private fun compose() {
        val body = content ?: return
        val current = composition ?: Composition(NodeApplier(), recomposer).also { composition = it }
        current.setContent {
            CompositionLocalProvider(LocalContext provides context) { body() }
        }
    }

    /** Takes the UI nodes the composables create and keeps no tree of them. */
    private class NodeApplier : AbstractApplier<Any>(Unit) {
        override fun insertTopDown(index: Int, instance: Any) {}
        override fun insertBottomUp(index: Int, instance: Any) {}
        override fun remove(index: Int, count: Int) {}
        override fun move(from: Int, to: Int, count: Int) {}
        override fun onClear() {}
    }
}
