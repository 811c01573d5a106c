/*
 * Renders the energy price cap dashboard. Once the view exists, it registers an options menu and
 * sets the activity title. It then observes the view model's one-shot events and state, and asks
 * the view model to produce state. Every Success state is handed to bindComponents, which fills
 * the forecast panel, bar graphic, action panel, months list and buttons, applies contrast colors,
 * and may show a disclaimer dialog. Click handlers only call DashboardViewModel methods, and
 * navigation follows the NavigateTo events it emits; the menu item is the one exception and
 * navigates directly.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.deeplink.OneWidgetLinkService
import de.galsator.endiosone.foundation.fragment.viewBinding
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColor
import de.galsator.endiosone.foundation.theme.domain.attr.color.getContrastingColorForAppBackground
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneCenteredDialog
import de.galsator.endiosone.oneWidgetEnergyPriceCap.R
import de.galsator.endiosone.oneWidgetEnergyPriceCap.databinding.FragmentEpcDashboardBinding
import de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions.formattedAmountNoCommas
import de.galsator.endiosone.oneWidgetEnergyPriceCap.extensions.tintContrastingColor
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.dashboard.views.PrognoseBarCustomView
import de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.months.adapter.MonthsAdapter
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * The layout is inflated by the Fragment constructor, so binding only has to bind the view that
 * already exists.
 */
class DashboardFragment : Fragment(R.layout.fragment_epc_dashboard) {

    /**
     * Built from the fragment's view through the generated bind function, so it is usable only
     * once onViewCreated has run.
     */
    private val binding: FragmentEpcDashboardBinding by viewBinding(FragmentEpcDashboardBinding::bind)
    /**
     * Scoped to the activity, so the widget id and event tracking are shared with the other
     * screens of the same session.
     */
    private val sessionViewModel: SessionViewModel by activityViewModel()
    /**
     * Koin resolves this lazily and passes the session's widget id as a parameter, so the first
     * access also reads sessionViewModel.
     */
    private val viewModel: DashboardViewModel by viewModel { parametersOf(sessionViewModel.widgetId) }

    /**
     * The provider is registered in onViewCreated with viewLifecycleOwner, so the menu entry lasts
     * only as long as the view.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        menuRes = R.menu.menu_epc_css,
        optionMenuCLicked = ::optionsItemSelected,
    )
    private val deeplinkService: OneWidgetLinkService by inject()

    /**
     * Only used to tint the edit icon of the forecast panel.
     */
    private val colors: Colors.Common by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen view is tracked in onCreate rather than onViewCreated, so a view recreated
        // from the back stack does not log it again.
        sessionViewModel.trackEvent("Preisdeckel Dashboard", type = EventType.SCREEN_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // activity is nullable, which is why the menu host cast and the title assignment are both
        // null-safe.
        with(activity) {
            (this as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

            deeplinkService.getWidgetDeeplinkDestinations().isEmpty()
            // The title comes from config values; if any link in that chain is null, the title
            // becomes null.
            this?.title = viewModel.cssConfigValues?.dashboardConfigsValues?.dashboardScreenNav
        }

        // Only NavigateTo is acted on; every other event type is ignored here.
        viewModel.viewEvents().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(it.navDirection)
                else -> {}
            }
        }

        // States other than Success leave the views as they were last bound.
        viewModel.state().observe(viewLifecycleOwner) {
            when (it) {
                is StatefulViewModel.State.Success -> {
                    bindComponents(it.data)
                    return@observe
                }

                else -> Unit
            }
        }

