/*
 * Gives bank-data fragments a shared base: the host activity's MainViewModel, styles from the Koin
 * root scope, and the toolbar title set from each subclass. Its Compose context switcher reads its
 * visibility, label and title from the view model's config values. Its callback restarts the host
 * activity.
 */
package de.galsator.endiosone.oneWidgetBankData2.presentation.ui.base

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.ContextSwitcher
import de.galsator.endiosone.foundation.contextSwitcher.ui.composables.states.ContextSwitcherUiState
import de.galsator.endiosone.foundation.theme.domain.style.OneStyles
import de.galsator.endiosone.oneWidgetBankData2.presentation.config.BankConfigValues
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext
import org.koin.mp.KoinPlatformTools

abstract class BaseFragment(layoutId: Int) : Fragment(layoutId) {
    /**
     * activityViewModel scopes the instance to the host activity, so all fragments in it share one
     * MainViewModel.
     */
    internal val mainViewModel by activityViewModel<MainViewModel>()
    /**
     * Resolved lazily from Koin's root scope on first access, not at fragment construction.
     */
    val styles: OneStyles by GlobalContext.get().scopeRegistry.rootScope.inject(mode = KoinPlatformTools.defaultLazyMode())

    protected abstract val toolBarTitle: String
    /**
     * Read fresh on each access; when it is null, every lookup below falls back to false or an
     * empty string.
     */
    protected val configValues: BankConfigValues? get() = mainViewModel.widgetConfigValues

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as? AppCompatActivity)?.supportActionBar?.setTitle(toolBarTitle)
    }

    protected fun ComposeView.setupContextSwitch() {
        // Disposes the composition with the view tree's lifecycle, so a recreated fragment view
        // gets a new composition.
        this.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        this.setContent {
            // remember builds the state once per composition, so later changes to configValues do
            // not update show or label.
            val state = remember {
                val show =
                    configValues?.contextSwitchData?.showContextSwitch ?: false

                val label = configValues?.contextSwitchData?.labelContextSwitch
                    ?: ""

                ContextSwitcherUiState(
                    show,
                    label
                )
            }

            OneTheme {
                ContextSwitcher(
                    state,
                    configValues?.mock ?: false,
                    configValues?.contextSwitchData?.contextSelectionTitle ?: "",
                    {
                        // Restart the hosting activity with its original intent
                        val intent: Intent? = (activity)?.intent
                        // The intent is captured before finish so the same activity can relaunch
                        // itself; with no attached activity the callback does nothing.
                        if ((activity) != null) {
                            activity?.finish()
                            (activity)?.startActivity(intent)
                        }
                    },
                )
            }
        }
    }

}
