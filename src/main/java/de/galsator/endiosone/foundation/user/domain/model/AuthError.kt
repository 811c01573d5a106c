/*
 * Common type of the error bodies the auth backend returns (registration and login errors).
 */
package de.galsator.endiosone.foundation.user.domain.model

interface AuthError
