/*
 * Reads the personal-data config from a tile at construction. This covers the headline and
 * description, one boolean flag per form field, display flags for the second and third agreements,
 * and the agreements themselves through Agreements. The two methods take a
 * PersonalDataAgreementType and return either its Agreement or whether it is included. The first
 * agreement is always included.
 */
package de.galsator.oneWidgetLottery.ui.config.personaldata

import de.galsator.endiosone.foundation.model.tile.TileData
import de.galsator.oneWidgetLottery.ui.config.personaldata.agreements.Agreement
import de.galsator.oneWidgetLottery.ui.config.personaldata.agreements.Agreements

class PersonalData(tileData: TileData) {

    companion object {
        private const val USER_DATA_HEADLINE = "userDataHeadline"
        private const val USER_DATA_DESCRIPTION = "userDataDescription"
        private const val FIRST_NAME = "firstName"
        private const val LAST_NAME = "LastName"
        private const val ADDRESS = "address"
        private const val PHONE = "telephone"
        private const val BIRTHDAY = "birthDay"
        private const val EMAIL = "email"
        private const val CUSTOMER_ID = "custmoerId"
        private const val GENDER = "gender"
        private const val AGREEMENT_2_DISPLAY = "agreemnt2Display"
        private const val AGREEMENT_3_DISPLAY = "agreemnt3Display"
    }

    val title = tileData.configValue(USER_DATA_HEADLINE) ?: ""

    val description = tileData.configValue(USER_DATA_DESCRIPTION) ?: ""

    /**
     * String.toBoolean is true only for "true" in any letter case. So "TRUE" sets a flag, while
     * "1", "yes" or a missing key all give false, and every flag below follows the same rule.
     */
    val hasFirstName = tileData.configValue(FIRST_NAME)?.toBoolean() ?: false

    val hasLastName = tileData.configValue(LAST_NAME)?.toBoolean() ?: false

    val hasAddress = tileData.configValue(ADDRESS)?.toBoolean() ?: false

    val hasPhone = tileData.configValue(PHONE)?.toBoolean() ?: false

    val hasBirthday = tileData.configValue(BIRTHDAY)?.toBoolean() ?: false

    val hasEmail = tileData.configValue(EMAIL)?.toBoolean() ?: false

    val hasCustomerId = tileData.configValue(CUSTOMER_ID)?.toBoolean() ?: false

    val hasGender = tileData.configValue(GENDER)?.toBoolean() ?: false

    val hasSecondAgreement = tileData.configValue(AGREEMENT_2_DISPLAY)?.toBoolean() ?: false

    val hasThirdAgreement = tileData.configValue(AGREEMENT_3_DISPLAY)?.toBoolean() ?: false

    /**
     * Built from the same tileData, and the agreement methods below read its three entries.
     */
    val agreements = Agreements(tileData)

    /**
     * Returns the Agreement for every type, even when containsAgreement reports that type as
     * false.
     */
    fun getAgreementConfig(
        agreementType: PersonalDataAgreementType
    ): Agreement {
        return when (agreementType) {
            PersonalDataAgreementType.FIRST_AGREEMENT -> agreements.firstAgreement
            PersonalDataAgreementType.SECOND_AGREEMENT -> agreements.secondAgreement
            PersonalDataAgreementType.THIRD_AGREEMENT -> agreements.thirdAgreement
        }
    }

    /**
     * The first agreement has no display flag and always returns true. The other two follow their
     * agreemnt2Display and agreemnt3Display flags.
     */
    fun containsAgreement(
        agreementType: PersonalDataAgreementType
    ): Boolean {
        return when (agreementType) {
            PersonalDataAgreementType.FIRST_AGREEMENT -> true
            PersonalDataAgreementType.SECOND_AGREEMENT -> hasSecondAgreement
            PersonalDataAgreementType.THIRD_AGREEMENT -> hasThirdAgreement
        }
    }
}
