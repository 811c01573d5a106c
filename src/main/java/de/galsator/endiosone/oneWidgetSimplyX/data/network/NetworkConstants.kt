/*
 * Path and query names shared by the requests that build the versioned connect endpoint URL.
 */
package de.galsator.endiosone.oneWidgetSimplyX.data.network

object NetworkConstants {
    const val VERSION = "v2"

    const val CONNECT_ENDPOINT = "connect?to=erpConnector&version=1"

    const val PROCESS_PARAM = "process"

    const val CUSTOMER_NUMBER_PARAM = "customerNumber"
}
