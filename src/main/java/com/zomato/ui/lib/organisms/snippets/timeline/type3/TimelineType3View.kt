/*
 * Renders a timeline card that binds a TimelineType3Data: a header with a title, subtitle, right
 * title, right button and a middle separator, then one built-in-code row per timeline entry. The
 * init block inflates the fixed header and wires its click handlers once. setData then fills the
 * header and rebuilds every timeline row from scratch. Each handler reads the shared data field
 * only when it is clicked, so callbacks always carry the most recently bound item. Clicks,
 * checkbox changes and button taps are forwarded to the optional TimelineType3Listener, and
 * nothing happens when it is null.
 */
package com.zomato.ui.lib.organisms.snippets.timeline.type3

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.services.partner.R
import com.application.services.partner.data.dpToPixels
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCheckBox
import com.zomato.ui.atomiclib.atom.ZCircularTextView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setIconData
import com.zomato.ui.atomiclib.atom.staticviews.setTextAndHandleVisibility
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxViewData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPx
import com.zomato.ui.atomiclib.utils.getDimenPixelOffset
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundColorWithRadius
import com.zomato.ui.atomiclib.utils.setButtonAlignment
import com.zomato.ui.atomiclib.utils.setClickAction
import com.zomato.ui.atomiclib.utils.setClickActionWithProvider
import com.zomato.ui.atomiclib.utils.setMarginFromLayoutConfig
import com.zomato.ui.atomiclib.utils.setPaddingFromLayoutConfig
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setSeparatorConfig
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.updateMarginFromDimensionPixelOffset
import com.zomato.ui.atomiclib.utils.updateMargins
import com.zomato.ui.lib.utils.setRippleForeground

/**
 * A View for displaying Timeline Type 3 snippets.
 *
 * @param context The context in which the view is running.
 * @param attrs The attribute set for the view.
 * @param defStyleAttr The default style attribute for the view.
 * @param defStyleRes The default style resource for the view.
 * @property listener The listener for UI events.
 */
