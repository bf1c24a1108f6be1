/*
 * Robolectric tests that bind snippet data into the UI kit's views and list renderers inside a
 * real activity, then check visible texts, visibility, changes to the data objects and listener
 * callbacks. The data is either JSON parsed with the kit provider's Gson or built by hand. setUp
 * builds a fresh activity through kitActivity before every test, and that call also installs the
 * provider the gson getter reads, so no test may parse before setUp has run. Single views go
 * through show, which sets the view as the content and drains the main looper. Renderers go
 * through showList, which hosts them in a RendererAdapter on a RecyclerView laid out at a fixed
 * size so each row exists as a child. Most assertions compare against texts, which flattens the
 * visible, non-blank texts depth-first, and recording listeners turn callbacks into strings so
 * their order can be asserted.
 */
package com.zomato.ui.lib

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.graphics.Color
import android.text.style.StyleSpan
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.atomic.ZMUIKitBridgeProviderImpl
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.TriggerAnimationActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.atom.ZOtpEditText
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextBinder
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SnippetPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.data.action.ActionSheetButtonData
import com.zomato.ui.lib.data.dropdown.ZDropdownLayoutData
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetDataType11
import com.zomato.ui.lib.organisms.snippets.accordion.type11.AccordionSnippetType11View
import com.zomato.ui.lib.data.textfield.FormFieldData
import com.zomato.ui.lib.data.textfield.FormFieldInteraction
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetData
import com.zomato.ui.lib.data.radiobutton.type7.RadioButtonType7Data
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonSnippet7View
import com.zomato.ui.lib.organisms.snippets.radiobutton.type7.RadioButtonVRType7
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxSnippetView
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.crystal.type3.CrystalSnippetViewRendererType3
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type3.CrystalSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.dropdown.FormDropdownView
import com.zomato.ui.lib.organisms.snippets.dropdown.SearchableDropdownView
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetButtonVR
import com.zomato.ui.lib.organisms.snippets.genericsheet.ActionsBottomSheetViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutDataType6
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6.TagLayoutType6View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.ImageTextType30SnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type30.V3ImageTextSnippetDataType30
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextSnippetDataType38
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextSnippetType40Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.V3ImageTextSnippetType40View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.ZV3ImageTextSnippetDataType40
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.V3ImageTextType51View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type51.ZV3ImageTextSnippetDataType51
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetDataType77
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type77.V3ImageTextSnippetType77View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextView
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type38.V3ImageTextViewRendererType38
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabSnippetInteraction
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type3.TabSnippetType3View
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.TabSnippetType7Data
import com.zomato.ui.lib.organisms.snippets.tabsnippet.type7.ZTabSnippetType7
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6Listener
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4Data
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4View
import com.zomato.ui.lib.utils.LottiePopUp
import com.zomato.ui.lib.utils.VerticalSubtitleView
import com.zomato.ui.lib.utils.highlightSubstring
import com.zomato.ui.lib.utils.populateSubtitleLayout
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import java.lang.ref.WeakReference
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The snippet kit's views as the app's screens show them: server data bound into views inside an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SnippetViewsTest {
    /**
     * A getter rather than a stored value, so each access asks whichever provider is installed at
     * that moment; the !! throws if kitActivity has not yet installed one.
     */
    private val gson get() = AtomicInitHolder.provider!!.getGson()
    /**
     * Reassigned before every test by setUp, so no view or window state carries over from one test
     * to the next.
     */
    private lateinit var activity: Activity

    @Before
    fun setUp() {
        // kitActivity also sets the kit's context and provider, which is what makes gson usable in
        // the test bodies.
        activity = kitActivity()
    }

    /**
     * setContentView attaches the view to the activity's window, and idling the main looper runs
     * whatever that posted, so assertions see a settled view; the same instance is returned so
     * callers can cast it to its concrete type.
     */
    private fun show(view: View): View {
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    /**
     * The list is attached before setData, so the adapter's update arrives on an attached
     * RecyclerView, and the following idle drains the work that update posts.
     */
    private fun showList(renderer: BaseViewRenderer<*, *>, items: List<RecyclerItemData>): RecyclerView {
        val adapter = RendererAdapter<RecyclerItemData>(listOf(renderer))
        // The adapter holds exactly one renderer, so every item in a call must be data that this
        // renderer handles.
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        show(list)
        adapter.setData(items)
        shadowOf(Looper.getMainLooper()).idle()
        // RecyclerView creates row views only during layout, so the list is measured and laid out
        // explicitly at 1080 by 1920 pixels; getChildAt(n) then matches item n only while every
        // item fits in that height and the list is unscrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return list
    }

    /**
     * Records only form-field reports, as "field", and checkbox changes; the other callbacks are
     * no-ops, so each test compares the events list against just those entries.
     */
    private open class RecordingForm : FormFieldInteraction {
        val events = mutableListOf<String>()
        override fun updateButtonState(enabled: Boolean) {}
        override fun handleFormField(formField: FormFieldData) { events += "field" }
        override fun handleClickAction(data: ActionItemData?) {}
        override fun handleDropdownClick(data: ActionItemData?) {}
        override fun onFocusChange(hasFocus: Boolean) {}
        /**
         * An entry reads like "checked:accept", and a missing action gives "checked:null", so the
         * assertions also prove which action the view passed along.
         */
        override fun onCheckboxChecked(view: View, clickAction: ActionItemData?) { events += "checked:${clickAction?.actionType}" }
        override fun onCheckboxUnchecked(view: View, clickAction: ActionItemData?) { events += "unchecked:${clickAction?.actionType}" }
    }

    @Test
    fun radioButtonType7RowIsPickedByATapUnlessDisabledAndThenShowsItsSecondSubtitle() {
        // Collects every selection callback in order, so an empty list after a tap proves that the
        // tap reported nothing.
        val picked = mutableListOf<RadioButtonType7Data?>()
        val interaction = object : RadioButtonSnippet7View.RadioButtonSnippet7Interaction {
            override fun handlePreSelectedRadioButtonSnippet7(data: RadioButtonType7Data?) {}
            override fun onRadioButtonSnippet7SelectedChanged(radioButtonSnippet7Data: RadioButtonType7Data?) { picked += radioButtonSnippet7Data }
            override fun onSlotSelectionMade() {}
        }
        // Two subtitles, so the test can show that the row switches from the first subtitle to the
        // second once it is picked.
        val monday = RadioButtonType7Data(
            label = ZTextData.create(23, text = "Monday"), subtitle1 = ZTextData.create(13, text = "Closed"),
            subtitle2 = ZTextData.create(13, text = "10 AM to 11 PM")
        )
        // A disabled row: the taps below check that it neither calls the listener nor sets its own
        // selected flag.
        val sunday = RadioButtonType7Data(label = ZTextData.create(23, text = "Sunday"), isDisabled = true)
        val list = showList(RadioButtonVRType7(interaction), listOf(monday, sunday))
        // The cast fails with ClassCastException if the renderer's row root is not a
        // RadioButtonSnippet7View.
        val rows = (0 until 2).map { list.getChildAt(it) as RadioButtonSnippet7View }
        assertEquals(listOf("Monday", "Closed"), texts(rows[0]))

        rows[1].performClick()
        // Tapping the disabled row left the recorded list empty, so the view swallowed the tap
        // instead of passing it on.
        assertTrue(picked.isEmpty())
        assertFalse(sunday.selected == true)

        rows[0].performClick()
        // The listener receives the same data object that was bound to the tapped row, and the
        // selected flag is set on that object itself.
        assertEquals(listOf<RadioButtonType7Data?>(monday), picked)
        assertTrue(monday.selected == true)
        // Binding is what shows the second subtitle, so the test asks the adapter to rebind row 0,
        // drains the looper and lays the list out again before reading the texts.
        list.adapter!!.notifyItemChanged(0)
        shadowOf(Looper.getMainLooper()).idle()
        list.layout(0, 0, 1080, 1920)
        assertEquals(listOf("Monday", "10 AM to 11 PM"), texts(list.getChildAt(0)))
    }

    @Test
    fun formCheckboxTogglesFromItsTitleAndReportsEachStateAction() {
        // Snake_case keys such as is_checked and checked_click_action are what the data class
        // reads; the box starts unchecked.
        val data = gson.fromJson(
            """{"title":{"text":"I accept the terms"},"subtitle":{"text":"Read them first"},"is_checked":false,
               "checked_click_action":{"type":"accept"},"unchecked_click_action":{"type":"decline"}}""",
            CheckBoxSnippetData::class.java
        )
        val form = RecordingForm()
        // The RecordingForm passed here is where the view sends its checked and unchecked reports.
        val view = show(CheckBoxSnippetView(activity, formFieldInteraction = form)) as CheckBoxSnippetView
        view.setData(data)
        assertEquals(listOf("I accept the terms", "Read them first"), texts(view))

        // The tap goes to the title, not the box, so the whole row toggles the state stored in the
        // data.
        view.findViewById<View>(R.id.title).performClick()
        assertEquals(true, data.getChecked())
        view.findViewById<View>(R.id.title).performClick()
        assertEquals(false, data.getChecked())
        // Each toggle reports the action of the state it moved into: unchecked to checked sends
        // "accept", and back to unchecked sends "decline".
        assertEquals(listOf("checked:accept", "unchecked:decline"), form.events)

        // A rebind restores the box from the data without reporting it again.
        data.setChecked(true)
        view.setData(data)
        assertTrue(view.findViewById<CheckBox>(R.id.checkbox).isChecked)
        assertEquals(2, form.events.size)
    }

    @Test
    fun checkboxType4ShowsTheBoxAsTheDataMarksItOnEachBind() {
        // Builds a fresh data object per call with the flag put into the JSON, so each bind starts
        // from new data rather than reusing the previous instance.
        fun box(checked: Boolean) = gson.fromJson(
            """{"title":{"text":"Share my number"},"checkbox":{"is_checked":$checked}}""", CheckBoxSnippetType4Data::class.java
        )
        val view = show(CheckBoxSnippetType4View(activity)) as CheckBoxSnippetType4View
        view.setData(box(true))
        // Both directions are checked, so a rebound view never keeps the box state left by the
        // earlier bind.
        assertTrue(view.checkboxContainer.isChecked)
        view.setData(box(false))
        assertFalse(view.checkboxContainer.isChecked)
    }

    @Test
    fun imageTextType51ShowsTheServersTopRightImage() {
        val data = gson.fromJson(
            """{"title":{"text":"Paneer tikka"},"top_right_image":{"url":"http://127.0.0.1/veg.png"}}""",
            ZV3ImageTextSnippetDataType51::class.java
        )
        val view = show(V3ImageTextType51View(activity)) as V3ImageTextType51View
        view.setData(data)
        // Only visibility is checked; the assertion holds whether or not the image at that address
        // ever loads.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.top_right_image).visibility)
    }

    @Test
    fun imageTextCardsShowInAListAndReportTheTappedCard() {
        val clicked = mutableListOf<V3ImageTextSnippetDataType38>()
        val interaction = object : V3ImageTextView.Interaction {
            // Keeps the exact data object handed over, so the last assertion can match it against
            // the tapped item by equality.
            override fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38) { clicked += data }
        }
        val items = listOf(
            gson.fromJson("""{"title":{"text":"Menu"},"subtitle":{"text":"12 items"},"alignment":"left"}""", V3ImageTextSnippetDataType38::class.java),
            gson.fromJson("""{"title":{"text":"Offers"}}""", V3ImageTextSnippetDataType38::class.java)
        )
        val list = showList(V3ImageTextViewRendererType38(interaction), items)

        // Two items in the 1920-pixel-high list produce two children, one per card, in adapter
        // order.
        assertEquals(2, list.childCount)
        assertEquals(listOf("Menu", "12 items"), texts(list.getChildAt(0)))
        assertEquals(listOf("Offers"), texts(list.getChildAt(1)))
        list.getChildAt(1).performClick()
        // A tap on the second row hands back the second item's data, showing the renderer binds
        // each row's own data to its click.
        assertEquals(listOf(items[1]), clicked)
    }

    @Test
    fun dropdownFieldShowsTheSelectedOptionAndStoresTheChosenKey() {
        // Three options, the last with no key; the initial selection is the key "blr", held as a
        // list.
        val data = gson.fromJson(
            """{"hint":"City","option_selected_id":["blr"],"options":[
                 {"key":"del","display_name":"Delhi"},{"key":"blr","display_name":"Bengaluru"},{"display_name":"Nameless"}]}""",
            ZDropdownLayoutData::class.java
        )
        val form = RecordingForm()
        val view = show(FormDropdownView(activity, form)) as FormDropdownView
        view.setData(data)
        val field = view.findViewById<MaterialAutoCompleteTextView>(R.id.dropdown)
        // The field shows the display name of the option whose key is selected, not the key
        // itself.
        assertEquals("Bengaluru", field.text.toString())
        // The keyless option still counts as an entry, so the adapter offers all three.
        assertEquals(3, field.adapter.count)

        // onItemClick is called directly with null parent and view, so only the position argument
        // drives the choice: position 0 is "del".
        view.onItemClick(null, null, 0, 0)
        assertEquals(listOf("del"), data.optionsSelectedID)
        // "del" differs from the initial "blr", so the data is marked as changed.
        assertEquals(true, data.isValueChanged)
        view.onItemClick(null, null, 1, 1)
        // Picking "blr" again clears the flag even though the previous pick was "del", so the
        // comparison is against the initial selection, not the last pick.
        assertEquals(false, data.isValueChanged)
        // An option without a key selects nothing.
        view.onItemClick(null, null, 2, 2)
        assertEquals(emptyList<String>(), data.optionsSelectedID)
        // Each of the three picks sent exactly one field report, including the keyless one that
        // cleared the selection.
        assertEquals(listOf("field", "field", "field"), form.events)
    }

    @Test
    fun searchableDropdownAcceptsOnlyTypedTextThatMatchesAnOption() {
        val data = gson.fromJson(
            """{"hint":"Bank","options":[{"key":"hdfc","display_name":"HDFC Bank"},{"key":"sbi","display_name":"SBI"}]}""",
            ZDropdownLayoutData::class.java
        )
        val form = RecordingForm()
        val view = show(SearchableDropdownView(activity, form)) as SearchableDropdownView
        view.setData(data)
        val field = view.findViewById<MaterialAutoCompleteTextView>(R.id.dropdown)

        // "HDFC" is only part of "HDFC Bank", so it is not accepted: the data turns invalid and
        // keeps no selected key.
        field.setText("HDFC")
        assertEquals(false, data.isValid)
        assertEquals(emptyList<String>(), data.optionsSelectedID)
        // The padded " SBI " is accepted as "SBI", so surrounding spaces are trimmed before
        // matching against the display names.
        field.setText(" SBI ")
        assertEquals(true, data.isValid)
        assertEquals(listOf("sbi"), data.optionsSelectedID)
        assertEquals(true, data.isValueChanged)
        // One field report per setText, so the text watcher reports synchronously on every change,
        // whether or not the text matched.
        assertEquals(listOf("field", "field"), form.events)
    }

    @Test
    fun actionsSheetButtonsShowTheirTextsAndHandOnTheTappedButtonsAction() {
        val tapped = mutableListOf<ActionItemData?>()
        val sheet = object : ActionsBottomSheetViewHolder.ActionsBottomSheetInteraction {
            // Keeps whatever action the button hands over, null included.
            override fun onActionClicked(actionItemData: ActionItemData?) { tapped += actionItemData }
        }
        // An array is parsed and turned into a list because showList takes a List of items.
        val buttons = gson.fromJson(
            """[{"title":{"text":"Call support"},"subtitle":{"text":"9am to 9pm"},"click_action":{"type":"call"}},
                {"title":{"text":"Close"}}]""",
            Array<ActionSheetButtonData>::class.java
        ).toList()
        val list = showList(ActionsBottomSheetButtonVR(sheet), buttons)

        assertEquals(listOf("Call support", "9am to 9pm"), texts(list.getChildAt(0)))
        assertEquals(listOf("Close"), texts(list.getChildAt(1)))
        list.getChildAt(0).performClick()
        list.getChildAt(1).performClick()
        // The second button has no click_action, yet its tap still reaches the listener, with
        // null.
        assertEquals(listOf("call", null), tapped.map { it?.actionType })
    }

    @Test
    fun lottiePopupClosesAtOnceWithoutAnAnimationAndOtherwiseAfterItsDuration() {
        // The presenter holds the activity only through a WeakReference.
        val withoutUrl = LottiePopUp.Presenter(WeakReference(activity))
        withoutUrl.popup.triggerData = TriggerAnimationActionData(animationData = AnimationData(url = null))
        withoutUrl.show()
        // With no animation URL, show leaves the popup closed right away instead of opening it and
        // waiting.
        assertFalse(withoutUrl.popup.isShowing)

        val timed = LottiePopUp.Presenter(WeakReference(activity))
        // A URL, size, on-screen position and a 400 ms duration; the test does not depend on the
        // animation loading.
        timed.popup.triggerData = TriggerAnimationActionData(
            animationData = AnimationData(url = "http://127.0.0.1:9/confetti.json", width = 100, height = 100),
            xPosition = 500, yPosition = 800, duration = 400L
        )
        timed.show()
        assertTrue(timed.popup.isShowing)
        // idleFor advances the main looper's clock by 400 ms and runs what was scheduled in that
        // time, which is expected to include the dismissal.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        assertFalse(timed.popup.isShowing)
    }

    @Test
    fun crystalRowShowsTheServerTextsAndHidesWhatTheServerLeftOut() {
        // The first row fills the left title, title, right title and subtitle; the second gives
        // only a title.
        val rows = listOf(
            gson.fromJson(
                """{"left_title":{"text":"1x"},"title":{"text":"Paneer tikka"},"right_title":{"text":"Rs 240"},
                   "subtitle":{"text":"Extra spicy"}}""",
                CrystalSnippetDataType3::class.java
            ),
            gson.fromJson("""{"title":{"text":"Packing charges"}}""", CrystalSnippetDataType3::class.java)
        )
        val list = showList(CrystalSnippetViewRendererType3(), rows)

        // The expected list also fixes the order the row shows its texts in: left title, title,
        // right title, subtitle.
        assertEquals(listOf("1x", "Paneer tikka", "Rs 240", "Extra spicy"), texts(list.getChildAt(0)))
        // Fields the server left out contribute nothing, either because those views are not
        // visible or because their text is blank.
        assertEquals(listOf("Packing charges"), texts(list.getChildAt(1)))
        // No image in the data, so the image view is GONE rather than left empty.
        assertEquals(View.GONE, list.getChildAt(0).findViewById<View>(R.id.image).visibility)
    }

    @Test
    fun accordionShowsItsFirstItemsUntilTappedOpenAndFoldsBackOnTheNextTap() {
        // collapse_count is 2 with three items, so the collapsed view shows two items and the
        // expand button.
        val data = gson.fromJson(
            """{"top_container":{"title":{"text":"Bestsellers"}},
               "items":[{"title":{"text":"Dal makhani"}},{"title":{"text":"Naan"}},{"title":{"text":"Kheer"}}],
               "expand_data":{"collapse_count":2,"expand_button":{"text":"Show all"},"collapse_button":{"text":"Show less"}}}""",
            AccordionSnippetDataType11::class.java
        )
        val view = show(AccordionSnippetType11View(activity)) as AccordionSnippetType11View
        view.setData(data)
        // Collapsed: the header, the first two items and the expand label, with "Kheer" hidden.
        assertEquals(listOf("Bestsellers", "Dal makhani", "Naan", "Show all"), texts(view))

        // The tap goes to the bottom container's title, which acts as the toggle.
        view.findViewById<View>(R.id.bottom_container_title).performClick()
        assertEquals(listOf("Bestsellers", "Dal makhani", "Naan", "Kheer", "Show less"), texts(view))
        // The expanded state is written into the data, so a rebind of the same data can restore
        // it.
        assertEquals(true, data.expandData?.isExpanded)
        view.findViewById<View>(R.id.bottom_container_title).performClick()
        assertEquals(listOf("Bestsellers", "Dal makhani", "Naan", "Show all"), texts(view))
    }

    @Test
    fun textSnippetType4ShimmersOverItsSubtitleWhileTheValueLoads() {
        // start_shimmer is true, so the subtitle's value counts as still loading.
        val data = gson.fromJson(
            """{"title":{"text":"Today's sales"},"subtitle":{"text":"Rs 12,400"},"subtitle2":{"text":"Updated 5 min ago"},
               "corner_radius":8,"border_width":1,"start_shimmer":true}""",
            TextSnippetType4Data::class.java
        )
        val view = show(TextSnippetType4View(activity)) as TextSnippetType4View
        view.setData(data)
        // updateShimmer is called after setData, so showing the shimmer takes both the bind and
        // this call.
        view.updateShimmer()
        // Runs any pre-draw listeners the view registered, as a real draw pass would, before the
        // visibility is checked.
        view.viewTreeObserver.dispatchOnPreDraw()
        assertEquals(listOf("Today's sales", "Rs 12,400", "Updated 5 min ago"), texts(view))
        val shimmer = view.findViewById<View>(R.id.rightShimmerContainer)
        assertEquals(View.VISIBLE, shimmer.visibility)

        // Once the value has loaded the shimmer goes.
        view.setData(gson.fromJson("""{"subtitle":{"text":"Rs 9"}}""", TextSnippetType4Data::class.java))
        view.updateShimmer()
        assertEquals(View.GONE, shimmer.visibility)
    }

    @Test
    fun subtitleRowsUseTheCompactViewForUpToThreePlainRowsAndOneRowLayoutEachOtherwise() {
        // Two plain rows, one subtitle each, with no tags.
        val rows = gson.fromJson(
            """[{"subtitles":[{"text":"North Indian"}]},{"subtitles":[{"text":"2 km"}]}]""",
            Array<VerticalSubtitleListingData>::class.java
        ).toList()
        val container = LinearLayout(activity)
        val compact = VerticalSubtitleView(activity)
        show(LinearLayout(activity).apply { addView(container); addView(compact) })
        // With two plain rows the compact view takes them and the row container is hidden.
        populateSubtitleLayout(activity, rows, container, 22, R.color.sushi_grey_700, customView = compact)
        assertEquals(View.GONE, container.visibility)
        assertEquals(listOf("North Indian", "2 km"), texts(compact))
        // Only two rows exist, so the compact view's third row is hidden.
        assertEquals(View.GONE, compact.thirdRow.visibility)

        // A row of tags needs the row layouts; binding again rebuilds them rather than adding more.
        val tagged = rows + gson.fromJson("""{"tags":[{"text":{"text":"Pure veg"}}]}""", VerticalSubtitleListingData::class.java)
        // Populating twice checks that the container is rebuilt: it ends with three children, not
        // six.
        repeat(2) { populateSubtitleLayout(activity, tagged, container, 22, R.color.sushi_grey_700, customView = compact) }
        assertEquals(View.GONE, compact.visibility)
        // One child per row: two subtitle rows and the tag row.
        assertEquals(3, container.childCount)
        assertEquals(listOf("North Indian", "2 km", "Pure veg"), texts(container))
    }

    @Test
    fun searchHighlightBoldsTheLongestMatchingPrefixOfTheQuery() {
        // The query "pizzeria" first matches "Pizza Hut" at "pizz"; "pizze" does not match, so
        // "Pizz" is the longest matching prefix, and the lower-case query matching shows the
        // comparison ignores case.
        val text = highlightSubstring(Color.RED, "Pizza Hut", "pizzeria")!!
        // single() also asserts that exactly one bold span was added.
        val bold = text.getSpans(0, text.length, StyleSpan::class.java).single()
        assertEquals("Pizz", text.substring(text.getSpanStart(bold), text.getSpanEnd(bold)))
        // No prefix of "xyz" occurs in the text, so null is returned rather than an unstyled
        // string.
        assertNull(highlightSubstring(Color.RED, "Pizza Hut", "xyz"))
        assertNull(highlightSubstring(Color.RED, "Pizza Hut", ""))
    }

    @Test
    fun imageTextType77ButtonShowsALoaderWhileItsActionRunsThenItsLabelAgain() {
        // The card and its button carry different actions, open_card and open_ads, so each tap's
        // report can be told apart.
        val data = gson.fromJson(
            """{"top_container":{"title":{"text":"Boost your sales"}},"click_action":{"type":"open_card"},
               "bottom_container":{"title":{"text":"Ads"},"right_container":{"button":{"text":"Start","click_action":{"type":"open_ads"}}}}}""",
            V3ImageTextSnippetDataType77::class.java
        )
        val clicks = mutableListOf<String?>()
        val interaction = object : V3ImageTextSnippetType77View.Interaction {
            override fun onV3ImageTextSnippetType77Clicked(actionData: ActionItemData?) { clicks += "card:${actionData?.actionType}" }
            override fun onV3ImageTextSnippetType77ButtonClicked(actionData: ActionItemData?) { clicks += "button:${actionData?.actionType}" }
        }
        val view = show(V3ImageTextSnippetType77View(activity, interaction = interaction)) as V3ImageTextSnippetType77View
        view.setData(data)
        assertEquals(listOf("Boost your sales", "Ads", "Start"), texts(view))
        view.findViewById<View>(R.id.button).performClick()
        view.performClick()
        // The button tap reports only the button's action and the card tap only the card's, in tap
        // order.
        assertEquals(listOf("button:open_ads", "card:open_card"), clicks)

        // A loader payload shows the spinner, blanks the button label and marks the data as
        // loading.
        view.applyPayload(SnippetPayload(showLoader = true))
        assertEquals(View.VISIBLE, view.rightButtonLoader.visibility)
        assertEquals("", view.buttonText?.text.toString())
        assertTrue(data.isLoading)
        view.applyPayload(SnippetPayload(showLoader = false))
        assertEquals(View.GONE, view.rightButtonLoader.visibility)
        // Clearing the loader restores the label from the bound data, since the text was blanked
        // rather than kept.
        assertEquals("Start", view.buttonText?.text.toString())
    }

    @Test
    fun imageTextType54ButtonHandsTheCardsActionToTheListener() {
        // The button JSON has no click_action of its own; only the card has one.
        val data = gson.fromJson(
            """{"click_action":{"type":"open_item"},"bottom_container":{"title":{"text":"Paneer"},"button":{"text":"Add"}}}""",
            V3ImageTextSnippetDataType54::class.java
        )
        val clicked = mutableListOf<String?>()
        val listener = object : V3ImageTextBinder.Type54Listener {
            override fun onV3ImageTextSnippetType54ButtonClicked(data: ActionItemData?) { clicked += data?.actionType }
        }
        val view = show(V3ImageTextBinder(activity, interaction = listener)) as V3ImageTextBinder
        view.setData(data)
        view.findViewById<View>(R.id.button).performClick()
        // The button tap reports the card's top-level action, open_item.
        assertEquals(listOf<String?>("open_item"), clicked)
    }

    @Test
    fun otpFieldTapPutsTheCaretAtTheEndAndReachesTheListener() {
        val field = show(ZOtpEditText(activity)) as ZOtpEditText
        var taps = 0
        // The click listener is set through the field's own property, not through
        // setOnClickListener.
        field.mClickListener = View.OnClickListener { taps++ }
        field.setText("1234")
        // The caret starts at 0 so the click's effect on it is visible.
        field.setSelection(0)
        field.performClick()
        assertEquals(1, taps)
        // The caret moved to 4, the length of "1234", so a tap always leaves the caret at the end.
        assertEquals(4, field.selectionStart)
    }

    @Test
    fun imageTextType30StepperCountsWithinItsBoundsAndReportsEachStepToTheScreen() {
        // The stepper starts at 1 with a maximum of 2.
        val data = gson.fromJson(
            """{"id":"7","title":{"text":"Paneer roll"},"subtitle3":{"text":"Rs 120"},"stepper":{"count":1,"max_count":2}}""",
            V3ImageTextSnippetDataType30::class.java
        )
        val events = mutableListOf<String>()
        val interaction = object : ImageTextType30SnippetView.ImageTextType30Interaction {
            // Only the callbacks used below add entries; the stepper and side-button callbacks go
            // unrecorded or do nothing.
            override fun onV3ImageTextSnippetType30Clicked(itemData: V3ImageTextSnippetDataType30, isSelected: Boolean) { events += "added" }
            override fun onV3ImageTextSnippetType30StepperClicked(itemData: V3ImageTextSnippetDataType30, stepperState: Boolean) { events += "stepper" }
            override fun onV3ImageTextSnippetType30LeftButtonClicked(itemData: V3ImageTextSnippetDataType30) {}
            override fun onV3ImageTextSnippetType30RightButtonClicked(itemData: V3ImageTextSnippetDataType30) {}
            override fun onV3ImageTextSnippetType30Decremented(itemData: V3ImageTextSnippetDataType30) { events += "removed" }
            override fun onV3ImageTextSnippetType30IncrementFailed(itemData: V3ImageTextSnippetDataType30) { events += "at most" }
        }
        val view = show(ImageTextType30SnippetView(activity, interaction = interaction)) as ImageTextType30SnippetView
        view.setData(data)
        assertTrue(texts(view).containsAll(listOf("Paneer roll", "Rs 120")))

        // The stepper's row: minus, count, plus.
        val stepper = view.findViewById<com.zomato.ui.atomiclib.molecules.ZStepper>(R.id.stepper)
        // The stepper's first child is the row, so child 0 is minus and child 2 is plus.
        val row = stepper.getChildAt(0) as ViewGroup
        // The first plus goes from 1 to 2 and is reported through the clicked callback as "added".
        row.getChildAt(2).performClick()
        // The second plus would go past 2, so the count stays and the increment-failed callback
        // runs.
        row.getChildAt(2).performClick()
        // Minus goes from 2 back to 1 and is reported as a decrement.
        row.getChildAt(0).performClick()
        assertEquals(listOf("added", "at most", "removed"), events)
        assertEquals(1, stepper.count)
    }

    @Test
    fun tagLayoutType6ShowsItsTagReportsTheTapAndHidesWithoutATag() {
        val tapped = mutableListOf<TagLayoutDataType6?>()
        val interaction = object : TagLayoutType6View.TagLayoutInteraction {
            override fun onZTagLayout6Clicked(data: TagLayoutDataType6?) { tapped += data }
        }
        val view = show(TagLayoutType6View(activity, interaction = interaction)) as TagLayoutType6View
        // The tag data is parsed on its own and wrapped by hand; the colour fields are only passed
        // through.
        val data = TagLayoutDataType6(
            tagData = gson.fromJson("""{"title":{"text":"Bestseller"},"bg_color":{"type":"red","tint":"500"},"corner_radius":4}""", TagData::class.java)
        )
        view.setData(data)
        assertEquals(listOf("Bestseller"), texts(view))
        view.findViewById<View>(R.id.tag).performClick()
        // The listener receives the same data object that was bound.
        assertEquals(listOf(data), tapped)

        // Empty data has no tag, so the tag view is hidden instead of keeping the previous tag.
        view.setData(TagLayoutDataType6())
        assertEquals(View.GONE, view.findViewById<View>(R.id.tag).visibility)
    }

    @Test
    fun textButtonType6ShowsItsTextsAndButtonsAndReportsEachTapWithItsData() {
        val data = gson.fromJson(
            """{"title":{"text":"Menu score"},"subtitle":{"text":"Add photos to 4 dishes"},
               "bottom_container":{"left_button":{"text":"Later"},"right_button":{"text":"Add photos"}}}""",
            TextButtonSnippetType6Data::class.java
        )
        val taps = mutableListOf<String>()
        val listener = object : TextButtonSnippetType6Listener {
            // Reads the title text from the data it receives, so the entry also proves the bound
            // data came back with the tap.
            override fun onTitleClick(data: TextButtonSnippetType6Data?) { taps += "title:${data?.titleData?.text}" }
            override fun onLeftButtonClick(data: TextButtonSnippetType6Data?) { taps += "left" }
            override fun onRightButtonClick(data: TextButtonSnippetType6Data?) { taps += "right" }
            override fun onZTextButtonSnippetType6TitleClicked(data: ActionItemData?) { taps += "title icon" }
        }
        val view = show(TextButtonSnippetType6(activity, interaction = listener)) as TextButtonSnippetType6
        view.setData(data)
        // Button labels are included because buttons are TextViews, so texts collects them.
        assertEquals(listOf("Menu score", "Add photos to 4 dishes", "Later", "Add photos"), texts(view))
        view.findViewById<View>(R.id.title).performClick()
        view.findViewById<View>(R.id.left_button).performClick()
        view.findViewById<View>(R.id.right_button).performClick()
        // Three taps, three entries in order; the title-icon callback never ran for the title tap.
        assertEquals(listOf("title:Menu score", "left", "right"), taps)
    }

    @Test
    fun imageTextType40ShowsItsTagsOnceAcrossRebindsHidesAnEmptyTagRowAndReportsTheLatestAction() {
        val clicks = mutableListOf<String?>()
        val interaction = object : V3ImageTextSnippetType40Interaction {
            override fun onV3ImageTextSnippetType40Click(clickItemData: ActionItemData?) { clicks += clickItemData?.actionType }
        }
        // Every call builds the same tags and title; only the action differs, so two binds can be
        // told apart by the click.
        fun card(action: String) = ZV3ImageTextSnippetDataType40(
            titleData = ZTextData.create(22, TextData("Paneer tikka")),
            topTagsData = listOf(TagData(tagText = TextData("New")), TagData(tagText = TextData("Veg"))),
            bottomTagsData = emptyList(),
            clickAction = ActionItemData(action)
        )
        val view = show(V3ImageTextSnippetType40View(activity, interaction = interaction)) as V3ImageTextSnippetType40View
        view.setData(card("open_menu"))
        // Binding twice checks that a rebind replaces the content rather than adding to it.
        view.setData(card("open_item"))

        val topTags = view.findViewById<FlexboxLayout>(R.id.tagsFlexBox)
        // Two tags, not four, so the second bind did not add its tags to those from the first.
        assertEquals(listOf("New", "Veg"), texts(topTags))
        // An empty bottom tag list hides its flexbox.
        assertEquals(View.GONE, view.findViewById<View>(R.id.bottomTagsFlexBox).visibility)
        assertTrue(texts(view).contains("Paneer tikka"))
        view.performClick()
        // A single report carrying the second bind's action, so the older click handler was
        // replaced.
        assertEquals(listOf<String?>("open_item"), clicks)
    }

    private class RecordingTabs : TabSnippetInteraction {
        val events = mutableListOf<String>()
        /**
         * An entry reads like "picked:past@2", holding the tab's id and position, or "left:live"
         * for the tab losing selection.
         */
        override fun onTabSnippetItemClicked(tabSnippet: TabSnippetData?, tabItem: TabItem?, position: Int?) { events += "picked:${tabItem?.id}@$position" }
        override fun onTabSnippetItemUnSelected(tabSnippet: TabSnippetData?, tabItem: TabItem?) { events += "left:${tabItem?.id}" }
        override fun showTooltip(tooltipData: TooltipActionData?, tooltipAnchorId: Int, anchorView: View?) { events += "tooltip" }
    }

    @Test
    fun tabStripStartsOnTheFlaggedTabAndReportsOnlyTheUsersPicks() {
        val interaction = RecordingTabs()
        val events = interaction.events
        // A fresh strip per call, with "live" flagged as selected.
        fun strip() = gson.fromJson(
            """{"items":[{"identifier":"all","title":{"text":"All"}},{"identifier":"live","title":{"text":"Live"},"is_selected":true},
               {"identifier":"past","title":{"text":"Past"}}]}""",
            TabSnippetType3Data::class.java
        )
        val view = show(TabSnippetType3View(activity)) as TabSnippetType3View
        // The listener is set before any data, so events during the first bind would be recorded.
        view.setListener(interaction)
        val data = strip()
        view.setData(data)
        assertEquals(listOf("All", "Live", "Past"), texts(view))
        // The initial tab comes from is_selected: "live", at index 1.
        assertEquals(1, view.selectedTabPosition)
        // Applying the initial selection reports nothing; only taps by the user do.
        assertTrue(events.isEmpty())

        view.getTabAt(2)!!.view.performClick()
        // One tap sends two events, the leaving tab first and then the picked tab with its
        // position.
        assertEquals(listOf("left:live", "picked:past@2"), events)
        // The selection is also written back into the bound items.
        assertEquals(listOf(false, false, true), data.items!!.map { it.isSelected })

        // Tapping the tab that is already selected sends nothing.
        view.getTabAt(2)!!.view.performClick()
        view.setData(strip())
        assertEquals(1, view.selectedTabPosition)
        // Still two events: neither the repeated tap nor the rebind to index 1 was reported.
        assertEquals(2, events.size)

        // Rebound with no tab flagged, a tap on the tab that was selected before is still a pick.
        view.setData(gson.fromJson("""{"items":[{"identifier":"all"},{"identifier":"live"}]}""", TabSnippetType3Data::class.java))
        view.getTabAt(1)!!.view.performClick()
        assertEquals("picked:live@1", events.last())
    }

    @Test
    fun pillTabStripAsksForItsTabsTooltipAndReportsTheSwitchToAnotherTab() {
        val interaction = RecordingTabs()
        // These tabs use "id" as the key, where the previous test used "identifier"; the second
        // tab has empty tooltip data.
        val data = gson.fromJson(
            """{"items":[{"id":"orders","title":{"text":"Orders"},"is_selected":true},
               {"id":"menu","title":{"text":"Menu"},"tooltip_data":{}}]}""",
            TabSnippetType7Data::class.java
        )
        val view = show(ZTabSnippetType7(activity, interaction = interaction)) as ZTabSnippetType7
        view.setData(data)
        assertEquals(listOf("Orders", "Menu"), texts(view))
        // Binding asks for one tooltip, for the one tab with tooltip data, even though that data
        // is empty.
        assertEquals(listOf("tooltip"), interaction.events)

        view.getTabAt(1)!!.view.performClick()
        // A switch reports the left tab before the picked one, with its position, after the
        // earlier tooltip request.
        assertEquals(listOf("tooltip", "left:orders", "picked:menu@1"), interaction.events)
        // The new selection is written back into the data items.
        assertEquals(listOf(false, true), data.items!!.map { it.isSelected })
    }
}

/** The visible texts of a view and its children, in order (what a screen shows of a snippet). */
internal fun texts(view: View): List<String> = when {
    // A hidden view (INVISIBLE or GONE) removes its whole subtree, so the texts of hidden
    // containers never appear.
    view.visibility != View.VISIBLE -> emptyList()
    // TextView is tested before ViewGroup; buttons and checkboxes are TextViews too, and a blank
    // text, such as a checkbox's, contributes nothing.
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    // Children are visited in index order, depth-first, which gives the order a screen reads in.
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** An activity on the app's theme, the kit set up as MerchantApp.onCreate hands it its context and bridge. */
internal fun kitActivity(): Activity {
    // The context and provider are set before the activity is built, because the gson getter and
    // the kit read them from this holder.
    AtomicInitHolder.context = androidx.test.core.app.ApplicationProvider.getApplicationContext()
    // A new bridge provider for every activity, so each test parses with a freshly installed
    // provider.
    AtomicInitHolder.provider = ZMUIKitBridgeProviderImpl()
    // setup() takes the activity through its creation and resume steps, and the theme is then set
    // on the activity whose context each test builds its views with.
    return Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
}
