/*
 * Reads the incident-reporting tile's screen texts, image URLs, switches and limits out of one
 * TileData. Every value is read once, while the object is being constructed, and kept as a
 * read-only property. Each property looks up a string key from the private companion through
 * tileData.configValue. Text values fall back to an empty string when their key is missing, so
 * screens never get null for them. The location-selection and incident-list settings live in their
 * own objects built from the same TileData. Two switches become Booleans, the picture limit an
 * Int, and the icon colour is passed on as it is and may be null.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.config

import de.galsator.endiosone.foundation.model.tile.TileData

/**
 * All properties are initialised in the constructor, so the values are fixed for the life of the
 * instance; picking up different TileData means building a new instance.
 */
class IncidentReportingConfigValues(tileData: TileData) {

    // general
    val widgetTitle = tileData.title
    /**
     * Both nested config objects are built during this constructor from the same TileData, so they
     * always describe the same tile as the values below.
     */
    val locationSelection: LocationSelectionConfigValues = LocationSelectionConfigValues(tileData)
    val incidentList: IncidentListConfigValues = IncidentListConfigValues(tileData)

    // welcome screen
    val welcomeScreenNavTitle = tileData.configValue(WELCOME_SCREEN_NAV_KEY) ?: ""
    val welcomeScreenHeadline = tileData.configValue(WELCOME_SCREEN_HEADLINE_KEY) ?: ""
    val welcomeScreenImageUrl = tileData.configValue(WELCOME_SCREEN_IMAGE_URL_KEY) ?: ""
    val welcomeScreenCTA = tileData.configValue(WELCOME_SCREEN_CTA_KEY) ?: ""

    // map screen
    val mapScreenNavTitle = tileData.configValue(MAP_SCREEN_NAV_KEY) ?: ""

    // detail screen
    val detailDefaultImageUrl = tileData.configValue(DETAIL_SCREEN_DEFAULT_IMAGE_URL_KEY) ?: ""

    // category selection screen
    val categoryScreenNavTitle = tileData.configValue(CATEGORY_SCREEN_NAV_KEY) ?: ""
    val categoryHeadline = tileData.configValue(CATEGORY_SCREEN_HEADLINE_KEY) ?: ""
    val categoryCTA = tileData.configValue(CATEGORY_SCREEN_CTA_KEY) ?: ""

    // sub category selection screen
    val subCategoryScreenNavTitle = tileData.configValue(SUB_CATEGORY_SCREEN_NAV_KEY) ?: ""
    val subCategoryHeadline = tileData.configValue(SUB_CATEGORY_SCREEN_HEADLINE_KEY) ?: ""
    val subCategoryCTA = tileData.configValue(SUB_CATEGORY_SCREEN_CTA_KEY) ?: ""
    val subCategorySecondCTA = tileData.configValue(SUB_CATEGORY_SCREEN_SECOND_CTA_KEY) ?: ""

    // incident form screen
    val formScreenNavTitle = tileData.configValue(FORM_SCREEN_NAV_KEY) ?: ""
    val formHeadline = tileData.configValue(FORM_SCREEN_HEADLINE_KEY) ?: ""
    val formCTA = tileData.configValue(FORM_SCREEN_CTA_KEY) ?: ""
    val formSecondCTA = tileData.configValue(FORM_SCREEN_SECOND_CTA_KEY) ?: ""

    // photo upload screen
    val photoUploadScreenNavTitle = tileData.configValue(PHOTO_UPLOAD_SCREEN_NAV_KEY) ?: ""
    val photoUploadHeadline = tileData.configValue(PHOTO_UPLOAD_SCREEN_HEADLINE_KEY) ?: ""
    val photoUploadCTA = tileData.configValue(PHOTO_UPLOAD_SCREEN_CTA_KEY) ?: ""
    /**
     * This is null when the key is missing; otherwise the string is parsed with toInt. So "5"
     * gives 5, while "5.0" or "five" throws NumberFormatException while this object is being
     * constructed.
     */
    val photoPictureLimit = tileData.configValue(PHOTO_UPLOAD_PICTURE_LIMIT_KEY)?.toInt()

