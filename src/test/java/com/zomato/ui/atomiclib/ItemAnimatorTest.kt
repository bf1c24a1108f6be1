/*
 * Robolectric tests for the kit's RecyclerView item animators, run against a ListAdapter of line
 * separators whose list changes cause removals, moves and additions. Choreographer frames are
 * paused, so the main looper's fake clock decides how far each animation has run. show waits for a
 * submitted list to commit and then steps a few frames, so the first animation frames can be seen.
 * Each test reads view properties and the animator's pending lists part way through, then again
 * after advancing the clock or calling endAnimations.
 */
package com.zomato.ui.atomiclib

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZFadeSlideUpDecelerateItemAnimator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemAnimatorTest {
    /**
     * A getter, so each use fetches the main looper's shadow afresh.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    @Before
    fun setUp() {
        // What MerchantApp.onCreate does for the kit.
        ResourceUtils2.mContext = ApplicationProvider.getApplicationContext()
        // Frames run only as the test's clock moves, so an animation can be seen part way.
        ShadowChoreographer.setPaused(true)
    }

    /**
     * One separator row per id string.
     */
    private fun rows(vararg ids: String): List<ListItem> = ids.map { LineSeparatorData(id = it) }

    private fun ListAdapter.show(items: List<ListItem>) {
        // Set by the commit callback, which submitList runs once the new list is applied.
        var committed = false
        submitList(items) { committed = true }
        // Polls until the callback fires: short sleeps let any background diff work progress, and
        // idling the looper runs the posted commit.
        while (!committed) {
            Thread.sleep(5)
            looper.idle()
        }
        // Frame by frame: layout, then the animation runner, then the first frames of the animations.
        repeat(12) { looper.idleFor(Duration.ofMillis(10)) }
    }

    /**
     * Builds a fresh activity and list with the given animator and shows the first rows. It then
     * runs one second of clock so the initial insertions settle before a test changes the list.
     */
    private fun listWith(animator: ZBaseItemAnimator, items: List<ListItem>): Pair<RecyclerView, ListAdapter> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = ListAdapter(listOf(LineSeparatorVR()))
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
            itemAnimator = animator
        }
        activity.setContentView(list)
        adapter.show(items)
        looper.idleFor(Duration.ofSeconds(1))
        return list to adapter
    }

    @Test
    fun removedRowShrinksAwayThenTheAnimatorReportsItselfDone() {
        val animator = SqueezeItemAnimator()
        val (list, adapter) = listWith(animator, rows("a", "b", "c"))
        // The middle row, b, which the next list drops.
        val removed = list.getChildAt(1)

        adapter.show(rows("a", "c"))
        // Part way through, the animator is still running and the removed view's horizontal scale
        // is below 1.
        assertTrue(animator.isRunning)
        assertTrue(removed.scaleX < 1f)

        var finished = false
        // Standard ItemAnimator call: the listener fires once all running animations have ended.
        animator.isRunning { finished = true }
        looper.idleFor(Duration.ofSeconds(2))

        assertTrue(finished)
        assertFalse(animator.isRunning)
        // Both pending queues must be drained, not only the running animations stopped.
        assertTrue(animator.pendingScales.isEmpty() && animator.pendingMoves.isEmpty())
        // The shrunk view is restored before RecyclerView may reuse it.
        assertEquals(1f, removed.scaleX)
        assertEquals(1f, removed.alpha)
        // After the removal only a and c remain as children.
        assertEquals(2, list.childCount)
    }

    @Test
    fun addedRowFadesInSlidingUpAndEndsInPlace() {
        val animator = ZFadeSlideUpDecelerateItemAnimator()
        val (list, adapter) = listWith(animator, rows("a"))

        // Adding b after a makes the new row the second child.
        adapter.show(rows("a", "b"))
        val added = list.getChildAt(1)
        // Slides are queued for the new row, which starts partly transparent.
        assertTrue(animator.pendingSlides.isNotEmpty())
        assertTrue(added.alpha < 1f)

        looper.idleFor(Duration.ofSeconds(2))
        assertFalse(animator.isRunning)
        assertEquals(1f, added.alpha)
        // At the end the row is fully opaque and has no vertical offset.
        assertEquals(0f, added.translationY)
    }

    @Test
    fun endAnimationsStopsRunningMovesAndPutsRowsInPlace() {
        val animator = SqueezeItemAnimator()
        val (list, adapter) = listWith(animator, rows("a", "b", "c"))
        // Row c: dropping a moves b and c up, so c gets a pending move.
        val moved = list.getChildAt(2)

        adapter.show(rows("b", "c"))
        assertTrue(animator.pendingMoves.isNotEmpty())
        // endAnimations is expected to jump each running move to its end instead of waiting on the
        // clock.
        animator.endAnimations()

        assertFalse(animator.isRunning)
        assertEquals(0f, moved.translationY)
    }
}
