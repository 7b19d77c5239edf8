// Stand-in for Compose UI's Android-only FontFamily(android.graphics.Typeface) (ui-text-android is
// not served): without an Android text renderer the brand typeface maps to the default family.
package androidx.compose.ui.text.font

fun FontFamily(typeface: android.graphics.Typeface): FontFamily = FontFamily.Default
