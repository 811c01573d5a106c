/*
 * Lifecycle observer base in which the create, start, resume, pause and stop callbacks do nothing.
 * Subclasses override only the callbacks they need, and onDestroy keeps the interface default.
 */
package de.galsator.endiosone.oneWidgetBudgetBilling.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class FragmentLifecycleObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit
}
