/*
 * Checks that a horizontal rail nested in an outer RecyclerView shows its items, and that partial
 * updates sent as payloads are written back into the rail's SnippetContainerData. A one-renderer
 * inner list of text pills is wrapped by HorizontalListVR, which the outer RendererAdapter shows
 * as its only row. Before each read, the test itself forces measure, layout and a main looper
 * idle.
 */
package com.zomato.ui.atomiclib

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetContainerData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR.HorizontalVRPayload
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HorizontalRailTest {
    /**
     * A minimal item type, whose class is the key PillVR is registered under.
     */
    private class Pill(val text: String) : RecyclerItemData

    /** Rows of the rail: one text each. */
    private class PillVR : BaseViewRenderer<Pill, RecyclerView.ViewHolder>(Pill::class.java) {
        /**
         * Each row is a bare TextView, which lets bindView cast itemView directly.
         */
        override fun createViewHolder(parent: ViewGroup) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun bindView(item: Pill, viewHolder: RecyclerView.ViewHolder?) {
            (viewHolder?.itemView as TextView).text = item.text
        }
    }

    @Test
    fun railShowsItsItemsAndKeepsItsDataInStepWithPayloads() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The kit's context is set from the activity's application before any renderer runs.
        AtomicInitHolder.context = activity.application
        val renderers = mutableListOf<BaseViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>>()
        @Suppress("UNCHECKED_CAST")
        renderers.add(PillVR() as BaseViewRenderer<RecyclerItemData, RecyclerView.ViewHolder>)
        // A mutable list whose contents the payload edits below are expected to change.
        val rail = SnippetContainerData(mutableListOf(Pill("a"), Pill("b")))
        val outer = RendererAdapter<RecyclerItemData>(listOf(HorizontalListVR(renderers)))
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); adapter = outer }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 1080, 1920) })
        outer.setData(listOf(rail))
        // Lays out the outer list at 1080x1920 and drains the main looper so that posted binds
        // run. It then lays out the rail found in the first row at 1080x400 and returns it, and it
        // must be called after every change before any view is read.
        fun inner(): RecyclerView {
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            shadowOf(activity.mainLooper).idle()
            return list.getChildAt(0).findViewById<RecyclerView>(com.application.services.partner.R.id.recyclerView).also {
                it.measure(1080, 400); it.layout(0, 0, 1080, 400)
            }
        }
        // The two pills bind in order, as a then b.
        assertEquals(listOf("a", "b"), (0 until inner().childCount).map { (inner().getChildAt(it) as TextView).text.toString() })

        // Inserts and removals on the shown rail are copied back into its data, so a full rebind keeps them.
        outer.notifyItemChanged(0, HorizontalVRPayload.AddItem(Pill("c"), 1))
        // AddItem inserts c at position 1 of the shown rail, giving a, c, b.
        inner()
        // RemoveItem at 0 drops a, leaving c, b.
        outer.notifyItemChanged(0, HorizontalVRPayload.RemoveItem(0))
        inner()
        assertEquals(listOf("c", "b"), rail.items!!.map { (it as Pill).text })
        // A change without a payload rebinds the row from the rail's data, so c, b appear only if
        // the edits above reached that data.
        outer.notifyItemChanged(0)
        val shown = inner()
        assertEquals(listOf("c", "b"), (0 until shown.childCount).map { (shown.getChildAt(it) as TextView).text.toString() })
    }
}
