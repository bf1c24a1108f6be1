package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules a server text config follows when the curator turns it into a list text. */
@RunWith(RobolectricTestRunner::class)
class SnippetTextConfigTest {
    private fun text(json: String) = Gson().fromJson(json, ZMTextConfig::class.java).getTextData()

    @Test
    fun kerningTagIconAndClickFallbacks() {
        val withIcon = text(
            """{"text":"Orders","kerning":5,"letter_spacing":0.2,"right_tag_text":{"text":{"text":"NEW"}},
                "right_icon":{"code":"e900","click_action":{"type":"open_orders"}}}"""
        )
        assertEquals("Orders  NEW", withIcon.text.toString())
        assertEquals(0.5f, withIcon.letterSpacing!!, 0f)
        assertEquals(Int.MAX_VALUE, withIcon.maxLines)
        assertEquals("\ue900", withIcon.rightDrawableData?.parsedIconChar)
        assertEquals("open_orders", (withIcon.clickAction as ClickActionData).type)

        val own = text(
            """{"text":"Menu","letter_spacing":0.2,"line_count":2,"click_action":{"type":"open_menu"},
                "right_icon":{"code":"e900","click_action":{"type":"open_orders"}},"right_tag_text":{"text":{"text":" "}}}"""
        )
        assertEquals("Menu", own.text.toString())
        assertEquals(0.2f, own.letterSpacing!!, 0f)
        assertEquals(2, own.maxLines)
        assertEquals("open_menu", (own.clickAction as ClickActionData).type)
    }
}
