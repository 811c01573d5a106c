/*
 * Body of the profile-deletion answer: the new (logged-out) token the server issues once the
 * profile is gone; it replaces the stored token before the logout runs.
 */
package de.galsator.endionsone.foundation.oneUiProfileDeletion.network

data class ProfileDeletionServerResponse(
    val token: String
)
