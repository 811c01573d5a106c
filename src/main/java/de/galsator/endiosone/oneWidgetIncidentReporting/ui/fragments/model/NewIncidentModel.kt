/*
 * Holds the draft of a new incident report: the chosen location, category and subcategory, the
 * form field overviews, the picked images with their bundle id, and an optional reminder field.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.model

import de.galsator.endiosone.foundation.model.appconfig.location.LocationModel
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.CategoryItem
import de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category.SubCategoryItem
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.imageUpload.model.ImageViewItemModel

data class NewIncidentModel(
	var location: LocationModel? = null,
	var category: CategoryItem? = null,
	var subCategory: SubCategoryItem? = null,
	val fieldOverviewModels: List<FormFieldOverviewModel> = emptyList(),
	val images: MutableList<ImageViewItemModel> = mutableListOf(),
	val imageBundleId: String? = null,
	val updateReminderFormField : FormFieldBody? = null
) {
	/**
	 * Returns the subcategory id when a subcategory is set, else the category id, and null when
	 * neither is set.
	 */
	fun getCategoryId(): Int? {
		return subCategory?.id ?: category?.id
	}
}
