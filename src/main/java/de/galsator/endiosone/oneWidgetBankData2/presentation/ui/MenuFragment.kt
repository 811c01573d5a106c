package de.galsator.endiosone.oneWidgetBankData2.presentation.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.deeplink.widgets.WidgetDeeplinkDestination
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.theme.domain.attr.color.setTextColorForAppBackground
import de.galsator.endiosone.foundation.views.deeplink.WidgetDeeplinkAdapter
import de.galsator.endiosone.foundation.views.help.service.OneHelpService
import de.galsator.endiosone.oneWidgetBankData2.R
import de.galsator.endiosone.oneWidgetBankData2.databinding.CssBankDataFragmentMenuBinding
import de.galsator.endiosone.oneWidgetBankData2.presentation.ui.main.MainViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.context.GlobalContext

/**
 * View: `res/layout/css_bank_data_fragment_menu.xml`
 */
class MenuFragment : Fragment(R.layout.css_bank_data_fragment_menu) {

    /**
     * The HELP constant marks the help entry built locally in onViewCreated, so menuOptionClicked
     * can tell it apart from deeplink destinations. A service destination with this widget type
     * would also open help.
     */
    companion object {
        const val MENU_OPTION_WIDGET_TYPE_HELP = "HELP"
    }

    private val binding by viewBinding(CssBankDataFragmentMenuBinding::bind)
    /**
     * activityViewModel shares one MainViewModel instance with the hosting activity, so widgetId
     * and tileWidgetConfig come from the activity's state, not from this fragment.
     */
    private val sharedViewModel: MainViewModel by activityViewModel()

    /**
     * The widget ID, passed to the help service and used as the deeplink source.
     */
    private val widgetId: Long by lazy { sharedViewModel.widgetId }

    /**
     * Widget Deeplinking Use, resolved from the Koin root scope.
     */
    private val deeplinkService: OneWidgetLinkService by GlobalContext.get().inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen view is logged in onCreate, so it fires once per fragment instance and not
        // again when only the view is recreated from the back stack.
        sharedViewModel.trackEvent(
                "Menü",
                eventType = EventType.SCREEN_VIEW
        )
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // The action bar title is set only when the host is an AppCompatActivity that has a
        // support action bar; otherwise this step does nothing.
        super.onViewCreated(view, savedInstanceState)

        // Activity Title
        (requireActivity() as? AppCompatActivity)
                ?.supportActionBar?.title = getString(R.string.css_bank_data_menu)

        // Widget Deeplinking
        //  Don't display its own entry in the menu.
        //  A help entry is added at the end, with padding.
        val widgetDeeplinkDestinations = deeplinkService.getWidgetDeeplinkDestinations()
                .filterNot { it.widgetType == "one_widget_css_banking" }
                .toMutableList()
                .apply {
                    val helpTitle = R.string.css_bank_data_help
                    val helpIcon = R.drawable.ic_help
                    val helpMenuEntry = WidgetDeeplinkDestination(
                            MENU_OPTION_WIDGET_TYPE_HELP,
                            helpTitle,
                            helpIcon
                    ).apply {
                        this.hasPadding = true
                    }

                    // The help entry is appended after filtering, so it is always the last row.
                    // For example, four service destinations that include the banking widget give
                    // three widget rows plus help.
                    this.add(helpMenuEntry)
                }
        // The adapter gets a function reference, so tapping a row calls menuOptionClicked with
        // that row's destination.
        binding.recycler.adapter = WidgetDeeplinkAdapter(
                widgetDeeplinkDestinations,
                ::menuOptionClicked
        )

        // Title
        with(binding.viewBankDataMenuListTitle) {
            setTextColorForAppBackground()
            // The title falls back to an empty string when the config, its menu page or the title
            // itself is null.
            text = sharedViewModel.tileWidgetConfig?.menuPage?.menuListTitle ?: ""
        }
    }

    /**
     * A help entry opens help and stops there, so it is neither navigated nor tracked. Any other
     * entry navigates from this widget to the chosen widget type with a null target ID. A DEEPLINK
     * event is then logged with the entry's title resource resolved to text.
     */
    fun menuOptionClicked(deeplinkDestination: WidgetDeeplinkDestination) {
        // Widget Type `HELP`:
        //  help icon trigger
        if (deeplinkDestination.widgetType == MENU_OPTION_WIDGET_TYPE_HELP) {
            // context is null once the fragment is detached, and then a help tap does nothing.
            context?.let {
                with(OneHelpService) { it.showHelp(widgetId) }
            }
            // Without this return, a help tap would also be sent to navigateTo and logged as a
            // deeplink.
            return
        }

        // Widget Deeplinking
        deeplinkService.navigateTo(
                navigationParams = OneWidgetLinkService.NavigationParams(
                        source = OneWidgetLinkService.Source.Widget(
                                widgetId,
                                widgetType = "one_widget_css_banking"
                        ),
                        destination = OneWidgetLinkService.Destination.Widget(
                                null,
                                widgetType = deeplinkDestination.widgetType
                        )
                )
        )

        // Analytics
        sharedViewModel.trackEvent(
                "Menü",
                getString(deeplinkDestination.title),
                EventType.DEEPLINK
        )
    }

}
