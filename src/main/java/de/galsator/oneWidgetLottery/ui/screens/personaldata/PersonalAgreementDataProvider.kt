/*
 * Builds the display row for each of up to three consent agreements: a localized title, an icon
 * with an indicator, and a flag telling whether a new group begins. Which agreements exist comes
 * from the PersonalData passed in, so a row's grouping depends on the rows after it.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata

import android.content.Context
import androidx.core.content.ContextCompat
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState
import de.galsator.endiosone.oneWidgetLottery.R
import de.galsator.oneWidgetLottery.ui.config.personaldata.PersonalData
import de.galsator.oneWidgetLottery.ui.config.personaldata.PersonalDataAgreementType

class PersonalAgreementDataProvider(
    private val personalData: PersonalData
) {
    /**
     * The when is exhaustive over the agreement types, so a new enum value needs its own branch
     * here.
     */
    fun getAgreementState(context: Context, agreement: PersonalDataAgreementType) = when (agreement) {

        PersonalDataAgreementType.FIRST_AGREEMENT -> {
            // The first row starts a new group whenever any later agreement follows; with only the
            // third present it is still true.
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(context.getString(R.string.lottery_personal_data_agreement_first_title)),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_agreement_first),
                    tintIconBackground = true
                ),
                hasDivider = personalData.hasSecondAgreement || personalData.hasThirdAgreement
            )
        }

        PersonalDataAgreementType.SECOND_AGREEMENT -> {
            // Marks a new group only when a third agreement follows it.
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(context.getString(R.string.lottery_personal_data_agreement_second_title)),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_agreement_second),
                    tintIconBackground = true
                ),
                hasDivider = personalData.hasThirdAgreement
            )
        }

        // The last agreement never starts a new group.
        PersonalDataAgreementType.THIRD_AGREEMENT -> {
            OneItemInfoRowViewState(
                headerState = OneHeaderViewState(context.getString(R.string.lottery_personal_data_agreement_third_title)),
                iconViewState = OneItemInfoIconViewState(
                    iconDrawable = ContextCompat.getDrawable(context, R.drawable.ic_agreement_third),
                    tintIconBackground = true
                ),
                hasDivider = false
            )
        }
    }
}
