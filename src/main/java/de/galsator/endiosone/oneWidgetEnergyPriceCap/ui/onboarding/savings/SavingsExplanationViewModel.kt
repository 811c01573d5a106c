/*
 * Gathers the savings targets for the onboarding screen from the currently selected meter and
 * contract, and emits the navigation to the dashboard.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui.onboarding.savings

import android.app.Application
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcContract
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.network.model.contracts.EpcObisData
import de.galsator.endiosone.oneWidgetEnergyPriceCap.data.provider.SelectionProvider

class SavingsExplanationViewModel(
    app: Application,
    private val selectionProvider: SelectionProvider
) : StatefulViewModel<SavingsExplanationViewState>(app) {
    /**
     * Pairs each reduction value from the first OBIS entry's price cap overview with its unit
     * label from the selected contract. For example, energy pairs with the consumption label and
     * greenhouse gas with the greenHouseGas label. Either side of a pair becomes null when the
     * selection, overview or label is missing. A Success state is still posted even when every
     * value is null.
     */
    fun setState() {
        val firstObis: EpcObisData? = selectionProvider.selectedMeterFirstObis
        val priceCapOverview = firstObis?.priceCapOverview

        val contract: EpcContract? = selectionProvider.selectedContract
        val reportingUnitLabels = contract?.reportingUnitLabels

        val targetReductionPercentage = priceCapOverview?.targetReductionPercentage
        val targetReductionEnergy = priceCapOverview?.targetReductionEnergy to
                reportingUnitLabels?.consumption

        val targetReductionGreenHouseGas = priceCapOverview?.targetReductionGreenHouseGas to
                reportingUnitLabels?.greenHouseGas

        localState.postValue(
            State.Success(
                SavingsExplanationViewState(
                    targetReductionPercentage,
                    targetReductionEnergy,
                    targetReductionGreenHouseGas
                )
            )
        )
    }

    /**
     * The fragment observes this event and navigates using the attached directions.
     */
    fun goToDashboard() {
        localViewEvents.value = ViewEvent.NavigateTo(
            SavingsExplanationFragmentDirections.toDashboard()
        )
    }

}
