package com.elsavo.app.hpuikit

import androidx.constraintlayout.widget.ConstraintSet

/**
 * The supplies kit's constraint set: a [ConstraintSet] with the sizing and parent-anchoring steps its popups
 * apply to one view at a time ([constrain]).
 */
class HPConstraintSet : ConstraintSet() {

    fun setWidth(viewId: Int, width: Int) = constrainWidth(viewId, width)

    fun setHeight(viewId: Int, height: Int) = constrainHeight(viewId, height)

    fun connectTopToParent(viewId: Int) = connect(viewId, TOP, PARENT_ID, TOP)

    fun connectBottomToParent(viewId: Int) = connect(viewId, BOTTOM, PARENT_ID, BOTTOM)

    fun connectStartToParent(viewId: Int) = connect(viewId, START, PARENT_ID, START)

    fun connectEndToParent(viewId: Int) = connect(viewId, END, PARENT_ID, END)

    /** Puts the view's top under the bottom of [anchorId]. */
    fun connectTopToBottomOf(viewId: Int, anchorId: Int) = connect(viewId, TOP, anchorId, BOTTOM)

    /** Runs [constraints] for the view [viewId], as the popups call it on their own set. */
    fun constrain(viewId: Int, constraints: (Int) -> Unit) = constraints(viewId)

    companion object {
        /** Runs [constraints] for the view [viewId]. */
        fun constrain(viewId: Int, constraints: (Int) -> Unit) = constraints(viewId)
    }
}
