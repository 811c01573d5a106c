/*
 * One category node. Subcategories point back to their root through parentCategory.
 */
package de.galsator.endiosone.oneWidgetReportShared.common.model

data class Category(
    val key: String,
    val value: String,
    val email: String? = null,
    val parentCategory: Category? = null,
    val subCategories: List<Category> = listOf()
)
