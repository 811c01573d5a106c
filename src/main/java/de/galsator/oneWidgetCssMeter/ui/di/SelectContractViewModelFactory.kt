/*
 * Creates a SelectContractViewModel for Koin. The holder must carry the widget id at index 0. The
 * AnalyticsHelper and report provider are each resolved with that id through their own parameters
 * wrapper, and the tile data container is resolved unqualified.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.ui.screens.selectcontract.SelectContractViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SelectContractViewModelFactory(
    private val application: Application
) : (Scope, ParametersHolder) -> SelectContractViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): SelectContractViewModel = SelectContractViewModel(
        application,
        holder.elementAt<Long>(0, Long::class),
        scope.get(TileDataContainer::class, null, null),
        holder.elementAt(1, List::class),
        scope.get(AnalyticsHelper::class, null, SelectContractHelperParams(holder.elementAt(0, Long::class))),
        scope.get(
            CssMeterReportProvider::class,
            null,
            SelectContractProviderParams(holder.elementAt(0, Long::class))
        )
    )
}
