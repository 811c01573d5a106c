/*
 * Hosts a Compose screen that shows the account check supplied by a Koin-injected view model.
 * Theming is applied before the content is set. While the activity is at least started, the
 * composition collects the view model's state, turning Idle and Loading into a busy flag and
 * closing the screen on any other state. The toolbar and content are drawn only when the view
 * model exposes a non-null check, and their actions either call into the view model or finish the
 * activity.
 */
package de.galsator.endiosone.foundation.auth.ui.cssAccountCheck

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CssAccountCheckActivity : AppCompatActivity() {
    /**
     * Resolved lazily through Koin on first access.
     */
    private val viewModel by viewModel<CssAccountCheckViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyTheming()

        setContent {
            OneTheme {
                // The busy flag survives recompositions and stays false until the first Loading
                // state arrives.
                var isLoading by remember { mutableStateOf(false) }
                // Keyed on the view model, so the effect starts once for this composition rather
                // than on every recomposition.
                LaunchedEffect(viewModel) {
                    lifecycleScope.launch {
                        // Collection is cancelled when the activity drops below STARTED and starts
                        // again when it returns.
                        repeatOnLifecycle(Lifecycle.State.STARTED) {
                            viewModel.state.collect { state ->
                                when(state) {
                                    is StatefulViewModel.VmState.Idle -> isLoading = false
                                    is StatefulViewModel.VmState.Loading -> isLoading = true
                                    // Any other state ends the check and closes the screen.
                                    else -> finish()
                                }
                            }
                        }
                    }
                }

                // Nothing is rendered while this is null.
                val cssAccountCheck = viewModel.cssAccountCheck

                if (cssAccountCheck != null) {
                    Scaffold(
                        topBar = {
                            OneToolbar(
                                title = cssAccountCheck.navTitle,
                                onBackClick = { finish() },
                                onLogoutClick = { viewModel.logout() }
                            )
                        }
                    ) {
                        // The Scaffold's padding keeps the content clear of the top bar, and
                        // isBusy mirrors the Loading state.
                        CssAccountCheckContent(
                            modifier = Modifier.padding(it),
                            cssAccountCheck = cssAccountCheck,
                            websiteClickListener = { viewModel.goToWebsite() },
                            closeClickListener = { finish() },
                            isLoading = isLoading
                        )
                    }
                }
            }
        }
    }
}
