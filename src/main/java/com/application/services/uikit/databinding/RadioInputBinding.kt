/*
 * Holds a radio question's views: the title and the RadioGroup whose options callers add or read,
 * under a root kept private.
 */
package com.application.services.uikit.databinding

import android.view.View
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.zomato.sushilib.atoms.textviews.SushiTextView

/** layout_radio_input: a title over a group of radio options. */
class RadioInputBinding(
    private val rootView: ConstraintLayout,
    val radioGroup: RadioGroup,
    val title: SushiTextView,
) : ViewBinding {
    /**
     * Because the root is private and returned as View, callers outside see only a View.
     */
    override fun getRoot(): View = rootView
}
