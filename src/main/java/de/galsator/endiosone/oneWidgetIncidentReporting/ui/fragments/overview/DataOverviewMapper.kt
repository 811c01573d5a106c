/*
 * Turns a NewIncidentModel into the flat list of overview rows. The incident's own field overviews
 * get rows appended for category, subcategory, location and photos. Grouped rows are then moved
 * ahead of ungrouped ones, and ungrouped rows get a fallback group name. Finally the rows are
 * regrouped and flattened so that only the first row of each group keeps its group name.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.overview

import android.content.res.Resources
import de.galsator.endiosone.oneWidgetIncidentReporting.R
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldBody
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldOverviewModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.formViews.model.FormFieldValueModel
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.model.NewIncidentModel

class DataOverviewMapper(private val resources: Resources) {

	fun mapNewIncidentToOverviewDataList(
		incident: NewIncidentModel,
		otherGroupName: String,
	): List<FormFieldOverviewModel> {
		// Order matters here. Each add step sets position from the current list size. Grouping
		// runs after the fallback name is filled in, so ungrouped rows gather under one key.
		// Category and location rows are always added, while subcategory and photo rows are added
		// only when present.
		return incident.fieldOverviewModels
			.let { addCategoryItem(it, incident) }
			.let { addSubCategoryItem(it, incident) }
			.let { addLocationItem(it, incident) }
			.let { addImageItem(it, incident) }
			.let { makePersonalInformationAsFirstGroup(it) }
			.let { addGroupNameToNullItems(it, otherGroupName) }
			.groupBy { it.group }
			.let { joinToOneList(it) }
	}

	/**
	 * groupBy keeps keys in first-seen order, so the joined list follows the sorted group order.
	 */
	private fun joinToOneList(groups: Map<String?, List<FormFieldOverviewModel>>): List<FormFieldOverviewModel> {
		val result = mutableListOf<FormFieldOverviewModel>()
		groups.entries.forEach { group ->
			group.value.let {
				removeGroups(it)
			}.let {
				result.addAll(it)
			}
		}
		return result
	}

	private fun addGroupNameToNullItems(items: List<FormFieldOverviewModel>, groupName: String): List<FormFieldOverviewModel> {
		return items.map { model ->
			when (model.group.isNullOrEmpty()) {
				true -> {
					model.copy(group = groupName)
				}
				false -> model
			}
		}
	}

	private fun removeGroups(items: List<FormFieldOverviewModel>): List<FormFieldOverviewModel> {
		return when (items.isEmpty()) {
			true -> emptyList()
			// For example, [A(g), B(g), C(g)] becomes [A(g), B(null), C(null)].
			false -> items.subList(0, 1) + items.subList(1, items.size).map { model ->
				model.copy(group = null)
			}
		}
	}

	private fun addCategoryItem(
		items: List<FormFieldOverviewModel>,
		incident: NewIncidentModel,
	): List<FormFieldOverviewModel> {
		// Position is the row's index at append time, so with three fields the category row gets
		// 3.
		return items + FormFieldOverviewModel(
			label = resources.getString(R.string.incident_report_category),
			body = FormFieldBody(
				formFieldValues = listOf(
					FormFieldValueModel(value = incident.category?.name.orEmpty())
				)
			),
			order = items.size
		)
	}

	private fun addSubCategoryItem(
		items: List<FormFieldOverviewModel>,
		incident: NewIncidentModel,
	): List<FormFieldOverviewModel> {
		return if (incident.subCategory == null) {
			items
		} else {
			items + FormFieldOverviewModel(
				label = resources.getString(R.string.incident_report_sub_category),
				body = FormFieldBody(
					formFieldValues = listOf(
						FormFieldValueModel(value = incident.subCategory?.name.orEmpty())
					)
				),
				order = items.size,
			)
		}
	}

	private fun addLocationItem(
		items: List<FormFieldOverviewModel>,
		incident: NewIncidentModel,
	): List<FormFieldOverviewModel> {
		return items + FormFieldOverviewModel(
			label = resources.getString(R.string.incident_report_address),
			body = FormFieldBody(
				formFieldValues = listOf(
					FormFieldValueModel(value = incident.location?.placeName.orEmpty())
				)
			),
			order = items.size,
		)
	}

	private fun addImageItem(
		items: List<FormFieldOverviewModel>,
		incident: NewIncidentModel,
	): List<FormFieldOverviewModel> {
		return if (incident.images.isEmpty()) {
			items
		} else {
			items + FormFieldOverviewModel(
				label = resources.getString(R.string.incident_report_photos),
				body = FormFieldBody(
					formFieldValues = listOf(
						FormFieldValueModel(value = resources.getString(R.string.incident_report_photos_uploaded, incident.images.size))
					)
				),
				order = items.size,
			)
		}
	}

	private fun makePersonalInformationAsFirstGroup(items: List<FormFieldOverviewModel>): List<FormFieldOverviewModel> {
		// sortedWith is stable and false sorts before true. Rows with a non-blank group therefore
		// come first, then rows with a null or blank group, and each side keeps its prior order.
		return items.sortedWith(Comparator { o1, o2 ->
			val o1IsEmpty = o1.group.isNullOrBlank()
			val o2IsEmpty = o2.group.isNullOrBlank()
			o1IsEmpty.compareTo(o2IsEmpty)
		})
	}
}
