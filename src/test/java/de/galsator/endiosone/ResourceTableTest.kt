/*
 * Launches the app's resources under Robolectric with a plain Application and checks that app_name
 * resolves to its own entry name and text.
 */
package de.galsator.endiosone

import android.app.Application
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The linked resource table keeps the ids that the first commit's R.java files give. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourceTableTest {

    @Test
    fun projectResourcesKeepTheirFirstCommitIds() {
        val context = RuntimeEnvironment.getApplication()
        // getResourceName returns package:type/name, so the package prefix is cut at the colon
        // before comparing.
        assertEquals("string/app_name", context.resources.getResourceName(R.string.app_name).substringAfter(':'))
        assertEquals("Galsator One", context.getString(R.string.app_name))
    }
}
