/*
 * Lets the user pick one context from a model passed in the launching intent, hands the choice to
 * the view model and closes once the view model reports success. callingIntent builds that intent
 * with the model, a toolbar title and a mock flag. onCreate checks the extras, then renders a
 * Compose scaffold with a toolbar and a selection list. ObserveViewModel turns view model states
 * into UI: loading shows a spinner and blocks back navigation, success returns RESULT_OK, and a
 * 401 starts authentication unless mock is set. backNavigationAllowed is shared by the list
 * callback, the state collector and the back handler.
 */
package de.galsator.endiosone.foundation.contextSwitcher.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.activity.applyTheming
import de.galsator.endiosone.foundation.activity.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.compose.ui.FullScreenLoadingIndicator
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.contextSwitcher.local.models.ContextSwitchLocalModel
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSelectionList
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel.VmState
import de.galsator.endiosone.foundation.views.OneToolbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

public class ContextSelectionActivity : AppCompatActivity() {

    internal val viewModel: ContextSelectionActivityViewModel by viewModel()
    internal val actionController: UserActionController by inject()

    public val logger: OneLogger by inject()

    /**
     * If the authentication screen returns anything other than RESULT_OK, this activity closes. On
     * RESULT_OK it stays open, and nothing here re-sends the earlier selection.
     */
    private val authResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != RESULT_OK) {
            finish()
        }
    }

    /**
     * Set to false as soon as a context is tapped. It is then recomputed from every state emission
     * as the opposite of loading.
     */
    private var backNavigationAllowed = true

    /**
     * Registered as enabled, so it always consumes back presses. It finishes only while
     * backNavigationAllowed is true and otherwise ignores the press.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (backNavigationAllowed) {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // The key check runs only when extras exist. Without any extras, execution continues and
        // getContextFromIntent yields null. With extras but no model key, the method returns
        // before setContent, so no UI is set.
        intent?.extras?.let {
            if (!it.containsKey(EXTRA_CONTEXT_MODEL)) {
                logger.e(
                    ContextSelectionActivity::class.java.simpleName,
                    "intent extras are missing. please use \"ContextSelectionActivity.callingIntent()\""
                )
                return
            }
        }

        applyTheming()

        setContent {
            OneTheme {
                ContextSelectionContent()
            }
        }
    }

    @Composable
    private fun ContextSelectionContent() {

        Scaffold(topBar = {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = { context ->
                    val toolbar = OneToolbar(context)
                    val title = intent.getStringExtra(EXTRA_TITLE)

                    toolbar.title = title ?: ""
                    toolbar.navigationIcon = ContextCompat.getDrawable(
                        context, R.drawable.abc_ic_ab_back_material
                    )

                    toolbar.setNavigationOnClickListener {
                        // Sends the toolbar arrow through the dispatcher so that the same
                        // backNavigationAllowed rule applies as for the system back button.
                        onBackPressedDispatcher.onBackPressed()
                    }

                    toolbar
                })

        },

            content = { paddingValues ->
                var isLoadingState by remember { mutableStateOf(false) }
                val model by remember(intent) { mutableStateOf(getContextFromIntent()) }

                ObserveViewModel { isLoadingState = it }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(paddingValues),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // A missing model yields an empty list, and no entry matches the fallback key.
                    val contextList = model?.contexts ?: emptyList()
                    val currentContextKey = model?.activeContext?.key ?: ""

                    // Back navigation is blocked before the request starts. This closes the gap
                    // between the tap and the first Loading emission.
                    ContextSelectionList(contextItems = contextList,
                        activeContextKey = currentContextKey,
                        onContextClicked = { selectedContext ->
                            backNavigationAllowed = false
                            viewModel.updateActiveContext(selectedContext)
                        })

                    // Declared after the list inside the Box, so it is drawn on top of the list
                    // while loading.
                    if (isLoadingState) FullScreenLoadingIndicator()
                }
            })
    }

    @Composable
    private fun ObserveViewModel(
        onLoadingStateChanged: (isLoading: Boolean) -> Unit
    ) {
        // The Unit key starts the collection once, when this composable enters composition.
        // Recomposition does not restart it.
        LaunchedEffect(Unit) {
            collectFlowLifeCycleAware(viewModel.state) { state ->
                val isLoading = state is VmState.Loading
                onLoadingStateChanged(isLoading)

                // disable backnavigation if there is an ongoing request
                backNavigationAllowed = !isLoading

                // The result is set before finish so that the caller receives RESULT_OK.
                if (state is VmState.Success) setResult(RESULT_OK)
                if (state is VmState.Success) {
                    finish()
                } else if (state is VmState.NetworkError) {
                    val mock = intent.getBooleanExtra(EXTRA_MOCK, false)
                    // Only a 401 without mock launches authentication. Any other network error,
                    // such as code 500, shows the error message.
                    if (state.code == ERROR_CODE_UNAUTHORIZED && !mock) {
                        authResultLauncher.launch(
                            actionController.getAuthIntent(
                                this@ContextSelectionActivity, true
                            )
                        )
                    } else if (state.code != ERROR_CODE_UNAUTHORIZED) {
                        showError()
                    }
                } else if (state is VmState.Idle || isLoading) {
                } else {
                    // Reached only for states that are not Idle, Loading, Success or NetworkError.
                    showError()
                }
            }
        }
    }

    private fun getContextFromIntent(): ContextSwitchLocalModel? {
        // From API 33 the typed overload is used. Older versions use the deprecated untyped call,
        // whose type is inferred from the declared return type.
        val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(
                EXTRA_CONTEXT_MODEL, ContextSwitchLocalModel::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getParcelableExtra(
                EXTRA_CONTEXT_MODEL
            )
        }

        return model
    }

    public companion object {
        private const val EXTRA_CONTEXT_MODEL = "EXTRA_CONTEXT_MODEL"
        private const val EXTRA_MOCK = "EXTRA_MOCK"
        private const val EXTRA_TITLE = "EXTRA_TITLE"

        /**
         * All three extras are always written. Pass mock as true to skip the authentication launch
         * on a 401.
         */
        public fun callingIntent(
            context: Context,
            contextModel: ContextSwitchLocalModel,
            title: String,
            mock: Boolean,
        ): Intent {
            val intent = Intent(context, ContextSelectionActivity::class.java)
            intent.putExtra(EXTRA_CONTEXT_MODEL, contextModel)
            intent.putExtra(EXTRA_MOCK, mock)
            intent.putExtra(EXTRA_TITLE, title)
            return intent
        }
    }
}

/*
 * Defines a file-private constant for the HTTP unauthorized status code.
 */
private const val ERROR_CODE_UNAUTHORIZED = 401
