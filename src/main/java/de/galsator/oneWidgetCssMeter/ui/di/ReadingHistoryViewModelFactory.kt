/*
 * Builds a ReadingHistoryViewModel for Koin from a scope and a holder whose first entry is the
 * widget id. The view model also receives the unqualified tile data container and meter
 * repository.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import de.galsator.oneWidgetCssMeter.ui.screens.readinghistory.ReadingHistoryViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ReadingHistoryViewModelFactory(
    private val application: Application
) : (Scope, ParametersHolder) -> ReadingHistoryViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): ReadingHistoryViewModel =
        ReadingHistoryViewModel(
            application,
            holder.elementAt<Long>(0, Long::class),
            scope.get(TileDataContainer::class, null, null),
            scope.get(AnalyticsHelper::class, null, ReadingHistoryHelperParams(holder.elementAt(0, Long::class))),
            scope.get(CssMeterRepository::class, null, null)
        )
}
