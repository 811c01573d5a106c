/*
 * Shows the summary screen of a digital meter reading, with info rows for the meter number, the
 * new reading, an optional registration number and any contact entries, all read from the
 * activity-scoped shared state. The shared view model supplies the widget configuration and the
 * meter state. The summary view model is built with that configuration's tile data, sends the
 * report and emits view events. Choosing send opens a progress dialog that stays up until the
 * summary view model emits an Action event. The edit button leads back to scanning in
 * serial-number mode.
 */
package de.galsator.oneWidgetAnylineDigital.ui.screens.summary

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.navigation.fragment.findNavController
import de.galsator.endiosone.foundation.components.ThemeComponent
import de.galsator.endiosone.foundation.dialog.showDialog
import de.galsator.endiosone.foundation.menu.OptionMenuDelegate
import de.galsator.endiosone.foundation.theme.domain.attr.color.Colors
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.views.OneDialog
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.OneItemInfoRowView
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.foundation.views.utils.visible
import de.galsator.oneWidgetAnylineDigital.R
import de.galsator.oneWidgetAnylineDigital.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnylineDigital.domain.states.ContactDataViewState
import de.galsator.oneWidgetAnylineDigital.ui.screens.main.MainAnylineDigitalViewModel
import de.galsator.oneWidgetAnylineDigital.ui.screens.scan.toSerialConfig
import de.galsator.oneWidgetAnylineShared.domain.models.OneScanMode
import de.galsator.oneWidgetAnylineShared.ui.screens.summary.AnylineSummaryFragment
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SummaryFragment : AnylineSummaryFragment() {

    /**
     * Scoped to the activity, so the meter state and configuration collected on earlier screens
     * are the same instance here.
     */
    private val mainAnylineViewModel: MainAnylineDigitalViewModel by activityViewModel()
    /**
     * The parameter block runs only on first access, reading the configuration at that moment;
     * tileData is passed as null when no configuration is set.
     */
    private val summaryViewModel: SummaryViewModel by viewModel {
        parametersOf(
            mainAnylineViewModel.widgetConfigValues?.tileData
        )
    }

    private val colors: Colors.Common by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

    /**
     * Kotlin's lazy caches whatever the first access returns, so the dialog is built once and
     * reused for every send; if the fragment has no context at that first access, the cached value
     * is null and later calls through ?. do nothing.
     */
    private val sendingDialog by lazy {
        context?.let {
            OneDialog(it).apply {
                showProgressBar()
                setTitle(R.string.anyline_digital_send_dialog_title)
            }
        }
    }

    /**
     * The delegate ties the summary menu resource to optionsItemSelected, which receives every
     * item click from the menu host.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(
        R.menu.menu_anyline_digital_summary,
        this::optionsItemSelected
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing configuration or title falls back to an empty string, so the listener always
        // receives a non-null title.
        val summaryToolbarTitle = mainAnylineViewModel.widgetConfigValues?.toolbarTitle?.summary.orEmpty()
        onToolbarTitleChangeListener.onToolbarTitleChanged(summaryToolbarTitle)

        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        setupViews()

        // The cast requires every emitted state to be a Success holding an AnylineMeterState; any
        // other state would throw here.
        mainAnylineViewModel.state().observe(viewLifecycleOwner) { state ->
            handleAnylineReportState((state as StatefulViewModel.State.Success<AnylineMeterState>).data)
        }

        summaryViewModel.viewEvents().observe(viewLifecycleOwner, this::handleEventsState)
    }

    /**
     * Returns true only for the send item, leaving other items to other handlers. The dialog is
     * shown before the report is sent, so it is already visible while the send runs.
     */
    internal fun optionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_anyline_digital_summary_send) {
            sendingDialog?.showDialog()

            // Reads the current shared value rather than waiting for a new emission, under the
            // same Success requirement as the observer.
            val resultMeterState = mainAnylineViewModel.state().value
            summaryViewModel.sendAnylineReport((resultMeterState as StatefulViewModel.State.Success<AnylineMeterState>).data)
        }
        return item.itemId == R.id.menu_anyline_digital_summary_send
    }

    private fun setupViews() {
        mainAnylineViewModel.widgetConfigValues?.summary?.let { summary ->
            binding.fragmentAnylineSummaryTitle.run {
                text = summary.summaryTitle
                setTextColor(colors.primary)
            }
            binding.fragmentAnylineSummaryText.text = summary.summaryText
        }

        // Applies the theme's group background to the container that holds the value rows.
        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(binding.fragmentAnylineSummaryValuesContainer)

        binding.fragmentAnylineSummaryEditButton.apply {
            background = null
            setTextColor(colors.secondary)
            // Navigation happens only when a configuration exists and toSerialConfig returns
            // non-null configs; otherwise the click does nothing.
            setOnClickListener {
                mainAnylineViewModel.widgetConfigValues?.let {
                    it.toSerialConfig(requireContext())?.let { configs ->
                        findNavController().navigate(
                            SummaryFragmentDirections.actionSummaryFragmentToScanFragment(
                                OneScanMode.SERIAL_NUMBER,
                                configs
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * An Action event marks the end of sending, so it closes the progress dialog opened in
     * optionsItemSelected.
     */
    private fun handleEventsState(viewEvent: StatefulViewModel.ViewEvent) {
        when (viewEvent) {
            is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(viewEvent.navDirection)
            is StatefulViewModel.ViewEvent.Action -> sendingDialog?.dismiss()
            else -> Unit
        }
    }

    private fun handleAnylineReportState(report: AnylineMeterState) {
        // getString and requireContext below need an attached fragment, so the rows are left
        // untouched when it is detached.
        context ?: return

        binding.fragmentAnylineSummaryMeterNumber.setup(
            buildInfoRow(
                title = getString(R.string.anyline_digital_meter_id_title),
                subtitle = report.meterIdState.meterNumber,
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    de.galsator.oneWidgetAnylineShared.R.drawable.ic_meter_value
                )
            )
        )

        // Decides whether the meter value row gets a divider, which it needs only when some row
        // follows it. Example: no contacts and registration "AB12" give true, and the registration
        // row itself then gets no divider.
        val hasItems = report.userInfoViewState.contactsDataViewStates.isNotEmpty() ||
            report.registrationNumberState.registrationNumber.isNotEmpty()

        binding.fragmentAnylineSummaryMeterValue.setup(
            buildInfoRow(
                title = getString(R.string.anylyne_summary_new_value_title),
                subtitle = report.meterValueState.meterValue,
                icon = ContextCompat.getDrawable(
                    requireContext(),
                    de.galsator.oneWidgetAnylineShared.R.drawable.ic_meter_reading
                ),
                hasDivider = hasItems
            )
        )

        val registrationNumber = report.registrationNumberState.registrationNumber
        // The registration row is made visible and filled only for a non-empty number; otherwise
        // it keeps whatever visibility the layout gives it.
        if (registrationNumber.isNotEmpty()) {
            binding.fragmentAnylineSummaryRegistrationNumber.apply {
                visible()
                setup(
                    buildInfoRow(
                        title = getString(R.string.anylyne_summary_registration_number),
                        subtitle = registrationNumber,
                        hasDivider = report.userInfoViewState.contactsDataViewStates.isNotEmpty()
                    )
                )
            }
        }

        buildContactsDataInfoRows(requireContext(), report.userInfoViewState.contactsDataViewStates)
    }

    private fun buildContactsDataInfoRows(context: Context, contactsData: List<ContactDataViewState>) {
        // Every row except the last gets a divider: for three contacts, indices 0 and 1 have one
        // and index 2 does not. An empty list adds no rows.
        contactsData.forEachIndexed { index, data ->
            val isLastItem = index == contactsData.lastIndex
            binding.fragmentAnylineSummaryContactsContainer.addView(
                OneItemInfoRowView(context).apply {
                    setup(
                        buildInfoRow(
                            title = data.name,
                            subtitle = data.value,
                            iconUrl = data.image,
                            hasDivider = !isLastItem
                        )
                    )
                }
            )
        }
    }

    /**
     * Builds a tinted row in which the local drawable serves as the default icon and iconUrl, when
     * given, supplies a remote one. The divider is on unless the caller turns it off.
     */
    private fun buildInfoRow(
        title: String,
        subtitle: String?,
        icon: Drawable? = null,
        iconUrl: String? = null,
        hasDivider: Boolean = true
    ) = OneItemInfoRowViewState(
        headerState = OneHeaderViewState(
            header = title,
            subHeader = subtitle.orEmpty()
        ),
        iconViewState = OneItemInfoIconViewState(
            iconUrl = iconUrl,
            iconDrawable = icon
        ),
        hasDivider = hasDivider
    )
}
