/*
 * Returns a copy of the credential list with whitespace trimmed from String values; other values
 * pass through unchanged.
 */
package de.galsator.endiosone.foundation.auth.ui.extensions

import de.galsator.endiosone.foundation.user.domain.model.UserCredentials

fun List<UserCredentials>.trim(): List<UserCredentials> =
    map { entry ->
        (entry.value as? String)?.let {
            entry.copy(value = it.trim())
        } ?: entry
    }
