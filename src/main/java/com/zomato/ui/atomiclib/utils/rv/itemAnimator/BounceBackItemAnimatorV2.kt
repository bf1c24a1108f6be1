package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import androidx.recyclerview.widget.RecyclerView

/**
 * Item animator whose moved rows slide back into their new place (200 ms) and whose changed rows
 * cross-fade: the old view slides on by the layout change while fading out, the new one slides back
 * from the old place while fading in. Batches of moves and changes handed to a posted runnable wait
 * in movesList/pendingChanges (the runnable takes its batch out before playing it); the holders
 * whose move or change runs are in moveAnimations/animatingHolders.
 */
class BounceBackItemAnimatorV2 : ZBaseItemAnimator() {

    class MoveInfo(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int) :
        ZBaseItemAnimator.MoveInfo(holder, fromX, fromY, toX, toY)

    class BounceBackChangeInfo(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        val fromX: Float,
        val fromY: Float,
        val toX: Float,
        val toY: Float
    ) : ZBaseChangeInfo(oldHolder, newHolder)

    val movesList = ArrayList<ArrayList<MoveInfo>>()
    val pendingChanges = ArrayList<ArrayList<BounceBackChangeInfo>>()

    val moveAnimations: ArrayList<RecyclerView.ViewHolder> get() = pendingMoves
    val animatingHolders: ArrayList<RecyclerView.ViewHolder> get() = changeAnimations

    override fun createChangeInfo(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int
    ) = BounceBackChangeInfo(oldHolder, newHolder, fromX.toFloat(), fromY.toFloat(), toX.toFloat(), toY.toFloat())

    override fun animateMoveImpl(move: ZBaseItemAnimator.MoveInfo) {
        val view = move.holder.itemView
        val animation = view.animate()
        moveAnimations.add(move.holder)
        animation.translationX(0f).translationY(0f).setDuration(MOVE_DURATION)
            .setListener(BounceBackMoveListener(this, move.holder, move.toX - move.fromX, view, move.toY - move.fromY, animation))
            .start()
    }

    override fun endChangeInfo(change: ZBaseChangeInfo) {
        val info = change as BounceBackChangeInfo
        val oldView = info.oldHolder.itemView
        val outAnimation = oldView.animate().setDuration(changeDuration)
        animatingHolders.add(info.oldHolder)
        outAnimation.translationX(info.toX - info.fromX).translationY(info.toY - info.fromY).alpha(0f)
            .setListener(BounceBackChangeOutListener(this, info, outAnimation, oldView)).start()
        val newView = info.newHolder.itemView
        val inAnimation = newView.animate()
        animatingHolders.add(info.newHolder)
        inAnimation.translationX(0f).translationY(0f).setDuration(changeDuration).alpha(1f)
            .setListener(BounceBackChangeInListener(this, info, inAnimation, newView)).start()
    }

    override fun isRunning(): Boolean = super.isRunning() || movesList.isNotEmpty() || pendingChanges.isNotEmpty()

    private companion object {
        const val MOVE_DURATION = 200L
    }
}
