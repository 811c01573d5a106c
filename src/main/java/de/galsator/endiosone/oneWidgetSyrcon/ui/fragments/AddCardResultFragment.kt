/*
 * Shows the outcome screen after adding a card. BaseFragment passes view model results to three
 * callbacks. Success states fill the toolbar and an info view with a headline, a circled image, a
 * description and an optional button. Progress events show or hide a loading view, and action
 * events launch an email intent. The view model gets widgetId and the navigation arguments as Koin
 * parameters, so those arguments must be readable when the view model is first created.
 */
package de.galsator.endiosone.oneWidgetSyrcon.ui.fragments

import android.view.Gravity
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoContentViewState
import de.galsator.endiosone.foundation.views.info.viewstate.OneInfoViewState
import de.galsator.endiosone.foundation.views.utils.getDrawable
import de.galsator.endiosone.oneWidgetSyrcon.R
import de.galsator.endiosone.oneWidgetSyrcon.databinding.FragmentSyrconAddCardResultBinding
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardResultState
import de.galsator.endiosone.oneWidgetSyrcon.ui.viewmodel.AddCardResultViewModel
import de.galsator.endiosone.oneWidgetSyrcon.utils.IntentHelper
import de.galsator.endiosone.oneWidgetSyrcon.utils.ViewActions
import de.galsator.endiosone.oneWidgetSyrcon.utils.setToolbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AddCardResultFragment : BaseFragment<AddCardResultState, AddCardResultViewModel>(R.layout.fragment_syrcon_add_card_result) {

    private val binding by viewBinding(FragmentSyrconAddCardResultBinding::bind)

    private val args: AddCardResultFragmentArgs by navArgs()
    /**
     * Created lazily on first access, so navArgs is read only at that moment, not at construction.
     */
    override val viewModel: AddCardResultViewModel by viewModel { parametersOf(widgetId, args) }

    override fun onSuccessState(state: AddCardResultState) {

        setToolbar(
            title = state.title,
            icon = R.drawable.ic_syrcon_close
        )

        binding.syrconAddCardResultContent.apply {
            setup(
                OneInfoViewState(
                    headerState = OneHeaderViewState(state.headline),
                    contentState = OneInfoContentViewState(
                        imageUrl = state.imageUrl,
                        body = state.description
                    )
                )
            )

            imageDescriptionView.setGravity(Gravity.CENTER)
            // Runs on every success state, so a later state without a button hides a button that
            // an earlier state showed.
            button.isVisible = state.button != null

            state.button?.also { buttonViewState ->

                button.text = getString(buttonViewState.stringResource)
                // A null icon clears any icon left from an earlier state rather than keeping it.
                button.icon = buttonViewState.iconResource?.let(::getDrawable)
                button.setButtonStyle(buttonViewState.style)

                // Each success state replaces the listener, so a click runs only the most recent
                // state's onClick.
                button.setOnClickListener {
                    buttonViewState.onClick.invoke()
                }
            }
        }
    }

    override fun onProgressEvent(showProgress: Boolean) {
        binding.syrconAddCardResultProgress.isVisible = showProgress
    }

    override fun onActionEvent(args: Array<out Any?>) {
        // Every argument is checked in order, and anything that is not SendEmail is ignored.
        args.forEach { arg ->
            when (arg) {
                is ViewActions.SendEmail -> {
                    startActivity(IntentHelper.sendEmailIntent(arg.address))
                }
            }
        }
    }
}
