/*
 * Discovers Widget implementations with ServiceLoader and turns them into WidgetLoadingResult
 * values. loadWidgets runs the steps in order: discover, run the uniqueness checks, filter by
 * failureStrategy, then map each remaining widget, logging after each step. An empty discovery
 * returns at once without analysis. Which widgets survive filtering depends on both the Success
 * and Error check results, which prepareForMapping combines.
 */
package de.galsator.endiosone.foundation.load.internal

import de.galsator.endiosone.foundation.load.internal.analyse.WidgetsAnalyser
import de.galsator.endiosone.foundation.load.internal.analyse.WidgetsAnalyser.CheckResult
import de.galsator.endiosone.foundation.load.internal.map.WidgetLoadingMapper
import de.galsator.endiosone.foundation.load.model.WidgetLoadingResult
import de.galsator.endiosone.foundation.logging.OneLogger
import de.galsator.one.widget.Widget
import java.util.ServiceLoader

class WidgetClassLoader(
    private val failureStrategy: FailureStrategy,
    private val logger: OneLogger,
) {

    private var discoveredWidgets: List<Widget> = emptyList()

    fun loadWidgets(): List<WidgetLoadingResult> {
        logger.logWidgetStartLoading()

        val widgets = loadClassesForWidgets()
        discoveredWidgets = widgets
        // When nothing is found, no checks run and the caller gets an empty list.
        if (widgets.isEmpty()) {
            logger.logWidgetFinishedLoadingEmpty()
            return emptyList()
        }

        val analysedClasses = widgets.analyse()
        logger.logWidgetsAnalyzed(analysedClasses)

        val widgetsPreparedForMapping = analysedClasses.prepareForMapping()
        logger.logWidgetsPrepared(widgetsPreparedForMapping, failureStrategy)

        // Mapping can still yield Error results; logWidgetsMapped counts both kinds.
        val mappedWidgets = widgetsPreparedForMapping.map(WidgetLoadingMapper::map)
        logger.logWidgetsMapped(mappedWidgets)
        logger.logWidgetFinishedLoading()

        return mappedWidgets
    }

    /**
     * Returns found widgets via service loader
     */
    fun loadClassesForWidgets(): List<Widget> {
        val serviceLoader = ServiceLoader.load(Widget::class.java)
        // toList forces the lazy iteration and creates every provider now; a broken service entry
        // would surface here as a ServiceConfigurationError.
        return serviceLoader.toList()
    }


    /**
     * Checks preconditions for Widgets
     */
    fun List<Widget>.analyse(): List<CheckResult> =
        WidgetsAnalyser.Builder()
            .typeUnique()
            .classNamesUnique()
            .build()
            .check(this)

    /**
     * Prepares Widgets for mapping. List of healthy Widgets is returned
     */
    fun List<CheckResult>.prepareForMapping(): List<Widget> {
        val errors = errorWidgets()

        // Discovered widgets and widgets from Success checks are kept unless listed as errors. Example: widget A passes
        // typeUnique but fails classNamesUnique; with Map it is in both lists and is dropped,
        // while with Suppress the error list is empty and A is kept.
        return (discoveredWidgets + successWidgets()).distinct().filter { it !in errors }
    }

    fun List<CheckResult>.successWidgets(): List<Widget> {
        // The same widget can pass several checks, so distinct keeps one copy.
        return filterIsInstance<CheckResult.Success>()
            .flatMap { it.widgets }
            .distinct()
    }

    fun List<CheckResult>.errorWidgets(): List<Widget> {
        return when (failureStrategy) {
            FailureStrategy.Suppress -> emptyList()
            FailureStrategy.Map -> {
                filterIsInstance<CheckResult.Error>()
                    .flatMap { it.widgets }
                    .distinct()
            }
        }
    }

    /**
     * Handling of Widgets whose checks failed
     * Suppress: failed checks are ignored when preparing Widgets for mapping
     * Map: Widgets with a failed check are left out of mapping
     */
    enum class FailureStrategy {
        Suppress,
        Map
    }

}
