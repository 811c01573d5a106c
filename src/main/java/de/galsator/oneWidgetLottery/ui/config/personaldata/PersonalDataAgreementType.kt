/*
 * Names the three agreement slots that PersonalData resolves.
 */
package de.galsator.oneWidgetLottery.ui.config.personaldata

enum class PersonalDataAgreementType {
    FIRST_AGREEMENT,
    SECOND_AGREEMENT,
    THIRD_AGREEMENT
}
