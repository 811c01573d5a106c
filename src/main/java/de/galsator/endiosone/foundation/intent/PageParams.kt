package de.galsator.endiosone.foundation.intent

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Data class to handle page parameters
 *
 * @property title The title of the page
 */
@Parcelize
data class PageParams(
    val title: String
) : Parcelable