class TimelineType3View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE,
    defStyleRes: Int = DEFAULT_VALUE,
    val listener: TimelineType3Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TimelineType3Data> {

    /**
     * Header views come from the inflated layout. They are assigned once in init and reused across
     * every setData call.
     */
    private val title: StaticTextView
    private val subtitle: StaticTextView
    private val rightTitle: StaticTextView
    private val rightButton: ZButton
    private val middleSeparator: ZSeparator
    /**
     * Holds the dynamically built timeline rows. setData clears it on each bind.
     */
    private val timelineListContainer: LinearLayout
    /**
     * The currently bound item. It is read lazily by every click handler, so it must be assigned
     * before any click can report it; setData does this first.
     */
    @JvmField
    var data: TimelineType3Data? = null

    /**
     * Inflation must run before the findViewById calls, because those ids only exist once
     * layout_timeline_type_3 is attached to this view.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.layout_timeline_type_3, this, true)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightTitle = findViewById(R.id.right_title)
        rightButton = findViewById(R.id.right_button)
        middleSeparator = findViewById(R.id.middle_separator)
        val headerContainer: LinearLayout = findViewById(R.id.header_container)
        timelineListContainer = findViewById(R.id.timeline_list_container)

        // The right button's rounded corners and ripple radius both use sushi_spacing_alone, so
        // the pressed highlight follows the button's outline.
        setRoundedCorners(context.resources.getDimension(R.dimen.sushi_spacing_alone), 0, rightButton)
        setRippleForeground(
            rightButton,
            R.color.sushi_grey_100,
            getDimenPixelOffset(R.dimen.sushi_spacing_alone, context).toFloat()
        )

        // The provider and the callback both read data at click time rather than at init. A click
        // before any bind finds rightButton null and reports nothing.
        rightButton.setClickActionWithProvider(
            dataProvider = { data?.rightButton },
            clickListener = {
                data?.rightButton?.let { buttonData ->
                    listener?.onTimelineType3RightButtonClicked(buttonData)
                }
            }
        )

        // A click on the whole card reports the bound item. It does nothing until setData has
        // stored a non-null value.
        setOnClickListener {
            data?.let {
                listener?.onTimelineType3Clicked(it)
            }
        }

        // A header tap is reported through onTimelineType3HeaderLongClicked with the full bound
        // item. The handler is registered with a click-action provider, not a long-press listener.
        headerContainer.setClickActionWithProvider(
            dataProvider = { data },
            clickListener = {
                data?.let { item -> listener?.onTimelineType3HeaderLongClicked(item) }
            }
        )
    }

    /**
     * Binds the header first and then rebuilds the timeline. Each entry becomes a horizontal row:
     * an optional accent column, then a weighted content column, in that order.
     */
    override fun setData(item: TimelineType3Data?) {
        // A null item leaves the previous data, views and click targets unchanged.
        item ?: return
        data = item
        this.setPaddingFromLayoutConfig(item.layoutConfigData)
        this.setMarginFromLayoutConfig(item.layoutConfigData)
        title.setTextAndHandleVisibility(
            ZTextData.create(21, item.title, colorId = R.color.sushi_grey_500)
        )
        subtitle.setTextAndHandleVisibility(
            ZTextData.create(21, item.subtitle, colorId = R.color.sushi_grey_500)
        )
        rightTitle.setTextAndHandleVisibility(
            ZTextData.create(21, item.rightTitle, colorId = R.color.sushi_grey_500)
        )
        rightButton.setButtonData(item.rightButton, R.dimen.sushi_spacing_micro)
        middleSeparator.setSeparatorConfig(item.separator)

        // Rows are built fresh on every bind, so old rows must be dropped first or they would
        // accumulate when the view is rebound.
        timelineListContainer.removeAllViews()
        // A null timelineList yields an empty list area. A null entry still produces a row holding
        // only an empty, hidden content column.
        item.timelineList?.forEach { timelineData ->
            val rowLayout = LinearLayout(context)
            rowLayout.layoutParams =
                LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            rowLayout.orientation = HORIZONTAL
            rowLayout.removeAllViews()

            // The accent column stacks a circle indicator above a vertical line that stretches to
            // the row's height, because the column uses MATCH_PARENT height.
            timelineData?.anchorConfig?.let { accentConfig ->
                val accentLayout = LinearLayout(context)
                accentLayout.layoutParams =
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
                accentLayout.orientation = VERTICAL
                accentLayout.gravity = Gravity.CENTER_HORIZONTAL

                // Circle View
                val indicator = ZCircularTextView(context).apply {
                    // A null or blank title turns the indicator into a fixed square dot sized by
                    // sushi_spacing_macro. Any other text makes the indicator wrap its content.
                    val textString = accentConfig.title?.text
                    val isEmpty = textString.isNullOrBlank()
                    layoutParams = if (isEmpty) LayoutParams(
                        getDimenPixelOffset(R.dimen.sushi_spacing_macro, context),
                        getDimenPixelOffset(R.dimen.sushi_spacing_macro, context)
                    ) else LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT
                    )
                    gravity = Gravity.CENTER
                    // If the title's bgColor cannot be resolved, the fill falls back to
                    // transparent, so only the text shows.
                    setSolidColor(
                        context.resolveColor(accentConfig.title?.bgColor)
                            ?: ContextCompat.getColor(
                                context,
                                R.color.color_transparent
                            )
                    )
                    setTextData(
                        ZTextData.create(41, accentConfig.title, colorId = R.color.sushi_black),
                        0
                    )
                }
                accentLayout.addView(indicator)
                val padding = getDimenPixelOffset(R.dimen.sushi_spacing_pico, context)
                indicator.setPadding(padding, padding, padding, padding)
                // The same marginTop in dp is applied to both the indicator and the line below it.
                // For example, with marginTop 4 each child gets 4dp of top margin, converted to
                // pixels.
                indicator.updateMargins(top = accentConfig.marginTop?.dpToPx())

                // Vertical Separator
                val separator = ZSeparator(context).apply {
                    setSeparatorType(6)
                    // The line is a fixed dimen_one_point_five wide and fills the accent column's
                    // height.
                    layoutParams = LayoutParams(
                        context.resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five),
                        LayoutParams.MATCH_PARENT
                    )
                    setSeparatorConfig(accentConfig.separator)
                }
                accentLayout.addView(separator)
                separator.updateMargins(top = accentConfig.marginTop?.dpToPx())

                // The same horizontalPadding value is used for both start and end padding. For
                // example, 8 gives 8dp on each side, and a null value gives 0.
                val paddingStart = accentConfig.horizontalPadding?.dpToPx() ?: 0
                val paddingEnd = accentConfig.horizontalPadding?.dpToPx() ?: 0
                accentLayout.setPadding(paddingStart, 0, paddingEnd, 0)

                rowLayout.addView(accentLayout)
                accentLayout.updateMargins(
                    right = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
            }

            val columnLayout = LinearLayout(context)
            // Width 0 with weight 1 makes the content column take whatever width remains after the
            // accent column and its right margin.
            columnLayout.layoutParams =
                LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
            columnLayout.orientation = VERTICAL

            val rowItems = timelineData?.rows
            columnLayout.removeAllViews()
            // Visibility is decided only from the text rows, before the instruction, checkbox and
            // separator views are appended. An entry with null or empty rows therefore hides those
            // extras too.
            columnLayout.visibility = if (rowItems.isNullOrEmpty()) GONE else VISIBLE

            rowItems?.forEach { textItem ->
                textItem.texts?.let { texts ->
                    val horizontalText = LinearLayout(context)
                    horizontalText.layoutParams =
                        LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                    horizontalText.orientation = HORIZONTAL
                    // Finds the first text whose alignment is exactly "right". A result of -1
                    // means none, so every text simply wraps its content.
                    val rightIndex = texts.indexOfFirst { it.alignment == "right" }
                    // When the very first text is right-aligned, no text gets a weight, so gravity
                    // END pushes the whole group to the trailing edge.
                    if (rightIndex == 0) {
                        horizontalText.gravity = Gravity.END
                    }
                    texts.forEachIndexed { groupIndex, groupText ->
                        val text = StaticTextView(context)
                        // The text just before the right-aligned one absorbs the spare width,
                        // which pushes the right-aligned text to the end. For example, with texts
                        // [A, B, C(right)], rightIndex is 2, so B (index 1) gets weight 1 and C
                        // sits flush right.
                        val params = if (groupIndex == rightIndex - 1) {
                            LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f)
                        } else {
                            LayoutParams(
                                LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT
                            )
                        }
                        text.layoutParams = params
                        text.setTextAndHandleVisibility(
                            ZTextData.create(21, groupText, colorId = R.color.sushi_grey_500)
                        )
                        horizontalText.addView(text)
                    }

                    columnLayout.addView(horizontalText)
                    horizontalText.updateMargins(
                        bottom = textItem.bottomMargin?.let { dpToPixels(it) }
                    )
                }
            }

            rowLayout.addView(columnLayout)

            // The icon is attached after the text rows have been added, because it is inserted
            // into the first of them. If there are no text rows, firstRow is null and the icon is
            // never shown.
            timelineData?.rightIcon?.let { iconData ->
                val eyeIconView = StaticIconView(context).apply {
                    setIconData(iconData)
                    setClickAction(iconData) {
                        listener?.onTimelineType3RightIconClicked(
                            timelineData,
                            this@TimelineType3View.data
                        )
                    }
                    val padding = getDimenPixelOffset(R.dimen.sushi_spacing_mini, context)
                    setPadding(padding, padding, padding, padding)
                    setRippleForeground(
                        this, R.color.sushi_grey_200,
                        getDimenPixelOffset(R.dimen.sushi_spacing_macro, context).toFloat()
                    )
                }
                // The icon is appended to the first text row, whose last text takes the remaining width
                val firstRow = columnLayout.children.firstOrNull() as? LinearLayout
                // The last text's params are replaced with weight 1. If an earlier text in that
                // row already had weight 1, the two now split the spare width.
                firstRow?.children?.lastOrNull()?.layoutParams =
                    LayoutParams(
                        0,
                        LayoutParams.WRAP_CONTENT,
                        1.0f
                    )
                firstRow?.addView(eyeIconView)
            }

            // Both instruction buttons fill the column's width. Each falls back to CENTER
            // alignment when its data gives none.
            timelineData?.instructionData?.let { instructionButtonData ->
                val instructionView = LinearLayout(context)
                instructionView.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                instructionView.orientation = VERTICAL

                val primaryButton =
                    ZButton(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                    }
                instructionView.addView(primaryButton)
                primaryButton.setButtonData(instructionButtonData.primaryButton, R.dimen.sushi_spacing_micro)
                primaryButton.setButtonAlignment(
                    instructionButtonData.primaryButton?.alignment
                        ?: ButtonAlignment.CENTER
                )
                // The primary button reports the row's TimelineData together with the bound card
                // item to onTimelineType3InstructionEdit.
                primaryButton.setClickAction(instructionButtonData.primaryButton) {
                    listener?.onTimelineType3InstructionEdit(
                        timelineData,
                        data
                    )
                }

                val secondaryButton =
                    ZButton(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                    }
                instructionView.addView(secondaryButton)
                secondaryButton.setButtonData(instructionButtonData.secondaryButton, R.dimen.sushi_spacing_micro)
                secondaryButton.setButtonAlignment(
                    instructionButtonData.secondaryButton?.alignment
                        ?: ButtonAlignment.CENTER
                )
                secondaryButton.setClickAction(instructionButtonData.primaryButton) {
                    listener?.onTimelineType3InstructionEdit(
                        timelineData,
                        data
                    )
                }

                // Only one instruction button is shown. The primary button is forced visible when
                // the secondary button is GONE after its data is set, and is hidden otherwise.
                if (secondaryButton.visibility == GONE) {
                    primaryButton.visibility = VISIBLE
                } else {
                    primaryButton.visibility = GONE
                }
                columnLayout.addView(instructionView)
            }

            // The checkbox sits in a padded, rounded container. Its background falls back to
            // sushi_grey_050 when checkBoxBgColor does not resolve.
            timelineData?.checkBoxData?.let { checkBoxData ->

                val checkBoxParent = LinearLayout(context)
                checkBoxParent.layoutParams =
                    LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                val padding = getDimenPixelOffset(R.dimen.sushi_spacing_macro, context)
                checkBoxParent.setPadding(padding, padding, padding, padding)
                val bgColor = context.resolveColor(timelineData?.checkBoxBgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_050)
                checkBoxParent.setBackgroundColorWithRadius(
                    bgColor,
                    CornerRadiusData(
                        null, null, null, null, true,
                        getDimenPixelOffset(R.dimen.sushi_spacing_extra, context)
                    )
                )

                val checkBox = ZCheckBox(context)
                checkBox.setCheckBoxData(CheckBoxViewData.from(checkBoxData))
                // The tint falls back to sushi_blue_500 when checkedColor is null or does not
                // resolve.
                val color = checkBoxData.checkedColor?.let {
                    context.resolveColor(it)
                } ?: ContextCompat.getColor(context, R.color.sushi_blue_500)
                // A ColorStateList with a single empty state set matches every state, so the same
                // tint applies whether the box is checked or not.
                checkBox.setButtonTintList(ColorStateList(
                        arrayOf(IntArray(0)),
                        intArrayOf(color)
                    ))
                // Clearing the listener before setChecked keeps the programmatic restore of the
                // state from firing the callback during a bind.
                checkBox.setOnCheckedChangeListener(null)
                checkBox.setChecked(checkBoxData.isChecked == true)
                // A user toggle writes the new state back into checkBoxData, so a later rebind
                // restores it. It then notifies the listener with the row and the card.
                checkBox.setOnCheckedChangeListener { _, isChecked ->
                    checkBoxData.isChecked = isChecked
                    listener?.onTimelineType3CheckBoxClicked(
                        timelineData,
                        data
                    )
                }
                checkBoxParent.addView(checkBox)
                columnLayout.addView(checkBoxParent)
                checkBoxParent.updateMarginFromDimensionPixelOffset(
                    top = R.dimen.sushi_spacing_base
                )
            }

            // The row separator is full width and dimen_one_point_five tall, with
            // sushi_spacing_extra above and below. It is added after any checkbox, so it ends the
            // row.
            timelineData?.separator?.let { separatorData ->
                val separator = ZSeparator(context).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        context.resources.getDimensionPixelOffset(R.dimen.dimen_one_point_five)
                    )
                    setSeparatorConfig(separatorData)
                }
                columnLayout.addView(separator)
                separator.updateMarginFromDimensionPixelOffset(
                    top = R.dimen.sushi_spacing_extra,
                    bottom = R.dimen.sushi_spacing_extra
                )
            }

            // Rows are appended in timelineList order, so they appear top to bottom in that order.
            timelineListContainer.addView(rowLayout)
        }
    }

    /**
     * Interface for listening to UI events within the TimelineType3View.
     */
    interface TimelineType3Listener {
        /**
         * Triggered when the data item is clicked.
         */
        fun onTimelineType3Clicked(item: TimelineType3Data)

        /**
         * Triggered when the data item is long-pressed.
         */
        fun onTimelineType3HeaderLongClicked(item: TimelineType3Data?)

        /**
         * Triggered when the data item icon is clicked.
         */
        fun onTimelineType3RightIconClicked(
            timelineData: TimelineData?,
            item: TimelineType3Data?
        )

        /**
         * Triggered when the data item check box is clicked.
         */
        fun onTimelineType3CheckBoxClicked(
            timelineData: TimelineData?,
            item: TimelineType3Data?
        )

        /**
         * Triggered when the data item instruction button is clicked.
         */
        fun onTimelineType3InstructionEdit(
            timelineData: TimelineData?,
            item: TimelineType3Data?
        )

        /**
         * Triggered when the data item right button is clicked.
         */
        fun onTimelineType3RightButtonClicked(buttonData: ButtonData?)
    }

    /**
     * Used as the default for both style parameters of the constructor.
     */
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
