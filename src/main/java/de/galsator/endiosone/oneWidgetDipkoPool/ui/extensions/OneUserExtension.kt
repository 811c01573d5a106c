/*
 * A user is empty only when the identifier, first name and last name are all null.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.extensions

import de.galsator.endiosone.foundation.user.model.OneUser

fun OneUser.isEmpty() =
    userIdentifier == null && firstName == null && lastName == null
