/*
 * Reads every text, image URL and flag that the smart loyalty screens need from one TileData and
 * exposes each as a non-null property. All lookups run once, in the constructor, in declaration
 * order, so the object is a fixed snapshot of the tile configuration; build a new instance to
 * reflect different TileData. A missing key becomes an empty string, and for the one flag it
 * becomes false.
 */
package de.galsator.endiosone.oneWidgetSmartLoyalty.config

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * A helper class to extract all the smart loyalty config strings so we dont have to call [TileData.configValue] every time.
 */
class SmartLoyaltyConfigValues(
    tileData: TileData
) {

    /** ---- Welcome Screen ---- **/
    val welcomeTitle = tileData.configValue("welcomeTitle") ?: ""
    /**
     * Property names and config keys differ in places, so to change which text a screen shows,
     * edit the key in the string literal, not the property name; for example,
     * welcomeNewCardDescription reads newCardDescription.
     */
    val welcomeHeadline = tileData.configValue("welcomeHeadline") ?: ""
    val welcomeDescription = tileData.configValue("welcomeDescription") ?: ""
    val welcomeNewCardDescription = tileData.configValue("newCardDescription") ?: ""
    val ctaSetupCard = tileData.configValue("CTASetupCard") ?: ""
    val ctaRequestCard = tileData.configValue("CTARequestCard") ?: ""

    /** ---- Add Card Screen ---- **/
    val addCardTitle = tileData.configValue("addCardTitle") ?: ""
    val addCardHeadline = tileData.configValue("addCardHeadline") ?: ""
    val addCardDescription = tileData.configValue("addCardDescription") ?: ""
    val addCardTipp = tileData.configValue("addCardTipp") ?: ""
    val addCardTippImage = tileData.configValue("addCardTippImage") ?: ""
    /**
     * requestCardUrl is filled from the registerUrl key rather than from a key that matches its
     * own name.
     */
    val requestCardUrl = tileData.configValue("registerUrl") ?: ""

    /**
     * ---- Add Card Manually Screen ---- **/
    val addManuallyTitle = tileData.configValue("addManuallyTitle") ?: ""
    val addManuallyHeadline = tileData.configValue("addManuallyHeadline") ?: ""
    val addManuallyDescription = tileData.configValue("addManuallyDescription") ?: ""

    /**
     * ---- Scan Card Screen ---- **/
    val scanCardTitle = tileData.configValue("addScanTitle") ?: ""
    val scanCardHeadline = tileData.configValue("addScanHeadline") ?: ""
    val scanCardDescription = tileData.configValue("addScanDescription") ?: ""

    /**
     * ---- Loading Screen ---- **/
    val loadingTitle = tileData.configValue("loadingTitle") ?: ""
    val loadingHeadline = tileData.configValue("loadingHeadline") ?: ""
    val loadingImageUrl = tileData.configValue("loadingImage") ?: ""
    val loadingDescription = tileData.configValue("loadingDescription") ?: ""

    /**
     * ---- Card Successfully Added Screen ---- **/
    val addCardSuccessTitle = tileData.configValue("succesfullyAddedTitle") ?: ""
    val addCardSuccessHeadline = tileData.configValue("succesfullyAddedHeadline") ?: ""
    val addCardSuccessImageUrl = tileData.configValue("succesfullyAddedImage") ?: ""
    val addCardSuccessDescription = tileData.configValue("succesfullyAddedDescription") ?: ""

    /**
     * ---- Error Card Screen ---- **/
    val cardBlockedTitle = tileData.configValue("errorTitle") ?: ""
    val cardBlockedHeadline = tileData.configValue("errorHeadline") ?: ""
    val cardBlockedImageUrl = tileData.configValue("errorImage") ?: ""
    val cardBlockedDescription = tileData.configValue("errorDescription") ?: ""
    val cardBlockedContactEmail = tileData.configValue("addScanErrorContact") ?: ""

    /**
     * ---- No Card Screen ---- **/
    val noCardTitle = tileData.configValue("addManuallyErrorTitle") ?: ""
    val noCardHeadline = tileData.configValue("addManuallyErrorHeadline") ?: ""
    val noCardImageUrl = tileData.configValue("addManuallyErrorImage") ?: ""
    val noCardDescription = tileData.configValue("addManuallyErrorDescription") ?: ""

    /**
     * ---- Unauthorized Screen ---- **/
    val unauthorizedTitle = tileData.configValue("addScanErrorTitle") ?: ""
    val unauthorizedHeadline = tileData.configValue("addScanErrorHeadline") ?: ""
    val unauthorizedImageUrl = tileData.configValue("addScanErrorImage") ?: ""
    val unauthorizedDescription = tileData.configValue("addScanErrorDescription") ?: ""

    /**
     * ---- Generic Error Screen ---- **/
    val genericErrorTitle = tileData.configValue("eraseCardErrorTitle") ?: ""
    val genericErrorHeadline = tileData.configValue("eraseCardErrorHeadline") ?: ""
    val genericErrorImageUrl = tileData.configValue("eraseCardErrorImage") ?: ""
    val genericErrorDescription = tileData.configValue("eraseCardErrorDescription") ?: ""

    /**
     * ---- Card Screen ---- **/
    val cardTitle = tileData.configValue("customerCardTitle") ?: ""
    val cardNumberLabel = tileData.configValue("customerCardNumber") ?: ""
    val cardPointsLabel = tileData.configValue("customerCardScore") ?: ""
    val cardOuterBackgroundUrl = tileData.configValue("customerCardBackgroundImage") ?: ""

    /**
     * ---- Delete Card Dialog ---- **/
    val deleteCardDialogHeadline = tileData.configValue("eraseCardHeadline") ?: ""
    val deleteCardDialogDescription = tileData.configValue("eraseCardDescription") ?: ""
    val deleteCardDialogImageUrl = tileData.configValue("eraseCardImage") ?: ""

    /**
     * ---- History Screen ---- **/
    val historyTitle = tileData.configValue("historyTitle") ?: ""
    /**
     * Kotlin's String.toBoolean makes the flag true only when the value equals "true", ignoring
     * case: "TRUE" gives true, "yes" or "1" give false, and a missing key gives false through the
     * elvis default. The key ends in the euro sign, written as a Unicode escape.
     */
    val showTransactionCurrency = tileData.configValue("showTransactionValueIn\u20ac")?.toBoolean() ?: false

}