    // data overview screen
    val dataOverviewScreenNavTitle = tileData.configValue(OVERVIEW_SCREEN_NAV_KEY) ?: ""
    val dataOverviewHeadline = tileData.configValue(OVERVIEW_SCREEN_HEADLINE_KEY) ?: ""
    val dataOverviewOtherLabel = tileData.configValue(OVERVIEW_SCREEN_OTHER_LABEL_KEY) ?: ""
    val dataOverviewUpdateTitle = tileData.configValue(OVERVIEW_SCREEN_UPDATE_TITLE_KEY) ?: ""
    val dataOverviewUpdateText = tileData.configValue(OVERVIEW_SCREEN_UPDATE_TEXT_KEY) ?: ""
    val dataOverviewDataProcessTitle = tileData.configValue(OVERVIEW_SCREEN_DATA_PROCESSING_TITLE_KEY) ?: ""
    val dataOverviewDataProcessText = tileData.configValue(OVERVIEW_SCREEN_DATA_PROCESSING_TEXT_KEY) ?: ""
    val dataOverviewDataAgreementText = tileData.configValue(OVERVIEW_SCREEN_DATA_AGREEMENT_TEXT_KEY) ?: ""
    val dataOverviewDataAgreementUrl = tileData.configValue(OVERVIEW_SCREEN_DATA_AGREEMENT_URL_KEY) ?: ""
    /**
     * Kotlin's String.toBoolean is true only for "true" in any letter case. So "TRUE" enables the
     * terms, while "yes", "1" or a missing key all give false.
     */
    val isTermsEnabled = tileData.configValue(OVERVIEW_SCREEN_SHOW_TERMS_KEY)?.toBoolean() ?: false
    val dataOverviewTermsTitle = tileData.configValue(OVERVIEW_SCREEN_TERMS_TITLE_KEY) ?: ""
    val dataOverviewTermsText = tileData.configValue(OVERVIEW_SCREEN_TERMS_TEXT_KEY) ?: ""
    val dataOverviewTermsLinkText = tileData.configValue(OVERVIEW_SCREEN_TERMS_LINK_TEXT_KEY) ?: ""
    val dataOverviewTermsLinkUrl = tileData.configValue(OVERVIEW_SCREEN_TERMS_LINK_URL_KEY) ?: ""
    val dataOverviewCTA = tileData.configValue(OVERVIEW_SCREEN_CTA_KEY) ?: ""
    val dataOverviewSecondCTA = tileData.configValue(OVERVIEW_SCREEN_SECOND_CTA_KEY) ?: ""

    // duplicates list screen
    val incidentDuplicatesListScreenNavTitle = tileData.configValue(INCIDENT_DUPLICATES_LIST_SCREEN_NAV_KEY) ?: ""
    val incidentDuplicatesPanelDescription = tileData.configValue(INCIDENT_DUPLICATES_PANEL_BODY_KEY) ?: ""

    // category selection
    val isCategoryIconBackgroundEnabled = tileData.configValue(CUSTOM_LIST_ICON_BACKGROUND_COLOR_ENABLED_KEY)?.toBoolean() ?: false
    /**
     * Unlike the texts, this has no default and stays null when the key is absent. The raw string
     * is stored unparsed, so any colour parsing happens wherever it is read.
     */
    val categoryIconBackgroundColor = tileData.configValue(CUSTOM_LIST_ICON_BACKGROUND_COLOR_KEY)

