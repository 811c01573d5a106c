/*
 * Describes a row icon by URL or drawable, with flags for tinting the icon and its background.
 */
package de.galsator.endiosone.foundation.views.row.viewstate

import android.graphics.drawable.Drawable

data class OneItemInfoIconViewState(
    var iconUrl: String? = null,
    var iconDrawable: Drawable? = null,
    var tintIconBackground: Boolean = false,
) {
    /**
     * It is declared in the body, so equals, hashCode, toString and copy leave it out.
     */
    var tintIcon: Boolean = true
}
