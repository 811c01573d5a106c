/*
 * Carries a consent flow's content: texts, images and URLs for summary and settings screens and
 * for success, error and no-data outcomes, plus the consent items.
 */
package de.galsator.endiosone.foundation.appconfig.data.network.model.config

/**
 * Only id and enabled lack defaults; every other field defaults to null, so readers must handle
 * any text, image or item list being absent.
 */
data class ApplicationConsentLayout(
    val id: Long,
    val enabled: Boolean,
    val summaryTitle: String? = null,
    val summaryHeadline: String? = null,
    val summaryFirstBody: String? = null,
    val summaryWebViewText: String? = null,
    val summaryWebViewUrl: String? = null,
    val summaryButtonAcceptText: String? = null,
    val summaryButtonSettingsText: String? = null,
    val settingsTitle: String? = null,
    val settingsHeadline: String? = null,
    val settingsBody: String? = null,
    val settingsButtonSave: String? = null,
    val successTitle: String? = null,
    val successHeader: String? = null,
    val successImage: String? = null,
    val successBody: String? = null,
    val errorTitle: String? = null,
    val errorHeader: String? = null,
    val errorImage: String? = null,
    val errorBody: String? = null,
    val errorButtonHome: String? = null,
    val errorButtonTryAgain: String? = null,
    val noDataTitle: String? = null,
    val noDataHeader: String? = null,
    val noDataImage: String? = null,
    val noDataBody: String? = null,
    val consentItems: List<ConsentItem>? = null
)
