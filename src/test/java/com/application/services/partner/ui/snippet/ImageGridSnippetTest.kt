/*
 * Checks that SnippetCurator turns a server image grid into list items. The JSON is parsed with
 * Gson into ImageGridSnippetType1Data and curated as "image_grid", with an optional column count,
 * into a fresh list. With is_grid true, the result holds a title row and then one round image cell
 * per image, each cell named by its label and sized from the screen width. Without it, the rows go
 * into one card named by the top title. The last test draws a cell with the curator's own
 * renderer.
 */
package com.application.services.partner.ui.snippet

import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.partner.ui.snippet.model.ImageGridSnippetType1Data
import com.application.services.partner.ui.snippet.model.SnippetLayoutConfigData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.CardContainerData
import com.application.services.uikit.snippet.RoundImageTagTextData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.BindingViewHolder
import com.application.services.uikit.utils.recyclerview.helper.ViewRenderer
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A server image grid curated into a title row and round image cells, bare or in one card, and a cell drawn. */
@RunWith(RobolectricTestRunner::class)
class ImageGridSnippetTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val curator = SnippetCurator(MarkdownParser(), SnippetCuratorHelper())

    /**
     * The JSON lacks its closing brace: each test appends either `,"is_grid":true}` or just `}`.
     * The second image has a blank url and no tag.
     */
    private val grid = """{"top_container":{"title":{"text":"Best sellers"}},
        "items":[{"title":{"text":"Top dishes"},"images":[
          {"image":{"url":"https://img/a.png"},"label":{"text":"Paneer"},"tag":{"text":"New"}},
          {"image":{"url":" "},"label":{"text":"Dal"}}]}]"""

    /**
     * The curator appends into the list it is given, and that list is returned.
     */
    private fun curate(json: String, columns: Int? = null): List<ListItem> = runBlocking {
        ArrayList<ListItem>().also {
            curator.curateSnippet(Gson().fromJson(json, ImageGridSnippetType1Data::class.java), "image_grid",
                it, SnippetLayoutConfigData(columnCount = columns))
        }
    }

    @Test
    fun gridGivesTitleThenOneCellPerImageSizedToItsColumn() {
        val items = curate("$grid,\"is_grid\":true}")
        val cells = items.filterIsInstance<RoundImageTagTextData>()
        assertEquals("Top dishes", items.filterIsInstance<TitleData>().single().title?.text.toString())
        assertEquals(listOf("Paneer", "Dal"), cells.map { it.id })
        // No column count: one column per image; the image is half the column's width.
        val res = context.resources
        // Screen width less three base spacings, halved. For example, at 320 px wide with 16 px
        // spacing, (320 - 48) / 2 = 136.
        val column = (res.displayMetrics.widthPixels - 3 * res.getDimensionPixelSize(R.dimen.sushi_spacing_base)) / 2
        assertEquals(2, cells[0].layoutSectionCount)
        assertEquals("https://img/a.png", cells[0].image?.url)
        // Half the column, truncated to an Int: 136 * 0.5 gives 68.
        assertEquals((column * 0.5).toInt(), cells[0].image?.imageWidth)
        assertEquals("New", cells[0].tag?.text.toString())
        // The blank url leaves the second cell with no image.
        assertNull(cells[1].image)
        // A given column count of 3 replaces the default section count.
        assertEquals(3, curate("$grid,\"is_grid\":true}", 3).filterIsInstance<RoundImageTagTextData>()[0].layoutSectionCount)
    }

    @Test
    fun withoutGridTheRowsGoInOneCardNamedByTheTopTitle() {
        // single() fails unless the curation gives exactly one item, the card.
        val card = curate("$grid}").single() as CardContainerData
        assertEquals("Best sellers", card.id)
        assertEquals(listOf("Paneer", "Dal"), card.childDataList.filterIsInstance<RoundImageTagTextData>().map { it.id })
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun curatorDrawsACellWithItsLabel() {
        val cell = curate("$grid,\"is_grid\":true}").filterIsInstance<RoundImageTagTextData>().first()
        // The renderer is picked by model class; the cast to the cell's renderer type is
        // unchecked, which the annotation silences.
        val renderer = curator.createRenderers(null).first { it.modelClass == RoundImageTagTextData::class.java }
            as ViewRenderer<RoundImageTagTextData, BindingViewHolder<RoundImageTagTextData>>
        // A bare FrameLayout serves as the parent the view holder is created in.
        val holder = renderer.createViewHolder(FrameLayout(context))
        renderer.bindViewHolder(cell, holder)
        assertEquals("Paneer", holder.itemView.findViewById<TextView>(R.id.title).text.toString())
    }
}
