/*
 * Binds the kit's snippet data, parsed from server-style JSON with the kit's Gson, to real snippet
 * views under Robolectric and checks what they show and report. Each test binds either directly to
 * a view set as the activity's content, or through a RendererAdapter inside a RecyclerView. It
 * then asserts on texts, visibility and child counts. Taps go through performClick, and every
 * listener call lands in the shared calls list via recorder, so tests compare the exact order of
 * method names and first arguments. JUnit makes a new instance per test, so calls starts empty
 * each time, and setUp must run before any helper because all of them use activity.
 */
package com.zomato.ui.lib

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.order.waitOnMainFor
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetData
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2
import com.zomato.ui.lib.organisms.snippets.giftcard.GiftCardTransactionView
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippet13View
import com.zomato.ui.lib.organisms.snippets.imagetext.type13.ImageTextSnippetDataType13
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34Listener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type34.V3ImageTextSnippetType34View
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Renderer
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.V2RestaurantCardType10View
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.ZV2RestaurantCardType10Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.CarouselView
import com.zomato.ui.lib.organisms.snippets.rescards.v2type14.carousel.ZV2ResCardCarouselData14
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.V2RestaurantCardDataType4
import com.zomato.ui.lib.organisms.snippets.rescards.v2type4.ZV2RestaurantCardType4
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketSnippetType8View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3Data
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionItemData
import com.zomato.ui.lib.utils.getSnippetViewRenderers
import com.zomato.ui.lib.utils.rv.viewrenderer.CounterSnippetType1VR
import com.zomato.ui.lib.utils.rv.viewrenderer.FormFieldType2Renderer
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Snippet families of the kit: in the list the kit builds for the app's server sheets, or as the view the snippet's card holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnippetFamiliesTest {
    /**
     * Read on every access instead of cached, so it always uses the provider currently in
     * AtomicInitHolder; the !! throws if none has been installed.
     */
    private val gson get() = AtomicInitHolder.provider!!.getGson()
    /**
     * Assigned in setUp; a helper used before then throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: Activity
    /** Each listener call the snippets made: its name and first argument. */
    private val calls = mutableListOf<Pair<String, Any?>>()

    @Before
    fun setUp() {
        // A fresh activity per test, so no content view from an earlier test stays attached.
        activity = kitActivity()
    }

    /** A listener of the given interfaces that records every call. */
    private inline fun <reified T : Any> recorder(vararg more: Class<*>): T = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(T::class.java, *more)
    ) { _, m, args ->
        calls += m.name to args?.firstOrNull()
        // A primitive boolean return gets false because the proxy throws NullPointerException when
        // null is returned for a primitive; other methods return null.
        if (m.returnType == java.lang.Boolean.TYPE) false else null
    } as T

    /**
     * Attaches the view, drains the main looper so posted work runs, then measures it at exactly
     * 1080 px wide and at most 1920 px tall. It lays the view out at its measured height, so
     * visibilities and child counts are settled before assertions read them. It returns the same
     * view so a call can wrap a constructor.
     */
    private fun <V : View> show(view: V): V {
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
        return view
    }

    /** A list on the given renderers holding items, laid out. */
    private fun list(renderers: List<com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer<*, *>>, items: List<RecyclerItemData>): RecyclerView {
        // Data is set only after the RecyclerView is attached. The looper is drained so the
        // adapter's update runs, and the extra layout at 1080x1920 makes the RecyclerView create
        // one child per visible item (two items give childCount 2).
        val adapter = RendererAdapter<RecyclerItemData>(renderers)
        val list = show(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter })
        adapter.setData(items)
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The view under root showing text. */
    private fun withText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        // Depth-first in child-index order, so with duplicate texts the earliest view in the tree
        // wins; returns null when nothing matches exactly.
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { withText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theKitsSheetListShowsHeaderGiftCardAndTicketSnippetsAndReportsTheTappedOnes() {
        // One proxy implements both the gift card and the ticket interaction, so the renderer set
        // built from it can route taps from either snippet type to the same calls list.
        val interaction = recorder<GiftCardTransactionView.GiftCardTransactionInteraction>(TicketSnippetType8View.TicketSnippetType8Interaction::class.java)
        val items = listOf<RecyclerItemData>(
            gson.fromJson("""{"title":{"text":"Your cards"},"subtitle":{"text":"Last 30 days"}}""", HeaderSnippetDataType11::class.java),
            gson.fromJson("""{"title":{"text":"Card redeemed"},"subtitle":{"text":"Rs 500"},"description":{"text":"12 Dec"}}""", TransactionItemData::class.java),
            gson.fromJson(
                """{"top_container":{"title":{"text":"EXPIRES SOON"}},"title":{"text":"FLAT50"},"subtitle1":{"text":"50% off"},"corner_radius":8}""",
                TicketSnippetType8Data::class.java
            )
        )
        // The kit's full renderer set picks a renderer per item type; the steps below repeat the
        // list helper inline.
        val adapter = RendererAdapter<RecyclerItemData>(getSnippetViewRenderers(interaction, emptyList()))
        val list = show(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter })
        adapter.setData(items)
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)

        // All three snippets fit in the 1920 px height, so each item has its own child in adapter
        // order.
        assertEquals(3, list.childCount)
        assertEquals(listOf("Your cards", "Last 30 days"), texts(list.getChildAt(0)))
        assertEquals(listOf("Card redeemed", "Rs 500", "12 Dec"), texts(list.getChildAt(1)))
        assertEquals(listOf("EXPIRES SOON", "FLAT50", "50% off"), texts(list.getChildAt(2)))
        list.getChildAt(1).performClick()
        list.getChildAt(2).performClick()
        // The header was never tapped, so only two calls appear, in tap order, each carrying the
        // item bound to the tapped row.
        assertEquals(listOf("onGiftCardsTransactionClicked" to items[1], "onTicketSnippetType8Clicked" to items[2]), calls)
    }

    @Test
    fun restaurantCardShowsItsTextsCapsTheBottomRowAndRoutesEachTapToItsAction() {
        val data = gson.fromJson(
            """{"title":{"text":"Pizza Point"},"subtitle1":{"text":"Italian, 2 km"},"click_action":{"type":"open_res"},
               "right_block":{"primary_element":{"title":{"text":"4.2"}},"secondary_element":{"title":{"text":"120"},"subtitle":{"text":"ratings"}},"click_action":{"type":"reviews"}},
               "button":{"text":"Order now","click_action":{"type":"order"}},
               "bottom_container":{"items":[{},{},{},{},{},{},{}],"button":{"text":"+2"},"click_action":{"type":"photos"}}}""",
            V2RestaurantCardDataType4::class.java
        )
        // The recorder's interface type is inferred from the constructor's interaction parameter.
        val card = show(ZV2RestaurantCardType4(activity, interaction = recorder()))
        card.setData(data)
        val texts = texts(card)
        listOf("Pizza Point", "Italian, 2 km", "4.2", "120", "ratings", "Order now").forEach { assertTrue("$it in $texts", it in texts) }
        // At most five images, then the row's button.
        assertEquals(6, card.findViewById<LinearLayout>(R.id.bottom_container).childCount)

        card.performClick()
        card.findViewById<View>(R.id.rightContainerView).performClick()
        card.findViewById<View>(R.id.bottom_button).performClick()
        // Seven empty bottom items yield five image children at indices 0 to 4, so index 5 is the
        // sixth child.
        card.findViewById<LinearLayout>(R.id.bottom_container).getChildAt(5).performClick()
        assertEquals(
            listOf("onRestaurantClick" to "open_res", "onPrimaryActionClick" to "reviews", "onBottomButtonClick" to "order", "onBottomContainerClick" to "photos"),
            calls.map { (name, arg) -> name to ((arg as? V2RestaurantCardDataType4)?.clickAction ?: arg as com.zomato.ui.atomiclib.data.action.ActionItemData).actionType }
        )
    }

    @Test
    fun multiSelectDropdownShowsPreselectedChipsOffersTheRestAndAddsAPickedOption() {
        val data = gson.fromJson(
            """{"hint":"Cuisines","extra_hint":"@ selected","option_selected_id":["it"],
               "options":[{"key":"it","display_name":"Italian"},{"key":"cn","display_name":"Chinese"},{"key":"in","display_name":"Indian"}]}""",
            ZDropdownLayoutData::class.java
        )
        val view = show(MultiSelectDropdownSnippet(activity, interaction = recorder<FormFieldInteraction>()))
        view.setData(data)
        // Chips come from option_selected_id: ["it"] matches the Italian option, so one chip.
        val chips = view.flowLayout!!
        fun chipTexts() = (0 until chips.childCount).map { chips.getChildAt(it).findViewById<TextView>(R.id.text).text.toString() }
        assertEquals(listOf("Italian"), chipTexts())
        // The assertion shows the @ in extra_hint replaced by the selected count, 1 here.
        assertEquals("1 selected", view.labelText!!.text.toString())
        assertEquals(View.GONE, view.inputLayout!!.visibility)
        val suggestions = view.selectionListener!!
        // Drained before reading the suggestions so the adapter's filtering has been applied; the
        // selected Italian option is left out, leaving Chinese and Indian.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Chinese", "Indian"), (0 until suggestions.count).map { suggestions.getItem(it) })

        // The popup's list holds the suggestions; picking Indian (the field then holds its label) adds its chip and key.
        val popup = ListView(activity).apply { adapter = suggestions }
        view.multiAutoCompleteTextView!!.setText("Indian")
        // Position 1 in the suggestions [Chinese, Indian] is Indian, matching the text set just
        // before. The pick clears the field, appends "in" after "it" in the data's keys, raises
        // the label to 2 and reports handleFormField with the data item.
        view.onItemClick(popup, null, 1, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Italian", "Indian"), chipTexts())
        assertEquals("", view.multiAutoCompleteTextView!!.text.toString())
        assertEquals(listOf("it", "in"), data.optionsSelectedID)
        assertEquals("2 selected", view.labelText!!.text.toString())
        assertEquals("handleFormField" to data, calls.last())
        // What is left to offer is the one option not picked, once.
        waitOnMainFor("the suggestions") { (0 until suggestions.count).map { suggestions.getItem(it) } == listOf("Chinese") }
    }

    @Test
    fun multiSelectDropdownWhoseConfigLacksATitleFontIsDataLikeAnyOther() {
        val data = gson.fromJson(
            """{"hint":"Cuisines","multi_selection_config":{"pill_bgcolor":{"type":"red","tint":"100"}}}""",
            ZDropdownLayoutData::class.java
        )
        // Building the set hashes the copy and the lookup hashes data. This passes only if
        // hashCode works on a config missing its title font and equals finds the copy equal.
        assertTrue(data in hashSetOf(data.copy()))
    }

    @Test
    fun imageTextType34ShowsItsContentWhileExpandedAndHidesItWhileCollapsed() {
        // Each call parses a fresh item and sets isCollapsed after parsing, because the JSON
        // carries no collapsed state.
        fun item(collapsed: Boolean) = gson.fromJson(
            """{"title":{"text":"Pure veg fleet"},"expand_collapse_config":{"expand_state_title":{"text":"Hide"},"collapse_state_title":{"text":"Show"}}}""",
            V3ImageTextSnippetType34Data::class.java
        ).apply { isCollapsed = collapsed }
        val view = show(V3ImageTextSnippetType34View(activity, interaction = recorder<V3ImageTextSnippetType34Listener>()))
        view.setData(item(false))
        assertEquals(View.VISIBLE, view.mainContainer.visibility)
        // Rebinding the same view checks that the collapsed state is applied on every bind, not
        // only on the first.
        view.setData(item(true))
        assertEquals(View.GONE, view.mainContainer.visibility)
    }

    @Test
    fun imageTextType34RecycledForAnItemOfAnotherCheckedStateReportsOnlyTheUsersTick() {
        // The Boolean is interpolated into the JSON as a true or false literal for is_checked.
        fun item(checked: Boolean) = gson.fromJson(
            """{"title":{"text":"Pure veg fleet"},"checkbox":{"title":{"text":"Veg only"},"is_checked":$checked}}""",
            V3ImageTextSnippetType34Data::class.java
        )
        val view = show(V3ImageTextSnippetType34View(activity, interaction = recorder<V3ImageTextSnippetType34Listener>()))
        fun ticks() = calls.filter { it.first == "onV3ImageTextSnippetType34CheckboxChecked" }.map { it.second }
        view.setData(item(false))
        // Rebinding the view from an unchecked item to a checked one must tick the box without
        // reporting it as a user tick.
        view.setData(item(true))
        assertTrue(view.checkBox.isChecked)
        assertEquals(emptyList<Any?>(), ticks())
        view.checkBox.performClick()
        // The user's click flips the box from checked to unchecked, and the reported first
        // argument is that new state, false.
        assertEquals(listOf<Any?>(false), ticks())
    }

    @Test
    fun restaurantCarouselCardShowsItsMediaAsGalleryPagesAndATappedPageOpensTheRestaurant() {
        // The gallery sizes itself with ConstraintLayout params inside the card the kit's renderer builds.
        val data = gson.fromJson(
            """{"featured":true,"mediaCarousel":[{"media_content":{"type":"image","data":{"url":"http://127.0.0.1/1.jpg"}}},
               {"media_content":{"type":"image","data":{"url":"http://127.0.0.1/2.jpg"}}}]}""",
            ZV2ResCardCarouselData14::class.java
        )
        // The renderer builds the card, so the gallery gets the layout params it sizes itself
        // with; a bare view would not have them.
        val adapter = RendererAdapter<RecyclerItemData>(listOf(CarouselRenderer(recorder())))
        val list = show(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter })
        adapter.setData(listOf(data))
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        val pager = (list.getChildAt(0) as CarouselView).galleryView!!.viewPager!!
        // Two mediaCarousel entries give two pages.
        assertEquals(2, pager.adapter!!.count)

        pager.getChildAt(0).performClick()
        // Drained so any work the tap posts runs before the calls list is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("onRestaurantClick" to data), calls)
        // The tap clears featured on the bound data object itself, which started as true.
        assertEquals(false, data.featured)
    }

    @Test
    fun serverFormRendersItsTextBoxAndTakesTheValuesAndLoaderTheFormScreenSends() {
        val form = gson.fromJson(
            """{"title":{"text":"Bank details"},"input_fields":[
                 {"id":"ifsc","type":"textbox","data":{"id":"ifsc","title":{"text":"IFSC"},"value":{"text":"old"}}}]}""",
            FormFieldDataType2::class.java
        )
        // A single form item holding one textbox field.
        val adapter = RendererAdapter<RecyclerItemData>(listOf(FormFieldType2Renderer(recorder())))
        val list = show(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter })
        adapter.setData(listOf(form))
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        // A rebind makes the form's fields anew: the box is looked up each time.
        fun box() = (list.getChildAt(0) as FormFieldSnippetType2).let { it.findViewById<TextBoxSnippet>(it.viewIdsByFieldId!!["ifsc"]!!) }
        assertEquals(listOf("Bank details", "IFSC"), texts(list.getChildAt(0)).take(2))
        // The box starts from the field's value text, "old".
        assertEquals("old", box().getEditText().editText.text.toString())

        // Only the "ifsc" entry of the map reaches the box; the "acc" entry has no field here.
        // Both payloads target position 0 before the looper is drained, so RecyclerView delivers
        // them together in the next partial bind.
        adapter.notifyItemChanged(0, FormFieldType2Renderer.FormFieldEvent.DataMapUpdated("ifsc", mapOf("ifsc" to "HDFC0001", "acc" to "1")))
        adapter.notifyItemChanged(0, FormFieldType2Renderer.FormFieldEvent.VisibilityChanged("ifsc", true))
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        assertEquals("HDFC0001", box().getEditText().editText.text.toString())
        // The new text is also written back into the form's own field data, so a later full bind
        // would show it too.
        assertEquals("HDFC0001", (form.inputFields!!.single().data as TextFieldData).text?.text)
        // VisibilityChanged with true shows the box's progress bar and hides its side button.
        assertEquals(View.VISIBLE, box().progressBar.visibility)
        assertEquals(View.GONE, box().sideButton.visibility)
    }

    @Test
    fun pastOrderCardListsItsItemsAndButtonsAndReportsTheirTaps() {
        val data = gson.fromJson(
            """{"top_container":{"title":{"text":"Order #4821"},"subtitle1":{"text":"Delivered"}},
               "items":[{"title":{"text":"2 x Margherita"}},{"title":{"text":"1 x Coke"},"subtitle":{"text":"Cold"}}],
               "bottom_container":{"buttons":[{"text":"Reorder","click_action":{"type":"reorder"}},{"text":"Help","click_action":{"type":"help"}}]}}""",
            OrderHistorySnippetType2Data::class.java
        )
        val card = show(OrderHistorySnippetType2View(activity, interaction = recorder()))
        card.setData(data)
        val texts = texts(card)
        listOf("Order #4821", "Delivered", "2 x Margherita", "1 x Coke", "Cold", "Reorder", "Help").forEach { assertTrue("$it in $texts", it in texts) }
        // One row per entry in items.
        assertEquals(2, card.findViewById<LinearLayout>(R.id.item_container).childCount)

        // Index 1 is the second button, Help.
        card.findViewById<LinearLayout>(R.id.bottom_button_container).getChildAt(1).performClick()
        card.performClick()
        assertEquals(listOf("onOrderHistoryType2ButtonClicked", "onOrderHistoryType2SnippetClicked"), calls.map { it.first })
        // The card tap passes the whole data item; the button call's argument is not checked.
        assertEquals(data, calls[1].second)
    }

    @Test
    fun listingCounterShowsSevenDigitsCapsItsValueRollsOnlyTheChangedDigitsAndReportsItsButton() {
        val data = gson.fromJson(
            """{"id":"orders","counter":{"value":42},"title":{"text":"Orders today"},"button":{"text":"View all","click_action":{"type":"orders"}}}""",
            CounterSnippetDataType1::class.java
        )
        // The second item shares everything but its counter value, so the two rows differ only in
        // the digits.
        val list = list(listOf(CounterSnippetType1VR(recorder())), listOf(data, data.copy(counterData = CounterSnippetData(123456789))))
        val counter = list.getChildAt(0) as CounterSnippetView
        // 42 is shown as seven digit views, 0000042, followed by the title and the button text.
        assertEquals(listOf("0", "0", "0", "0", "0", "4", "2", "Orders today", "View all"), texts(counter))
        // 123456789 has more than seven digits, so the counter shows the cap 9999999.
        assertEquals("9999999", texts(list.getChildAt(1)).take(7).joinToString(""))
        counter.submitButton.performClick()
        // The button reports the parsed button data.
        assertEquals(listOf("onCounterSnippetType1ButtonClicked" to data.btnSubmitData), calls)

        // A new value rolls the tens but not the units; a counter without a value rolls none.
        fun shown() = listOf(counter.tensSwitcher.currentView, counter.unitsSwitcher.currentView)
        // The switchers' current views change only when a digit is animated to a new value, so
        // comparing identities shows which digits rolled: from 42 to 52, tens 4 to 5 changes while
        // units 2 stays.
        val before = shown()
        counter.setData(data.copy(counterData = CounterSnippetData(52)))
        val after = shown()
        assertNotSame(before[0], after[0])
        assertSame(before[1], after[1])
        // A null value leaves both switchers showing the views from 52.
        counter.setData(data.copy(counterData = CounterSnippetData(null)))
        assertEquals(after, shown())
    }

    @Test
    fun infoRailWithAToggleTitlesItselfByTheToggleStateAndReportsItsTap() {
        fun rail(json: String) = gson.fromJson(json, InfoRailType4Data::class.java)
        val items = listOf(
            rail("""{"title":{"text":"Pure veg"},"click_action":{"type":"veg"},"toggle_button":{"toggle_button_type":"follow",
                 "selected_state":{"title":{"text":"Veg only"}},"unselected_state":{"title":{"text":"Show veg only"}}}}"""),
            rail("""{"title":{"text":"Offers"},"click_action":{"type":"offers"}}""")
        )
        val list = list(listOf(InfoRailType4Renderer(recorder())), items)
        // With a toggle button the rail's text comes from the toggle's unselected state instead of
        // its own title, Pure veg; the second rail has no toggle and keeps its title.
        assertEquals(listOf("Show veg only"), texts(list.getChildAt(0)))
        assertEquals(listOf("Offers"), texts(list.getChildAt(1)))
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        assertEquals(listOf("onInfoRailType4Clicked" to items[0].clickAction, "onInfoRailType4Clicked" to items[1].clickAction), calls)

        // The screen flips the toggle and hands the rail back as the change.
        items[0].toggleButton!!.isSelected = true
        // The payload is the rail item itself; after the rebind the title comes from the selected
        // state.
        list.adapter!!.notifyItemChanged(0, items[0])
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Veg only"), texts(list.getChildAt(0)))
    }

    @Test
    fun timelineShowsItsEntriesAndReportsEachEntrysEditAndTickWithThatEntry() {
        val data = gson.fromJson(
            """{"title":{"text":"Order timeline"},"right_button":{"text":"Help","click_action":{"type":"help"}},"timeline_list":[
                 {"anchor_config":{"title":{"text":"1"}},"rows":[{"texts":[{"text":"Placed"},{"text":"10:02","alignment":"right"}]}],
                  "instruction_data":{"primary_button":{"text":"Edit note","click_action":{"type":"edit"}}}},
                 {"rows":[{"texts":[{"text":"Packed"}]}],"checkbox":{"title":{"text":"Items checked"}}}]}""",
            TimelineType3Data::class.java
        )
        val view = show(TimelineType3View(activity, listener = recorder()))
        view.setData(data)
        // Texts appear in data order: header and button, then per entry its anchor, row texts,
        // instruction button and checkbox title.
        assertEquals(listOf("Order timeline", "Help", "1", "Placed", "10:02", "Edit note", "Packed", "Items checked"), texts(view))

        withText(view, "Edit note")!!.performClick()
        withText(view, "Items checked")!!.performClick()
        withText(view, "Help")!!.performClick()
        // The two timeline entries, in the order parsed.
        val (placed, packed) = data.timelineList!!
        assertEquals(
            listOf("onTimelineType3InstructionEdit" to placed, "onTimelineType3CheckBoxClicked" to packed, "onTimelineType3RightButtonClicked" to data.rightButton),
            calls
        )
        // The tick sets isChecked on the entry's own checkbox data, which the JSON left unset.
        assertEquals(true, packed!!.checkBoxData!!.isChecked)
    }

    @Test
    fun dimmedRestaurantCardShowsItsImageFaintlyNotHidden() {
        val card = show(V2RestaurantCardType10View(activity, list = null))
        // Built directly instead of parsed; isDimmed is the case under test.
        card.setData(ZV2RestaurantCardType10Data(image = ImageData(url = "http://127.0.0.1/1.jpg"), isDimmed = true))
        val alpha = card.findViewById<View>(R.id.image).alpha
        // Dimming must give partial transparency, strictly between 0 and 1, so the image is
        // neither opaque nor invisible.
        assertTrue("alpha $alpha", alpha > 0f && alpha < 1f)
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun textBoxBoundAgainKeepsItsRightButtonsIconSizes() {
        val data = gson.fromJson(
            """{"id":"ifsc","right_button":{"text":"Verify","prefix_icon":{"code":"e900","size":12},"suffix_icon":{"code":"e901","size":10}}}""",
            TextFieldData::class.java
        )
        val box = show(TextBoxSnippet(activity))
        box.setData(data)
        box.setData(data)
        // After two binds of the same data object, the icon sizes in it are still the parsed 12
        // and 10.
        assertEquals(listOf(12, 10), listOf(data.rightButton!!.prefixIcon!!.size, data.rightButton!!.suffixIcon!!.size))
    }

    @Test
    fun imageTextCardWithAnEmptyAnimationUrlKeepsItsImageWhenAttachedAgain() {
        val data = gson.fromJson(
            """{"title":{"text":"Offers"},"image":{"url":"http://127.0.0.1/1.jpg","animation":{"url":""}}}""",
            ImageTextSnippetDataType13::class.java
        )
        val card = show(ImageTextSnippet13View(activity))
        card.setData(data)
        // Detached and attached again, as a list does when it scrolls the card off and back.
        activity.setContentView(View(activity))
        show(card)
        // After reattaching, the empty animation URL must still leave the animation view hidden,
        // so the image stays visible.
        assertEquals(View.GONE, card.holder.lottieView!!.visibility)
    }
}
