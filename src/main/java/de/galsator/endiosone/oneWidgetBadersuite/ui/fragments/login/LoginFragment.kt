/*
 * Shows a login screen whose texts come from the activity-scoped widget configuration and sends
 * the typed credentials to a login view model. The fragment watches two streams from that view
 * model. View events drive navigation and the loading indicator. A boolean login result hides the
 * indicator, shows a toast and, on success, asks for orders. The login view model gets the same
 * configuration and the session manager as parameters, and the login button stays disabled until
 * both input fields hold text.
 */
package de.galsator.endiosone.oneWidgetBadersuite.ui.fragments.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.utils.visibleOrGone
import de.galsator.endiosone.oneWidgetBadersuite.R
import de.galsator.endiosone.oneWidgetBadersuite.databinding.BadersuiteFragmentLoginBinding
import de.galsator.endiosone.oneWidgetBadersuite.session.SessionManagerImpl
import de.galsator.endiosone.oneWidgetBadersuite.ui.BadersuiteViewModel
import de.galsator.endiosone.oneWidgetBadersuite.ui.extensions.safeNavigate
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf

class LoginFragment : Fragment(R.layout.badersuite_fragment_login) {

  private val binding: BadersuiteFragmentLoginBinding by viewBinding(
    BadersuiteFragmentLoginBinding::bind
  )

  private val sessionManager: SessionManagerImpl by GlobalContext.get().inject()

  /**
   * The parameter lambda runs only when loginViewModel is first read in onViewCreated, so reading
   * mainViewModel, which is declared below, is already possible by then.
   */
  private val loginViewModel: LoginViewModel by viewModel {
    parametersOf(mainViewModel.tileWidgetConfig, sessionManager)
  }
  private val mainViewModel: BadersuiteViewModel by activityViewModel()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    mainViewModel.trackEvent("Login", type = EventType.SCREEN_VIEW)

    // Observing with the view lifecycle owner drops this observer when the view is destroyed; only
    // navigation and progress events have an effect here.
    loginViewModel.viewEvents().observe(
      this.viewLifecycleOwner,
      { viewEvent ->
        when (viewEvent) {
          is StatefulViewModel.ViewEvent.NavigateTo -> {
            safeNavigate(viewEvent.navDirection)
          }
          is StatefulViewModel.ViewEvent.Progress -> {
            showProgress(viewEvent.showProgress)
          }
          else -> {
            // not handled
          }
        }
      }
    )

    initViews()
    initButtons()
  }

  /**
   * Every label is null-safe, so a missing configuration or login view leaves the text views empty
   * rather than failing.
   */
  private fun initViews() {
    val loginView = mainViewModel.tileWidgetConfig?.loginView
    binding.badersuiteFragmentLoginHeadlineView.text = loginView?.loginViewHeadline
    binding.badersuiteFragmentLoginDescriptionView.text =
      loginView?.loginViewDescription
    binding.badersuiteFragmentForgotPasswordButton.text =
      loginView?.loginViewForgotPasswordLabel
    binding.badersuiteFragmentRegisterButton.text =
      loginView?.loginViewRegisterLabel
    binding.badersuiteFragmentLoginButton.text =
      loginView?.loginViewContinueLabel
    // This is the only place that hides the progress shown on a login click, and it does so
    // whatever the result; orders are requested only after a true result.
    loginViewModel.loginResult.observe(viewLifecycleOwner) {
      showProgress(false)
      showResultText(it)
      if (it) {
        loginViewModel.getOrders()
      }
    }
  }

  private fun initButtons() {
    val forgotPasswordButton = binding.badersuiteFragmentForgotPasswordButton
    // hidden only when a forgot-password URL is configured but empty
    forgotPasswordButton.visibleOrGone(
      !(
        mainViewModel.tileWidgetConfig
          ?.loginView?.loginViewForgotPasswordURL?.isEmpty()
          ?: false
        )
    )
    forgotPasswordButton.setOnClickListener {
      loginViewModel.openForgotPassword()
    }
    val loginButton = binding.badersuiteFragmentLoginButton
    // Starts disabled because the watcher below only enables it once both fields have text.
    loginButton.isEnabled = false
    loginButton.setOnClickListener {
      // Progress is shown before the call and stays until loginResult delivers a value.
      showProgress(true)
      loginViewModel.widgetLogin(
        binding.badersuiteFragmentUsernameInputEditText.text.toString(),
        binding.badersuiteFragmentPasswordInputEditText.text.toString()
      )
    }
    val registerButton = binding.badersuiteFragmentRegisterButton
    registerButton.setOnClickListener {
      // Registration navigates directly; it bypasses safeNavigate, unlike view-model driven
      // navigation.
      findNavController().navigate(LoginFragmentDirections.toRegisterView())
    }
    (object : TextWatcher {
      // One watcher instance is shared by both fields and always rereads both, so typing in either
      // re-evaluates the button; for example, username "a" with an empty password keeps it
      // disabled.
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val password: String = binding.badersuiteFragmentPasswordInputEditText.text.toString()
        val username: String = binding.badersuiteFragmentUsernameInputEditText.text.toString()
        loginButton.isEnabled = password.isNotEmpty() && username.isNotEmpty()
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun afterTextChanged(s: Editable?) {}
    }).run {
      binding.badersuiteFragmentPasswordInputEditText.addTextChangedListener(this)
      binding.badersuiteFragmentUsernameInputEditText.addTextChangedListener(this)
    }
  }

  private fun showResultText(isSuccess: Boolean) {
    val resultText =
      if (isSuccess) getString(R.string.badersuite_login_success)
      else getString(R.string.badersuite_login_error)
    // A short toast is the only visible feedback on the result.
    Toast.makeText(context, resultText, Toast.LENGTH_SHORT).show()
  }

  private fun showProgress(show: Boolean) {
    binding.badersuiteFragmentLoginLoading.visibleOrGone(show)
  }
}
