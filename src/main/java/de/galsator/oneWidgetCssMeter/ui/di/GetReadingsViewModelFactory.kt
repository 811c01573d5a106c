/*
 * Builds a GetReadingsViewModel for Koin from a scope and a parameter holder. The holder's first
 * entry is the widget id. The tile data container and meter repository are resolved from the scope
 * without a qualifier.
 */
package de.galsator.oneWidgetCssMeter.ui.di

import android.app.Application
import de.galsator.endiosone.foundation.storage.TileDataContainer
import de.galsator.oneWidgetCssMeter.domain.repository.network.CssMeterRepository
import de.galsator.oneWidgetCssMeter.ui.screens.getreadings.GetReadingsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class GetReadingsViewModelFactory(
    private val application: Application
) : (Scope, ParametersHolder) -> GetReadingsViewModel {
    override fun invoke(scope: Scope, holder: ParametersHolder): GetReadingsViewModel = GetReadingsViewModel(
        application,
        holder.elementAt<Long>(0, Long::class),
        scope.get<TileDataContainer>(TileDataContainer::class, null, null),
        scope.get<CssMeterRepository>(CssMeterRepository::class, null, null),
        scope.get(CssMeterReportProvider::class, null, GetReadingsProviderParams(holder.elementAt(0, Long::class)))
    )
}
