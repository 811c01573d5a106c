/*
 * Shows a long-duration toast with the given string resource text in this context.
 */
package de.galsator.oneWidgetLottery.ui.screens.personaldata

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

inline fun Context.showToast(@StringRes stringResource: Int) {
    Toast.makeText(this, stringResource, Toast.LENGTH_LONG).show()
}
