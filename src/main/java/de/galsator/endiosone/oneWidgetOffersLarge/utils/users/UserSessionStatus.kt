/*
 * Session states that UserSessionHandler reports, with the main login taking precedence.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.utils.users

enum class UserSessionStatus {
    NOT_LOGGED_IN, LOGGED_IN_MAIN, LOGGED_IN_DEPENDENT
}
