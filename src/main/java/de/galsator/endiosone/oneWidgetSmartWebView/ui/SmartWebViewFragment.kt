/*
 * Shows a full-screen web view whose cookies and target URL are built from injected values that
 * the shared view model delivers. On first composition the screen starts collecting the view
 * model's state and view events. State drives a loading indicator and, on success, the list handed
 * to the web view. Navigation events either open the error destination or launch an auth activity
 * whose result is handled by the launcher. The tile widget configuration supplies HTTP auth
 * credentials, the cookie URL and the target URL.
 */
package de.galsator.endiosone.oneWidgetSmartWebView.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.findNavController

import de.galsator.endiosone.foundation.compose.ui.FullScreenLoadingIndicator
import de.galsator.endiosone.foundation.fragment.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.user.UserActionController
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetSmartWebView.domain.models.InjectedValueModel
import de.galsator.endiosone.oneWidgetSmartWebView.navDirections.SmartWebViewNavDirectionsError
import de.galsator.endiosone.oneWidgetSmartWebView.navDirections.SmartWebViewNavDirectionsLogin
import de.galsator.endiosone.oneWidgetSmartWebView.ui.fragments.ComposeFragment

import org.koin.android.ext.android.inject

class SmartWebViewFragment : ComposeFragment() {

    private val actionController by inject<UserActionController>()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches STARTED. A successful login asks the view model to load the user
     * profile, a cancel closes the hosting activity, and any other result code is ignored.
     */
    private val authResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        when(it.resultCode) {
            Activity.RESULT_OK -> mainViewModel.loadUserProfile()
            Activity.RESULT_CANCELED -> activity?.finish()
        }
    }

    private val logTag: String = SmartWebViewFragment::class.java.simpleName

    @Composable
    override fun ScreenContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            var isLoading by remember { mutableStateOf(false) }
            // Stays null until the first Success state, so no web view exists before then.
            var injectedValues by remember { mutableStateOf<List<InjectedValueModel>?>(null) }

            // The Unit key starts both collectors once, when this content enters composition.
            LaunchedEffect(Unit) {

                collectViewEvents()

                // Every state updates the loading flag, but only Success replaces the list, so
                // later non-success states keep the last list shown.
                this@SmartWebViewFragment.collectFlowLifeCycleAware(mainViewModel.state) { state: StatefulViewModel.VmState<List<InjectedValueModel>> ->
                    isLoading = state is StatefulViewModel.VmState.Loading
                    if (state is StatefulViewModel.VmState.Success) {
                        injectedValues = state.data
                    }
                }

            }

            injectedValues?.let { injectedValueList ->
                SmartWebView(injectedValueList)
            }

            // Drawn after the web view inside the Box, so the indicator sits on top of it.
            if (isLoading) {
                FullScreenLoadingIndicator()
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Composable
    private fun SmartWebView(injectedValueList: List<InjectedValueModel>) {
        // The factory runs once per view, so a later list passed here does not rebuild or reload
        // the web view.
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = object : WebViewClient() {
                        override fun onReceivedHttpAuthRequest(
                            view: WebView,
                            handler: HttpAuthHandler,
                            host: String,
                            realm: String
                        ) {
                            // The credentials are destructured into username and password and
                            // answer the server's HTTP auth challenge.
                            mainViewModel.tileWidgetConfig?.getCredentials()?.let { (username, password) ->
                                handler.proceed(username, password)
                            } ?: handler.cancel()
                        }
                    }

                    Log.d(logTag, "Setting up WebView with injected values: $injectedValueList")

                    // Cookies are written before loadUrl so the first request already carries
                    // them, and each cookie string is set against the configured cookie URL. This
                    // step is skipped when there is no cookie URL.
                    mainViewModel.tileWidgetConfig?.getCookiesUrl()?.let {
                        injectedValueList.getCookiesList().forEach { cookie: String?->
                            CookieManager.getInstance().setCookie(it, cookie)
                        }
                    }

                    // Nothing is loaded when the config or its target URL is null.
                    mainViewModel.tileWidgetConfig?.getTargetUrl(injectedValueList)?.let { url ->
                        Log.d(logTag, "Loading URL: $url")
                        loadUrl(url)
                    }

                }
            }
        )
    }

    private fun collectViewEvents() {
        // Only NavigateTo events are handled, and every other event is ignored.
        collectFlowLifeCycleAware(mainViewModel.viewEvents) { viewEvent ->
            when (viewEvent) {
                is StatefulViewModel.ViewEvent.NavigateTo -> {
                    when (viewEvent.navDirection) {
                        is SmartWebViewNavDirectionsError -> {
                            findNavController().navigate(SmartWebViewFragmentDirections.toError())
                        }

                        is SmartWebViewNavDirectionsLogin -> {
                            // The activity is the context for the auth intent. If the fragment is
                            // detached, no login is launched.
                            activity?.apply {
                                authResultLauncher.launch(actionController.getAuthIntent(this))
                            }
                        }

                    }
                }

                else -> {}
            }
        }
    }

}
