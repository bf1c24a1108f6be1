package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * Item animator of the kit's lists. Changes queued by RecyclerView wait until
 * runPendingAnimations; the lists named pending* hold the holders whose animation is running, and
 * each end listener takes its holder out and calls dispatchFinishedWhenDone. Removals and
 * additions fade; subclasses give them their own look through animateRemoveImpl/animateAddImpl.
 */
open class ZBaseItemAnimator : SimpleItemAnimator() {

    open class MoveInfo(val holder: RecyclerView.ViewHolder, val fromX: Int, val fromY: Int, val toX: Int, val toY: Int)

    open class ZBaseChangeInfo(val oldHolder: RecyclerView.ViewHolder, val newHolder: RecyclerView.ViewHolder)

    open class VpaListenerAdapter : ViewPropertyAnimatorListener {
        override fun onAnimationStart(view: View) {}
        override fun onAnimationEnd(view: View) {}
        override fun onAnimationCancel(view: View) {}
    }

    private val queuedRemovals = ArrayList<RecyclerView.ViewHolder>()
    private val queuedAdditions = ArrayList<RecyclerView.ViewHolder>()
    private val queuedMoves = ArrayList<MoveInfo>()
    private val queuedChanges = ArrayList<ZBaseChangeInfo>()

    val pendingMoves = ArrayList<RecyclerView.ViewHolder>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()

