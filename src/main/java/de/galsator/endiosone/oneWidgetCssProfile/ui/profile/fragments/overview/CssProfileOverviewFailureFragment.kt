/*
 * Supplies the header and footer text of the overview failure screen from the tile widget
 * configuration's failure section, lazily read once, returning null when either is absent.
 */
package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments.overview

import de.galsator.endiosone.oneWidgetCssProfile.config.ConfigFailure
import de.galsator.endiosone.oneWidgetCssProfile.ui.profile.fragments.CssProfileFailureFragment

internal class CssProfileOverviewFailureFragment : CssProfileFailureFragment() {
	private val config: ConfigFailure? by lazy {
		tileWidgetConfig?.failure
	}

	override fun getFooterText(): String? = config?.text

	override fun getHeaderText(): String? = config?.title
}
