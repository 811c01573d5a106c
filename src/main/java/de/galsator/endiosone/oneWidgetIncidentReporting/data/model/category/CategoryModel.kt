/*
 * Common fields of a category or subcategory; implementers may have a null id.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.data.model.category

interface CategoryModel {
    val id: Int?
    val name: String
    val iconUrl: String
}
