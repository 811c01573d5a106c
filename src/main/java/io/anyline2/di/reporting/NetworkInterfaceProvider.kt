/*
 * Builds NetworkImplementation instances with debug logging switched off, either returning one or
 * running a caller block on a new one.
 */
package io.anyline2.di.reporting

import io.anyline2.reporting.NetworkImplementation

object NetworkInterfaceProvider {
    fun provideNetworkInterface(): NetworkImplementation {
        return NetworkImplementation().apply {
            debugLog = false
        }
    }
    fun withNetworkInterface(block: NetworkImplementation.() -> Unit) {
        NetworkImplementation().apply {
            debugLog = false
        }.block()
    }
}
