/*
 * Small Android helpers. One turns a drawable resource into a map marker icon; the others hide the
 * soft keyboard, starting from a fragment, an activity or a given view's window.
 */
package de.galsator.endiosone.oneWidgetDipkoParking.ui.utils

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.DrawableRes
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * The drawable is drawn at its intrinsic size onto an ARGB_8888 bitmap, so createBitmap needs both
 * sizes to be positive. Null is returned only when getDrawable yields no drawable.
 */
fun Context.vectorBitmapDescriptor(@DrawableRes id: Int): BitmapDescriptor? {
    var vectorBitmapDescriptor: BitmapDescriptor? = null

    ResourcesCompat.getDrawable(resources, id, null)?.let { vectorDrawable ->
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )

        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        vectorBitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    return vectorBitmapDescriptor
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment has no view or is not attached to an activity.
    view?.let { activity?.hideKeyboard(it) }
}

fun Activity.hideKeyboard() {
    hideKeyboard(currentFocus ?: View(this))
}

fun Context.hideKeyboard(view: View) {
    // Hiding goes through the window token of the passed view, so the view must belong to the
    // window that holds the keyboard.
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}
