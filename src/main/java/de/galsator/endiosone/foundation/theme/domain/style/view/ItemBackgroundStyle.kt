/*
 * Theme style applied to a View.
 */
package de.galsator.endiosone.foundation.theme.domain.style.view

import android.view.View
import de.galsator.endiosone.foundation.theme.domain.style.Style

interface ItemBackgroundStyle : Style<View>
