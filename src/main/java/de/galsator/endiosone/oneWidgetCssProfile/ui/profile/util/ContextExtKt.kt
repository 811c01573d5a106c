/*
 * Shows a long-duration toast from either a string resource or a text message; a null message
 * shows nothing at all.
 */
@file:JvmName("ContextExtKt")

package de.galsator.endiosone.oneWidgetCssProfile.ui.profile.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

internal fun Context.showToast(@StringRes stringResource: Int) {
	Toast.makeText(this, stringResource, Toast.LENGTH_LONG).show()
}

internal fun Context.showToast(message: String?) {
	if (message !=null){
		Toast.makeText(this, message, Toast.LENGTH_LONG).show()
	}

}
