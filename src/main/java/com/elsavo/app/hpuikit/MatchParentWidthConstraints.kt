package com.elsavo.app.hpuikit

import android.view.ViewGroup

/**
 * Gives the view with the given id a match-parent width and a wrap-content height,
 * then applies its anchoring constraints.
 */
class MatchParentWidthConstraints(private val constraintSet: HPConstraintSet) : (Int) -> Unit {
    override fun invoke(viewId: Int) {
        // Only top, start and end are connected, not bottom, so the wrap-content height is not
        // stretched to the parent.
        constraintSet.setWidth(viewId, ViewGroup.LayoutParams.MATCH_PARENT)
        constraintSet.setHeight(viewId, ViewGroup.LayoutParams.WRAP_CONTENT)
        constraintSet.connectTopToParent(viewId)
        constraintSet.connectStartToParent(viewId)
        constraintSet.connectEndToParent(viewId)
    }
}
