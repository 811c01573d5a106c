/* Stand-in (see io/anyline2/AnylineSdk.kt): one scan result with its plugin result and cutout image. */
package io.anyline2

import io.anyline.plugin.result.PluginResult
import io.anyline2.image.AnylineImage

class ScanResult(val pluginResult: PluginResult, val cutoutImage: AnylineImage)
