package com.application.services.partner.utils

import android.os.Bundle
import android.view.View
import kotlin.jvm.internal.Lambda

// Reports a press of the generic icon to the parent fragment manager.
class GenericIconClickHandler(private val fragment: VideoFragment) : Lambda<Unit>(1), (View) -> Unit {

    /**
     * The Bundle is always empty; the "generic_icon_pressed" string is the only data sent.
     */
    override fun invoke(it: View) {
        fragment.parentFragmentManager.setFragmentResult("generic_icon_pressed", Bundle())
    }
}
