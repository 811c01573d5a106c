/*
 * Groups the sub-states of one meter reading flow. Every part has a default, so the state can be
 * built with no arguments.
 */
package de.galsator.oneWidgetAnyline.domain.states

data class AnylineMeterState(
    val selectedProductState: SelectedProductState = SelectedProductState(),
    val meterIdState: MeterIdState = MeterIdState(),
    val meterValueState: MeterValueState = MeterValueState(),
    val userInfoViewState: UserInfoViewState = UserInfoViewState(),
    val scanningMeterIdMethod: ScanningMeterIdMethod = ScanningMeterIdMethod()
)
