/*
 * Hosts ErrorContent inside a Fragment through a ComposeView wrapped in OneTheme. The error view
 * model comes from Koin and is built with the widget id read from the activity-scoped main view
 * model. Once the view exists, the action bar title is set from the error view model's config
 * values.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.ui.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.oneWidgetBudgetBilling.ui.mainActivity.BudgetBillingMainActivityViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ErrorFragment: Fragment() {

    private val mainViewModel by activityViewModel<BudgetBillingMainActivityViewModel>()
    /**
     * Lazily created, so mainViewModel.widgetId is read only on first access and handed to Koin as
     * the ErrorViewModel's constructor parameter.
     */
    private val viewModel by viewModel<ErrorViewModel> {
        parametersOf(mainViewModel.widgetId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                OneTheme {
                    ErrorContent(viewModel.viewState)
                }
            }
            // Ties disposal of the composition to the view tree's lifecycle, so it follows the
            // fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If the activity is not an AppCompatActivity or has no support action bar, the title is
        // left unchanged; if configValues is null, the title is set to null.
        super.onViewCreated(view, savedInstanceState)

        (activity as? AppCompatActivity)?.supportActionBar?.title = viewModel.configValues?.errorToolbarTitle
    }
}
