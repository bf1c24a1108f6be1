package com.elsavo.app.hpuikit

import android.view.View
import android.view.ViewGroup

/**
 * Gives the view with the given id a wrap-content width and height and
 * constrains it against [view].
 */
class ConstrainToViewConstraints(
    private val constraintSet: HPConstraintSet,
    private val view: View,
) : (Int) -> Unit {
    override fun invoke(viewId: Int) {
        // view.id is read on each invoke, not at construction, so view needs its id set before
        // this runs.
        constraintSet.setWidth(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.setHeight(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.connectTopToBottomOf(viewId, view.id)
        constraintSet.connectStartToParent(viewId)
        constraintSet.connectEndToParent(viewId)
    }
}
