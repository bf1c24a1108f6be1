package com.zomato.ui.atomiclib

import android.app.Application
import android.view.View
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.partner.atomic.ZMUIKitBridgeProviderImpl
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.snippets.BlockRatingItemData
import com.zomato.ui.atomiclib.snippets.BlockRatingView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RatingViewsTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun blockRatingShowsTheStarInTheRatingColourItsTextsAndHidesWithoutData() {
        // What MerchantApp.onCreate hands the kit.
        AtomicInitHolder.context = app
        AtomicInitHolder.provider = ZMUIKitBridgeProviderImpl()
        val view = BlockRatingView(app)
        val star = IconData(_code = "e900", color = ColorData("grey", "500"))
        view.setRatingSnippetData(BlockRatingItemData(
            iconData = star,
            iconColor = ColorData("green", "500"),
            titleData = TextData("4.2"),
            subtitleButton = ButtonData().apply { text = "120 ratings" }
        ))

        val starView = view.findViewById<ZIconFontTextView>(R.id.ratingStarItemFont)
        assertEquals(ContextCompat.getColor(app, R.color.sushi_green_500), starView.currentTextColor)
        assertEquals("4.2", view.findViewById<ZTextView>(R.id.ratingStarItemTitle).text.toString())
        assertEquals("120 ratings", view.findViewById<ZTextView>(R.id.ratingSubtitle).text.toString())

        view.setRatingSnippetData(null)
        assertEquals(View.GONE, view.visibility)
    }
}
