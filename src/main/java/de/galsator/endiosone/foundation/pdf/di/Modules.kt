/*
 * Tells Koin how to build the PDF widget's view model and controller, taking every dependency
 * except the widget parameters from definitions registered elsewhere.
 */
package de.galsator.endiosone.foundation.pdf.di

import android.app.Application
import de.galsator.endiosone.foundation.analytics.OneAnalyticsService
import de.galsator.endiosone.foundation.common.coroutines.CoroutineContextProvider
import de.galsator.endiosone.foundation.intent.WidgetParams
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.endiosone.foundation.pdf.controller.OneMediaPdfController
import de.galsator.endiosone.foundation.pdf.internal.OneMediaPdfViewModel
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val pdfKoinModules: List<Module> = listOf(
    module {
        // WidgetParams is not taken from the graph: it must be passed as a parameter when the view
        // model is requested, and it is the fifth constructor argument.
        viewModel { (params: WidgetParams) ->
            OneMediaPdfViewModel(
                get<Application>(),
                get<CoroutineContextProvider>(),
                get<OkHttpClient>(),
                get<OneAnalyticsService>(),
                params,
            )
        }

        // As a factory, every injection gets a new controller.
        factory { OneMediaPdfController(get<OneLogger>()) }
    },
)
