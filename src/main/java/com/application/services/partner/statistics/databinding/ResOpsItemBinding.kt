package com.application.services.partner.statistics.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** The restaurant operations card: two status boxes and the rectangle box. */
class ResOpsItemBinding(
    private val rootView: ConstraintLayout,
    val box1: StatusItemBinding,
    val box2: StatusItemBinding,
    val rectangleBox: RectangleBoxBinding,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
