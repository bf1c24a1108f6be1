package com.zomato.android.zcommons.fragment

import androidx.fragment.app.Fragment

/** The nearest parent fragment, or else the activity, that is a [clazz]; null when none is. */
fun <T> Fragment.getFromParent(clazz: Class<T>): T? {
    var parent = parentFragment
    while (parent != null) {
        if (clazz.isInstance(parent)) return clazz.cast(parent)
        parent = parent.parentFragment
    }
    return activity?.takeIf { clazz.isInstance(it) }?.let { clazz.cast(it) }
}
