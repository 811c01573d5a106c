/*
 * Turns a flat list of tile config values into prizes, one for each non-blank "prizeNTitle" entry.
 * Image, description and description URL entries are filtered and sorted the same way. They are
 * then attached to a title when their numbered prefix matches. Entries with no matching title are
 * dropped, and parts that are missing stay null.
 */
@file:JvmName("PrizeKt")

package de.galsator.oneWidgetLottery.ui.config.prizes

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.foundation.model.tile.TileData.ConfigValue

fun List<TileData.ConfigValue>.getPrizes(): List<Prize> {
    // Sorting is by string, so "prize10Title" comes before "prize2Title", and the returned prizes
    // keep this order.
    val prizeTitles = this
        .filter { isPrizeTitle(it.key) && !it.value.isNullOrBlank() }
        .sortedBy { it.key }

    val prizeImages = this
        .filter { isPrizeImage(it.key) && !it.value.isNullOrBlank() }
        .sortedBy { it.key }

    val prizeDescriptions = this
        .filter { isPrizeDescription(it.key) && !it.value.isNullOrBlank() }
        .sortedBy { it.key }

    val prizeDescriptionUrls = this
        .filter { isPrizeDescriptionUrl(it.key) && !it.value.isNullOrBlank() }
        .sortedBy { it.key }

    val prizes = mutableListOf<Prize>()
    for (prizeTitle in prizeTitles) {
        val prize = prizeTitle.toPrize()

        // find takes the first matching entry, so among entries with the same prefix the earliest
        // in sort order wins.
        val image = prizeImages.find { areKeysMatches(it, prizeTitle) }
        val description = prizeDescriptions.find { areKeysMatches(it, prizeTitle) }
        val descriptionUrl = prizeDescriptionUrls.find { areKeysMatches(it, prizeTitle) }

        prize.copy(
            image = image?.value,
            description = description?.value,
            descriptionUrl = descriptionUrl?.value
        ).let {
            prizes.add(it)
        }
    }

    return prizes
}

// Keys belong to the same prize when their "prizeN" / "prizeNN" prefix is equal.
private fun areKeysMatches(it: ConfigValue, prizeTitle: ConfigValue) =
    it.key.regionMatches(
        thisOffset = 0,
        other = prizeTitle.key,
        otherOffset = 0,
        length = REGION_LENGTH
    ) && it.key.getOrNull(REGION_LENGTH)?.takeIf { char -> char.isDigit() } ==
        prizeTitle.key.getOrNull(REGION_LENGTH)?.takeIf { char -> char.isDigit() }

private fun isPrizeTitle(key: String): Boolean {
    // matches needs the whole key to fit, so "prize1TitleX" is rejected, and one or two digits
    // allow only prize0 to prize99.
    val prizeTitlePattern = "^prize\\d{1,2}Title".toRegex()
    return prizeTitlePattern.matches(key)
}

private fun isPrizeImage(key: String): Boolean {
    val prizeImagePattern = "^prize\\d{1,2}Image".toRegex()
    return prizeImagePattern.matches(key)
}

private fun isPrizeDescription(key: String): Boolean {
    // Because the whole key must match, "prize3DescriptionURL" is not taken as a description.
    val prizeDescriptionPattern = "^prize\\d{1,2}Description".toRegex()
    return prizeDescriptionPattern.matches(key)
}

private fun isPrizeDescriptionUrl(key: String): Boolean {
    val prizeDescriptionUrlPattern = "^prize\\d{1,2}DescriptionURL".toRegex()
    return prizeDescriptionUrlPattern.matches(key)
}

/**
 * The title entry's value becomes the prize title, with null turned into an empty string.
 */
private fun ConfigValue.toPrize() = Prize(key, value ?: "")

/**
 * This is the length of "prizeN". Example: "prize1Title" and "prize12Image" share "prize1", but
 * their seventh characters give null and '2', so they don't match, while "prize12Title" would.
 */
private const val REGION_LENGTH = 6
