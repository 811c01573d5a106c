/*
 * Campaign UI state: either an error with its code, or in between.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.model

sealed class CampaignState {
    data class Error(val errorCode: String) : CampaignState()
    object InBetween : CampaignState()
}
