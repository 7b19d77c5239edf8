// Stand-in for the Android-only resource readers of Compose UI (ui-android is not served): they read
// the app's resources through LocalContext.
package androidx.compose.ui.res

import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun dimensionResource(@DimenRes id: Int): Dp {
    val context = LocalContext.current
    return (context.resources.getDimension(id) / context.resources.displayMetrics.density).dp
}

@Composable
fun stringResource(@StringRes id: Int): String = LocalContext.current.resources.getString(id)

@Composable
fun stringResource(@StringRes id: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getString(id, *formatArgs)

/** A drawable resource as a Painter; without an Android renderer it paints the drawable's plain colour. */
@Composable
fun painterResource(@DrawableRes id: Int): Painter {
    val drawable = LocalContext.current.getDrawable(id)
    val color = (drawable as? android.graphics.drawable.ColorDrawable)?.color
    return ColorPainter(if (color != null) Color(color) else Color.Gray)
}
