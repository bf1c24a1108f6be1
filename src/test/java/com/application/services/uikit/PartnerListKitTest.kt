/*
 * Tests the UI kit's list rows, layouts and helpers directly, without any app screen. render()
 * themes a RecyclerView and attaches a ListAdapter built from the given renderers. It submits the
 * items, idles the main looper, then measures and lays out at 1080x1920 so real row views exist as
 * children. clickRecorder collects each reported (item, position) pair in order, so one equality
 * check can also catch extra or missing clicks. setUp gives the kit its context before every test,
 * ahead of any row being built.
 */
package com.application.services.uikit

import android.app.Application
import android.graphics.Rect
import android.widget.CompoundButton
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.partner.ui.viewrenderers.SwitchIconTagRenderer
import com.application.services.partner.ui.viewrenderers.SwitchVR
import com.application.services.uikit.utils.CheckChangeListener
import com.zomato.sushilib.molecules.inputfields.SushiSwitch
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.application.services.uikit.customviews.FlowLayout
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.snippet.ButtonVR
import com.application.services.uikit.snippet.ImageTextSnippetType33Data
import com.application.services.uikit.snippet.ImageTextSnippetType33VR
import com.application.services.uikit.snippet.LineSeparatorData
import com.application.services.uikit.snippet.LineSeparatorVR
import com.application.services.uikit.snippet.TitleData
import com.application.services.uikit.snippet.TitleVR
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.ButtonData
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.applyBgConfig
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PartnerListKitTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    /**
     * Runs before each test; any renderer or helper that reads resources through ResourceUtils2
     * needs mContext set first.
     */
    @Before
    fun setUp() {
        // What MerchantApp.onCreate does for the kit.
        ResourceUtils2.mContext = app
    }

    /**
     * Returns the list after layout, so getChildAt(i) is the view of the i-th submitted item for
     * the few rows these tests use.
     */
    private fun render(adapter: ListAdapter, items: List<ListItem>): RecyclerView {
        // Rows inflate in the app's theme, as under an activity.
        val themed = ContextThemeWrapper(app, R.style.AppTheme)
        val list = RecyclerView(themed).apply { layoutManager = LinearLayoutManager(themed); this.adapter = adapter }
        adapter.submitList(items)
        // Runs anything submitList posted to the main looper, so the items are in the adapter
        // before layout asks for them.
        shadowOf(Looper.getMainLooper()).idle()
        // Exact specs fix the list at 1080x1920 whatever the rows ask for; without measure and
        // layout the RecyclerView creates no child views and childCount stays 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Appends in call order, so the assertions below see the exact sequence of clicks, duplicates
     * included.
     */
    private fun clickRecorder(clicks: MutableList<Pair<ListItem, Int>>) = object : ListItemListener {
        override fun onItemClick(item: ListItem, position: Int) {
            clicks += item to position
        }
    }

    @Test
    fun listShowsEachSeparatorWithItsLayoutConfig() {
        val padded = LayoutConfigData.ofBasePaddings()
        // The first separator has an explicit layout config and the second has none, so both the
        // configured and the default padding are checked.
        val list = render(ListAdapter(listOf(LineSeparatorVR())), listOf(
            LineSeparatorData(id = "a", separatorType = 1, layoutConfigData = padded),
            LineSeparatorData(id = "b")
        ))

        assertEquals(2, list.childCount)
        // Each separator row is a FrameLayout wrapping the LineSeparator, and the padding from the
        // layout config is set on that wrapper.
        val first = list.getChildAt(0) as FrameLayout
        assertTrue(first.getChildAt(0) is LineSeparator)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), first.paddingTop)
        // A separator without a layout config still gets the femto top padding rather than zero.
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto), (list.getChildAt(1) as FrameLayout).paddingTop)
    }

    @Test
    fun titleRowShowsItsTextsAndReportsTheActionClick() {
        val clicks = mutableListOf<Pair<ListItem, Int>>()
        val listener = clickRecorder(clicks)
        val title = TitleData(id = "t", title = TextData("Menu"), actionText = TextData("See all"))
        // The separator at position 0 puts the title at adapter position 1, so the recorded
        // position shows the adapter position is reported rather than a fixed 0.
        val list = render(ListAdapter(listOf(LineSeparatorVR(), TitleVR(listener))), listOf(LineSeparatorData(id = "s"), title))

        val row = list.getChildAt(1)
        assertEquals("Menu", row.findViewById<SushiTextView>(R.id.titleText).text.toString())
        // No subtitle was given, so the subtitle view is hidden.
        assertEquals(View.GONE, row.findViewById<SushiTextView>(R.id.subtitleText).visibility)
        // Only the action text is tapped, not the row, and the listener still receives the whole
        // TitleData.
        row.findViewById<SushiTextView>(R.id.actionText).performClick()
        assertEquals(listOf<Pair<ListItem, Int>>(title to 1), clicks)
    }

    @Test
    fun imageTextCardShowsItsTextsAndATapReportsTheItemTheAdapterBound() {
        val clicks = mutableListOf<Pair<ListItem, Int>>()
        val listener = clickRecorder(clicks)
        val card = ImageTextSnippetType33Data(id = "c", titleData = TextData("Outlet timings"), subtitle1Data = TextData("Open till 11 pm"))
        val list = render(ListAdapter(listOf(ImageTextSnippetType33VR(listener))), listOf(card))

        val row = list.getChildAt(0)
        assertEquals("Outlet timings", row.findViewById<TextView>(R.id.title).text.toString())
        // A card with no second subtitle and no start image hides both of those views.
        assertEquals(View.GONE, row.findViewById<TextView>(R.id.subtitle2).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.startImage).visibility)
        // The tap is on the row's root view, and the listener gets the very item the adapter bound
        // at position 0.
        row.performClick()
        assertEquals(listOf<Pair<ListItem, Int>>(card to 0), clicks)
    }

    @Test
    fun fullWidthButtonRowFillsTheRowAndATapReportsTheButton() {
        val clicks = mutableListOf<Pair<ListItem, Int>>()
        val listener = clickRecorder(clicks)
        val save = ButtonData(text = "Save", isFullWidth = true)
        val list = render(ListAdapter(listOf(ButtonVR(listener))), listOf(save))

        // The row's root view is the SushiButton itself, with no wrapper.
        val button = list.getChildAt(0) as SushiButton
        assertEquals("Save", button.text.toString())
        // isFullWidth = true sets the button's width to MATCH_PARENT.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, button.layoutParams.width)
        button.performClick()
        assertEquals(listOf<Pair<ListItem, Int>>(save to 0), clicks)
    }

    @Test
    fun itemWithoutRendererIsRefused() {
        // No RecyclerView is needed here: the view type is asked of an adapter that has no
        // renderers at all.
        val adapter = ListAdapter(emptyList())
        adapter.submitList(listOf(LineSeparatorData(id = "a")))
        val failure = runCatching { adapter.getItemViewType(0) }.exceptionOrNull()
        // The test requires an IllegalStateException specifically; any other failure, or none,
        // fails it.
        assertTrue(failure is IllegalStateException)
    }

    @Test
    fun flowLayoutWrapsAChildThatDoesNotFitTheRow() {
        val flow = FlowLayout(app)
        // Three 400x50 children inside a 1000-wide layout with zero margins: the first two take
        // 0–400 and 400–800, and a third at 800 would reach 1200, so it wraps to a new line.
        repeat(3) { flow.addView(View(app), ViewGroup.MarginLayoutParams(400, 50)) }
        // An unspecified height lets the layout report the height of its own lines: 2 lines × 50 =
        // 100.
        flow.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        flow.layout(0, 0, 1000, flow.measuredHeight)

        assertEquals(100, flow.measuredHeight)
        assertEquals(400, flow.getChildAt(1).left)
        assertEquals(0, flow.getChildAt(2).left)
        assertEquals(50, flow.getChildAt(2).top)
    }

    @Test
    fun clickListenerDropsARepeatTapWithinTheInterval() {
        val view = View(app)
        var taps = 0
        // The second performClick comes at the same clock time as the first, so the listener set
        // through ViewUtils2 drops it.
        ViewUtils2.setClickListener(view) { taps++ }
        view.performClick()
        view.performClick()
        assertEquals(1, taps)
        // Moves Robolectric's clock 301 ms ahead, past the repeat interval the test expects, so
        // the third tap is counted.
        SystemClock.setCurrentTimeMillis(SystemClock.uptimeMillis() + 301)
        view.performClick()
        assertEquals(2, taps)
    }

    @Test
    fun serverHexColoursParseWithOrWithoutHashAndFallBackWhenBad() {
        // Six hex digits with a hash get full alpha (0xFF); eight digits without a hash are read
        // as ARGB, so alpha 0x80 is kept.
        assertEquals(0xFF112233.toInt(), ColorParser.parseColor(0, "#112233"))
        assertEquals(0x80112233.toInt(), ColorParser.parseColor(0, "80112233"))
        // A string that cannot be parsed, or null, returns the first argument unchanged (7 here).
        assertEquals(7, ColorParser.parseColor(7, "not a colour"))
        assertEquals(7, ColorParser.parseColor(7, null))
    }

    @Test
    fun bgConfigPaintsFillStrokeAndCorners() {
        val view = View(app)
        // Corner radius and elevation are passed as dimension resource ids and resolved to pixels,
        // which is why the checks compare them with getDimension.
        view.applyBgConfig(BgConfigData(bgColor = 0xFF112233.toInt(), cornerRadius = R.dimen.sushi_corner_radius, elevation = R.dimen.sushi_spacing_pico, clipToOutline = true))

        val background = view.background as GradientDrawable
        // GradientDrawable.getColor returns a ColorStateList, or null when no solid colour was
        // set; the !! fails the test if no fill was applied.
        assertEquals(0xFF112233.toInt(), background.color!!.defaultColor)
        assertEquals(app.resources.getDimension(R.dimen.sushi_corner_radius), background.cornerRadius)
        assertEquals(app.resources.getDimension(R.dimen.sushi_spacing_pico), view.elevation)
        assertTrue(view.clipToOutline)
    }

    @Test
    fun switchRowWritesEachToggleBackIntoItsItemAndReportsOnlyTheUsersToggle() {
        val changes = mutableListOf<Triple<Int, Boolean, ListItem?>>()
        val listener = object : CheckChangeListener {
            override fun onCheckChanged(buttonView: CompoundButton, position: Int, isChecked: Boolean, item: ListItem) {
                changes += Triple(position, isChecked, item)
            }
        }
        // The first switch starts checked; the second is created with isEnabled = false.
        val row = SwitchVR(TextData("Order alerts"), null, isChecked = true, type = 4)
        val locked = SwitchVR(TextData("Rider alerts"), null, type = 6, isEnabled = false)
        val list = render(ListAdapter(listOf(SwitchIconTagRenderer(listener))), listOf(row, locked))

        val switch = list.getChildAt(0).findViewById<SushiSwitch>(R.id.sdSwitch)
        assertTrue(switch.isChecked)
        // Binding the checked state when the row is shown does not call the listener.
        assertTrue(changes.isEmpty())
        // A user tap toggles the switch off; the renderer writes false back into the SwitchVR item
        // and reports position 0, false and that same item exactly once.
        switch.performClick()
        assertFalse(row.isChecked)
        assertEquals(listOf(Triple(0, false, row as ListItem?)), changes)
        // The disabled state from the second item reaches its switch view.
        assertFalse(list.getChildAt(1).findViewById<SushiSwitch>(R.id.sdSwitch).isEnabled)
    }

    @Test
    fun spacingDecorationSpacesAnItemByItsConfigAndKeepsTheSidesItLeavesUnset() {
        val spacing = object : SpacingConfig2 {
            override fun getTopSpacing() = 8
            // Int.MIN_VALUE marks a side as unset, and the decoration leaves whatever the rect
            // already holds on that side.
            override fun getBottomSpacing() = Int.MIN_VALUE
            override fun getLeftSpacing() = 4
            override fun getRightSpacing() = Int.MIN_VALUE
        }
        // The lookup returns a config only for position 0 and null for every other position.
        val decoration = SpacingDecoration { position, _, _ -> spacing.takeIf { position == 0 } }
        val list = render(ListAdapter(listOf(LineSeparatorVR())), listOf(LineSeparatorData(id = "a"), LineSeparatorData(id = "b")))

        // Each rect starts as (1, 1, 1, 1), so a side the decoration does not write can be told
        // apart from one it sets to 0. For row 0: left becomes 4, top becomes 8, and right and
        // bottom stay 1, giving Rect(4, 8, 1, 1).
        val first = Rect(1, 1, 1, 1).also { decoration.getItemOffsets(it, list.getChildAt(0), list, RecyclerView.State()) }
        val second = Rect(1, 1, 1, 1).also { decoration.getItemOffsets(it, list.getChildAt(1), list, RecyclerView.State()) }
        assertEquals(Rect(4, 8, 1, 1), first)
        // Row 1 gets no config, so its rect is left as it was.
        assertEquals(Rect(1, 1, 1, 1), second)
    }

    @Test
    fun spanGridGivesEachItemItsSpanWithinTheRow() {
        class Cell(span: Int?) : SpanLayoutHolder {
            /**
             * Each local Cell carries its own span, which may be null, for the grid's lookup to
             * read.
             */
            override var spanLayoutConfig: SpanLayoutConfig? = SpanLayoutConfig(span)
        }
        val items = listOf(Cell(6), Cell(20), Cell(null), "plain")
        // Maps an adapter position to its item; getOrNull gives null past the end of the list
        // instead of throwing.
        val grid = SpanLayoutConfigGridLayoutManager(app) { items.getOrNull(it) }
        // Worked example: 6 is kept; 20 is wider than the 12 columns the grid has here and is
        // given 12; a null span and the plain string, which is not a SpanLayoutHolder, also take
        // the full 12.
        assertEquals(listOf(6, 12, 12, 12), items.indices.map { grid.spanSizeLookup.getSpanSize(it) })

        // With a span count of 1 laid out horizontally, the lookup gives 1 for position 0.
        val row = SpanLayoutConfigGridLayoutManager(app, 1, RecyclerView.HORIZONTAL)
        assertEquals(1, row.spanSizeLookup.getSpanSize(0))
    }
}
