/*
 * A dependent user of a card owner, as the offer world backend lists and creates them: a name and
 * the invitation code the dependent signs in with. Passed between screens as a navigation argument.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.models.users

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DependentUser(
    var name: String?,
    var code: String
) : Parcelable
