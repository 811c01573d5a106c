/*
 * Holds an immutable list of ContactDataViewState entries that is empty by default.
 */
package de.galsator.oneWidgetAnylineDigital.domain.states

data class UserInfoViewState(
    val contactsDataViewStates: List<ContactDataViewState> = emptyList()
)
