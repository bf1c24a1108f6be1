/*
 * Parses ZMTextConfig and ZMButtonConfig JSON with Gson and checks the TextData and ButtonData
 * they build. The tests pin down the fallback rules. Kerning overrides letter spacing, and a
 * non-blank right tag is appended to the text. A right icon lends its click action when the text
 * has none, and a font size that is not a whole number falls back to the default. A top-level
 * deeplink takes precedence over the one inside the click action.
 */
package com.application.services.partner.ui.snippet

import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.snippet.model.ZMTextConfig
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules server text and button configs follow when the curator turns them into list items. */
@RunWith(RobolectricTestRunner::class)
class SnippetTextConfigTest {
    /**
     * Parses the JSON and builds the TextData in one step, so each test asserts only on the built
     * result.
     */
    private fun text(json: String) = Gson().fromJson(json, ZMTextConfig::class.java).getTextData()

    @Test
    fun kerningTagIconAndClickFallbacks() {
        val withIcon = text(
            """{"text":"Orders","kerning":5,"letter_spacing":0.2,"right_tag_text":{"text":{"text":"NEW"}},
                "right_icon":{"code":"e900","click_action":{"type":"open_orders"}}}"""
        )
        // The right tag "NEW" is joined to the text with two spaces.
        assertEquals("Orders  NEW", withIcon.text.toString())
        // A kerning of 5 is expected to produce a letterSpacing of 0.5, which overrides the
        // letter_spacing of 0.2.
        assertEquals(0.5f, withIcon.letterSpacing!!, 0f)
        // With no line_count, the maximum line count is unlimited.
        assertEquals(Int.MAX_VALUE, withIcon.maxLines)
        // The icon code "e900" is read as a hex code point and becomes a single character.
        assertEquals("\ue900", withIcon.rightDrawableData?.parsedIconChar)
        // The text has no click action of its own, so the icon's action is used.
        assertEquals("open_orders", (withIcon.clickAction as ClickActionData).type)

        val own = text(
            """{"text":"Menu","letter_spacing":0.2,"line_count":2,"click_action":{"type":"open_menu"},
                "right_icon":{"code":"e900","click_action":{"type":"open_orders"}},"right_tag_text":{"text":{"text":" "}}}"""
        )
        // A tag whose text is a single space is treated as blank and is not appended.
        assertEquals("Menu", own.text.toString())
        assertEquals(0.2f, own.letterSpacing!!, 0f)
        assertEquals(2, own.maxLines)
        // The text's own click action wins over the icon's.
        assertEquals("open_menu", (own.clickAction as ClickActionData).type)
    }

    @Test
    fun aFontSizeThatIsNoWholeNumberFallsBackToTheDefaultSize() {
        val sales = text("""{"text":"Sales","font":{"size":"13.5"}}""")
        assertEquals("Sales", sales.text.toString())
        // "13.5" is not a whole number, so the expected size is whatever resolveTextSize gives for
        // null.
        assertEquals(ZMTextConfig.resolveTextSize(null), sales.textSize!!, 0f)
    }

    @Test
    fun buttonIconSizeAndDeeplinkPrecedence() {
        val button = Gson().fromJson(
            """{"text":"Pay","size":"small","prefix_icon":{"code":"e901"},"deeplink":"partner://a",
                "click_action":{"type":"open","deeplink":{"url":"partner://b"}}}""",
            ZMButtonConfig::class.java
        ).buildButtonData()
        // The prefix icon character is placed before the text, separated by one space.
        assertEquals("\ue901 Pay", button.text.toString())
        // The "small" size maps to buttonSize 2. With no size, as in the second button, it is 1.
        assertEquals(2, button.buttonSize)
        // Both deeplinks are present here, and the top-level one is kept.
        assertEquals("partner://a", button.deeplink)
        val fromAction = Gson().fromJson("""{"text":"Go","click_action":{"type":"open","deeplink":{"url":"partner://b"}}}""", ZMButtonConfig::class.java)
            .buildButtonData()
        // Without a top-level deeplink, the url from the click action's deeplink is used.
        assertEquals("partner://b", fromAction.deeplink)
        assertEquals(1, fromAction.buttonSize)
    }
}
