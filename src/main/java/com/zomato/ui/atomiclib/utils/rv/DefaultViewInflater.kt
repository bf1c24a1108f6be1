package com.zomato.ui.atomiclib.utils.rv

import android.view.LayoutInflater
import android.view.View

/** Inflates the layout straight into the view, on the calling thread. */
object DefaultViewInflater : BaseInflatableView.ViewInflater {
    override fun inflate(parent: BaseInflatableView, layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, true)
}
