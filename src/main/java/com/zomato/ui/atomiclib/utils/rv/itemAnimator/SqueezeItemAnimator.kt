package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator whose added rows grow from nothing and removed rows shrink away; moves and
 * changes run through the Squeeze listeners.
 */
class SqueezeItemAnimator : ZBaseItemAnimator() {

    class ChangeInfo(oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder) :
        ZBaseChangeInfo(oldHolder, newHolder)

    /** Holders whose shrink-away removal is running. */
    val pendingScales = ArrayList<RecyclerView.ViewHolder>()

    /** Batches of moves handed to a posted runnable that has not played them yet (it drops its batch once played). */
    val movesList = ArrayList<ArrayList<MoveInfo>>()

    override fun prepareAdd(view: View) {
        view.scaleX = 0f
        view.scaleY = 0f
        view.alpha = 0f
    }

    override fun createChangeInfo(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int
    ) = ChangeInfo(oldHolder, newHolder)

    override fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        pendingScales.add(holder)
        view.setHasTransientState(true)
        animation.scaleX(0f).scaleY(0f).alpha(0f).setDuration(removeDuration)
            .setListener(SqueezeScaleListener(this, holder, view, animation)).start()
    }

    /** The running changes (changeAnimations under the name the change listeners use). */
    val pendingChanges: ArrayList<RecyclerView.ViewHolder> get() = changeAnimations

    /** The running grow-ins (addAnimations under the name the add listener and posted batches use). */
    val animatingAdds: ArrayList<RecyclerView.ViewHolder> get() = addAnimations

    /** The addition batches waiting for their posted runnable (additionsList under its other name). */
    val pendingAdditions: ArrayList<ArrayList<RecyclerView.ViewHolder>> get() = additionsList

    override fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        animatingAdds.add(holder)
        animation.scaleX(1f).scaleY(1f).alpha(1f).setDuration(addDuration)
            .setListener(SqueezeAddListener(this, holder, view, animation)).start()
    }

    override fun animateMoveImpl(move: MoveInfo) {
        val holder = move.holder
        val view = holder.itemView
        val animation = view.animate()
        pendingMoves.add(holder)
        view.setHasTransientState(true)
        animation.translationX(0f).translationY(0f).setDuration(moveDuration)
            .setListener(SqueezeMoveListener(this, holder, move.toX - move.fromX, view, move.toY - move.fromY, animation))
            .start()
    }

    override fun endChangeInfo(change: ZBaseChangeInfo) {
        val info = change as ChangeInfo
        val oldView = info.oldHolder.itemView
        val newView = info.newHolder.itemView
        pendingChanges.add(info.oldHolder)
        val oldAnimation = oldView.animate().setDuration(changeDuration)
        oldAnimation.alpha(0f).setListener(SqueezeChangeOldListener(this, info, oldAnimation, oldView)).start()
        pendingChanges.add(info.newHolder)
        val newAnimation = newView.animate()
        newAnimation.translationX(0f).translationY(0f).alpha(1f).setDuration(changeDuration)
            .setListener(SqueezeChangeNewListener(this, info, newAnimation, newView)).start()
    }

    override val runningLists get() = super.runningLists + listOf(pendingScales)

    override fun isRunning(): Boolean = super.isRunning() || movesList.isNotEmpty()
}
