/*
 * Holds optional views for a row's content and its four sides, each null by default, plus a
 * separated flag.
 */
package de.galsator.endiosone.foundation.views.row.viewstate

import android.view.View

data class OneItemInfoActionViewState(
    val contentView: View? = null,
    val leftView: View? = null,
    val topView: View? = null,
    val rightView: View? = null,
    val bottomView: View? = null,
    val separated: Boolean = false
)
