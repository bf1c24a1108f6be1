/*
 * Feeds arrays of server snippet JSON through SnippetCurator and checks the list items it
 * produces. curate parses the JSON into GenericSnippetData with Gson and runs the suspending
 * curate call with runBlocking. label flattens each item into a short string, so a whole list can
 * be compared in one assertion. A snippet may name its type in layout_config.snippet_type or in a
 * top-level type field, and the tests use both forms.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.screens.generic.model.GenericSnippetData
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.ClickActionListData
import com.application.services.partner.ui.viewrenderers.V3ImageTextSnippetType12RVData
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.uikit.snippet.SimpleImageSnippetData
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.expandcollapse.DummyViewData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Server snippets read by type and turned into list items by the shared curator. */
@RunWith(RobolectricTestRunner::class)
class SnippetCuratorTest {
    /**
     * A real MarkdownParser and helper are used, so text goes through the same parsing it gets in
     * the app.
     */
    private val curator = SnippetCurator(MarkdownParser(), SnippetCuratorHelper())

    private fun curate(json: String): List<ListItem> =
        runBlocking { curator.curate(Gson().fromJson(json, Array<GenericSnippetData>::class.java).toList()) }

    /**
     * Each known item type reduces to "kind:value". Anything else falls back to its class simple
     * name, so an unexpected item is named in the failure message.
     */
    private fun ListItem.label() = when (this) {
        is ButtonData -> "button:$text"
        is TitleData -> "title:${title?.text}"
        is DummyViewData -> "marker:$id"
        is V3ImageTextSnippetType12RVData -> "card:${title1?.text}"
        is SimpleImageSnippetData -> "image:${imageData?.url}:${imageData?.imageWidth}"
        else -> javaClass.simpleName
    }

    @Test
    fun snippetsBecomeItemsInOrderAndUnknownTypesAreSkipped() {
        // The second snippet, poll_type_9, is missing from the expected list, so the curator drops
        // a type it does not map instead of failing.
        val items = curate(
            """[{"layout_config":{"snippet_type":"button"},"button":{"text":"Go online","type":"outline","click_action":{"type":"go_online"}}},
                {"layout_config":{"snippet_type":"poll_type_9"},"poll_type_9":{"text":"?"}},
                {"type":"v3_image_text_snippet_type_12","v3_image_text_snippet_type_12":{"id":"s","title1":{"text":"Sales"}}},
                {"type":"simple_image","simple_image":{"image":{"url":"https://img/banner.png"}}},
                {"type":"button","button":{"text":"Help"}}]"""
        )
        // An image without a width spans the row (-1: match parent).
        assertEquals(listOf("button:Go online", "card:Sales", "image:https://img/banner.png:-1", "button:Help"), items.map { it.label() })
        val first = items[0] as ButtonData
        // The "outline" button type is expected to map to buttonType 1.
        assertEquals(1, first.buttonType)
        // The click_action object is read into ClickActionData, and its type string is kept.
        assertEquals("go_online", (first.clickAction as ClickActionData).type)
    }

    @Test
    fun accordionShowsItsFirstItemsAndSwapsInTheRestOnTap() {
        // There are three buttons and collapsed_state_count is 1, so only A is shown at first.
        val items = curate(
            """[{"layout_config":{"snippet_type":"accordion_snippet_type_1","id":"faq"},
                 "accordion_snippet_type_1":{"collapsed_state_count":1,
                   "expanded_state_button":{"text":"Show less"},"collapsed_state_button":{"text":"Show more"},
                   "items":[{"type":"button","button":{"text":"A"}},{"type":"button","button":{"text":"B"}},
                            {"type":"button","button":{"text":"C"}}]}}]"""
        )
        // The expected layout is the visible item, a marker carrying the accordion id, the "Show
        // more" toggle, a second marker, and an end marker whose id is the accordion id prefixed
        // with snippet_id_end_.
        assertEquals(
            listOf("button:A", "marker:faq", "title:Show more", "marker:faq", "marker:snippet_id_end_faq"),
            items.map { it.label() }
        )
        // The toggle's click action carries a ClickActionListData whose id matches the accordion
        // id "faq", which the markers also use.
        val swap = ((items[2] as TitleData).clickAction as ClickActionData).actionData as ClickActionListData
        assertEquals("faq", swap.id)
        // The swapped-in list starts with the "Show less" toggle, followed by the hidden items B
        // and C.
        assertEquals(listOf("title:Show less", "button:B", "button:C"), swap.items.map { it.label() })
    }
}
