/*
 * Open Dialog subclass that adds no behavior of its own.
 */
package de.galsator.endiosone.foundation.views.contracts

import android.app.Dialog
import android.content.Context

open class OneViewComponentDialog(context: Context): Dialog(context)
