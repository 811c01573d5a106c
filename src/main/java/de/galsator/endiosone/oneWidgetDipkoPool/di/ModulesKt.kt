/*
 * Registers the pool widget's Koin dependency graph across four modules. The data module holds one
 * shared BathService client and one BathRepository built on it. Use cases and view models are
 * created fresh on every lookup. Definitions that declare a Long widgetId can only be resolved
 * when the caller passes it with parametersOf. Some of them forward that id on to the dependencies
 * they request.
 */
@file:JvmName("ModulesKt")

package de.galsator.endiosone.oneWidgetDipkoPool.di

import de.galsator.endiosone.foundation.components.NetworkComponent
import de.galsator.endiosone.oneWidgetDipkoPool.data.api.BathService
import de.galsator.endiosone.oneWidgetDipkoPool.data.repository.BathRepositoryImpl
import de.galsator.endiosone.oneWidgetDipkoPool.domain.BathRepository
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GenerateLinkAndDownloadTicketPdfUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetBathListUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetBathTicketsUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetPurchaseUrlUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetTicketsListUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.GetTimeSlotsByDates
import de.galsator.endiosone.oneWidgetDipkoPool.domain.usecases.VerifyPurchaseUseCase
import de.galsator.endiosone.oneWidgetDipkoPool.ui.DipkoPoolViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.SessionViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.date.DatePickerViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.errors.ErrorBottomSheetFragmentFactory
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.BookingOverviewViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.PaymentViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.PersonalizationViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.pool.BathListViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.slots.TimeSlotViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.tickets.TicketsPickerViewModel
import de.galsator.endiosone.oneWidgetDipkoPool.ui.user.UserTicketsViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val appModule = module {
    // Because this is a factory, a new instance is built on every lookup, using the widgetId
    // the caller passes.
    factory { (widgetId: Long) -> ErrorBottomSheetFragmentFactory(widgetId, get()) }
}

val viewModelsModule = module {
    factory { (widgetId: Long) ->
        DipkoPoolViewModel(
            widgetId,
            get(),
            get { parametersOf(widgetId) },
        )
    }
    factory { (widgetId: Long) ->
        SessionViewModel(
            widgetId,
            get(),
            get(),
        )
    }
    factory { (widgetId: Long) ->
        UserTicketsViewModel(
            androidApplication(),
            get(),
            get {
                // Forwards the widgetId, as in DipkoPoolViewModel, so both end up using the same
                // id.
                parametersOf(widgetId)
            },
        )
    }
    // androidApplication() only works if Koin was started with an Android context; otherwise
    // resolution fails.
    factory { BathListViewModel(androidApplication(), get()) }
    factory { DatePickerViewModel(androidApplication()) }
    factory { TimeSlotViewModel(androidApplication(), get()) }
    factory { TicketsPickerViewModel(androidApplication(), get()) }
    factory { PersonalizationViewModel() }
    factory { (widgetId: Long) ->
        BookingOverviewViewModel(
            androidApplication(),
            widgetId,
            get(),
            get(),
        )
    }
    factory { PaymentViewModel(androidApplication(), get()) }
}

val dataModule = module {
    // The service is built once from the shared network component and then reused by the
    // repository below.
    single {
        NetworkComponent.ioService.galsatorClient(
            BathService::class.java,
        )
    }
    // Bound to the BathRepository interface so that the use cases' get() calls resolve to this one
    // implementation.
    single<BathRepository> { BathRepositoryImpl(get()) }
}

val domainModule = module {
    // The widgetId must be supplied by whoever resolves this use case.
    factory { (widgetId: Long) ->
        GetTicketsListUseCase(
            widgetId,
            get(),
            get(),
        )
    }
    factory { GenerateLinkAndDownloadTicketPdfUseCase(get(), get()) }
    factory { GetBathListUseCase(get()) }
    factory { GetTimeSlotsByDates(get()) }
    factory { GetBathTicketsUseCase(get()) }
    factory { GetPurchaseUrlUseCase(get()) }
    factory { VerifyPurchaseUseCase(get()) }
}

/**
 * Gathers all four modules so they can be loaded together.
 */
val koinDipkoPoolModules =
    mutableListOf(appModule, domainModule, viewModelsModule, dataModule)
