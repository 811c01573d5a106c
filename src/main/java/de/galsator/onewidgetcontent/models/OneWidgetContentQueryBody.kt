/*
 * Request body carrying one query string, defaulting to "query allContent" when none is given.
 */
package de.galsator.onewidgetcontent.models

data class OneWidgetContentQueryBody(
    val query: String = "query allContent"
)
