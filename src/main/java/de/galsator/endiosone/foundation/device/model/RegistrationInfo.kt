/*
 * Describes a device for registration as a Gson-mapped data class, with JSON keys fixed by the
 * SerializedName annotations.
 */
package de.galsator.endiosone.foundation.device.model

import com.google.gson.annotations.SerializedName

data class RegistrationInfo (

  @SerializedName("platform")
  val platform: String = "ANDROID",
  @SerializedName("osInfo")
  val osInfo: String,
  @SerializedName("deviceInfo")
  val deviceInfo: String,
  @SerializedName("deviceIdentifier")
  val deviceIdentifier: String,
  @SerializedName("pushNotificationToken")
  val pushNotificationToken: String?,
  @SerializedName("activeConfigurationId")
  val activeConfigurationId: String?

)
