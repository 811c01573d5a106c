/*
 * Fetches category ids through the repository and turns the result into a single navigation event
 * for the widget's public transport screens. Both request bodies come from
 * PublicTransportGraphQlDelegate, which reads the property name to pick the query. A progress
 * event is set before the request runs in viewModelScope. On success, progress is cleared and a
 * CategoriesNavigationByIdAction is emitted. Its Bundle always carries the widget id and targets
 * either the prices screen or the category list.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.viewModelScope
import de.galsator.endiosone.foundation.viewmodel.StatefulViewModel
import de.galsator.endiosone.foundation.viewmodel.mapToState
import de.galsator.endiosone.oneWidgetPublicTransport.R
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.requests.PublicTransportQueryBody
import de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses.Category
import de.galsator.endiosone.oneWidgetPublicTransport.domain.repository.GraphQlRepository
import de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.models.CategoriesNavigationByIdAction
import kotlinx.coroutines.launch

class CategoriesViewModel(
  private val context: Application,
  val widgetId: Long,
  private val repository: GraphQlRepository
) : StatefulViewModel<List<Category>>(context) {

  /**
   * The delegate picks its query from the property name, so these two names must stay pricesQuery
   * and categoriesQuery; any other name builds a body with a null query, and each read builds a
   * new body.
   */
  private val pricesQuery: PublicTransportQueryBody by PublicTransportGraphQlDelegate(context, widgetId)
  private val categoriesQuery: PublicTransportQueryBody by PublicTransportGraphQlDelegate(context, widgetId)

  fun loadCategoriesIds() {
    localViewEvents.value = ViewEvent.Progress(true)
    viewModelScope.launch {
      val state = repository.getPricesCategoriesIds(pricesQuery, categoriesQuery)
        .mapToState { it }
      if (state is State.Success) {
        val data = state.data
        val bundle = Bundle()
        bundle.putLong(KEY_WIDGET_ID, widgetId)

        // A single price category opens the prices screen directly, otherwise the category list
        val action = if (data.isSinglePriceCategory) {
          // The single chain's leaf is the price category (the root holds no id); a missing id is
          // stored as -1L, so a long is always present under categoryId.
          bundle.putLong(KEY_CATEGORY_ID, generateSequence(data) { it.subCategories.firstOrNull() }.last().id ?: -1L)
          bundle.putString(KEY_NAV_TITLE, context.getString(R.string.one_widget_public_transport_title_prices))
          CategoriesNavigationByIdAction(R.id.public_transport_prices, bundle)
        } else {
          // The whole category goes into the Bundle here, not just its id.
          bundle.putParcelable(KEY_CATEGORY, data)
          // The category's name is the title; when it is null, the prices title string is used
          // instead.
          bundle.putString(KEY_NAV_TITLE, data.name ?: context.getString(R.string.one_widget_public_transport_title_prices))
          bundle.putBoolean(KEY_IS_MAIN_CATEGORY, true)
          CategoriesNavigationByIdAction(R.id.public_transport_categories_list, bundle)
        }

        // Progress is turned off before the navigation action is emitted.
        localViewEvents.value = ViewEvent.Progress(false)
        localViewEvents.value = ViewEvent.Action(action)
      } else {
        localViewEvents.value = ViewEvent.Progress(false)
      }
    }
  }

  /**
   * Keys under which the navigation arguments are put into the Bundle.
   */
  private companion object {
    const val KEY_WIDGET_ID = "widgetId"
    const val KEY_CATEGORY_ID = "categoryId"
    const val KEY_CATEGORY = "category"
    const val KEY_NAV_TITLE = "navTitle"
    const val KEY_IS_MAIN_CATEGORY = "isMainCategory"
  }
}
