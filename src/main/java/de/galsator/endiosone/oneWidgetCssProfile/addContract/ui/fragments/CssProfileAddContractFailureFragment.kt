/*
 * Shows the profile failure screen for add-contract errors, with no header and the configured
 * error message as footer.
 */
package de.galsator.endiosone.oneWidgetCssProfile.addContract.ui.fragments

import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments.CssProfileFailureFragment

internal class CssProfileAddContractFailureFragment : CssProfileFailureFragment() {

    override fun getHeaderText() = null
    /**
     * Null when tileWidgetConfig or its addContract is missing.
     */
    override fun getFooterText() = tileWidgetConfig?.addContract?.addContractErrorMessage
}
