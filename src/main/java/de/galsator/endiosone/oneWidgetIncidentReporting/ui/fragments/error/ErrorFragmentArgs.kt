/*
 * Reads the error screen's argument from a Bundle: the error type stored as a Serializable under
 * "errorType". A missing or null value makes requireNotNull throw IllegalArgumentException naming
 * the argument.
 */
package de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error

import android.os.Bundle
import androidx.navigation.NavArgs
import de.galsator.endiosone.oneWidgetIncidentReporting.ui.fragments.error.model.ErrorType

data class ErrorFragmentArgs(val errorType: ErrorType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ErrorFragmentArgs {
            bundle.classLoader = ErrorFragmentArgs::class.java.classLoader
            val errorType = requireNotNull(bundle.getSerializable("errorType") as ErrorType?) { "Argument \"errorType\" is missing" }
            return ErrorFragmentArgs(errorType)
        }
    }
}
