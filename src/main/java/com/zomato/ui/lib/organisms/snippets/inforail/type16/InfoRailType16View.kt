/*
 * Renders a rail with two pill-shaped filter buttons above a vertical list of renderer-driven
 * items, and binds it from InfoRailType16Data. setData stores the data and takes the first two
 * filters as the left and right buttons. It then resolves six selection colours with theme
 * fallbacks, styles both buttons and fills the list through updateItems. selectLeftFilter and
 * selectRightFilter each clear the other side's override text and radio choices, then restyle both
 * buttons through the shared data and filter fields. showRadioDropdown builds a popup of radio
 * options and places it below an anchor button, moving it up when its estimated height would run
 * past the screen; checked changes go to a RadioCheckedListener that receives this view, the
 * dropdown, the filter key and the popup.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.RadioButtonView
import com.zomato.sushilib.molecules.inputfields.RadioGroupView
import com.zomato.sushilib.utils.theme.ThemeUtils
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getColorFromData
import com.zomato.ui.atomiclib.utils.getTextWidth
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setPaddingRes
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setSnippetClickListener
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setViewWidth
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26.SnippetClickDispatcher
import com.zomato.ui.lib.organisms.snippets.rescards.v2type10.RendererSpacingProvider

/**
 * The adapter exists only when a renderer list is passed in; with a null list every adapter call
 * below is skipped, so the list stays empty.
 */
