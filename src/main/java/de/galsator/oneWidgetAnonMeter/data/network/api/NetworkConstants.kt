/*
 * Fragments used to build the erpConnector URLs in AnonMeterApi.
 */
package de.galsator.oneWidgetAnonMeter.data.network.api

object NetworkConstants {
  const val VERSION = "v2"
  const val CONNECT_ENDPOINT = "connect?to=erpConnector&version=1"
  const val PROCESS_PARAM = "process"
}
