/*
 * Checks the kit's data classes without views: how Gson turns server JSON into media, form, video
 * and order history data, and what their helper methods return. setUp installs the app context and
 * a new bridge provider before each test, and the gson getter reads that provider on every use, so
 * parsing depends on setUp running first. Several tests then call methods on the parsed objects:
 * applySourceValue, trackImpression with resetPlayback, and convert. These tests assert on how
 * those calls change the parsed state.
 */
package com.zomato.ui.lib

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.atomic.ZMUIKitBridgeProviderImpl
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorProvider2
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanCountProvider
import com.zomato.ui.lib.data.button.UnlockButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.OrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type1.ZOrderHistorySnippetType1Data
import com.zomato.ui.lib.organisms.snippets.video.data.VideoSelectiveControlsType1Data
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnippetKitTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * Reads the provider at call time, so it picks up the one set in setUp.
     */
    private val gson get() = AtomicInitHolder.provider!!.getGson()

    @Before
    fun setUp() {
        // What MerchantApp.onCreate hands the kit.
        AtomicInitHolder.context = app
        // A new provider per test, so nothing cached by a previous test's provider carries over.
        AtomicInitHolder.provider = ZMUIKitBridgeProviderImpl()
    }

    @Test
    fun serverMediaParsesAsImageOrVideoByItsType() {
        val video = gson.fromJson(
            """{"swipe_title":{"text":"Swipe"},"media":{"type":"video","data":{"id":"v1","url":"https://cdn/v.mp4","aspect_ratio":1.5}}}""",
            UnlockButtonData::class.java
        )
        assertEquals("Swipe", video.swipeTitle?.text)
        // The media type chooses the class of mediaData: "video" gives NetworkVideoData and
        // "image" gives ImageData.
        val videoData = video.media?.mediaData as NetworkVideoData
        assertEquals("https://cdn/v.mp4", videoData.url)
        assertEquals(1.5f, videoData.aspectRatio)

        val image = gson.fromJson("""{"media":{"type":"image","data":{"url":"https://cdn/i.png"}}}""", UnlockButtonData::class.java)
        assertEquals("https://cdn/i.png", (image.media?.mediaData as ImageData).url)

        val unknown = gson.fromJson("""{"media":{"type":"lottie","data":{"url":"x"}}}""", UnlockButtonData::class.java)
        assertEquals("lottie", unknown.media?.mediaType)
        // An unknown type keeps its type string but leaves mediaData null.
        assertNull(unknown.media?.mediaData)
    }

    @Test
    fun serverFormParsesTextFieldsByTypeAndPrefillsFromTheSourceValue() {
        val form = gson.fromJson(
            """{"title":{"text":"Bank details"},"input_fields":[
                 {"id":"ifsc","type":"textbox","enabled":false,"data":{"id":"ifsc","source_value":{"text":"HDFC0001"},"value":{"text":"old","color":{"type":"red","tint":"500"}}}},
                 {"id":"otp","type":"otp_box","data":{"id":"otp"}}]}""",
            FormFieldDataType2::class.java
        )
        // The title is read through the BgColorProvider2 interface the form implements.
        assertEquals("Bank details", (form as BgColorProvider2).titleData?.text)
        val (textbox, unknown) = form.inputFields!!
        assertEquals(false, textbox.enabled)
        // A field whose type, otp_box here, has no known data class keeps its entry with data left
        // null.
        assertNull(unknown.data)

        val field = textbox.data as TextFieldData
        // Copies the source text into text while keeping the value's own color: text becomes
        // HDFC0001, color stays red.
        field.applySourceValue()
        assertEquals("HDFC0001", field.text?.text)
        assertEquals("red", field.text?.color?.type)

        val blankSource = gson.fromJson("""{"source_value":{"text":"  "},"value":{"text":"kept"}}""", TextFieldData::class.java)
        blankSource.applySourceValue()
        // A whitespace-only source does not replace the existing value.
        assertEquals("kept", blankSource.text?.text)
        val noValue = gson.fromJson("""{"source_value":{"text":"new"}}""", TextFieldData::class.java)
        noValue.applySourceValue()
        // With no value present, text is created from the source.
        assertEquals("new", noValue.text?.text)
    }

    @Test
    fun videoItemTakesTheServerVideoAndReportsItsImpressionOnce() {
        val network = gson.fromJson(
            """{"id":"v9","url":"https://cdn/v9.mp4","aspect_ratio":0.75,
               "tracking_data":[{"table_name":"videos","payload":"{}","event_names":{"impression":"video_seen"}}]}""",
            NetworkVideoData::class.java
        )
        val item = VideoSelectiveControlsType1Data(network)
        assertEquals("v9", item.id)
        assertEquals(0.75f, item.aspectRatio)
        assertFalse(item.isPlaying)
        // A new item starts not playing but already counted as started.
        assertTrue(item.isStarted)

        // Logs are cleared first so the single-entry check below counts only this impression.
        ShadowLog.clear()
        assertTrue(item.shouldTrack())
        // Logs once under the tag AtomicTracker with the event name and the given index 3, after
        // which shouldTrack turns false.
        item.trackImpression(3)
        assertFalse(item.shouldTrack())
        val logged = ShadowLog.getLogsForTag("AtomicTracker")
        assertEquals(1, logged.size)
        assertTrue(logged[0].msg.contains("video_seen"))
        assertTrue(logged[0].msg.contains("\"index\":3"))

        item.position = 5000
        // Resetting zeroes the position but does not make the impression trackable again.
        item.resetPlayback()
        assertEquals(0, item.position)
        assertFalse(item.shouldTrack())
    }

    @Test
    fun itemSpacingFallsBackToTheListsDefaultAndSpansStayWithinTheGrid() {
        val unset = object : SpacingProvider {}
        // Without a configuration every spacing is Int.MIN_VALUE, which marks it as unset.
        assertEquals(Int.MIN_VALUE, unset.getTopSpacing())
        val set = object : SpacingProvider {
            override val spacingConfiguration = object : SpacingConfig2 {
                override fun getTopSpacing() = 8
                override fun getBottomSpacing() = 4
                override fun getLeftSpacing() = Int.MIN_VALUE
                override fun getRightSpacing() = 2
            }
        }
        assertEquals(8, set.getTopSpacing())
        assertEquals(2, set.getRightSpacing())

        val wide = object : SpanCountProvider {
            override fun getSpanCount() = 3
        }
        // The span is the smaller of the provider's count and the grid's: min(3, 2) is 2 and
        // min(3, 4) is 3; a provider that overrides nothing gives 1.
        assertEquals(2, wide.getSpanCount(2))
        assertEquals(3, wide.getSpanCount(4))
        assertEquals(1, object : SpanCountProvider {}.getSpanCount(4))
    }

    @Test
    fun orderHistoryEntryKeepsItsStatusStripAndTracking() {
        val network = gson.fromJson(
            """{"status_container":{"title":{"text":"Delivered"},"image":{"url":"https://cdn/ok.png"},
                 "right_button":{"text":"Rate"},"bg_color":{"type":"green","tint":"100"},"border_color":{"type":"green","tint":"500"}},
               "tracking_data":[{"table_name":"orders","payload":"{}"}]}""",
            OrderHistorySnippetType1Data::class.java
        )
        // Set before converting so the CleverTap list exists to be carried over alongside the
        // regular tracking list.
        network.cleverTapTrackingDataList = network.trackingDataList
        val entry = ZOrderHistorySnippetType1Data.convert(network)

        val status = entry.statusContainer!!
        assertEquals("https://cdn/ok.png", status.imageData?.url)
        assertEquals("Rate", status.rightButton?.text)
        assertEquals("100", status.bgColor?.tint)
        assertEquals("500", status.borderColor?.tint)
        // No info container in the JSON leaves it null, and the border stays off.
        assertNull(entry.infoContainer)
        assertFalse(entry.enableBorder)
        assertEquals("orders", entry.trackingDataList?.single()?.tableName)
        assertEquals("orders", entry.cleverTapTrackingDataList?.single()?.tableName)
    }
}
