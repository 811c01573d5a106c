/*
 * Builds a SelectMeterViewModel for Koin; the first holder parameter must be the widget id. The
 * view model gets it directly. The AnalyticsHelper and the report provider get it through
 * SelectMeterHelperParams and SelectMeterProviderParams, which ties both to the same widget. The
 * tile data container is resolved without qualifier or parameters.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.ui.screens.selectmeter.SelectMeterViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SelectMeterViewModelFactory(
    private val application: Application
) : (Scope, ParametersHolder) -> SelectMeterViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SelectMeterViewModel = SelectMeterViewModel(
        application,
        holder.elementAt<Long>(0, Long::class),
        scope.get(TileDataContainer::class, null, null),
        scope.get(AnalyticsHelper::class, null, SelectMeterHelperParams(holder.elementAt(0, Long::class))),
        scope.get(CssMeterReportProvider::class, null, SelectMeterProviderParams(holder.elementAt(0, Long::class)))
    )
}
