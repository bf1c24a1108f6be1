package com.zomato.ui.lib.databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/** A card's outer right action block (its root; the card checks the children it needs). */
class OuterRightActionBinding(
    val rootView: FrameLayout
) : ViewBinding {

    override fun getRoot(): View = rootView
}
