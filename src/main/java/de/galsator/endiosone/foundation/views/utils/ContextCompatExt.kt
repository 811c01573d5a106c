/*
 * Lets code without its own Context reach drawables, colors and strings through a Context taken
 * from Koin's global container.
 */
package de.galsator.endiosone.foundation.views.utils

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import org.koin.core.context.GlobalContext

/**
 * This is read from the running Koin on each lookup, so Koin must be started before any helper
 * here is called.
 */
private val contextLazy: Lazy<Context> get() = lazyOf(GlobalContext.get().get<Context>(Context::class))

@get:JvmName("getContextValue")
val context: Context
  get() = contextLazy.value

/**
 * Same Context as [context], in the function form most callers use.
 */
fun getContext(): Context = contextLazy.value

fun getDrawable(id: Int): Drawable? = ContextCompat.getDrawable(context, id)

@ColorInt
fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(context, id)

fun getColorStateList(@ColorRes id: Int): ColorStateList? = ContextCompat.getColorStateList(context, id)

fun getString(@StringRes id: Int): String = context.getString(id)
