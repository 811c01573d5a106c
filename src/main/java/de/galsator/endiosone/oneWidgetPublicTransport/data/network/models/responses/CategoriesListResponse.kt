/*
 * Reads the category array from the JSON key select, or null.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName

data class CategoriesListResponse(@SerializedName("select") val list: List<Category>? = null)
