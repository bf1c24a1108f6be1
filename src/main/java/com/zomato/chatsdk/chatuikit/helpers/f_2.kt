package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import androidx.fragment.app.Fragment

/** The chat kit's keyboard helper under its shrunk name: g closes the soft keyboard over a screen before a dialog or page covers it. */
object f_2 {
    @JvmStatic
    fun g(fragment: Fragment, context: Context?) = hideKeyboard(fragment, context)
}
