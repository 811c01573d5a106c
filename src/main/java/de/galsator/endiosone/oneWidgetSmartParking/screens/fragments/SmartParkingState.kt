/*
 * Sealed set of UI states for smart parking data: loading, empty, success carrying the value, a
 * message error, network error and missing connection.
 */
package de.galsator.endiosone.oneWidgetSmartParking.screens.fragments

sealed class SmartParkingState<T>{
    class Loading<T>:SmartParkingState<T>()

    class Empty<T>:SmartParkingState<T>()

    data class Success<T>(val entity:T):SmartParkingState<T>()

    data class Error<T>(val error:String):SmartParkingState<T>()

    class NetworkError<T>:SmartParkingState<T>()
    class NoConnectionError<T>:SmartParkingState<T>()
}
