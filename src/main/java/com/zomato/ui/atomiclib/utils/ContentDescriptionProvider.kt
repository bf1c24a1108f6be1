package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.snippets.AccessibilityVoiceOverData

/** A model that gives its view a content description. */
interface ContentDescriptionProvider {
    val contentDescription: AccessibilityVoiceOverData?
}
