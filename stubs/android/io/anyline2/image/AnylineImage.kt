/* Stand-in (see io/anyline2/AnylineSdk.kt): an image the scanner cut out of the camera frame. */
package io.anyline2.image

import android.graphics.Bitmap

class AnylineImage(val bitmap: Bitmap)
