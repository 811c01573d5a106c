/*
 * Pairs a destination id with the argument Bundle used to navigate there.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.presentation.screens.fragments.categories.models

import android.os.Bundle

data class CategoriesNavigationByIdAction(
  val screenId: Int,
  val bundle: Bundle
)
