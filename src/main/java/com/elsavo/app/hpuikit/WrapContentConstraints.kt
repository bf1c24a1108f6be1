package com.elsavo.app.hpuikit

import android.view.ViewGroup

/**
 * Gives the view with the given id a wrap-content width and height,
 * then applies its anchoring constraints.
 */
class WrapContentConstraints(private val constraintSet: HPConstraintSet) : (Int) -> Unit {
    override fun invoke(viewId: Int) {
        // Bottom, start and end are connected but never top, so vertical placement depends only on
        // the bottom anchor.
        constraintSet.setWidth(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.setHeight(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.connectBottomToParent(viewId)
        constraintSet.connectStartToParent(viewId)
        constraintSet.connectEndToParent(viewId)
    }
}
