/*
 * Stand-in (stubs/) for AndroidViewBinding of androidx.compose.ui:ui-viewbinding (not served here):
 * hosts a ViewBinding's views in Compose through AndroidView. The binding is inflated once into a
 * FrameLayout by [factory]; [update] runs on it after inflation and on every recomposition.
 */
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {},
) {
    AndroidView(
        factory = { context ->
            FrameLayout(context).also { parent ->
                val binding = factory(LayoutInflater.from(context), parent, false)
                parent.addView(binding.root)
                parent.tag = binding
            }
        },
        modifier = modifier,
        update = { parent ->
            @Suppress("UNCHECKED_CAST")
            (parent.tag as T).update()
        },
    )
}
