/*
 * Robolectric tests that drive the UI kit's views and helpers with server-style data objects. They
 * check the rendered text, colours, visibility, drawables and tracking events against the app's
 * resources. setUp first installs the application context and the bridge provider into the global
 * AtomicInitHolder, and each test then builds its view or calls its helper on that context.
 * Expected palette colours are read back through ContextCompat from the app's own colour
 * resources, so the checks follow the resource values rather than fixed numbers.
 */
package com.zomato.ui.atomiclib

import android.app.Application
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTracker
import com.application.services.partner.atomic.ZMUIKitBridgeProviderImpl
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import android.graphics.drawable.GradientDrawable
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonContainerData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.utils.rv.ItemActionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AtomicKitTest {
    /**
     * Robolectric creates this context for the plain Application class named in Config; it serves
     * both as the kit's context and for resolving the expected resources.
     */
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // What MerchantApp.onCreate hands the kit.
        AtomicInitHolder.context = app
        // AtomicInitHolder is global state, so it is reinstalled before every test; the tracking
        // test reaches its tracker through this provider.
        AtomicInitHolder.provider = ZMUIKitBridgeProviderImpl()
    }

    @Test
    fun serverTextShowsWithPaletteColourAndHidesWhenEmpty() {
        val view = ZTextView(app)
        // 24 is the display type given to ZTextData.create; the palette pair grey/500 is expected
        // to resolve to the sushi_grey_500 colour resource.
        view.setTextData(ZTextData.create(24, TextData("Orders", color = ColorData("grey", "500"))))
        assertEquals("Orders", view.text.toString())
        assertEquals(ContextCompat.getColor(app, R.color.sushi_grey_500), view.currentTextColor)

        // Null text must hide the view as GONE, not INVISIBLE, so an empty field takes no layout
        // space.
        view.setTextData(ZTextData.create(24, TextData(null)))
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun tagOfADisplayTypeTakesThatTypesTextSize() {
        val tag = ZTag(app)
        tag.setTagData(TagData(TextData("New")), 28)
        // The expected size goes through the same type-to-dimension lookup that ZTextView exposes,
        // read in pixels, so a tag of type 28 matches a text view of type 28.
        assertEquals(app.resources.getDimension(ZTextView.getTextSizeRes(28)), tag.textSize)
    }

    @Test
    fun colourDataResolvesHexFirstThenPaletteWithAlpha() {
        // A hex value wins over the palette fields: grey/500 is ignored once value is set, and the
        // hex is given without a leading hash.
        assertEquals(Color.parseColor("#123456"), ViewUtils2.getColorFromData(app, ColorData("grey", "500", value = "123456")))
        // With alpha 0.5 the colour keeps the red channel of red/500, but its alpha becomes 127,
        // which is 0.5 of 255 (127.5) with the fraction dropped.
        val halfRed = ViewUtils2.getColorFromData(app, ColorData("red", "500", alpha = 0.5))!!
        assertEquals(127, Color.alpha(halfRed))
        assertEquals(Color.red(ContextCompat.getColor(app, R.color.sushi_red_500)), Color.red(halfRed))
        // An unknown palette name and a null ColorData both give null rather than a fallback
        // colour, which is why the call above needs !!.
        assertNull(ViewUtils2.getColorFromData(app, ColorData("nosuchpalette", "500")))
        assertNull(ViewUtils2.getColorFromData(app, null))
    }

    @Test
    fun clickTrackingSendsTheTapEventWithExtrasUnlessDisabled() {
        // A JSON payload string plus a map from interaction kind to event name; only the kind tap
        // has an entry.
        val tracking = TrackingData("events", "{\"res_id\":7}", mapOf("tap" to "button_tap"))
        // The built event is expected to hold the mapped event name, the fields parsed from the
        // payload and the extras, all in one JSON object.
        val event = AtomicTracker.buildEvent(tracking, "tap", mapOf("position" to 2))!!
        assertEquals("button_tap", event.getString("event_name"))
        assertEquals(7, event.getInt("res_id"))
        assertEquals(2, event.getInt("position"))
        // A kind with no entry in the event-name map gives no event at all.
        assertNull(AtomicTracker.buildEvent(tracking, "impression", null))

        // The logs are cleared so that the count below covers only this click, which is expected
        // to write exactly one line under the AtomicTracker tag.
        ShadowLog.clear()
        val button = ButtonData().apply { trackingDataList = listOf(tracking) }
        AtomicInitHolder.provider!!.getTracker()!!.trackClick(button)
        assertEquals(1, ShadowLog.getLogsForTag("AtomicTracker").size)
    }

    @Test
    fun buttonRowShowsItsTextAndColourReportsTapsAndShowsItsLoader() {
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        // The row mirrors the holder's layout: one ZButtonWithLoader carrying R.id.zButton, which
        // the holder is expected to expose as its button.
        val row = FrameLayout(themed).apply { addView(ZButtonWithLoader(themed).apply { id = R.id.zButton }) }
        val tapped = mutableListOf<ZButtonItemData?>()
        // Only shop-now clicks are recorded, so the list shows which item data each tap handed to
        // the listener.
        val holder = ZButtonViewHolder(row, object : ItemActionListener {
            override fun onShopNowClick(buttonData: ZButtonItemData?) { tapped.add(buttonData) }
            override fun onActionItemClicked(item: ActionItemData?, isChecked: Boolean) {}
        })
        val item = ZButtonItemData(text = TextData("Accept"), subtext = TextData("2 orders"), buttonColor = ColorData("green", "500"))
        holder.setData(ZButtonContainerData(item))

        val button = holder.button.button
        // Text and subtext share a single label, joined by a newline.
        assertEquals("Accept\n2 orders", button.text.toString())
        // A solid buttonColor is applied as the background tint.
        assertEquals(ContextCompat.getColor(app, R.color.sushi_green_500), button.backgroundTintList!!.defaultColor)
        // The click lands on the outer ZButtonWithLoader, and the listener must receive the item
        // that was bound.
        holder.button.performClick()
        assertEquals(listOf<ZButtonItemData?>(item), tapped)

        // Rebinding with shouldShowLoader makes the label INVISIBLE, so it keeps its size, and
        // makes the outer view unclickable while loading.
        holder.setData(ZButtonContainerData(item, shouldShowLoader = true))
        assertEquals(View.INVISIBLE, button.visibility)
        assertEquals(false, holder.button.isClickable)
    }

    @Test
    fun gradientButtonDrawsTheServerColoursInTheirOrientationWithWhiteTextAndRoundCorners() {
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        val row = FrameLayout(themed).apply { addView(ZButtonWithLoader(themed).apply { id = R.id.zButton }) }
        // The holder accepts a null listener; this test checks only drawing.
        val holder = ZButtonViewHolder(row, null)
        val gradient = GradientColorData(listOf(ColorData("red", "500"), ColorData("green", "500")), orientation = "top_bottom")
        holder.setData(ZButtonContainerData(ZButtonItemData(text = TextData("Boost"), gradientColorData = gradient)))

        val button = holder.button.button
        val background = button.background as GradientDrawable
        // The colours keep the server order, red then green, laid out along top_bottom.
        assertEquals(listOf(R.color.sushi_red_500, R.color.sushi_green_500).map { ContextCompat.getColor(app, it) }, background.colors!!.toList())
        assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, background.orientation)
        // The corner radius is the sushi_spacing_base dimension, taken as a whole pixel offset and
        // compared as a float.
        assertEquals(app.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat(), background.cornerRadius)
        // With a gradient the tint list stays null, so no tint recolours the gradient.
        assertNull(button.backgroundTintList)
        // The data gives no text colour, yet white text is expected on a gradient button.
        assertEquals(ContextCompat.getColor(app, R.color.sushi_white), button.currentTextColor)
    }
}
