/*
 * Gives subclasses a sessionViewModel shared with the host activity. onAttach binds a lazy Koin
 * activityViewModel, and the first read of sessionViewModel creates or fetches it.
 */
package de.galsator.endiosone.oneWidgetEnergyPriceCap.ui

import android.content.Context
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class SharedSessionsViewModelFragment constructor(@LayoutRes layoutRes: Int): Fragment(layoutRes) {

    private lateinit var _sessionViewModel: Lazy<SessionViewModel>
    internal val sessionViewModel get() = _sessionViewModel.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an AppCompatActivity host binds the lazy; otherwise the lateinit field stays unset
        // and reading sessionViewModel throws.
        when(context) {
            is AppCompatActivity -> {
                _sessionViewModel = activityViewModel()
            }
        }
    }
}
