/*
 * Checks in Robolectric that a restaurant suggestion row, built on a bare FrameLayout under a
 * plain activity, starts an activity for its deeplink. The click goes through an
 * ActionClickListener built from the holder and the number 26. The test then compares the started
 * intent's data with the deeplink's URI.
 */
package com.zomato.android.zcommons.search

import android.net.Uri
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.widgets.hpreportissuesimage.ActionClickListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.viewholders.AutoSuggestResViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.UrlActionData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search page's restaurant suggestion rows. */
@RunWith(RobolectricTestRunner::class)
class AutoSuggestResTest {
    @Test
    fun tappingASuggestionOpensItsLink() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val holder = AutoSuggestResViewHolder(FrameLayout(activity))
        holder.suggestionData = AutoSuggestData.Data(title = "Spice Route", clickAction = ActionItemData("deeplink", UrlActionData("partner-app://order")))
        ActionClickListener(holder, 26).onClick(holder.content)
        // If nothing was started, the safe call turns the result into a null, so the comparison
        // with the URI fails.
        assertEquals(Uri.parse("partner-app://order"), shadowOf(activity).nextStartedActivity?.data)
    }
}
