package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import androidx.fragment.app.Fragment
import com.application.services.partner.utils.GsonProvider

/** Closes the soft keyboard over [fragment]'s screen before a dialog or page covers it; nothing without a [context]. */
fun hideKeyboard(fragment: Fragment, context: Context?) {
    if (context != null) GsonProvider.hideKeyboard(fragment.activity, fragment.view)
}