    /**
     * These strings are the exact keys passed to configValue. A property's name does not always
     * match its key: welcomeScreenImageUrl reads "welcomeScreenIllustration" and
     * subCategorySecondCTA reads "categorySelectionScreenAlternativeButton". Changing a constant's
     * value therefore changes which config entry a property reads.
     */
    private companion object {
        const val WELCOME_SCREEN_NAV_KEY = "welcomeScreenNavTitle"
        const val WELCOME_SCREEN_HEADLINE_KEY = "welcomeScreenHeadline"
        const val WELCOME_SCREEN_IMAGE_URL_KEY = "welcomeScreenIllustration"
        const val WELCOME_SCREEN_CTA_KEY = "welcomeScreenCTA"
        const val MAP_SCREEN_NAV_KEY = "mapViewNavTitle"
        const val CATEGORY_SCREEN_NAV_KEY = "categorySelectionScreenNavTitle"
        const val CATEGORY_SCREEN_HEADLINE_KEY = "categorySelectionScreenHeadline"
        const val CATEGORY_SCREEN_CTA_KEY = "categorySelectionScreenCtaButton"
        const val SUB_CATEGORY_SCREEN_NAV_KEY = "subCategorySelectionScreenNavTitle"
        const val SUB_CATEGORY_SCREEN_HEADLINE_KEY = "subcategorySelectionScreenHeadline"
        const val SUB_CATEGORY_SCREEN_CTA_KEY = "subCategorySelectionCtaButton"
        const val SUB_CATEGORY_SCREEN_SECOND_CTA_KEY = "categorySelectionScreenAlternativeButton"
        const val FORM_SCREEN_NAV_KEY = "incidentAttributesScreenNavTitle"
        const val FORM_SCREEN_HEADLINE_KEY = "incidentAttributesScreenHeadline"
        const val FORM_SCREEN_CTA_KEY = "incidentAttributesScreenCtaButton"
        const val FORM_SCREEN_SECOND_CTA_KEY = "incidentAttributesScreenAlternativeButton"
        const val PHOTO_UPLOAD_SCREEN_NAV_KEY = "attachmentScreenNavTitle"
        const val PHOTO_UPLOAD_SCREEN_HEADLINE_KEY = "attachmentScreenHeadline"
        const val PHOTO_UPLOAD_SCREEN_CTA_KEY = "attachmentScreenCtaButton"
        const val PHOTO_UPLOAD_PICTURE_LIMIT_KEY = "pictureUploadLimit"
        const val OVERVIEW_SCREEN_NAV_KEY = "incidentSummaryScreenNavTitle"
        const val OVERVIEW_SCREEN_HEADLINE_KEY = "incidentSummaryScreenHeadline"
        const val OVERVIEW_SCREEN_OTHER_LABEL_KEY = "incidentSummaryOtherDetailsLabel"
        const val OVERVIEW_SCREEN_UPDATE_TITLE_KEY = "incidentSummaryScreenUpdatesTitle"
        const val OVERVIEW_SCREEN_UPDATE_TEXT_KEY = "incidentSummaryScreenUpdatesText"
        const val OVERVIEW_SCREEN_DATA_PROCESSING_TITLE_KEY = "incidentSummaryScreenDataProcessingTitle"
        const val OVERVIEW_SCREEN_DATA_PROCESSING_TEXT_KEY = "incidentSummaryScreenDataProcessingText"
        const val OVERVIEW_SCREEN_DATA_AGREEMENT_TEXT_KEY = "incidentSummaryScreenDataProcessingAgreementText"
        const val OVERVIEW_SCREEN_DATA_AGREEMENT_URL_KEY = "incidentSummaryScreenDataProcessingAgreementUrl"
        const val OVERVIEW_SCREEN_SHOW_TERMS_KEY = "incidentSummaryScreenShowTerms"
        const val OVERVIEW_SCREEN_TERMS_TITLE_KEY = "incidentSummaryScreenTermsTitle"
        const val OVERVIEW_SCREEN_TERMS_TEXT_KEY = "incidentSummaryScreenTermsText"
        const val OVERVIEW_SCREEN_TERMS_LINK_TEXT_KEY = "incidentSummaryScreenTermsLinkText"
        const val OVERVIEW_SCREEN_TERMS_LINK_URL_KEY = "incidentSummaryScreenTermsLinkUrl"
        const val OVERVIEW_SCREEN_CTA_KEY = "incidentSummaryScreenCtaButton"
        const val OVERVIEW_SCREEN_SECOND_CTA_KEY = "incidentSummaryScreenAlternativeButton"
        const val DETAIL_SCREEN_DEFAULT_IMAGE_URL_KEY = "incidentDetailFallbackImage"
        const val INCIDENT_DUPLICATES_LIST_SCREEN_NAV_KEY = "possibleDuplicatesTitle"
        const val INCIDENT_DUPLICATES_PANEL_BODY_KEY = "possibleDuplicatesBody"
        const val CUSTOM_LIST_ICON_BACKGROUND_COLOR_ENABLED_KEY = "customListIconBackground"
        const val CUSTOM_LIST_ICON_BACKGROUND_COLOR_KEY = "customListIconBackgroundColor"
    }
}
