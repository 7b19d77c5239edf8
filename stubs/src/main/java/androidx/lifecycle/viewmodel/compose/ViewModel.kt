// Stand-in for androidx.lifecycle:lifecycle-viewmodel-compose (Android Compose is not served): the
// view model of the composition's activity (LocalContext as ViewModelStoreOwner).
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.compose.ui.platform.LocalContext

@Composable
inline fun <reified VM : ViewModel> viewModel(
    key: String? = null,
    factory: ViewModelProvider.Factory? = null
): VM {
    val owner = LocalContext.current as ViewModelStoreOwner
    val provider = if (factory != null) ViewModelProvider(owner, factory) else ViewModelProvider(owner)
    return if (key != null) provider[key, VM::class.java] else provider[VM::class.java]
}
