package com.zomato.android.zcommons.utils

import android.content.Context
import android.view.ContextThemeWrapper

/** The context wrapped in the given theme, so a sheet's views inflate under the kit's theme. */
fun getThemedContext(themeRes: Int, context: Context?): Context = ContextThemeWrapper(context, themeRes)
