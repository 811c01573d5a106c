/*
 * Provides a lazy view-binding delegate for activities that runs the given inflater once, on first
 * access, with the activity's layout inflater.
 */
package de.galsator.endiosone.oneWidgetOffersLarge.screens.activities.ext

import android.view.LayoutInflater

import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import kotlin.LazyThreadSafetyMode

fun <T : ViewBinding> AppCompatActivity.viewBinding(bindingInflater: (LayoutInflater) -> T) =
    lazy(LazyThreadSafetyMode.NONE) {
        bindingInflater.invoke(layoutInflater)
    }
