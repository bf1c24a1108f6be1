/*
 * Robolectric tests for two rating views: BlockRatingView, filled from a BlockRatingItemData, and
 * SoloStarRatingView, filled from a RatingData parsed with Gson from JSON. Each test binds data
 * and reads the child views' texts or colours. It then binds null or an empty rating and expects
 * the whole view to be GONE.
 */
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
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.snippets.RATING_DIMEN_TYPES
import com.zomato.ui.atomiclib.snippets.SoloStarRatingView
import com.google.gson.Gson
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
        // Unlike the second test, this one installs the bridge provider as well as the context
        // before building the view.
        AtomicInitHolder.provider = ZMUIKitBridgeProviderImpl()
        val view = BlockRatingView(app)
        // The star carries its own grey, which the separate iconColor is expected to override.
        val star = IconData(_code = "e900", color = ColorData("grey", "500"))
        view.setRatingSnippetData(BlockRatingItemData(
            iconData = star,
            iconColor = ColorData("green", "500"),
            titleData = TextData("4.2"),
            subtitleButton = ButtonData().apply { text = "120 ratings" }
        ))

        // The star is looked up by id inside the inflated view, and its text colour must be
        // green/500, not the icon's grey.
        val starView = view.findViewById<ZIconFontTextView>(R.id.ratingStarItemFont)
        assertEquals(ContextCompat.getColor(app, R.color.sushi_green_500), starView.currentTextColor)
        assertEquals("4.2", view.findViewById<ZTextView>(R.id.ratingStarItemTitle).text.toString())
        // The subtitle text is taken from the ButtonData's text field.
        assertEquals("120 ratings", view.findViewById<ZTextView>(R.id.ratingSubtitle).text.toString())

        // Null data hides the whole view.
        view.setRatingSnippetData(null)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun soloStarRatingRedrawsItsStarsAheadOfItsTextsAndHidesWithoutARating() {
        AtomicInitHolder.context = app
        val view = SoloStarRatingView(app)
        // A rating of 4.2 with an info text and a count text, parsed from snake_case JSON keys.
        view.setRating(Gson().fromJson("""{"value":4.2,"info_text":{"text":"4.2"},"count_text":{"text":"(120)"}}""", RatingData::class.java))
        // One star, then the info and count texts; a redraw replaces the star and keeps the texts.
        assertEquals(3, view.childCount)
        // Redrawing at the SMALL size must keep the two texts at children 1 and 2, behind the
        // replaced star.
        view.setDimenConfig(RATING_DIMEN_TYPES.SMALL)
        assertEquals(listOf("4.2", "(120)"), (1..2).map { (view.getChildAt(it) as ZTextView).text.toString() })

        // A RatingData with no fields set counts as no rating and hides the view.
        view.setRating(RatingData())
        assertEquals(View.GONE, view.visibility)
    }
}
