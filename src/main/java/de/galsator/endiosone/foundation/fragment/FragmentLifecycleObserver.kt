/*
 * Base lifecycle observer with empty start, stop, pause and resume callbacks, so subclasses
 * override only the events they need.
 */
package de.galsator.endiosone.foundation.fragment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

abstract class FragmentLifecycleObserver : DefaultLifecycleObserver {
    override fun onStop(owner: LifecycleOwner) { }
    override fun onStart(owner: LifecycleOwner) { }
    override fun onPause(owner: LifecycleOwner) { }
    override fun onResume(owner: LifecycleOwner) { }
}
