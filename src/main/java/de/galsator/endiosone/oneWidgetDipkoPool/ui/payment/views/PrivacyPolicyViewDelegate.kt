/*
 * Supplies a privacy-policy row view state as a read-only property delegate on a Fragment. Every
 * read builds a new OneItemInfoRowViewState from the fragment's string resource, the ic_privacy
 * drawable and a Switch that is created lazily.
 */
package de.galsator.endiosone.oneWidgetDipkoPool.ui.payment.views

import android.widget.Switch

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import de.galsator.endiosone.app.R
import de.galsator.endiosone.foundation.views.info.viewstate.OneHeaderViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoActionViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoIconViewState
import de.galsator.endiosone.foundation.views.row.viewstate.OneItemInfoRowViewState

import kotlin.Lazy
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The Switch is created at most once by the Lazy, so repeated reads of the property share the same
 * view instance.
 */
class PrivacyPolicyViewDelegate(
    private val switchPrivacy: Lazy<Switch>,
    private val resString: Int
    ) : ReadOnlyProperty<Fragment, OneItemInfoRowViewState> {

        override fun getValue(
            thisRef: Fragment,
            property: KProperty<*>
        ): OneItemInfoRowViewState {
            // The fragment must be attached, because getString and resources both need its
            // context. Without it they throw an IllegalStateException.
            return OneItemInfoRowViewState(
                headerState = OneHeaderViewState(thisRef.getString(resString)),
                iconViewState = OneItemInfoIconViewState(iconDrawable = ResourcesCompat.getDrawable(thisRef.resources, R.drawable.ic_privacy, null)),
                actionView = OneItemInfoActionViewState(rightView = switchPrivacy.value),
                hasDivider = false
            )
        }

    }
