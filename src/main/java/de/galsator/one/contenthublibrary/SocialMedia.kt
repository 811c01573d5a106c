/*
 * Social media entry with all-optional fields, made Parcelable by the Parcelize plugin.
 */
package de.galsator.one.contenthublibrary

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SocialMedia(
    val title: String? = null,
    val socialMediaType: String? = null,
    val socialMediaUrl: String? = null
) : Parcelable
