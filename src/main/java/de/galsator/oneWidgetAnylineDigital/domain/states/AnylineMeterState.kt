/*
 * Groups the meter form's sub-states, each defaulting to its empty instance, so a fresh form needs
 * no arguments.
 */
package de.galsator.oneWidgetAnylineDigital.domain.states

data class AnylineMeterState(
    val selectedProductState: SelectedProductState = SelectedProductState(),
    val meterIdState: MeterIdState = MeterIdState(),
    val meterValueState: MeterValueState = MeterValueState(),
    val registrationNumberState: RegistrationNumberState = RegistrationNumberState(),
    val userInfoViewState: UserInfoViewState = UserInfoViewState()
)
