/*
 * Maps the JSON key Categories to the category list wrapper, or null.
 */
package de.galsator.endiosone.oneWidgetPublicTransport.data.network.models.responses

import com.google.gson.annotations.SerializedName

data class CategoriesData(@SerializedName("Categories") val categoriesListResponse: CategoriesListResponse? = null)
