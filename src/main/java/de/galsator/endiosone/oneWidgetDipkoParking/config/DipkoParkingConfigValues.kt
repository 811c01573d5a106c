/*
 * Turns one tile's configuration into named text, icon, URL and number settings for the parking
 * widget, and reports the tile's id, title and type to analytics. Every setting is looked up once,
 * while the object is built, so each later read is a plain field access. A missing entry always
 * becomes an empty string, never null. Most settings go through getValue with a ConfigConstants
 * constant, while the four no-parking bottom sheet settings use string keys written inline.
 * getPaymentTitleFromType reuses two of the already-read settings to label a payment method.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.config

import de.galsator.endiosone.foundation.firebase.FirebaseAnalyticsDataProvider
import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.endiosone.oneWidgetDipkoParking.domain.model.PaymentType

/**
 * Holds the given TileData for its whole life. Because tileData is a constructor property, it is
 * set before any property initializer in the body runs, which is why those initializers can call
 * getValue safely. The analytics methods read from the same instance.
 */
class DipkoParkingConfigValues(val tileData: TileData): FirebaseAnalyticsDataProvider {
    /**
     * Copied once when the object is built and returned by provideWidgetType, while
     * provideWidgetId and provideWidgetTitle read tileData on every call. If widgetType on the
     * tile could change afterwards, only the type would stay at the old value.
     */
    private val widgetType = tileData.widgetType

    /**
     * These four settings use literal keys instead of getValue but end the same way. A null from
     * configValue becomes an empty string, so the UI gets "" rather than null when a title is not
     * configured. The literal must match the stored key exactly, because a typo quietly yields "".
     */
    val bottomSheetTitle = tileData.configValue("bottomSheetTitle") ?: ""
    val bottomSheetSubtitle = tileData.configValue("bottomSheetSubtitle") ?: ""
    val bottomSheetNoParkingFoundTitle = tileData.configValue("bottomSheetNoParkingFoundTitle") ?: ""
    val bottomSheetNoParkingFoundSubtitle = tileData.configValue("bottomSheetNoParkingFoundSubtitle") ?: ""


