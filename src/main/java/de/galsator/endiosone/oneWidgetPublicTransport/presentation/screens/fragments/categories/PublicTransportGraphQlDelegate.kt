/*
 * A read-only property delegate that builds a GraphQL request body from string resources and picks
 * the template by the name of the property it backs. A new body is built on every read, and both
 * templates are filled with the widget id.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories

import android.content.Context
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.PublicTransportQueryBody
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class PublicTransportGraphQlDelegate(
  private val context: Context,
  private val widgetId: Long
) : ReadOnlyProperty<Any, PublicTransportQueryBody> {

  companion object {
    private const val PRICES_QUERY = "pricesQuery"
    private const val CATEGORIES_QUERY = "categoriesQuery"
  }

  // The delegated property's name selects which query is built
  override fun getValue(thisRef: Any, property: KProperty<*>): PublicTransportQueryBody {
    val query = when (property.name) {
      // The prices template takes the widget id as a String and a second resource string as its
      // format arguments.
      PRICES_QUERY -> context.getString(
        R.string.one_widget_public_transport_prices_query,
        widgetId.toString(),
        context.getString(R.string.prices_query_content_type)
      )
      // Here the widget id is passed as a Long, so the template's own format specifier decides how
      // it is written.
      CATEGORIES_QUERY -> context.getString(R.string.one_widget_public_transport_categories_query, widgetId)
      else -> null
    }
    // An unknown property name still returns a body, with a null query and the widget id as a
    // string.
    return PublicTransportQueryBody(query, widgetId.toString())
  }
}
