/*
 * Marks the activity's result as RESULT_OK for its caller, then closes it.
 */
package de.galsator.endiosone.foundation.auth.ui.login

import android.app.Activity

private fun Activity.finishWithOkResult() {
    setResult(Activity.RESULT_OK)
    finish()
}
