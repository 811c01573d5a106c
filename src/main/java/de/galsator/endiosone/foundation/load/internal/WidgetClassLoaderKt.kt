/*
 * Debug-log helpers for each stage of WidgetClassLoader.loadWidgets, all written under
 * WIDGET_LOADING_TAG. Most stages log a summary line followed by the full toString of the list
 * they received, so the output grows with the number of widgets.
 */
@file:JvmName("WidgetClassLoaderKt")

package de.galsator.endiosone.foundation.load.internal

import de.galsator.endiosone.foundation.load.internal.analyse.WidgetsAnalyser
import de.galsator.endiosone.foundation.load.model.WidgetLoadingResult
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.one.widget.Widget

const val WIDGET_LOADING_TAG = "WIDGET_LOADING_TAG"

internal fun OneLogger.logWidgetStartLoading() {
    // The path is the ServiceLoader configuration file named after Widget's qualified name, where
    // providers must be registered.
    this.d(WIDGET_LOADING_TAG, "Started Widgets loading. Looking for Widgets in META-INF/services/${Widget::class.qualifiedName}")
}

internal fun OneLogger.logWidgetFinishedLoadingEmpty() {
    this.d(WIDGET_LOADING_TAG, "Finished Widgets loading. No Widgets were found. Have declared dependencies in build.gradle?")
}

internal fun OneLogger.logWidgetFinishedLoading() {
    this.d(WIDGET_LOADING_TAG, "Finished Widgets loading.")
}

internal fun OneLogger.logWidgetsAnalyzed(checkResults: List<WidgetsAnalyser.CheckResult>) {
    this.d(WIDGET_LOADING_TAG, "Widgets analyzed, count of checks: ${checkResults.size}")
    this.d(WIDGET_LOADING_TAG, checkResults.toString())
}

internal fun OneLogger.logWidgetsPrepared(widgets: List<Widget>, failureStrategy: WidgetClassLoader.FailureStrategy) {
    this.d(WIDGET_LOADING_TAG, "Widgets prepared with strategy: $failureStrategy, count: ${widgets.size}")
    this.d(WIDGET_LOADING_TAG, widgets.toString())
}

internal fun OneLogger.logWidgetsMapped(widgets: List<WidgetLoadingResult>) {
    // The success and error counts are computed separately from the total, so they add up to it
    // only if every result is one of those two kinds.
    val successCount = widgets.filterIsInstance<WidgetLoadingResult.Success>().size
    val errorCount = widgets.filterIsInstance<WidgetLoadingResult.Error>().size
    this.d(WIDGET_LOADING_TAG, "Widgets mapped, count: ${widgets.size}, success: $successCount, error: $errorCount")
    this.d(WIDGET_LOADING_TAG, widgets.toString())
}
