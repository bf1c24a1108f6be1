/*
 * Checks that TagTextVR resets a recycled tag view. A holder is created in a themed FrameLayout
 * and bound first to a model with a status title and colours, then to a model with only fallback
 * text. The tag's text colour must return to its value before any binding, and its tag colour must
 * return to 0.
 */
package com.application.services.partner.ui.viewrenderers

import android.graphics.Color
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.partner.databinding.ItemViewTagTitleBinding
import com.application.services.uikit.utils.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TagTextVRTest {
    /** A tag row that showed a coloured status and is bound again to one with only the fallback text loses the colours. */
    @Test
    fun recycledTagDropsTheStatusColours() {
        val renderer = TagTextVR()
        // The AppTheme wrapper lets the layout resolve its themed attributes when it is inflated.
        val holder = renderer.createViewHolder(FrameLayout(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)))
        val tag = (holder.binding as ItemViewTagTitleBinding).statusTag
        // Captured before the first bind, as the baseline that the second bind must restore.
        val plain = tag.currentTextColor
        // The first bind sets red status colours, which the second bind must clear.
        renderer.bindViewHolder(OrderItemVRModel("1", statusTitle = "Late", textColor = 0xFFFF0000, statusTagColor = Color.RED), holder)
        renderer.bindViewHolder(OrderItemVRModel("2", statusFallback = TextData("Pending")), holder)
        assertEquals(plain, tag.currentTextColor)
        assertEquals(0, tag.tagColor)
    }
}
