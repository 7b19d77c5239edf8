// Stand-in for the Android-only part of Compose UI (androidx.compose.ui:ui-android is not served; the
// JetBrains desktop artifacts give the rest): a View that runs its composable content in the desktop
// Compose scene, with the View's Context as LocalContext. The scene
// composes, lays out (text through Skia) and keeps its semantics tree, as Android's root does for
// tests. The scene takes the View's size (a wrap_content height takes the content's height); when the
// View is drawn, the scene renders into a bitmap of that size, which is drawn onto the View's canvas.
// Frames run on the main looper whenever the scene is invalidated; animations jump to their end and
// infinite ones hold still. As on Android, the composition is disposed when the View leaves its window.
@file:OptIn(InternalComposeUiApi::class)

package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View.MeasureSpec
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.MotionDurationScale
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.layout
import androidx.compose.ui.scene.CanvasLayersComposeScene
import androidx.compose.ui.scene.ComposeScene
import androidx.compose.ui.scene.ComposeSceneContext
import androidx.compose.ui.semantics.SemanticsOwner
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

class ComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var content: (@Composable () -> Unit)? = null
    private var scene: ComposeScene? = null
    private var framePosted = false
    private val offscreen by lazy { Canvas(ImageBitmap(1, 1)) }
    /** The content's height at its last layout, for a wrap_content height. */
    private var contentHeight = 0
    private val frame = Runnable {
        framePosted = false
        val before = contentHeight
        scene?.render(offscreen, System.nanoTime())
        if (contentHeight != before) requestLayout()
        invalidate()
    }

    private val semanticsOwners = mutableListOf<SemanticsOwner>()

    /** The semantics of the scene's top layer (what Android's ViewRootForTest gives UI tests); null before content. */
    val semanticsOwner: SemanticsOwner?
        get() = semanticsOwners.lastOrNull()

    private val platformContext = object : PlatformContext by PlatformContext.Empty {
        override val semanticsOwnerListener = object : PlatformContext.SemanticsOwnerListener {
            override fun onSemanticsOwnerAppended(semanticsOwner: SemanticsOwner) {
                semanticsOwners.add(semanticsOwner)
            }
            override fun onSemanticsOwnerRemoved(semanticsOwner: SemanticsOwner) {
                semanticsOwners.remove(semanticsOwner)
            }
            override fun onSemanticsChange(semanticsOwner: SemanticsOwner) {}
            override fun onLayoutChange(semanticsOwner: SemanticsOwner, semanticsNodeId: Int) {}
        }
    }

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
        if (isAttachedToWindow || scene != null) compose()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (scene == null) compose()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val current = scene
        if (current == null || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // The content is laid out at the offered width, up to the offered (or the display's) height.
        val metrics = resources.displayMetrics
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) metrics.widthPixels else MeasureSpec.getSize(widthMeasureSpec)
        val maxHeight = if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) MeasureSpec.getSize(heightMeasureSpec) else metrics.heightPixels
        current.size = IntSize(width, maxHeight)
        current.render(offscreen, System.nanoTime())
        setMeasuredDimension(width, resolveSize(contentHeight, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (width > 0 && height > 0) scene?.size = IntSize(width, height)
    }

    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        super.dispatchDraw(canvas)
        val current = scene ?: return
        if (width == 0 || height == 0) return
        val picture = ImageBitmap(width, height)
        current.render(Canvas(picture), System.nanoTime())
        val pixels = IntArray(width * height)
        picture.readPixels(pixels)
        canvas.drawBitmap(android.graphics.Bitmap.createBitmap(pixels, width, height, android.graphics.Bitmap.Config.ARGB_8888), 0f, 0f, null)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposeComposition()
    }

    fun disposeComposition() {
        scene?.close()
        scene = null
    }

    private fun compose() {
        val body = content ?: return
        val metrics = resources.displayMetrics
        val current = scene ?: CanvasLayersComposeScene(
            density = Density(metrics.density, resources.configuration.fontScale),
            size = IntSize(metrics.widthPixels, metrics.heightPixels),
            coroutineContext = Dispatchers.Main + NoAnimation + NoInfiniteAnimation,
            composeSceneContext = object : ComposeSceneContext {
                override val platformContext get() = this@ComposeView.platformContext
            },
            invalidate = {
                if (!framePosted) {
                    framePosted = true
                    post(frame)
                }
            }
        ).also { scene = it }
        current.setContent {
            CompositionLocalProvider(LocalContext provides context) {
                Box(Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    contentHeight = placeable.height
                    layout(placeable.width, placeable.height) { placeable.place(0, 0) }
                }, propagateMinConstraints = true) { body() }
            }
        }
        current.render(offscreen, System.nanoTime())
    }

    private companion object {
        init {
            // As on Android, state written outside composition is applied on the main thread (the
            // desktop scene would apply it later on the AWT thread).
            Snapshot.registerGlobalWriteObserver {
                Handler(Looper.getMainLooper()).post { Snapshot.sendApplyNotifications() }
            }
        }
    }

    /** Finite animations end at once and infinite ones wait: nothing is drawn to show them. */
    private object NoAnimation : MotionDurationScale {
        override val scaleFactor = 0f
    }

    private object NoInfiniteAnimation : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = awaitCancellation()
    }
}
