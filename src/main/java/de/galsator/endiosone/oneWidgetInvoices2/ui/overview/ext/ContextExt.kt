/*
 * Shows a string resource as a long-duration toast from any context.
 */
package de.galsator.endiosone.oneWidgetInvoices2.ui.overview.ext

import android.content.Context
import android.widget.Toast

fun Context.showToast(stringResource: Int) = Toast.makeText(this, stringResource, Toast.LENGTH_LONG).show()