        // Asks the view model to produce state only after both observers are attached.
        viewModel.setState()
    }

    /**
     * Rebinds every section from scratch on each Success state. The months adapter is replaced
     * rather than updated, and the disclaimer dialog is shown and tracked again whenever a state
     * arrives with showDisclaimer set.
     */
    private fun bindComponents(state: DashboardState) {
        // Meter last reading date
        binding.fragmentCssEpcMeterLastReadingDate.text =
            getString(R.string.epc_meter_last_reading_date, state.latestReadingDateFormatted)

        // ================================================================= Forecast Panel
        binding.imageEditPrognosePercent.run {
            imageTintList = ColorStateList.valueOf(colors.secondary)
            // The edit icon appears only when the panel allows user input; tapping it opens manual
            // entry of the subsidized consumption limit through the view model.
            if (!state.forecastPanel.allowUserInput) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            setOnClickListener { viewModel.toSubsidizedConsumptionLimitManualEntry() }
        }
        binding.fragmentCssEpcTariffName.text = state.forecastPanel.tariffName
        binding.fragmentCssEpcContractNumber.text = state.forecastPanel.contractNumber

        // ================================================================= Bar graphic
        bindBarGraphic(binding, state.barGraphData)

        // ================================================================= Action Panel
        bindActionPanel(binding, state.actionPanel)

        // ================================================================= Months
        val monthsList = state.monthsList
        binding.recyclerViewMonths.adapter = MonthsAdapter(monthsList.months, monthsList.consumptionUnit)

        // ================================================================= Buttons
        setButtons(binding, state.buttons)

        setTextColors(binding)

        if (state.dialog.showDisclaimer) {
            toCenteredDialog(state.dialog)
                .show()
            sessionViewModel.trackEvent(name = "Disclaimer: Preisdeckel Berechnung", type = EventType.POP_UP_VIEW)
        }
    }

    /**
     * The card takes actionPanel.color as its background. The title, subtitle and details text all
     * take that color's contrasting color, so they stay readable whatever color the state
     * supplies.
     */
    private fun bindActionPanel(binding: FragmentEpcDashboardBinding, actionPanel: ActionPanel) = with(binding) {
        fragmentCssEpcTextViewActionPanelTitle.text = actionPanel.header
        fragmentCssEpcTextViewActionPanelSubTitle.text = actionPanel.body

        imgEpcPrognosePercent.run {
            // The icon's background drawable is tinted with the same panel color as the card.
            background.setTint(actionPanel.color)
            setImageResource(actionPanel.icon)
        }

        fragmentCssEpcTextViewActionPanelDetails.run {
            text = getString(R.string.epc_action_panel_details)
            setOnClickListener { viewModel.goToPriceDetails() }
        }

        cardviewCssEpcActionPanel.run {
            setCardBackgroundColor(actionPanel.color)
            val contrastingColor = getContrastingColor(actionPanel.color)

            fragmentCssEpcTextViewActionPanelDetails.run {
                setTextColor(contrastingColor)
                // The compound drawable is tinted as well, so it matches the contrasting text
                // color.
                TextViewCompat.setCompoundDrawableTintList(
                    this,
                    ColorStateList.valueOf(contrastingColor)
                )
            }
            fragmentCssEpcTextViewActionPanelTitle.setTextColor(contrastingColor)
            fragmentCssEpcTextViewActionPanelSubTitle.setTextColor(contrastingColor)
        }
    }

    /**
     * Fills the consumption labels and both bar graphics from one BarGraphData. The small bar
     * views and the custom view share the same color pair.
     */
    private fun bindBarGraphic(binding: FragmentEpcDashboardBinding, barGraphData: BarGraphData) = with(binding) {
        cssEpcBarGraph.background.tintContrastingColor()

        // Bar views
        viewEpcBisher2.background.setTint(barGraphData.colors.currentConsumptionColor)
        viewEpcPrognose2.background.setTint(barGraphData.colors.projectedConsumptionColor)

        // A null consumption value leaves the text null instead of showing a placeholder.
        fragmentCssEpcTextViewBisherValue.text = barGraphData.currentConsumption?.toString(barGraphData.consumptionUnit)

        fragmentCssEpcTextViewPrognoseValue.text = barGraphData.predictedConsumption?.toString(barGraphData.consumptionUnit)

        fragmentCssEpcTextViewGarantiepreismengeValue.text = barGraphData
            .subsidizedConsumptionLimit?.toString(barGraphData.consumptionUnit)

        // Skipped entirely when the percentage is null, so the earlier text stays. Otherwise the
        // figure shown is the percentage plus FORECAST_INT_VALUE: for example, 25.0 becomes 105.0
        // and is then passed to getFormattedAmountNoCommas.
        barGraphData.predictedToTargetPercentage?.run {
            textViewEpcPrognosePercent.text = getString(
                R.string.epc_forecast_text_result,
                (plus(FORECAST_INT_VALUE)).toString().formattedAmountNoCommas,
            )
        }

        barGraphicEpcPrognosePercent.set(barGraphData)
    }

    /**
     * The unit parameter keeps this overload apart from the standard Float.toString. The inner
     * call without arguments is the standard one, and epc_two_strings joins the formatted amount
     * with the unit.
     */
    private fun Float.toString(unit: String?) = getString(
        R.string.epc_two_strings,
        toString().formattedAmountNoCommas,
        unit
    )

    /**
     * All three values are passed through calculatePercentage against baselineConsumption. Only
     * the predicted consumption goes through adjustToBaseline first.
     */
    private fun PrognoseBarCustomView.set(barGraphData: BarGraphData) {
        firstBarColor = barGraphData.colors.currentConsumptionColor
        secondBarColor = barGraphData.colors.projectedConsumptionColor

        // The indicator triangle takes the color that contrasts with the app background, like the
        // texts in setTextColors.
        indicatorTrianglePaintColor = getContrastingColorForAppBackground()

        firstBarValue = (
            barGraphData.currentConsumption.calculatePercentage(
                divider = barGraphData.baselineConsumption
            )
        )

        middleBarValue = (
            barGraphData.predictedConsumption.adjustToBaseline(barGraphData.baselineConsumption)
                .calculatePercentage(
                    divider = barGraphData.baselineConsumption
                )
        )

        indicatorValue = (
            barGraphData.subsidizedConsumptionLimit.calculatePercentage(
                divider = barGraphData.baselineConsumption
            )
        )
    }

    /**
     * Both buttons only call the view model; any navigation arrives later as a NavigateTo event.
     */
    private fun setButtons(binding: FragmentEpcDashboardBinding, buttons: Buttons) = with(binding) {
        fragmentCssEpcButtonMeterReading.text = buttons.meterReadingTitle
        fragmentCssEpcButtonMeterReading.setOnClickListener {
            viewModel.toMeterReadingDisclaimer()
        }

        fragmentCssEpcButtonAllMonths.text = buttons.allMonthsTitle
        fragmentCssEpcButtonAllMonths.setOnClickListener {
            viewModel.toMonths()
        }
    }

    /**
     * Title and icon are fixed; only the message and the primary button text come from the state.
     * The button's action is empty.
     */
    private fun toCenteredDialog(dashboardDialog: DashboardDialog): OneCenteredDialog =
        OneCenteredDialog(requireContext()).apply {
            setTitle(getString(R.string.epc_caution))
            setTitleLeftIcon(R.drawable.ic_dialog_alert)
            setMessage(dashboardDialog.message)
            setPrimaryButton(text = dashboardDialog.primaryButton) {}
        }

    /**
     * with makes the contrasting color the receiver, so this inside forEach is that color value,
     * not the fragment.
     */
    private fun setTextColors(binding: FragmentEpcDashboardBinding) = with(getContrastingColorForAppBackground()) {
        listOf(
            binding.fragmentCssEpcMeterLastReadingDate,
            binding.textViewEpcPrognosePercent,
            binding.fragmentCssEpcTextViewBisherLabel,
            binding.fragmentCssEpcTextViewBisherValue,
            binding.fragmentCssEpcTextViewPrognoseLabel,
            binding.fragmentCssEpcTextViewPrognoseValue,
            binding.fragmentCssEpcTextViewGarantiepreismengeLabel,
            binding.fragmentCssEpcTextViewGarantiepreismengeValue
        ).forEach { it.setTextColor(this) }

        // The triangle view is tinted through a color filter rather than a text color.
        binding.epcTriangleView.setColorFilter(this)
    }

    /**
     * Returns true only for the external links item, so any other item is reported back as
     * unhandled.
     */
    internal fun optionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.externalLinksFragment -> {
            findNavController().navigate(R.id.action_to_externalLinksFragment)
            true
        }

        else -> false
    }

    companion object {
        /**
         * Added to predictedToTargetPercentage before it is displayed in
         * textViewEpcPrognosePercent.
         */
        private const val FORECAST_INT_VALUE = 80
    }
}