    /**
     * Batches of changes and of additions handed to a posted runnable (the kit's merged
     * DeferredActionRunnable and its twin in the photo-shoot screen) that has not played them yet:
     * the runnable takes its batch out before playing it, so a batch plays once, and until then
     * the animator counts as running.
     */
    val pendingChangeLists = ArrayList<ArrayList<ZBaseChangeInfo>>()
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate().cancel()
        queuedRemovals.add(holder)
        return true
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        holder.itemView.animate().cancel()
        prepareAdd(holder.itemView)
        queuedAdditions.add(holder)
        return true
    }

    /** The state an added view starts from. */
    protected open fun prepareAdd(view: View) {
        view.alpha = 0f
    }

    override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
        val view = holder.itemView
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + view.translationY.toInt()
        view.animate().cancel()
        val deltaX = toX - startX
        val deltaY = toY - startY
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        // The view is drawn back at its old place and animates to the new one.
        view.translationX = -deltaX.toFloat()
        view.translationY = -deltaY.toFloat()
        queuedMoves.add(MoveInfo(holder, startX, startY, toX, toY))
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder,
        fromX: Int, fromY: Int, toX: Int, toY: Int
    ): Boolean {
        if (oldHolder === newHolder) return animateMove(oldHolder, fromX, fromY, toX, toY)
        oldHolder.itemView.animate().cancel()
        newHolder.itemView.animate().cancel()
        // The new view starts hidden at the old place and fades in as the old one fades out.
        newHolder.itemView.translationX = (fromX - toX).toFloat()
        newHolder.itemView.translationY = (fromY - toY).toFloat()
        newHolder.itemView.alpha = 0f
        queuedChanges.add(createChangeInfo(oldHolder, newHolder, fromX, fromY, toX, toY))
        return true
    }

    protected open fun createChangeInfo(
        oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int
    ) = ZBaseChangeInfo(oldHolder, newHolder)

    override fun runPendingAnimations() {
        queuedRemovals.forEach { animateRemoveImpl(it) }
        queuedMoves.forEach { animateMoveImpl(it) }
        queuedChanges.forEach { endChangeInfo(it) }
        queuedAdditions.forEach { animateAddImpl(it) }
        queuedRemovals.clear()
        queuedMoves.clear()
        queuedChanges.clear()
        queuedAdditions.clear()
    }

    open fun animateRemoveImpl(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        removeAnimations.add(holder)
        view.animate().alpha(0f).setDuration(removeDuration)
            .setListener(endListener(holder, removeAnimations) { it.alpha = 1f }).start()
    }

    open fun animateAddImpl(holder: RecyclerView.ViewHolder) {
        addAnimations.add(holder)
        holder.itemView.animate().alpha(1f).setDuration(addDuration)
            .setListener(endListener(holder, addAnimations) { it.alpha = 1f }).start()
    }

    open fun animateMoveImpl(move: MoveInfo) {
        val holder = move.holder
        val animation = ViewCompat.animate(holder.itemView)
        pendingMoves.add(holder)
        animation.translationX(0f).translationY(0f).setDuration(moveDuration)
            .setListener(TranslationVpaListener(this, holder, move.toX - move.fromX, move.toY - move.fromY, animation))
            .start()
    }

    /** Plays one change: the old view fades out while the new one fades in to its place. */
    open fun endChangeInfo(change: ZBaseChangeInfo) {
        listOf(change.oldHolder to 0f, change.newHolder to 1f).forEach { (holder, alpha) ->
            changeAnimations.add(holder)
            holder.itemView.animate().translationX(0f).translationY(0f).alpha(alpha).setDuration(changeDuration)
                .setListener(changeEndListener(holder)).start()
        }
    }

    /** Restores the view, reports the holder finished and drops it from running. */
    protected fun endListener(
        holder: RecyclerView.ViewHolder,
        running: MutableList<RecyclerView.ViewHolder>,
        restore: (View) -> Unit
    ) = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            holder.itemView.animate().setListener(null)
            restore(holder.itemView)
            dispatchAnimationFinished(holder)
            running.remove(holder)
            dispatchFinishedWhenDone()
        }
    }

    /** The end of a changed row's animation: the view is put back in place, fully shown. */
    fun changeEndListener(holder: RecyclerView.ViewHolder): Animator.AnimatorListener = endListener(holder, changeAnimations) {
        it.alpha = 1f
        it.translationX = 0f
        it.translationY = 0f
    }

    /** The end of a moved row's slide. */
    fun moveEndListener(holder: RecyclerView.ViewHolder): Animator.AnimatorListener = endListener(holder, pendingMoves) {}

    fun dispatchFinishedWhenDone() {
        if (!isRunning) dispatchAnimationsFinished()
    }

    /** Every list of holders whose animation is running; subclasses add their own. */
    protected open val runningLists: List<List<RecyclerView.ViewHolder>>
        get() = listOf(pendingMoves, changeAnimations, removeAnimations, addAnimations)

    override fun isRunning(): Boolean =
        queuedRemovals.isNotEmpty() || queuedAdditions.isNotEmpty() || queuedMoves.isNotEmpty() ||
            queuedChanges.isNotEmpty() || pendingChangeLists.isNotEmpty() || additionsList.isNotEmpty() ||
            runningLists.any { it.isNotEmpty() }

    override fun endAnimation(item: RecyclerView.ViewHolder) {
        item.itemView.animate().cancel()
        ViewCompat.animate(item.itemView).cancel()
        if (queuedRemovals.remove(item)) dispatchRemoveFinished(item)
        if (queuedAdditions.remove(item)) {
            item.itemView.alpha = 1f
            item.itemView.translationX = 0f
            item.itemView.translationY = 0f
            dispatchAddFinished(item)
        }
        queuedMoves.filter { it.holder === item }.forEach {
            queuedMoves.remove(it)
            item.itemView.translationX = 0f
            item.itemView.translationY = 0f
            dispatchMoveFinished(item)
        }
        queuedChanges.filter { it.oldHolder === item || it.newHolder === item }.forEach {
            queuedChanges.remove(it)
            it.newHolder.itemView.apply { alpha = 1f; translationX = 0f; translationY = 0f }
            dispatchChangeFinished(it.oldHolder, true)
            dispatchChangeFinished(it.newHolder, false)
        }
        dispatchFinishedWhenDone()
    }

    override fun endAnimations() {
        (queuedRemovals + queuedAdditions + queuedMoves.map { it.holder }).forEach { endAnimation(it) }
        additionsList.flatten().forEach {
            it.itemView.alpha = 1f
            dispatchAddFinished(it)
        }
        additionsList.clear()
        (queuedChanges + pendingChangeLists.flatten()).forEach {
            queuedChanges.remove(it)
            it.newHolder.itemView.apply { alpha = 1f; translationX = 0f; translationY = 0f }
            dispatchChangeFinished(it.oldHolder, true)
            dispatchChangeFinished(it.newHolder, false)
        }
        pendingChangeLists.clear()
        runningLists.flatten().forEach {
            it.itemView.animate().cancel()
            ViewCompat.animate(it.itemView).cancel()
        }
        dispatchFinishedWhenDone()
    }
}
