/*
 * Declares a fixed, ordered set of named keys with no values of their own, grouped by prefix: main
 * settings, payment-add outcomes, bottom sheet, fix, fixExt, flex, license plate settings, payment
 * settings, tarifInfo and titles. Each key is identified only by its constant name and its
 * ordinal. Any lookup through valueOf or name depends on the exact spelling, and any use of
 * ordinal or entries order depends on the position of each constant.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.config

/**
 * Names mix leading capitals (SettingsMain..., SettingsPayments...) with lowercase starts, and
 * valueOf is case-sensitive. For example, valueOf("settingsParkingFix") resolves, but
 * valueOf("SettingsParkingFix") throws IllegalArgumentException.
 */
enum class ConfigConstants {
    /**
     * Ordinals start at zero, so SettingsMainAccountIcon is 0 and SettingsMainAccountTitle is 1.
     * Inserting or removing a constant shifts the ordinal of every constant after it.
     */
    SettingsMainAccountIcon,
    SettingsMainAccountTitle,
    SettingsMainLegal,
    SettingsMainLegalAGB,
    SettingsMainLegalAGBIcon,
    SettingsMainLegalAGBURL,
    SettingsMainLegalData,
    SettingsMainLegalDataIcon,
    SettingsMainLegalDataURL,
    SettingsMainLegalImpressum,
    SettingsMainLegalImpressumIcon,
    SettingsMainLegalImpressumURL,
    SettingsMainParking,
    SettingsMainParkingLicensePlate,
    SettingsMainParkingLicensePlateIcon,
    SettingsMainParkingParkings,
    SettingsMainParkingParkingsIcon,
    SettingsMainParkingParkingsInfo,
    SettingsMainParkingParkingsTime,
    /**
     * Payments settings group: the card and favorite icons, plus the accept and cancel CTA keys of
     * the delete step.
     */
    SettingsPaymentsCardIcon,
    SettingsPaymentsDeleteAcceptCTA,
    SettingsPaymentsDeleteCancelCTA,
    SettingsPaymentsFavoriteIcon,
    /**
     * The fail and success groups repeat the same six suffixes in the same order: CTA, CTAIcon,
     * Description, Header, Image and Title.
     */
    addPaymentFailCTA,
    addPaymentFailCTAIcon,
    addPaymentFailDescription,
    addPaymentFailHeader,
    addPaymentFailImage,
    addPaymentFailTitle,
    addPaymentSuccessCTA,
    addPaymentSuccessCTAIcon,
    addPaymentSuccessDescription,
    addPaymentSuccessHeader,
    addPaymentSuccessImage,
    addPaymentSuccessTitle,
    /**
     * Bottom sheet keys, including separate title and subtitle pairs for the location-disabled and
     * no-parking-found cases.
     */
    bottomSheetCurrentPrice,
    bottomSheetFixTitle,
    bottomSheetFlexTitle,
    bottomSheetLocationDisabledSubtitle,
    bottomSheetLocationDisabledTitle,
    bottomSheetNoParkingFoundSubtitle,
    bottomSheetNoParkingFoundTitle,
    bottomSheetSubtitle,
    bottomSheetTitle,
    /**
     * The fixExt block below repeats several fix suffixes, such as BottomSheetPriceTax,
     * BottomSheetTitle and ButtonRateInfo, but as distinct constants under their own prefix. Other
     * names do not match: the fix terms key is fixAgbButtonUrl, while the fixExt one is
     * fixExtAgbUrl.
     */
    fixAgbButton,
    fixAgbButtonUrl,
    fixBottomSheetPriceTax,
    fixBottomSheetTitle,
    fixButtonBuyTicket,
    fixButtonRateInfo,
    fixBuyConfirmationTitle,
    fixExtAgb,
    fixExtAgbUrl,
    fixExtBottomSheetPriceTax,
    fixExtBottomSheetTitle,
    fixExtButtonPurchaseTicket,
    fixExtButtonRateInfo,
    fixExtErrorButtonTryAgain,
    fixExtErrorHeadline,
    fixExtErrorImage,
    fixExtErrorSubline,
    fixExtErrorTitle,
    fixExtHeadline,
    fixExtParkingDetailButtonEndParking,
    fixExtParkingDetailButtonExtendTime,
    fixExtParkingDetailButtonExtendTimeIcon,
    fixExtParkingDetailParkingTimeIcon,
    fixExtParkingDetailTimeIcon,
    fixExtParkingDetailTitle,
    fixExtParkingDurationIcon,
    fixExtParkingDurationTitle,
    fixExtParkingEndedButtonEndParking,
    fixExtParkingEndedButtonNewParking,
    fixExtParkingEndedPriceTitle,
    fixExtParkingEndedTitle,
    fixExtParkingPeriodIcon,
    fixExtParkingPeriodTitle,
    fixExtPaymentOptionIcon,
    fixExtSuccessfulButtonParkingDetail,
    fixExtSuccessfulButtonParkingDetailIcon,
    fixExtSuccessfulHeadline,
    fixExtSuccessfulImage,
    fixExtSuccessfulSubline,
    fixExtTitle,
    fixNotificationCTAAccept,
    fixNotificationCTACancel,
    fixNotificationCTADescription,
    fixNotificationCTATitle,
    fixParkingDetailBottomSheetButtonEnd,
    fixParkingDetailBottomSheetButtonExtendTime,
    fixParkingDetailBottomSheetButtonExtendTimeIcon,
    fixParkingDetailBottomSheetTimeIcon,
    fixParkingDetailPriceTitle,
    fixParkingDetailTitle,
    fixParkingDurationCTAAccept,
    fixParkingDurationCTACancel,
    fixParkingDurationCTALabel,
    fixParkingDurationIcon,
    fixParkingDurationTitle,
    fixPaymentOptionIcon,
    fixPurchaseConfirmationButtonParkingDetail,
    fixPurchaseConfirmationButtonParkingDetailIcon,
    fixPurchaseConfirmationHeadline,
    fixPurchaseConfirmationImage,
    fixPurchaseConfirmationSubline,
    fixPurchaseErrorButtonTryAgain,
    fixPurchaseErrorHeadline,
    fixPurchaseErrorHeadlineCoverage,
    fixPurchaseErrorImage,
    fixPurchaseErrorSubline,
    fixPurchaseErrorSublineCoverage,
    fixPurchaseErrorTitle,
    fixSetParkingDurationTitle,
    fixSubTitle,
    fixTimePeriodIcon,
    fixTimePeriodLabel,
    fixTitle,
    /**
     * Flex keys do not mirror fix keys by a plain prefix swap. The terms link here is
     * flexButtonAgbUrl, not flexAgbButtonUrl, so a name built by replacing "fix" with "flex" can
     * fail in valueOf.
     */
    flexAgbButton,
    flexBottomSheetTitle,
    flexButtonAgbUrl,
    flexButtonEndParking,
    flexButtonPurchaseTicket,
    flexButtonRateInfo,
    flexDateIcon,
    flexDateTitle,
    flexParkingDetailEndedButtonNewParking,
    flexParkingDetailEndedTitle,
    flexParkingDetailParkingTimeIcon,
    flexParkingDetailParkingTimeTitle,
    flexParkingDetailTicketPriceLabel,
    flexParkingDetailTitle,
    flexParkingTimeIcon,
    flexParkingTimeTitle,
    flexPaymentOptionIcon,
    flexPurchaseConfirmationButtonParkingDetail,
    flexPurchaseConfirmationButtonParkingDetailIcon,
    flexPurchaseConfirmationHeadline,
    flexPurchaseConfirmationImage,
    flexPurchaseConfirmationSubline,
    flexPurchaseConfirmationTitle,
    flexSubTitle,
    flexTitle,
    /**
     * These keys have no screen prefix. The block is not alphabetical, because maximumParkingDays
     * comes after the two polygon colour keys.
     */
    freeParkingDuration,
    icon,
    polygonBorderColour,
    polygonColour,
    maximumParkingDays,
    /**
     * License plate settings keys: the icon, the delete accept and cancel CTAs, and the entries
     * for adding a new plate.
     */
    settingsLicensePlateDeleteAcceptCTA,
    settingsLicensePlateDeleteCancelCTA,
    settingsLicensePlateDeleteIcon,
    settingsLicensePlateIcon,
    settingsLicensePlateNewCTA,
    settingsLicensePlateNewLabel,
    settingsLicensePlateNewSaveCTA,
    settingsParkingFix,
    settingsParkingFlex,
    settingsParkingTicketPrice,
    settingsPaymentNewPaymentMethodCTA,
    settingsPaymentNewPaymentMethodCardCTA,
    settingsPaymentNewPaymentMethodCardCvv,
    settingsPaymentNewPaymentMethodCardExp,
    settingsPaymentNewPaymentMethodCardName,
    settingsPaymentNewPaymentMethodCardNumber,
    subTitleSettingsLicensePlate,
    subTitleSettingsLicensePlateNew,
    subTitleSettingsMainAccount,
    subTitleSettingsPaymentNewPaymentMethod,
    subTitleSettingsPaymentNewPaymentMethodCard,
    subTitleSettingsPaymentNewPaymentMethodCardHeader,
    subTitleSettingsPaymentNewPaymentMethodPaypal,
    subTitleSettingsPayments,
    subTitleSettingsPaymentsDelete,
    subTitleSettingsPaymentsDeleteHeader,
    subTitleSettingsPaymentsDeleteIcon,
    subTitleSettingsPaymentsPaypalIcon,
    /**
     * Tariff info keys. The three interval units run Minute, Hour, Day rather than alphabetically,
     * so their ordinals increase with unit size.
     */
    tarifInfoBottomText,
    tarifInfoOpeningHours,
    tarifInfoPrice,
    tarifInfoPriceInterval,
    tarifInfoPriceIntervalMinute,
    tarifInfoPriceIntervalHour,
    tarifInfoPriceIntervalDay,
    tarifInfoPriceMaxBilling,
    tarifInfoPriceMaxParkTime,
    tarifInfoPriceMinBilling,
    tarifInfoPriceMinParkTime,
    tarifInfoTitle,
    tarifInfoZone,
    tarifInfoZoneEndTime,
    tarifInfoZoneInterval,
    tarifInfoZonePrice,
    tarifInfoZoneStartTime,
    tarifInfoZoneWorkDay,
    /**
     * Title keys for the settings, license plate and payment screens, alongside the bare title
     * key.
     */
    title,
    titleSettingsLicensePlate,
    titleSettingsLicensePlateNew,
    titleSettingsMain,
    titleSettingsPaymentNewPaymentMethod,
    titleSettingsPaymentNewPaymentMethodCard,
    titleSettingsPayments,
    titleSettingsPaymentsDelete,
    titleSettingsPaymentsDeleteHeader,
    titleSettingsPaymentsEdit,
    titleSettingsPaymentsEditDeleteCTA,
    /**
     * The last constant has no trailing comma, and no semicolon follows, because the enum declares
     * no members after its constants.
     */
    titleSettingsPaymentsEditFavoriteCTA
}
