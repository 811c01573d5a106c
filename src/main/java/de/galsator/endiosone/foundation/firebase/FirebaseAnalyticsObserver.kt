/*
 * Reports a screen name, taken from the provider's widget title, to the injected analytics service
 * whenever the observed lifecycle resumes. The context is held weakly and cleared on destroy,
 * after which resume events report nothing.
 */
package de.galsator.endiosone.foundation.firebase

import android.app.Activity
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference

@Deprecated(message = "Use OneAnalyticsService directly instead")
class FirebaseAnalyticsObserver(
    context: Context,
    private val dataProvider: FirebaseAnalyticsDataProvider
) : LifecycleObserver {

    private val contextReference = WeakReference(context)

    /**
     * Resolved lazily from the global Koin container on first access, so Koin must be started
     * before the first resume.
     */
    private val firebaseAnalyticsService: OneFirebaseAnalyticsService by GlobalContext.get().inject()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun setCurrentScreenName() {
        dataProvider.provideWidgetTitle().let { screenName ->
            contextReference.get()?.let { context ->
                (context as Activity).apply {
                    firebaseAnalyticsService.setCurrentScreenName(this, screenName)}
            }
        }
    }

    /**
     * weak reference pattern makes sure that pointer to activity will not cause a memory leak
     * in case when lifecycle owner is destroyed activity object is deleted
     *
     * ON_DESTROY state handle activity destruction
     */

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun clearContext() {
        contextReference.clear()
    }
}
