/*
 * Runs a web-based external login: the view model's login URL is loaded in a JavaScript-enabled
 * WebView, and every visited URL is checked for a code query parameter. When a code appears, it
 * goes to the view model's login, whose state flow drives the progress bar, error messages and the
 * final result. On success the activity either routes to the account check or reports RESULT_OK,
 * and it finishes in both cases. The choice depends on the erp_required intent extra, the ERP
 * token store and the view model's account-check flag.
 */
package de.galsator.endiosone.foundation.auth.external

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import de.galsator.endiosone.foundation.activity.collectFlowLifeCycleAware
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.auth.R
import de.galsator.endiosone.foundation.auth.databinding.ActivityExternalLoginBinding
import de.galsator.endiosone.foundation.auth.models.RedirectModel
import de.galsator.endiosone.foundation.common.result.OneResult
import de.galsator.endiosone.foundation.context.showEmptyDataToast
import de.galsator.endiosone.foundation.context.showError
import de.galsator.endiosone.foundation.context.showNoConnection
import de.galsator.endiosone.foundation.network.token.ErpTokenStore
import de.galsator.endiosone.foundation.user.domain.model.CredentialResponse
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext

class ExternalLoginActivity : AppCompatActivity() {
    private lateinit var binding: ActivityExternalLoginBinding
    private val viewModel by viewModel<ExternalLoginViewModel>()
    /**
     * Resolved from the global Koin container rather than through the activity's own injection
     * scope.
     */
    private val erpTokenStore: ErpTokenStore by GlobalContext.get().inject()

    /**
     * Read from the launching intent on first access, and false when the extra is absent.
     */
    private val erpRequired: Boolean by lazy {
        intent.getBooleanExtra("erp_required", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityExternalLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A user who is already logged in without ERP, on a screen that requires ERP, is sent to
        // the account check instead of the web login.
        if (viewModel.userLoggedInWithoutErp && erpRequired && viewModel.accountCheckEnabled) {
            viewModel.goToCssAccountCheck()
            finish()
            return
        }

        viewModel.trackEvent("Webview: Login", EventType.SCREEN_VIEW)
        // Collection starts before the page loads, so state changes from a code found on the first
        // page still reach handleResponse.
        collectFlowLifeCycleAware(viewModel.state) {
            handleResponse(it)
        }
        val loginFields = viewModel.loginUrl
        if (loginFields != null) {
            with(binding.activityExternalLoginWebView) {
                settings.javaScriptEnabled = true
                // The client is set before loadUrl so that history updates from the first
                // navigation are also inspected.
                webViewClient = externalLoginWebViewClient
                loadUrl(loginFields)
            }
            return
        }

        // Without a login URL there is nothing to show, so the user is told and the screen closes.
        Toast.makeText(this, R.string.login_error_no_login_fields, Toast.LENGTH_LONG).show()
        finish()
    }

    private fun handleResponse(response: StatefulViewModel.VmState<CredentialResponse>) {
        // The progress bar is visible only while the state is Loading and is hidden for every
        // other state.
        binding.activityExternalLoginProgressBar.visibility =
            if (response is StatefulViewModel.VmState.Loading) View.VISIBLE else View.GONE

        when (response) {
            is StatefulViewModel.VmState.Success -> {
                // When ERP is required but the token store has no ERP token, the account check
                // replaces the success toast, and no RESULT_OK is set.
                if (erpRequired && erpTokenStore.readToken() != true && viewModel.accountCheckEnabled) {
                    viewModel.goToCssAccountCheck()
                } else {
                    Toast.makeText(
                        this@ExternalLoginActivity,
                        R.string.you_have_successfully_logged_in,
                        Toast.LENGTH_LONG
                    ).show()
                    setResult(Activity.RESULT_OK)
                }
                finish()
            }
            is StatefulViewModel.VmState.Error -> {
                showError()
            }
            is StatefulViewModel.VmState.Empty -> {
                showEmptyDataToast()
            }
            is StatefulViewModel.VmState.NetworkError -> {
                // 307: temporary redirect, handled by the view model
                if (response.code != RedirectModel.HTTP_CODE_REDIRECT || viewModel.handleRedirect(
                        response.error
                    ) !is OneResult.Success
                ) {
                    // For example, code 500 always logs and shows a toast, while code 307 with a
                    // successful redirect closes silently.
                    Log.e("ExternalLoginActivity", "error: ${response.error}, data: ${response.data}")
                    Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_LONG).show()
                }
                finish()
            }
            is StatefulViewModel.VmState.NoConnectionError -> {
                showNoConnection()
            }
            is StatefulViewModel.VmState.Loading -> {
            }
            is StatefulViewModel.VmState.Idle -> {
            }
        }
    }

    private val externalLoginWebViewClient = object : WebViewClient() {
        // This runs for every navigation, including redirects, so the code is caught on whichever
        // page URL carries it.
        override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
            super.doUpdateVisitedHistory(view, url, isReload)

            with(Uri.parse(url)) {
                val code = getQueryParameter(URL_PARAMETER_CODE)
                if (code != null) {
                    viewModel.login(code = code)
                }
            }
        }
    }
}
