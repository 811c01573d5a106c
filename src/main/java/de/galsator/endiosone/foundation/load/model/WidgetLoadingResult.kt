/*
 * Wraps the outcome of loading one widget. Error holds a LoadingError, and Success holds the
 * loaded WidgetLoadedModel. Both give a readable line through toString.
 */
package de.galsator.endiosone.foundation.load.model

import de.galsator.one.widget.Widget

sealed class WidgetLoadingResult(
    protected val widget: Widget,
    val classLoaded: WidgetLoadedModel? = null
) {
    /**
     * Error passes no model to the base constructor, so classLoaded is null here and set only for
     * Success.
     */
    class Error(
        widget: Widget,
        private val loadingError: LoadingError
    ) : WidgetLoadingResult(widget) {
        override fun toString(): String {
            return loadingError.message
        }
    }

    class Success(
        widget: Widget,
        classLoaded: WidgetLoadedModel
    ) : WidgetLoadingResult(widget, classLoaded) {
        override fun toString(): String {
            return "\nWidget with type=${widget.metadata.type} and className=${widget.metadata.className} " +
                    "has been successfully loaded."
        }
    }
}
