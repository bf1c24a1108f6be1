package com.application.services.uikit.customviews.betterotp

/** Told each time the code typed into an [OtpEditText] changes (the second-factor page enables its button on a full code). */
interface OtpChangeListener {
    fun onChange()
}