    /**
     * Every property from here down is set in declaration order through getValue, so each holds
     * the value the configuration had at construction. For example, if the tile has no
     * addPaymentFailCTA entry, this field is "" for the object's whole life, and nothing here
     * reads it again later.
     */
    val addPaymentFailCTA = getValue(ConfigConstants.addPaymentFailCTA)
    val addPaymentFailCTAIcon = getValue(ConfigConstants.addPaymentFailCTAIcon)
    val addPaymentFailDescription = getValue(ConfigConstants.addPaymentFailDescription)
    val addPaymentFailHeader = getValue(ConfigConstants.addPaymentFailHeader)
    val addPaymentFailImage = getValue(ConfigConstants.addPaymentFailImage)
    val addPaymentFailTitle = getValue(ConfigConstants.addPaymentFailTitle)
    val addPaymentSuccessCTA = getValue(ConfigConstants.addPaymentSuccessCTA)
    val addPaymentSuccessCTAIcon = getValue(ConfigConstants.addPaymentSuccessCTAIcon)
    val addPaymentSuccessDescription = getValue(ConfigConstants.addPaymentSuccessDescription)
    val addPaymentSuccessHeader = getValue(ConfigConstants.addPaymentSuccessHeader)
    val addPaymentSuccessImage = getValue(ConfigConstants.addPaymentSuccessImage)
    val addPaymentSuccessTitle = getValue(ConfigConstants.addPaymentSuccessTitle)
    /**
     * A stored empty string and a missing key both arrive as "", so code that uses these values
     * cannot tell an unset entry from one that was set to empty. Any fallback text has to be
     * chosen where the value is used.
     */
    val bottomSheetCurrentPrice = getValue(ConfigConstants.bottomSheetCurrentPrice)
    val bottomSheetFixTitle = getValue(ConfigConstants.bottomSheetFixTitle)
    val bottomSheetFlexTitle = getValue(ConfigConstants.bottomSheetFlexTitle)
    val bottomSheetLocationDisabledSubtitle = getValue(ConfigConstants.bottomSheetLocationDisabledSubtitle)
    val bottomSheetLocationDisabledTitle = getValue(ConfigConstants.bottomSheetLocationDisabledTitle)
    /**
     * Button labels and their link URLs are kept as separate settings, each read on its own. One
     * can be present while the other is "", so code that opens the URL must handle an empty link
     * even when the label shows.
     */
    val fixAgbButton = getValue(ConfigConstants.fixAgbButton)
    val fixAgbButtonUrl = getValue(ConfigConstants.fixAgbButtonUrl)
    val fixBottomSheetPriceTax = getValue(ConfigConstants.fixBottomSheetPriceTax)
    val fixBottomSheetTitle = getValue(ConfigConstants.fixBottomSheetTitle)
    val fixButtonBuyTicket = getValue(ConfigConstants.fixButtonBuyTicket)
    val fixButtonRateInfo = getValue(ConfigConstants.fixButtonRateInfo)
    val fixBuyConfirmationTitle = getValue(ConfigConstants.fixBuyConfirmationTitle)
    val fixExtAgb = getValue(ConfigConstants.fixExtAgb)
    val fixExtAgbUrl = getValue(ConfigConstants.fixExtAgbUrl)
    /**
     * The fixExt group follows the same pattern as the fix group above it. Each label, icon and
     * image is a separate key, so each one defaults to "" on its own, and a screen can end up with
     * only some of its texts filled.
     */
    val fixExtBottomSheetPriceTax = getValue(ConfigConstants.fixExtBottomSheetPriceTax)
    val fixExtBottomSheetTitle = getValue(ConfigConstants.fixExtBottomSheetTitle)
    val fixExtButtonPurchaseTicket = getValue(ConfigConstants.fixExtButtonPurchaseTicket)
    val fixExtButtonRateInfo = getValue(ConfigConstants.fixExtButtonRateInfo)
    val fixExtErrorButtonTryAgain = getValue(ConfigConstants.fixExtErrorButtonTryAgain)
    val fixExtErrorHeadline = getValue(ConfigConstants.fixExtErrorHeadline)
    val fixExtErrorImage = getValue(ConfigConstants.fixExtErrorImage)
    val fixExtErrorSubline = getValue(ConfigConstants.fixExtErrorSubline)
    val fixExtErrorTitle = getValue(ConfigConstants.fixExtErrorTitle)
    val fixExtHeadline = getValue(ConfigConstants.fixExtHeadline)
    val fixExtParkingDetailButtonEndParking = getValue(ConfigConstants.fixExtParkingDetailButtonEndParking)
    val fixExtParkingDetailButtonExtendTime = getValue(ConfigConstants.fixExtParkingDetailButtonExtendTime)
    val fixExtParkingDetailButtonExtendTimeIcon = getValue(ConfigConstants.fixExtParkingDetailButtonExtendTimeIcon)
    val fixExtParkingDetailParkingTimeIcon = getValue(ConfigConstants.fixExtParkingDetailParkingTimeIcon)
    val fixExtParkingDetailTimeIcon = getValue(ConfigConstants.fixExtParkingDetailTimeIcon)
    val fixExtParkingDetailTitle = getValue(ConfigConstants.fixExtParkingDetailTitle)
    val fixExtParkingDurationIcon = getValue(ConfigConstants.fixExtParkingDurationIcon)
    val fixExtParkingDurationTitle = getValue(ConfigConstants.fixExtParkingDurationTitle)
    val fixExtParkingEndedButtonEndParking = getValue(ConfigConstants.fixExtParkingEndedButtonEndParking)
    val fixExtParkingEndedButtonNewParking = getValue(ConfigConstants.fixExtParkingEndedButtonNewParking)
    val fixExtParkingEndedPriceTitle = getValue(ConfigConstants.fixExtParkingEndedPriceTitle)
    val fixExtParkingEndedTitle = getValue(ConfigConstants.fixExtParkingEndedTitle)
    val fixExtParkingPeriodIcon = getValue(ConfigConstants.fixExtParkingPeriodIcon)
    val fixExtParkingPeriodTitle = getValue(ConfigConstants.fixExtParkingPeriodTitle)
    val fixExtPaymentOptionIcon = getValue(ConfigConstants.fixExtPaymentOptionIcon)
    val fixExtSuccessfulButtonParkingDetail = getValue(ConfigConstants.fixExtSuccessfulButtonParkingDetail)
    val fixExtSuccessfulButtonParkingDetailIcon = getValue(ConfigConstants.fixExtSuccessfulButtonParkingDetailIcon)
    val fixExtSuccessfulHeadline = getValue(ConfigConstants.fixExtSuccessfulHeadline)
    val fixExtSuccessfulImage = getValue(ConfigConstants.fixExtSuccessfulImage)
    val fixExtSuccessfulSubline = getValue(ConfigConstants.fixExtSuccessfulSubline)
    val fixExtTitle = getValue(ConfigConstants.fixExtTitle)
    val fixNotificationCTAAccept = getValue(ConfigConstants.fixNotificationCTAAccept)
    val fixNotificationCTACancel = getValue(ConfigConstants.fixNotificationCTACancel)
    val fixNotificationCTADescription = getValue(ConfigConstants.fixNotificationCTADescription)
    val fixNotificationCTATitle = getValue(ConfigConstants.fixNotificationCTATitle)
    val fixParkingDetailBottomSheetButtonEnd = getValue(ConfigConstants.fixParkingDetailBottomSheetButtonEnd)
    val fixParkingDetailBottomSheetButtonExtendTime = getValue(ConfigConstants.fixParkingDetailBottomSheetButtonExtendTime)
    val fixParkingDetailBottomSheetButtonExtendTimeIcon = getValue(ConfigConstants.fixParkingDetailBottomSheetButtonExtendTimeIcon)
    val fixParkingDetailBottomSheetTimeIcon = getValue(ConfigConstants.fixParkingDetailBottomSheetTimeIcon)
    val fixParkingDetailPriceTitle = getValue(ConfigConstants.fixParkingDetailPriceTitle)
    val fixParkingDetailTitle = getValue(ConfigConstants.fixParkingDetailTitle)
    val fixParkingDurationCTAAccept = getValue(ConfigConstants.fixParkingDurationCTAAccept)
    val fixParkingDurationCTACancel = getValue(ConfigConstants.fixParkingDurationCTACancel)
    val fixParkingDurationCTALabel = getValue(ConfigConstants.fixParkingDurationCTALabel)
    val fixParkingDurationIcon = getValue(ConfigConstants.fixParkingDurationIcon)
    val fixParkingDurationTitle = getValue(ConfigConstants.fixParkingDurationTitle)
    val fixPaymentOptionIcon = getValue(ConfigConstants.fixPaymentOptionIcon)
    val fixPurchaseConfirmationButtonParkingDetail = getValue(ConfigConstants.fixPurchaseConfirmationButtonParkingDetail)
    val fixPurchaseConfirmationButtonParkingDetailIcon = getValue(ConfigConstants.fixPurchaseConfirmationButtonParkingDetailIcon)
    val fixPurchaseConfirmationHeadline = getValue(ConfigConstants.fixPurchaseConfirmationHeadline)
    val fixPurchaseConfirmationImage = getValue(ConfigConstants.fixPurchaseConfirmationImage)
    val fixPurchaseConfirmationSubline = getValue(ConfigConstants.fixPurchaseConfirmationSubline)
    val fixPurchaseErrorButtonTryAgain = getValue(ConfigConstants.fixPurchaseErrorButtonTryAgain)
    val fixPurchaseErrorHeadline = getValue(ConfigConstants.fixPurchaseErrorHeadline)
    val fixPurchaseErrorHeadlineCoverage = getValue(ConfigConstants.fixPurchaseErrorHeadlineCoverage)
    val fixPurchaseErrorImage = getValue(ConfigConstants.fixPurchaseErrorImage)
    val fixPurchaseErrorSubline = getValue(ConfigConstants.fixPurchaseErrorSubline)
    val fixPurchaseErrorSublineCoverage = getValue(ConfigConstants.fixPurchaseErrorSublineCoverage)
    val fixPurchaseErrorTitle = getValue(ConfigConstants.fixPurchaseErrorTitle)
    val fixSetParkingDurationTitle = getValue(ConfigConstants.fixSetParkingDurationTitle)
    val fixSubTitle = getValue(ConfigConstants.fixSubTitle)
    val fixTimePeriodIcon = getValue(ConfigConstants.fixTimePeriodIcon)
    val fixTimePeriodLabel = getValue(ConfigConstants.fixTimePeriodLabel)
    val fixTitle = getValue(ConfigConstants.fixTitle)
    val flexAgbButton = getValue(ConfigConstants.flexAgbButton)
    val flexBottomSheetTitle = getValue(ConfigConstants.flexBottomSheetTitle)
    val flexButtonAgbUrl = getValue(ConfigConstants.flexButtonAgbUrl)
    val flexButtonEndParking = getValue(ConfigConstants.flexButtonEndParking)
    val flexButtonPurchaseTicket = getValue(ConfigConstants.flexButtonPurchaseTicket)
    val flexButtonRateInfo = getValue(ConfigConstants.flexButtonRateInfo)
    val flexDateIcon = getValue(ConfigConstants.flexDateIcon)
    val flexDateTitle = getValue(ConfigConstants.flexDateTitle)
    val flexParkingDetailEndedButtonNewParking = getValue(ConfigConstants.flexParkingDetailEndedButtonNewParking)
    val flexParkingDetailEndedTitle = getValue(ConfigConstants.flexParkingDetailEndedTitle)
    val flexParkingDetailParkingTimeIcon = getValue(ConfigConstants.flexParkingDetailParkingTimeIcon)
    val flexParkingDetailParkingTimeTitle = getValue(ConfigConstants.flexParkingDetailParkingTimeTitle)
    val flexParkingDetailTicketPriceLabel = getValue(ConfigConstants.flexParkingDetailTicketPriceLabel)
    val flexParkingDetailTitle = getValue(ConfigConstants.flexParkingDetailTitle)
    val flexParkingTimeIcon = getValue(ConfigConstants.flexParkingTimeIcon)
    val flexParkingTimeTitle = getValue(ConfigConstants.flexParkingTimeTitle)
    val flexPaymentOptionIcon = getValue(ConfigConstants.flexPaymentOptionIcon)
    val flexPurchaseConfirmationButtonParkingDetail = getValue(ConfigConstants.flexPurchaseConfirmationButtonParkingDetail)
    val flexPurchaseConfirmationButtonParkingDetailIcon = getValue(ConfigConstants.flexPurchaseConfirmationButtonParkingDetailIcon)
    val flexPurchaseConfirmationHeadline = getValue(ConfigConstants.flexPurchaseConfirmationHeadline)
    val flexPurchaseConfirmationImage = getValue(ConfigConstants.flexPurchaseConfirmationImage)
    val flexPurchaseConfirmationSubline = getValue(ConfigConstants.flexPurchaseConfirmationSubline)
    val flexPurchaseConfirmationTitle = getValue(ConfigConstants.flexPurchaseConfirmationTitle)
    val flexSubTitle = getValue(ConfigConstants.flexSubTitle)
    val flexTitle = getValue(ConfigConstants.flexTitle)
    /**
     * These are still strings, even the duration and day count, because getValue returns text. A
     * caller that needs a number must parse it and deal with "" when the key is missing, since
     * parsing an empty string as a number fails.
     */
    val freeParkingDuration = getValue(ConfigConstants.freeParkingDuration)
    val icon = getValue(ConfigConstants.icon)
    val maximumParkingDays = getValue(ConfigConstants.maximumParkingDays)
    /**
     * The polygon colours come back as raw strings with no check of their format here. A missing
     * colour reaches the caller as "", which it has to handle before turning the value into a
     * colour.
     */
    val polygonBorderColour = getValue(ConfigConstants.polygonBorderColour)
    val polygonColour = getValue(ConfigConstants.polygonColour)
    val settingsLicensePlateDeleteAcceptCTA = getValue(ConfigConstants.settingsLicensePlateDeleteAcceptCTA)
    val settingsLicensePlateDeleteCancelCTA = getValue(ConfigConstants.settingsLicensePlateDeleteCancelCTA)
    val settingsLicensePlateDeleteIcon = getValue(ConfigConstants.settingsLicensePlateDeleteIcon)
    val settingsLicensePlateIcon = getValue(ConfigConstants.settingsLicensePlateIcon)
    val settingsLicensePlateNewCTA = getValue(ConfigConstants.settingsLicensePlateNewCTA)
    val settingsLicensePlateNewLabel = getValue(ConfigConstants.settingsLicensePlateNewLabel)
    val settingsLicensePlateNewSaveCTA = getValue(ConfigConstants.settingsLicensePlateNewSaveCTA)
    /**
     * The key used for the lookup comes from the constant that is passed in, through its name, and
     * not from this property's name. Here the constants begin with an uppercase S while the
     * properties are camelCase. Renaming a constant changes which configuration entry is read, but
     * renaming a property does not.
     */
    val settingsMainAccountIcon = getValue(ConfigConstants.SettingsMainAccountIcon)
    val settingsMainAccountTitle = getValue(ConfigConstants.SettingsMainAccountTitle)
    val settingsMainLegal = getValue(ConfigConstants.SettingsMainLegal)
    val settingsMainLegalAGB = getValue(ConfigConstants.SettingsMainLegalAGB)
    val settingsMainLegalAGBIcon = getValue(ConfigConstants.SettingsMainLegalAGBIcon)
    val settingsMainLegalAGBURL = getValue(ConfigConstants.SettingsMainLegalAGBURL)
    val settingsMainLegalData = getValue(ConfigConstants.SettingsMainLegalData)
    val settingsMainLegalDataIcon = getValue(ConfigConstants.SettingsMainLegalDataIcon)
    val settingsMainLegalDataURL = getValue(ConfigConstants.SettingsMainLegalDataURL)
    val settingsMainLegalImpressum = getValue(ConfigConstants.SettingsMainLegalImpressum)
    val settingsMainLegalImpressumIcon = getValue(ConfigConstants.SettingsMainLegalImpressumIcon)
    val settingsMainLegalImpressumURL = getValue(ConfigConstants.SettingsMainLegalImpressumURL)
    val settingsMainParking = getValue(ConfigConstants.SettingsMainParking)
    val settingsMainParkingLicensePlate = getValue(ConfigConstants.SettingsMainParkingLicensePlate)
    val settingsMainParkingLicensePlateIcon = getValue(ConfigConstants.SettingsMainParkingLicensePlateIcon)
    val settingsMainParkingParkings = getValue(ConfigConstants.SettingsMainParkingParkings)
    val settingsMainParkingParkingsIcon = getValue(ConfigConstants.SettingsMainParkingParkingsIcon)
    val settingsMainParkingParkingsInfo = getValue(ConfigConstants.SettingsMainParkingParkingsInfo)
    val settingsMainParkingParkingsTime = getValue(ConfigConstants.SettingsMainParkingParkingsTime)
    val settingsParkingFix = getValue(ConfigConstants.settingsParkingFix)
    val settingsParkingFlex = getValue(ConfigConstants.settingsParkingFlex)
    val settingsParkingTicketPrice = getValue(ConfigConstants.settingsParkingTicketPrice)
    val settingsPaymentNewPaymentMethodCardCTA = getValue(ConfigConstants.settingsPaymentNewPaymentMethodCardCTA)
    val settingsPaymentNewPaymentMethodCardCvv = getValue(ConfigConstants.settingsPaymentNewPaymentMethodCardCvv)
    val settingsPaymentNewPaymentMethodCardExp = getValue(ConfigConstants.settingsPaymentNewPaymentMethodCardExp)
    val settingsPaymentNewPaymentMethodCardName = getValue(ConfigConstants.settingsPaymentNewPaymentMethodCardName)
    val settingsPaymentNewPaymentMethodCardNumber = getValue(ConfigConstants.settingsPaymentNewPaymentMethodCardNumber)
    val settingsPaymentNewPaymentMethodCTA = getValue(ConfigConstants.settingsPaymentNewPaymentMethodCTA)
    /**
     * The payment icon and delete-dialog settings read constants with an uppercase first letter,
     * as the main settings do, so the same rule holds. The stored key has to match each constant's
     * name exactly as written.
     */
    val settingsPaymentsCardIcon = getValue(ConfigConstants.SettingsPaymentsCardIcon)
    val subTitleSettingsPaymentsPaypalIcon = getValue(ConfigConstants.subTitleSettingsPaymentsPaypalIcon)
    val settingsPaymentsDeleteAcceptCTA = getValue(ConfigConstants.SettingsPaymentsDeleteAcceptCTA)
    val settingsPaymentsDeleteCancelCTA = getValue(ConfigConstants.SettingsPaymentsDeleteCancelCTA)
    val settingsPaymentsFavoriteIcon = getValue(ConfigConstants.SettingsPaymentsFavoriteIcon)
    val subTitleSettingsLicensePlate = getValue(ConfigConstants.subTitleSettingsLicensePlate)
    val subTitleSettingsLicensePlateNew = getValue(ConfigConstants.subTitleSettingsLicensePlateNew)
    val subTitleSettingsMainAccount = getValue(ConfigConstants.subTitleSettingsMainAccount)
    val subTitleSettingsPaymentNewPaymentMethod = getValue(ConfigConstants.subTitleSettingsPaymentNewPaymentMethod)
    /**
     * This card subtitle and the PayPal subtitle below are also what getPaymentTitleFromType
     * returns for CARD and PAYPAL. A change to either key shows up both on the payment method
     * screen and wherever payment titles are displayed.
     */
    val subTitleSettingsPaymentNewPaymentMethodCard = getValue(ConfigConstants.subTitleSettingsPaymentNewPaymentMethodCard)
    val subTitleSettingsPaymentNewPaymentMethodCardHeader = getValue(ConfigConstants.subTitleSettingsPaymentNewPaymentMethodCardHeader)
    val subTitleSettingsPaymentNewPaymentMethodPaypal = getValue(ConfigConstants.subTitleSettingsPaymentNewPaymentMethodPaypal)
    val subTitleSettingsPayments = getValue(ConfigConstants.subTitleSettingsPayments)
    val subTitleSettingsPaymentsDelete = getValue(ConfigConstants.subTitleSettingsPaymentsDelete)
    val subTitleSettingsPaymentsDeleteHeader = getValue(ConfigConstants.subTitleSettingsPaymentsDeleteHeader)
    val subTitleSettingsPaymentsDeleteIcon = getValue(ConfigConstants.subTitleSettingsPaymentsDeleteIcon)
    /**
     * The tariff info settings are loaded as text like the rest. Price, interval and time values
     * are whatever strings the configuration holds, and this class does no formatting, unit
     * conversion or range check on them.
     */
    val tarifInfoBottomText = getValue(ConfigConstants.tarifInfoBottomText)
    val tarifInfoOpeningHours = getValue(ConfigConstants.tarifInfoOpeningHours)
    val tarifInfoPrice = getValue(ConfigConstants.tarifInfoPrice)
    val tarifInfoPriceInterval = getValue(ConfigConstants.tarifInfoPriceInterval)
    val tarifInfoPriceIntervalMinute = getValue(ConfigConstants.tarifInfoPriceIntervalMinute)
    val tarifInfoPriceIntervalHour = getValue(ConfigConstants.tarifInfoPriceIntervalHour)
    val tarifInfoPriceIntervalDay = getValue(ConfigConstants.tarifInfoPriceIntervalDay)
    val tarifInfoPriceMaxBilling = getValue(ConfigConstants.tarifInfoPriceMaxBilling)
    val tarifInfoPriceMaxParkTime = getValue(ConfigConstants.tarifInfoPriceMaxParkTime)
    val tarifInfoPriceMinBilling = getValue(ConfigConstants.tarifInfoPriceMinBilling)
    val tarifInfoPriceMinParkTime = getValue(ConfigConstants.tarifInfoPriceMinParkTime)
    val tarifInfoTitle = getValue(ConfigConstants.tarifInfoTitle)
    val tarifInfoZone = getValue(ConfigConstants.tarifInfoZone)
    val tarifInfoZoneEndTime = getValue(ConfigConstants.tarifInfoZoneEndTime)
    val tarifInfoZoneInterval = getValue(ConfigConstants.tarifInfoZoneInterval)
    val tarifInfoZonePrice = getValue(ConfigConstants.tarifInfoZonePrice)
    val tarifInfoZoneStartTime = getValue(ConfigConstants.tarifInfoZoneStartTime)
    val tarifInfoZoneWorkDay = getValue(ConfigConstants.tarifInfoZoneWorkDay)
    /**
     * The widget's own title is read from configuration here and is separate from tileData.title.
     * provideWidgetTitle sends tileData.title to analytics, not this value.
     */
    val title = getValue(ConfigConstants.title)
    val titleSettingsLicensePlate = getValue(ConfigConstants.titleSettingsLicensePlate)
    val titleSettingsLicensePlateNew = getValue(ConfigConstants.titleSettingsLicensePlateNew)
    val titleSettingsMain = getValue(ConfigConstants.titleSettingsMain)
    val titleSettingsPaymentNewPaymentMethod = getValue(ConfigConstants.titleSettingsPaymentNewPaymentMethod)
    val titleSettingsPaymentNewPaymentMethodCard = getValue(ConfigConstants.titleSettingsPaymentNewPaymentMethodCard)
    val titleSettingsPayments = getValue(ConfigConstants.titleSettingsPayments)
    val titleSettingsPaymentsDelete = getValue(ConfigConstants.titleSettingsPaymentsDelete)
    val titleSettingsPaymentsDeleteHeader = getValue(ConfigConstants.titleSettingsPaymentsDeleteHeader)
    val titleSettingsPaymentsEdit = getValue(ConfigConstants.titleSettingsPaymentsEdit)
    val titleSettingsPaymentsEditDeleteCTA = getValue(ConfigConstants.titleSettingsPaymentsEditDeleteCTA)
    val titleSettingsPaymentsEditFavoriteCTA = getValue(ConfigConstants.titleSettingsPaymentsEditFavoriteCTA)


