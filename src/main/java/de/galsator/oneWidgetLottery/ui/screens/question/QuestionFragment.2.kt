/*
 * Extension functions that let a fragment hide or restore its activity's action bar, toggling the
 * translucent status bar flag with it so each call undoes the other.
 */
package de.galsator.oneWidgetLottery.ui.screens.question

import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * Hides the action bar at the top of the screen.
 */
fun Fragment.hideActionBar() {
    // The safe cast gives null when the host is not an AppCompatActivity or the fragment is
    // detached, and every following step then does nothing.
    val activity: AppCompatActivity? = activity as? AppCompatActivity
    // make the status bar translucent
    activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    //hide the top bar
    activity?.supportActionBar?.hide()
}
/**
 * Displays the action bar at the top of the screen.
 */
fun Fragment.showActionBar() {
    val activity: AppCompatActivity? = activity as? AppCompatActivity
    // make the status bar opaque again
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    // display the top bar
    activity?.supportActionBar?.show()
}
