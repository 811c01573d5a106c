/*
 * Holds two fixed URL strings: a connector request whose url parameter names a file, and a direct
 * download link carrying signing query parameters.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.data

object MockUtils {

    const val url = "https://api-test.example/v2/connect?to=erpConnector&process=download&version=1&url=https://files-api.example/api/files/e23ea559-74f9-4435-8bf5-72fe7fb0498f"

    const val downloadUrl = "https://files-bucket.example/8/booking/e23ea559-74f9-4435-8bf5-72fe7fb0498f.pdf?X-Amz-Algorithm=AWS4-HMAC-SHA256&X-Amz-Credential=YOUR_ACCESS_KEY_ID%2F20210402%2Feu-central-1%2Fs3%2Faws4_request&X-Amz-Date=20210402T113640Z&X-Amz-Expires=900&X-Amz-Security-Token=YOUR_SECURITY_TOKEN&X-Amz-Signature=YOUR_SIGNATURE&X-Amz-SignedHeaders=host"

}