    /**
     * Maps a payment type to a label by choosing among values read at construction, so it does no
     * lookup of its own. For example, PaymentType.PAYPAL returns
     * subTitleSettingsPaymentNewPaymentMethodPaypal, which is "" when that key is absent.
     */
    fun getPaymentTitleFromType(paymentType: PaymentType):String{
        // The when is used as an expression and has no else branch. It compiles only while CARD,
        // LOYALTY and PAYPAL cover every PaymentType, so adding a case to PaymentType forces a
        // matching branch here.
        return when(paymentType){
            PaymentType.CARD -> subTitleSettingsPaymentNewPaymentMethodCard
            // Unlike the other two branches, LOYALTY gives a fixed literal rather than a
            // configured text. It is therefore never empty and does not change with the tile's
            // configuration.
            PaymentType.LOYALTY -> "LOYALTY"
            PaymentType.PAYPAL -> subTitleSettingsPaymentNewPaymentMethodPaypal
        }
    }

    /**
     * Every getValue-based property goes through here: it calls configValue with the constant's
     * name as the key and turns null into "". The function is public, so callers can also read a
     * constant that has no property, and such a read happens at call time, not at construction.
     */
    fun getValue(configName: ConfigConstants): String = tileData.configValue(configName.name) ?: ""


    /**
     * Returns the id straight from tileData on each call, so the analytics id always matches the
     * tile this object was built with.
     */
    override fun provideWidgetId(): Long = tileData.widgetId

    /**
     * Reports tileData.title, the tile's own title, rather than the configured title property
     * above. The two can differ, and analytics sees only this one.
     */
    override fun provideWidgetTitle(): String = tileData.title

    /**
     * Returns the value saved in widgetType when the object was built, instead of reading tileData
     * again.
     */
    override fun provideWidgetType(): String = widgetType

}
