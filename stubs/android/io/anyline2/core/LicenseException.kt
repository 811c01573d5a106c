/* Stand-in (see io/anyline2/AnylineSdk.kt): the SDK's refused-licence error. */
package io.anyline2.core

class LicenseException(message: String) : Exception(message)
