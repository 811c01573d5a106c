/*
 * One content category as the content hub's categories query returns it, with its direct
 * subcategories. Every property has a default, so Gson leaves a missing list empty.
 */
package de.galsator.onewidgetcontent.models.categories

import com.google.gson.annotations.SerializedName

data class OneWidgetContentSelectItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("subTitle") val subTitle: String? = null,
    @SerializedName("image") val image: String? = null,
    @SerializedName("icon") val icon: String? = null,
    @SerializedName("subCategories") val subCategories: List<OneWidgetContentSelectItem> = emptyList(),
)
