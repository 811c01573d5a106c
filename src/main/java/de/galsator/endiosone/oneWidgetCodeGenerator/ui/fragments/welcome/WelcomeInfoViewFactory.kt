/*
 * Builds the info view for AndroidView, filling its content, then attaching click handlers and the
 * optional web button, then styling it, all through the fragment.
 */
package de.galsator.endiosone.oneWidgetCodeGenerator.ui.fragments.welcome

import android.content.Context

import de.galsator.endiosone.foundation.views.info.OneInfoView

internal class WelcomeInfoViewFactory(private val fragment: WelcomeFragment) : (Context) -> OneInfoView {
    override fun invoke(ctx: Context): OneInfoView {
        return OneInfoView(ctx).apply {
            fragment.initialSetup(this)
            fragment.setupEvents(this)
            fragment.setupStyle(this)
        }
    }
}
