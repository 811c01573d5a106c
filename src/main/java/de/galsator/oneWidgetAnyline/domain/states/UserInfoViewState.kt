/*
 * Immutable view state listing the contact entries to show, empty by default.
 */
package de.galsator.oneWidgetAnyline.domain.states

data class UserInfoViewState(
    val contactsDataViewStates: List<ContactDataViewState> = emptyList()
)
