/*
 * Binds a single holder from the renderer twice, first to a suggested delay item and then to a
 * plain one. It checks that the recycled view returns to its unbound text colour and has no
 * background.
 */
package com.application.services.partner.order.ui.viewrenderers

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DelayTimeViewRendererTest {
    /** A row that showed the suggested choice and is bound again to a plain one loses the highlight. */
    @Test
    fun recycledRowDropsTheHighlight() {
        val renderer = DelayTimeViewRenderer(object : ListItemListener {})
        val holder = renderer.createViewHolder(FrameLayout(ApplicationProvider.getApplicationContext()))
        val view = holder.itemView as TextView
        // The colour before any bind is the baseline that the second bind must restore.
        val plain = view.currentTextColor
        renderer.bindViewHolder(DelayTimeItem(10, highlight = DelayTimeItem.Highlight.SUGGESTED), holder)
        // Uses the same holder, so any highlight the first bind set must be undone by this bind.
        renderer.bindViewHolder(DelayTimeItem(15), holder)
        assertEquals(plain, view.currentTextColor)
        assertNull(view.background)
    }
}
