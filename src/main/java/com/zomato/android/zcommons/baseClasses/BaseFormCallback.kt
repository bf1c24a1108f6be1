package com.zomato.android.zcommons.baseClasses

/** A form screen as its snippets see it. */
interface BaseFormCallback {
    /** Whether the profile edit panel is showing. */
    fun isProfileEditVisible(): Boolean
}
