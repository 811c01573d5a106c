/*
 * Reads a tile's configuration once, when an instance is built, and keeps it as fixed string
 * properties for the widget's screens. Each property calls configValue on the given TileData with
 * a key from the private companion object. When no value comes back, the property falls back to an
 * empty string, so none of them is null. The TileData is not stored, so later changes to it do not
 * reach an existing instance; build a new one to pick them up.
 */
package de.galsator.endiosone.oneWidgetSimplyX.config

import de.galsator.endiosone.foundation.model.tile.TileData

class SimplyXConfigValues(tileData: TileData) {
    /**
     * This is the only property taken straight from tileData.title instead of a config key, so no
     * empty-string fallback is applied here.
     */
    val widgetTitle: String = tileData.title
    /**
     * A missing key and a key set to an empty value both give "". For example, with no tileTitle
     * entry, tileTitle is "", so callers must test for emptiness rather than null.
     */
    val tileTitle:String = tileData.configValue(TILE_TITLE_KEY) ?: ""
    val tileImage:String = tileData.configValue(TILE_IMAGE_KEY) ?: ""
    val loginHeadline:String = tileData.configValue(LOGIN_HEADLINE_KEY) ?: ""
    val loginDescription:String = tileData.configValue(LOGIN_DESCRIPTION_KEY) ?: ""
    /**
     * The registration link is kept as the raw configured string, without parsing or checking, and
     * is empty when the key is absent.
     */
    val registrationUrl:String = tileData.configValue(REGISTRATION_URL_KEY) ?: ""
    val cardsPointsNavTitle:String = tileData.configValue(CARDS_POINTS_NAV_KEY) ?: ""
    val cardsPointsHeadline:String = tileData.configValue(CARDS_POINTS_HEADLINE_KEY) ?: ""
    val cardsPointsDescription:String = tileData.configValue(CARDS_POINTS_DESCRIPTION_KEY) ?: ""
    val cardsPointsWebButtonText:String = tileData.configValue(CARDS_POINTS_WEB_CTA_KEY) ?: ""
    val cardsPointsWebUrl:String = tileData.configValue(CARDS_POINTS_WEB_URL_KEY) ?: ""
    val cardsPointsUserCardButtonText:String = tileData.configValue(CARDS_POINTS_USER_CARD_CTA_KEY) ?: ""
    val cardsAndPointsPermissionHeadline:String = tileData.configValue(CARDS_POINTS_PERMISSION_HEADLINE_KEY) ?: ""
    val cardsAndPointsPermissionDescription:String = tileData.configValue(CARDS_POINTS_PERMISSION_DESCRIPTION_KEY) ?: ""
    val cardsAndPointsNoNFCHeadline:String = tileData.configValue(CARDS_POINTS_NO_NFC_HEADLINE_KEY) ?: ""
    val cardsAndPointsNoNFCDescription:String = tileData.configValue(CARDS_POINTS_NO_NFC_DESCRIPTION_KEY) ?: ""
    val cardsAndPointsQRCode:String = tileData.configValue(CARDS_POINTS_QR_CODE_KEY) ?: ""
    val cardsAndPointsQRTitle:String = tileData.configValue(CARDS_POINTS_QR_CODE_TITLE_KEY) ?: ""
    val errorNavTitle:String = tileData.configValue(ERROR_NAV_KEY) ?: ""
    val errorHeadline:String = tileData.configValue(ERROR_HEADLINE_KEY) ?: ""
    /**
     * Image fields hold whatever string the config supplies and are empty when it is unset, so
     * display code must handle a blank source.
     */
    val errorImageUrl:String = tileData.configValue(ERROR_IMAGE_KEY) ?: ""
    val errorDescription:String = tileData.configValue(ERROR_DESCRIPTION_KEY) ?: ""
    val redeemNavTitle:String = tileData.configValue(REDEEM_NAV_KEY) ?: ""
    val redeemDescription:String = tileData.configValue(REDEEM_DESCRIPTION_KEY) ?: ""
    val redeemImageUrl:String = tileData.configValue(REDEEM_IMAGE_KEY) ?: ""

    /**
     * Because the companion is private, these keys are reachable only inside this class. Each
     * lookup string must match the configured key exactly, case included, or the matching property
     * quietly becomes empty.
     */
    private companion object {
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val TILE_TITLE_KEY = "tileTitle"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val TILE_IMAGE_KEY = "tileImage"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val LOGIN_HEADLINE_KEY = "loginHeadline"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val LOGIN_DESCRIPTION_KEY = "loginDescription"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        /**
         * The key string uses an upper-case URL, unlike the property name registrationUrl.
         */
        const val REGISTRATION_URL_KEY = "registrationURL"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_NAV_KEY = "cardsAndPointsNav"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_HEADLINE_KEY = "cardsAndPointsHeadline"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_DESCRIPTION_KEY = "cardsAndPointsDescription"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_WEB_CTA_KEY = "cardsAndPointsWebCTA"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_WEB_URL_KEY = "cardsAndPointsWebUrl"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        /**
         * The key string reads UseCard while the constant and property say UserCard; the lookup
         * uses the string as written.
         */
        const val CARDS_POINTS_USER_CARD_CTA_KEY = "cardsAndPointsUseCardCTA"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_PERMISSION_HEADLINE_KEY = "cardsAndPointsPermissionHeadline"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_PERMISSION_DESCRIPTION_KEY = "cardsAndPointsPermissionDescription"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_NO_NFC_HEADLINE_KEY = "cardsAndPointsNoNFCHeadline"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_NO_NFC_DESCRIPTION_KEY = "cardsAndPointsNoNFCDescription"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_QR_CODE_KEY = "cardsAndPointsQRCode"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val CARDS_POINTS_QR_CODE_TITLE_KEY = "cardsAndPointsQRTitle"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val ERROR_NAV_KEY = "errorNav"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val ERROR_HEADLINE_KEY = "errorHeadline"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val ERROR_IMAGE_KEY = "errorImage"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val ERROR_DESCRIPTION_KEY = "errorDescription"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        /**
         * The redeem key strings carry an AndCollect part that the constant names leave out.
         */
        const val REDEEM_NAV_KEY = "redeemAndCollectNav"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val REDEEM_DESCRIPTION_KEY = "redeemAndCollectDescription"
        @Deprecated(
            message = "Use OneConfig.config.<componentId>.<keyName> instead!",
        )
        const val REDEEM_IMAGE_KEY = "redeemAndCollectImage"
    }
}
