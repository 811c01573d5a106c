/*
 * Builds a two-level category tree from flat config entries keyed categoryN, categoryNEmail and
 * categoryNsubCategoryM, where N and M have one or two digits. Entries with blank values are
 * dropped. Helpers then classify a category by its number of subcategories.
 */
@file:JvmName("CategoryKt")

package de.galsator.endiosone.oneWidgetReportShared.common.model

import de.galsator.endiosone.foundation.model.tile.TileData

internal fun List<TileData.ConfigValue>.getCategories(): List<Category> {
    // Sorting compares the numbers in the keys, so "category2" comes before "category10".
    val rootCategories = filter { isRootCategory(it.key) && !it.value.isNullOrBlank() }
        .sortedWith(compareBy { numericKeyOrder(it.key) })
    val categoryEmails = filter { isCategoryEmail(it.key) && !it.value.isNullOrBlank() }
        .sortedWith(compareBy { numericKeyOrder(it.key) })
    val subCategories = filter { isSubCategory(it.key) && !it.value.isNullOrBlank() }
        .sortedWith(compareBy { numericKeyOrder(it.key) })

    val result = mutableListOf<Category>()
    rootCategories.forEach { configValue ->
        val category = configValue.toRootCategory()
        // The first matching email is taken, or null if there is none. For "category1" the prefix
        // "category1Email" does not match "category10Email".
        val email = categoryEmails.find { it.key.startsWith(configValue.key + "Email") }?.value
        result.add(
            category.copy(
                email = email,
                subCategories = subCategories.filter { it.key.startsWith(configValue.key + "subCategory") }
                    .map { it.toSubCategory(category) }
            )
        )
    }
    return result
}

internal fun isRootCategory(key: String) = Regex("""^category\d{1,2}$""").matches(key)
internal fun isCategoryEmail(key: String) = Regex("""^category\d{1,2}Email""").matches(key)
internal fun isSubCategory(key: String) = Regex("""^category\d{1,2}subCategory\d{1,2}$""").matches(key)

private fun TileData.ConfigValue.toRootCategory() = Category(key, value.orEmpty())

private fun TileData.ConfigValue.toSubCategory(rootCategory: Category) =
    Category(key, value.orEmpty(), parentCategory = rootCategory)

private fun numericKeyOrder(key: String): Int =
    Regex("""\d+""").findAll(key).fold(0) { acc, match -> acc * 100 + match.value.toInt() }

/**
 * Returns null both when there are no subcategories and when there are two or more.
 */
internal fun Category.getSingleSubcategory(): Category? = if (hasSingleSubcategory()) subCategories.firstOrNull() else null

internal fun Category.hasSingleSubcategory() = subCategories.size == 1

/**
 * True only for two or more subcategories.
 */
internal fun Category.hasMultipleSubcategories() = subCategories.isNotEmpty() && !hasSingleSubcategory()