class InfoRailType16View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    val interaction: InfoRailType16Interaction? = null,
    val list: List<BaseViewRenderer<*, *>>? = null
) : ConstraintLayout(ctx,attrs,defStyle), DataBindable<InfoRailType16Data> {

    /**
     * Used as the popup container's padding and counted twice in the popup width estimate.
     */
    private val outerPadding = resources.getDimensionPixelOffset(R.dimen.dimen_10)
    /**
     * Padding for the popup title and each radio option, and also passed to the text-width
     * measurements.
     */
    private val innerPadding = resources.getDimensionPixelOffset(R.dimen.dimen_5)

    /**
     * Assigned only by setData; the select methods write null into its left or right override
     * text.
     */
    var data: InfoRailType16Data? = null
        private set

    /**
     * Filled in setData from indexes 0 and 1 of data.filters, and read again on every
     * updateFilterStyle call.
     */
    var leftFilterData: FilterObject? = null
        private set
    var rightFilterData: FilterObject? = null
        private set

    // Initialize layout
    init {
        // Initializers run in declaration order, so the layout must be inflated here before the
        // findViewById properties below run, or those lookups would return null.
        View.inflate(context, R.layout.layout_info_rail_type_16, this)
    }

    // Get widgets
    val recyclerView = findViewById<ZTouchInterceptRecyclerView>(R.id.recycler_view)
    /**
     * Public because it also serves as the dropdown anchor and as the click target bound in
     * setData.
     */
    val leftFilterLayout = findViewById<FrameLayout>(R.id.left_filter)
    private val leftFilterTitle = findViewById<ZTextView>(R.id.left_filter_title)

    val rightFilterLayout = findViewById<FrameLayout>(R.id.right_filter)
    private val rightFilterTitle = findViewById<ZTextView>(R.id.right_filter_title)

    private val adapter: RendererAdapter<RecyclerItemData>?

    private var selectedFillColor: Int
    /**
     * These colours start at the defaults set in the init block below, are replaced per bind in
     * setData, and are read only by updateFilterStyle.
     */
    private var unselectedFillColor: Int
    private var selectedStrokeColor: Int
    private var unselectedStrokeColor: Int
    private var selectedTextColor: Int
    private var unselectedTextColor: Int

    // Initialize the components for the snippet
    init {
        // Setting default values
        selectedFillColor = ThemeUtils.getThemeColor(R.attr.themeColor100,context)
        unselectedFillColor = resources.getColor(R.color.sushi_grey_300)
        selectedStrokeColor = resources.getColor(R.color.sushi_red_500)
        unselectedStrokeColor = resources.getColor(R.color.sushi_grey_100)
        selectedTextColor = resources.getColor(R.color.sushi_grey_900)
        unselectedTextColor = resources.getColor(R.color.sushi_grey_100)

        // Setting adapter for recycler view
        adapter = if (list != null) {
            RendererAdapter<RecyclerItemData>(list)
        } else {
            null
        }

        // A LinearLayoutManager built from a context alone lays items out vertically.
        val layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter

            // Initialising decorator
        val filterAdapterHelper = RendererSpacingProvider(adapter, recyclerView.context)
        // The spacing decoration is added once here and never again in setData, so binding several
        // times does not stack extra spacing.
        SpacingDecoration(filterAdapterHelper).also { recyclerView.addItemDecoration(it) }
    }

    // When left filter is selected
    fun selectLeftFilter() {
        // The right override text is cleared first because updateFilterStyle rewrites both titles,
        // so the right button goes back to its filter title; its radio options are unchecked so
        // its next dropdown opens with nothing checked.
        data?.rightFilterObjectText = null
        updateFilterStyle(leftFilterLayout, leftFilterTitle, true)
        updateFilterStyle(rightFilterLayout, rightFilterTitle, false)
        rightFilterData?.radioDropdownObject?.options?.forEach { it.isSelected = false }
    }

    // When right filter is selected
    fun selectRightFilter() {
        // Mirror of selectLeftFilter: the left override text and left radio choices are cleared
        // before the left button is restyled as unselected.
        data?.leftFilterObjectText = null
        updateFilterStyle(leftFilterLayout, leftFilterTitle, false)
        updateFilterStyle(rightFilterLayout, rightFilterTitle, true)
        leftFilterData?.radioDropdownObject?.options?.forEach { it.isSelected = false }
    }

    // Udpate the filter style based on isSelected flag
    fun updateFilterStyle(
        view: FrameLayout,
        filterTitleView: ZTextView,
        isSelected: Boolean?
    ) {
        // Setting the title of the left button.
        if(data?.leftFilterObjectText.isNullOrEmpty().not()) {
            // Both titles are rebuilt whichever view is being styled; the override text then
            // replaces the visible text. For example, leftFilterObjectText "Veg" shows "Veg",
            // while null or empty shows leftFilterData.title.
            leftFilterTitle.setTextData(
                TextDataFactory.create(13, leftFilterData?.title, colorResId = R.color.sushi_grey_900)
            )
            leftFilterTitle.text = data?.leftFilterObjectText
        }else{
            leftFilterTitle.setTextData(
                TextDataFactory.create(13, leftFilterData?.title, colorResId = R.color.sushi_grey_900)
            )
        }
        // Setting the title of the right button.
        if(data?.rightFilterObjectText.isNullOrEmpty().not()) {
            // Same logic as the left title: the right filter's title is shown, replaced by
            // rightFilterObjectText when that text is non-empty.
            rightFilterTitle.setTextData(
                TextDataFactory.create(13, rightFilterData?.title, colorResId = R.color.sushi_grey_900)
            )
            rightFilterTitle.text = data?.rightFilterObjectText
        }else{
            rightFilterTitle.setTextData(
                TextDataFactory.create(13, rightFilterData?.title, colorResId = R.color.sushi_grey_900)
            )
        }

        // Changing the style of the button based on isSelected flag.
        if (isSelected==true) {
            // Selected style
            view.setRoundedBackground(selectedFillColor, resources.getDimension(R.dimen.size_40), selectedStrokeColor,resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            // The colour is set after the titles are rebuilt, so the selection colour overrides
            // the grey 900 passed to setTextData; the compound drawable is tinted to match. A null
            // isSelected takes the unselected branch.
            filterTitleView.setTextColor(selectedTextColor)
            filterTitleView.setCompoundDrawableColor(selectedTextColor)
        } else {
            // Unselected style
            view.setRoundedBackground(unselectedFillColor, resources.getDimension(R.dimen.size_40), unselectedStrokeColor,resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))
            filterTitleView.setTextColor(unselectedTextColor)
            filterTitleView.setCompoundDrawableColor(unselectedTextColor)
        }
    }

    // Update items in the recyclerview
    fun updateItems(isAnimated: Boolean?, items: List<RecyclerItemData>?) {
        // Show the recycler view
        val recyclerView = recyclerView
        // Null items hide the list. A non-null list, even an empty one, shows it after the adapter
        // is cleared and refilled from index 0; data.items is replaced as well so the bound data
        // matches what is shown.
        if (items != null) {
            recyclerView.visibility = View.VISIBLE

            // Remove all items from the recyclerview
            adapter?.setData(null)

            // Add the items
            data?.items = items
            adapter?.addItems(0, items)

            // Animate in the content
            if (isAnimated==true) {
                // Fades in from fully transparent to opaque over 800 ms.
                recyclerView.alpha = 0f
                recyclerView.visibility = View.VISIBLE
                recyclerView.animate().alpha(1f).setDuration(800)
            } else {
                // Alpha is reset to 1 so a fade cut short by an earlier bind cannot leave the list
                // partly transparent.
                recyclerView.alpha = 1f
                recyclerView.visibility = View.VISIBLE
            }
        } else {
            // Remove all items from the recyclerview
            adapter?.setData(null)
            recyclerView.visibility = View.GONE
        }
    }

    // Method to show radio dropdown
    fun showRadioDropdown(radioDropdown: RadioDropdownObject?, anchorView: FrameLayout, filterKey: String?) {
        // A null dropdown shows nothing.
        if(radioDropdown==null)
            return

        // Initialising the popup components.
        val context = context
        val radioMenuLayout = LinearLayout(context)
        radioMenuLayout.orientation = LinearLayout.VERTICAL

        radioMenuLayout.setRoundedBackground(resources.getColor(R.color.sushi_white), resources.getDimension(R.dimen.dimen_16), resources.getColor(R.color.sushi_grey_100),resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico))

        // Title for the popup menu
        val title = ZTextView(context).apply {
            setTextData(TextDataFactory.create(13, radioDropdown.title, colorResId = R.color.sushi_grey_900))
            ViewUtils2.setMargins(this, left, top, right, bottom)
            setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
        }

        // The right side uses the femto spacing instead of outerPadding, so the width estimate
        // below does not match the real padding exactly.
        radioMenuLayout.setPadding(outerPadding, outerPadding, ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context), outerPadding)
        // measuring the width of the title
        val titleWidth = radioDropdown.title.getTextWidth(innerPadding, 22)
        radioMenuLayout.addView(title)

        // Utilising custom radio group view.
        val radioGroup = RadioGroupView(context)

        // Radio options
        radioDropdown.options?.forEachIndexed { index, option ->
            RadioButtonView(context, enabled = true).apply {
                ViewUtils2.setMargins(this, left, top, right, bottom)
                setViewWidth(context.resources.getDimension(R.dimen.size_200))
                textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                setDefaultColor(context.getColorFromData(option?.title?.color) ?: context.resources.getColor(R.color.sushi_black))
                setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
                setPrimaryText(option?.title?.text)
                isSelected=option?.isSelected ?: false
                isChecked=option?.isSelected ?: false
                // The view id is the option's index, so a checked id maps back to its position in
                // radioDropdown.options; isSelected and isChecked both copy the option's stored
                // flag so an earlier choice appears checked.
                id=index
                radioGroup.addView(this)
            }
        }
        // measuring the width of the first radio option
        val firstOption = ListUtils2.getItemAt(0, radioDropdown.options) as RadioItem?
        val optionWidth = firstOption?.title.getTextWidth(innerPadding, 22)
        val optionCount = radioDropdown.options?.size ?: 0
        // The size estimate multiplies the first option's text width by the option count and adds
        // the title width and two outer paddings. For example, 100 × 3 + 80 + 10 + 10 = 400. The
        // popup itself is WRAP_CONTENT; this number only drives the height guess below.
        val width = optionWidth * optionCount + titleWidth + outerPadding + outerPadding

        radioMenuLayout.addView(radioGroup)
        // Initialising popup window with layout width and height as content.
        val popupMenu = PopupWindow(radioMenuLayout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // Setting listener for check click on the radio option
        radioGroup.setOnCheckedChangeListener(RadioCheckedListener(this, radioDropdown, filterKey,popupMenu))
        popupMenu.elevation=10f
        // Displaying the popup as a drop down of FrameLayout
        val anchorLocation=IntArray(2)
        anchorView.getLocationOnScreen(anchorLocation)
        val screenHeight=resources.displayMetrics.heightPixels
        // The estimated height is 1.5 times the width estimate, so the example width of 400 gives
        // 600.
        val popupHeight=(width*1.5).toInt()
        // When the anchor's top plus the estimated height would pass the screen bottom, a negative
        // y offset moves the popup up. For example, screen 2000, anchor y 1700 and height 600 give
        // an offset of 2000 − 1700 − 600 = −300.
        if(anchorLocation[1]+popupHeight>screenHeight){
            popupMenu.showAsDropDown(anchorView, 0, screenHeight-anchorLocation[1]-popupHeight)
        } else popupMenu.showAsDropDown(anchorView)
    }

    // Setup data for this info rail
    override fun setData(data: InfoRailType16Data?) {
        // The field is assigned before the null check, so a null bind drops the stored data but
        // leaves the views as they were.
        this.data = data

        // Return if data is null
        if (data == null) {
            return
        }

        // Initialise filter data
        leftFilterData = ListUtils2.getItemAt(0, data.filters) as FilterObject?
        rightFilterData = ListUtils2.getItemAt(1, data.filters) as FilterObject?

        // Provide all filter configs, falling back to the defaults
        val filterItemsConfig = data.filterItemsConfig
        // Each fallback matches the default set in init, so a config that omits a colour goes back
        // to the default instead of keeping a colour from an earlier bind.
        selectedFillColor = context.getColorFromData(filterItemsConfig?.selectedBgColor) ?: ThemeUtils.getThemeColor(R.attr.themeColor100,context)
        unselectedFillColor = context.getColorFromData(filterItemsConfig?.unselectedBgColor) ?: resources.getColor(R.color.sushi_grey_300)
        selectedStrokeColor = context.getColorFromData(filterItemsConfig?.selectedBorderColor) ?: resources.getColor(R.color.sushi_red_500)
        unselectedStrokeColor = context.getColorFromData(filterItemsConfig?.unselectedBorderColor) ?: resources.getColor(R.color.sushi_grey_100)
        selectedTextColor = context.getColorFromData(filterItemsConfig?.selectedTextColor) ?: resources.getColor(R.color.sushi_grey_900)
        unselectedTextColor = context.getColorFromData(filterItemsConfig?.unselectedTextColor) ?: resources.getColor(R.color.sushi_grey_100)

        // Update filter styles
        updateFilterStyle(leftFilterLayout, leftFilterTitle, leftFilterData?.isSelected)
        updateFilterStyle(rightFilterLayout, rightFilterTitle, rightFilterData?.isSelected)

        // Setup items
        updateItems(null, data.items)

        // Bind click listeners
        leftFilterLayout.setSnippetClickListener(
            { leftFilterData },
            SnippetClickDispatcher(this, 19)
        )
        rightFilterLayout.setSnippetClickListener(
            { rightFilterData },
            ImageTextSnippetClickListener(this, 27)
        )

        // Background.
        if(data.bgColor!=null){
            // Colours that do not resolve fall back to 0, cornerRadius is read in dp and converted
            // to pixels, and the stroke width is 2.
            val bgColor = context.getColorFromData(data.bgColor) ?: 0
            val radius = data.cornerRadius?.dpToPx()?.toFloat() ?: 0f
            val strokeColor = context.getColorFromData(data.borderColor) ?: 0
            recyclerView.background = ViewUtils2.createIndicator(bgColor,radius,strokeColor,2)
            recyclerView.setMarginsRes(left = R.dimen.dimen_12, right = R.dimen.dimen_12)
            recyclerView.setPaddingRes(top = R.dimen.dimen_12, bottom = R.dimen.dimen_12)
        }
        else{
            // The background, margins and padding are reset so that a reused view does not keep
            // the inset card look from an earlier bind.
            recyclerView.background = null
            recyclerView.setMarginsRes(left = R.dimen.sushi_spacing_femto, right = R.dimen.sushi_spacing_femto)
            recyclerView.setPaddingRes(top = R.dimen.sushi_spacing_femto, bottom = R.dimen.sushi_spacing_femto)
        }
    }

    interface InfoRailType16Interaction {
        /**
         * The callback receives the clicked action data and a map from string keys to lists of
         * list items.
         */
        fun onInfoRailType16FilterItemClicked(actionItemData: ActionItemData?, filterItemMap: Map<String, List<RecyclerItemData>>?)
    }

    companion object {
        const val DEFAULT_OFFSET = 0
    }
}
