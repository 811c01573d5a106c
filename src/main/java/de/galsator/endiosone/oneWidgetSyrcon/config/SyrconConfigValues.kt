/*
 * Reads every text and image setting for the card screens out of a tile's config values, once,
 * when the object is constructed. Each property maps one screen field to one config key. A missing
 * key yields an empty string, so callers never get null but cannot tell an absent value from an
 * empty one. The values are fixed after construction, so changed TileData needs a new instance.
 */
package de.galsator.endiosone.oneWidgetSyrcon.config

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * tileData is only a constructor parameter used while the properties initialise; no reference to
 * it is kept.
 */
class SyrconConfigValues(
    tileData: TileData,
) {
    /**
     * Welcome texts read welcome-prefixed keys, except welcomeNewCardDescription, which reads the
     * key newCardDescription.
     */
    val welcomeTitle: String = tileData.configValue("welcomeTitle") ?: ""
    val welcomeHeadline: String = tileData.configValue("welcomeHeadline") ?: ""
    val welcomeDescription: String = tileData.configValue("welcomeDescription") ?: ""
    val welcomeNewCardDescription: String = tileData.configValue("newCardDescription") ?: ""

    val addCardTitle: String = tileData.configValue("addCardTitle") ?: ""
    val addCardHeadline: String = tileData.configValue("addCardHeadline") ?: ""
    val addCardDescription: String = tileData.configValue("addCardDescription") ?: ""
    val addCardTipp: String = tileData.configValue("addCardTipp") ?: ""
    val addCardTippImage: String = tileData.configValue("addCardTippImage") ?: ""
    /**
     * The request card URL comes from the registerUrl key.
     */
    val requestCardUrl: String = tileData.configValue("registerUrl") ?: ""

    val addManuallyTitle: String = tileData.configValue("addManuallyTitle") ?: ""
    val addManuallyHeadline: String = tileData.configValue("addManuallyHeadline") ?: ""
    val addManuallyDescription: String = tileData.configValue("addManuallyDescription") ?: ""

    /**
     * Scan screen fields read the addScan-prefixed keys.
     */
    val scanCardTitle: String = tileData.configValue("addScan Title") ?: ""
    val scanCardHeadline: String = tileData.configValue("addScanHeadline") ?: ""
    val scanCardDescription: String = tileData.configValue("addScanDescription") ?: ""

    val loadingTitle: String = tileData.configValue("loadingTitle") ?: ""
    val loadingHeadline: String = tileData.configValue("loadingHeadline") ?: ""
    val loadingImageUrl: String = tileData.configValue("loadingImage") ?: ""
    val loadingDescription: String = tileData.configValue("loadingDescription") ?: ""

    /**
     * Success screen fields read the succesfullyAdded-prefixed keys, spelled exactly as written
     * here.
     */
    val addCardSuccessTitle: String = tileData.configValue("succesfullyAddedTitle") ?: ""
    val addCardSuccessHeadline: String = tileData.configValue("succesfullyAddedHeadline") ?: ""
    val addCardSuccessImageUrl: String = tileData.configValue("succesfullyAddedImage") ?: ""
    val addCardSuccessDescription: String = tileData.configValue("succesfullyAddedDescription") ?: ""

    /**
     * Card-blocked fields read the plain error-prefixed keys, while the contact email comes from
     * addScanErrorContact.
     */
    val cardBlockedTitle: String = tileData.configValue("errorTitle") ?: ""
    val cardBlockedHeadline: String = tileData.configValue("errorHeadline") ?: ""
    val cardBlockedImageUrl: String = tileData.configValue("errorImage") ?: ""
    val cardBlockedDescription: String = tileData.configValue("errorDescription") ?: ""
    val cardBlockedContactEmail: String = tileData.configValue("addScanErrorContact") ?: ""

    /**
     * The no-card error reads the addManuallyError-prefixed keys.
     */
    val noCardErrorTitle: String = tileData.configValue("addManuallyErrorTitle") ?: ""
    val noCardErrorHeadline: String = tileData.configValue("addManuallyErrorHeadline") ?: ""
    val noCardErrorImageUrl: String = tileData.configValue("addManuallyErrorImage") ?: ""
    val noCardErrorDescription: String = tileData.configValue("addManuallyErrorDescription") ?: ""

    /**
     * The unauthorized error reads the addScanError-prefixed keys, the same family as
     * cardBlockedContactEmail.
     */
    val unauthorizedTitle: String = tileData.configValue("addScanErrorTitle") ?: ""
    val unauthorizedHeadline: String = tileData.configValue("addScanErrorHeadline") ?: ""
    val unauthorizedImageUrl: String = tileData.configValue("addScanErrorImage") ?: ""
    val unauthorizedDescription: String = tileData.configValue("addScanErrorDescription") ?: ""

    /**
     * The generic error reads the eraseCardError-prefixed keys; the delete dialog below uses the
     * eraseCard keys without Error.
     */
    val genericErrorTitle: String = tileData.configValue("eraseCardErrorTitle") ?: ""
    val genericErrorHeadline: String = tileData.configValue("eraseCardErrorHeadline") ?: ""
    val genericErrorImageUrl: String = tileData.configValue("eraseCardErrorImage") ?: ""
    val genericErrorDescription: String = tileData.configValue("eraseCardErrorDescription") ?: ""

    /**
     * Card labels read customerCard-prefixed keys: points come from customerCardScore and balance
     * from customerCardCredit.
     */
    val cardTitle: String = tileData.configValue("customerCardTitle") ?: ""
    val cardNumberLabel: String = tileData.configValue("customerCardNumber") ?: ""
    val cardPointsLabel: String = tileData.configValue("customerCardScore") ?: ""
    val cardBalanceLabel: String = tileData.configValue("customerCardCredit") ?: ""
    val cardOuterBackgroundUrl: String = tileData.configValue("customerCardBackgroundImage") ?: ""

    /**
     * Delete dialog texts and image read eraseCard-prefixed keys.
     */
    val deleteCardDialogHeadline: String = tileData.configValue("eraseCardHeadline") ?: ""
    val deleteCardDialogDescription: String = tileData.configValue("eraseCardDescription") ?: ""
    val deleteCardDialogImageUrl: String = tileData.configValue("eraseCardImage") ?: ""

    /**
     * Like every other field, this is empty when the tile has no historyTitle value.
     */
    val historyTitle: String = tileData.configValue("historyTitle") ?: ""
}
