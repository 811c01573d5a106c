/*
 * Shows the garbage pickup detail screen. On creation it logs a screen-view analytics event, using
 * the garbage type name as context. It then draws GarbageDetailBoxes inside the shared DetailBoxes
 * frame under OneTheme. The screen's content is the model OneDetailService holds (GarbageDetailContent).
 */
package de.galsator.endiosone.oneWidgetGarbageCalendar.screens.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import de.galsator.endiosone.foundation.analytics.AnalyticsHelper
import de.galsator.endiosone.foundation.analytics.models.EventType
import de.galsator.endiosone.foundation.compose.ui.theme.OneTheme
import de.galsator.endiosone.oneDetailActivity.mvp.view.DetailBoxes
import de.galsator.endiosone.oneDetailActivity.mvp.view.OneDetailActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class GarbageDetailActivity : OneDetailActivity() {

    companion object {
        /**
         * Callers put the garbage type name under this key, and onCreate reads it only to fill the
         * analytics context.
         */
        const val EXTRA_GARBAGE_TYPE_NAME = "garbageTypeName"
    }

    // Injections
    private val analyticsHelper by inject<AnalyticsHelper> {
        // Koin resolves this lazily on first use, which happens inside the coroutine in onCreate,
        // so intent is already set; -1 is passed when the extra is absent.
        parametersOf(intent.getLongExtra("widgetIdChanged", -1L))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Name of the garbage type, used as analytics context
        val garbageTypeName = intent.getStringExtra(EXTRA_GARBAGE_TYPE_NAME).orEmpty()
        // The coroutine is tied to lifecycleScope, so the event is never sent if the activity is
        // destroyed before the 5 ms delay ends.
        lifecycleScope.launch {
            delay(5)
            analyticsHelper.trackEvent(
                eventType = EventType.SCREEN_VIEW,
                eventName = "Infos Abholung",
                eventDetail = garbageTypeName
            )
        }

        setContent {
            OneTheme {

                // Screen elements
                DetailBoxes(
                    {
                        // The second lambda ends
                        // the activity with finish().
                        GarbageDetailContent()
                    },
                    { finish() }
                )

            }
        }
    }
}
