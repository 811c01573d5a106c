/*
 * Shows the summary screen of a meter reading: it reads the scanned meter state from the
 * activity-scoped MainAnylineViewModel, renders the meter number, new reading and contact rows,
 * and offers sending the report or returning to the scan. Choosing send opens a progress dialog
 * and passes the current state to SummaryViewModel, whose view events then either navigate or
 * close that dialog. Texts, the toolbar title, tile data and scan configuration all come from the
 * shared widgetConfigValues. Both the state observer and the send action cast the main state to a
 * Success holding an AnylineMeterState, so that state must already be a Success before this screen
 * is used.
 */
package de.galsator.oneWidgetAnyline.ui.screens.summary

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
import de.galsator.oneWidgetAnyline.R
import de.galsator.oneWidgetAnyline.domain.states.AnylineMeterState
import de.galsator.oneWidgetAnyline.domain.states.ContactDataViewState
import de.galsator.oneWidgetAnyline.ui.screens.main.MainAnylineViewModel
import de.galsator.oneWidgetAnyline.ui.screens.scan.toSerialAndBarcodeConfig
import de.galsator.oneWidgetAnylineShared.ui.screens.summary.AnylineSummaryFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SummaryFragment : AnylineSummaryFragment() {

    private val mainAnylineViewModel: MainAnylineViewModel by activityViewModel()
    /**
     * The tile data is read from the main view model's widget config when this view model is first
     * created, and null is passed when no config is set.
     */
    private val summaryViewModel: SummaryViewModel by viewModel { parametersOf(mainAnylineViewModel.widgetConfigValues?.tileData) }
    private val colors: Colors.Common by inject()

    /**
     * Built once, on first use; if the fragment has no context at that moment the value stays
     * null, and the show and dismiss calls are then skipped.
     */
    private val sendingDialog: OneDialog? by lazy {
        context?.let {
            OneDialog(it).apply {
                showProgressBar()
                setTitle(R.string.anyline_send_dialog_title)
            }
        }
    }

    /**
     * Item clicks from the summary menu resource are routed to optionsItemSelected.
     */
    private val optionMenuProvider: MenuProvider by OptionMenuDelegate(R.menu.menu_anyline_summary) {
        optionsItemSelected(it)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty title is shown when the config has no summary toolbar title.
        onToolbarTitleChangeListener.onToolbarTitleChanged(mainAnylineViewModel.widgetConfigValues?.toolbarTitle?.summary ?: "")

        (activity as? MenuHost)?.addMenuProvider(optionMenuProvider, viewLifecycleOwner)

        // Static texts and the edit button are set up before the state observer can render the
        // value rows.
        setupViews()

        // Every emission of the main state renders the meter and contact rows again from its data.
        mainAnylineViewModel.state().observe(
            viewLifecycleOwner
        ) { state ->
            handleAnylineReportState((state as StatefulViewModel.State.Success<AnylineMeterState>).data)
        }

        // Events are only handled while the view lifecycle is active, so navigation never runs
        // against a destroyed view.
        summaryViewModel.viewEvents().observe(
            viewLifecycleOwner,
            ::handleEventsState
        )
    }

    /**
     * Returns true only for the send item, leaving any other item to the remaining menu handlers.
     */
    private fun optionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_anyline_summary_send) {
            sendingDialog?.showDialog()
            // The report is built from the main state's current value at the moment of the click.
            summaryViewModel.sendAnylineReport((mainAnylineViewModel.state().value as StatefulViewModel.State.Success<AnylineMeterState>).data)
        }

        return item.itemId == R.id.menu_anyline_summary_send
    }


    private fun setupViews() {
        mainAnylineViewModel.widgetConfigValues?.summary?.apply {
            binding.fragmentAnylineSummaryTitle.setText(summaryTitle)
            binding.fragmentAnylineSummaryText.setText(summaryText)
        }

        // Applies the theme's group background to the container that holds the value rows.
        ThemeComponent.styles.view.groupBackgroundStyle.applyTo(binding.fragmentAnylineSummaryValuesContainer)

        binding.fragmentAnylineSummaryEditButton.apply {
            background = null
            setTextColor(colors.secondary)
            setOnClickListener {
                (mainAnylineViewModel.widgetConfigValues)?.apply {
                    // When no scan configuration can be built from the widget config, the click
                    // does nothing.
                    val serialAndBarcodeConfig = toSerialAndBarcodeConfig(requireContext()) ?: return@setOnClickListener

                    // A scanningMethod of "scanBarcode" maps to BARCODE; every other value, null
                    // included, maps to SERIAL_NUMBER.
                    findNavController().navigate(
                        SummaryFragmentDirections.actionSummaryFragmentToScanFragment(
                            when (mainAnylineViewModel.getScanningMethod()) {
                                "scanBarcode" -> "BARCODE"
                                else -> "SERIAL_NUMBER"
                            },
                            serialAndBarcodeConfig
                        )
                    )
                }
            }
        }
    }

    /**
     * NavigateTo events move to their destination, and Action events only close the sending
     * dialog.
     */
    private fun handleEventsState(event: StatefulViewModel.ViewEvent) {
        when (event) {
            is StatefulViewModel.ViewEvent.NavigateTo -> findNavController().navigate(event.navDirection)
            is StatefulViewModel.ViewEvent.Action -> sendingDialog?.dismiss()
            else -> Unit
        }
    }

    private fun handleAnylineReportState(state: AnylineMeterState) {
        // Nothing is rendered while the fragment is detached, since drawables need a context.
        context?.let { context ->
            binding.fragmentAnylineSummaryMeterNumber.setup(
                buildInfoRow(
                    getString(R.string.anyline_meter_id_title),
                    state.meterIdState.meterNumber,
                    ContextCompat.getDrawable(context, de.galsator.oneWidgetAnylineShared.R.drawable.ic_meter_value)
                )
            )

            // The divider below the new value only appears when contact rows follow it.
            binding.fragmentAnylineSummaryMeterValue.setup(
                buildInfoRow(
                    getString(R.string.anylyne_summary_new_value_title),
                    state.meterValueState.meterValue,
                    ContextCompat.getDrawable(context, de.galsator.oneWidgetAnylineShared.R.drawable.ic_meter_reading),
                    null,
                    state.userInfoViewState.contactsDataViewStates.isNotEmpty()
                )
            )

            buildContactsDataInfoRows(
                context,
                state.userInfoViewState.contactsDataViewStates
            )
        }
    }

    private fun buildContactsDataInfoRows(context: Context, viewStates: List<ContactDataViewState>) {
        // Each contact becomes a new row with a divider except the last; for three contacts,
        // indexes 0 and 1 get dividers and index 2 does not.
        viewStates.forEachIndexed { index, contactDataViewState ->
            val isLast = index == viewStates.lastIndex

            OneItemInfoRowView(context).apply {
                setup(
                    buildInfoRow(
                        contactDataViewState.name,
                        contactDataViewState.value,
                        null,
                        contactDataViewState.image,
                        !isLast
                    )
                )
            }.let {
                binding.fragmentAnylineSummaryContactsContainer.addView(it)
            }
        }
    }

    /**
     * Wraps the title and subtitle in a header and shows the icon on the left with initials
     * enabled; by default there is no icon URL and the divider is shown.
     */
    private fun buildInfoRow(
        title: String,
        subtitle: String?,
        icon: Drawable?,
        iconUrl: String? = null,
        hasDivider: Boolean = true
    ): OneItemInfoRowViewState =
        OneItemInfoRowViewState(
            headerState = OneHeaderViewState(title, subtitle.orEmpty()),
            iconViewState = OneItemInfoIconViewState(iconUrl = iconUrl, iconDrawable = icon),
            hasDivider = hasDivider
        )

}
