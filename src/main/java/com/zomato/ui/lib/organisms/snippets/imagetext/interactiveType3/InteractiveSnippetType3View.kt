/*
 * Renders a rounded horizontal row of left icon, title and right icon, and switches its click
 * behaviour on the bound item's type. For a "dropdown" item, tapping the row builds a popup of
 * radio buttons, one per option, and a DropdownItemClickListener writes the chosen option back
 * into the row's title and the option list. For any other type, the icons act as stepper decrement
 * and increment buttons unless an icon carries its own clickAction. For a "stepper" item, the icon
 * colours also follow the count's limits. Every user action is reported to the
 * InteractiveSnippetInteraction given at construction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.core.widget.NestedScrollView

import com.application.services.partner.R
import com.zomato.sushilib.molecules.inputfields.SushiRadioButton
import com.zomato.sushilib.molecules.inputfields.SushiRadioGroup
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.inforail.type16.RadioDropdownObject

class InteractiveSnippetType3View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactionListener: InteractiveSnippetInteraction? = null
) : LinearLayout(ctx, attrs, defStyleAttr),
    DataBindable<InteractiveSnippetDataType3> {

    /**
     * Written only by setData. Click handlers read it when they fire, so they see the latest bound
     * item. Handlers that use data!! need a non-null item to have been bound first.
     */
    var data: InteractiveSnippetDataType3? = null
        private set

    /**
     * Fixed at construction; when it is null, every tap and callback here does nothing.
     */
    val interaction: InteractiveSnippetInteraction? = interactionListener

    /**
     * sectionPadding and innerPadding are used only inside the dropdown popup, for the list edges
     * and for each title and button.
     */
    private val sectionPadding = resources.getDimensionPixelOffset(R.dimen.dimen_10)
    private val innerPadding = resources.getDimensionPixelOffset(R.dimen.dimen_5)

    /**
     * Used for the row's own vertical padding.
     */
    private val verticalPadding =
        resources.getDimensionPixelOffset(R.dimen.size_8)

    /**
     * Used for the row's horizontal padding and for the title's start margin when there is no left
     * icon.
     */
    private val horizontalPadding =
        resources.getDimensionPixelOffset(R.dimen.size_6)

    /**
     * Assigned once in init from the inflated layout; nullable because findViewById can find
     * nothing.
     */
    private val leftIcon: ZIconFontTextView?
    private val rightIcon: ZIconFontTextView?
    internal val titleView: StaticTextView?

    private fun updateIconColors() {
        // Each icon takes its own colour from the bound data. When resolveColor yields null, for
        // example because no colour is set, the icon falls back to sushi_white.
        rightIcon?.setTextColor(
            context?.let {
                ViewUtils2.resolveColor(
                    it,
                    data?.rightIcon?.color
                )
            } ?: context.resources.getColor(R.color.sushi_white)
        )
        leftIcon?.setTextColor(
            context?.let {
                ViewUtils2.resolveColor(
                    it,
                    data?.leftIcon?.color
                )
            } ?: context.resources.getColor(R.color.sushi_white)
        )
    }

    /**
     * Without a left icon, the title gets horizontalPadding as its start margin so it does not
     * touch the edge. With a left icon, it gets the smaller femto spacing. The title is bound at
     * size 13, with grey_900 as its colour resource.
     */
    private fun bindContent(
        leftIconData: IconData?,
        rightIconData: IconData?,
        titleData: TextData2?
    ) {
        if (leftIconData == null) {
            ViewUtils2.setStartMargin(titleView, horizontalPadding)
        } else {
            ViewUtils2.setStartMargin(
                titleView,
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
            )
        }
        ViewUtils2.setIconData(
            leftIcon,
            leftIconData
        )

        ViewUtils2.setIconData(
            rightIcon,
            rightIconData
        )

        StaticIconBinder.bindTextData(
            titleView,
            TextDataFactory.create(
                13,
                titleData,
                colorResId = R.color.sushi_grey_900
            )
        )
    }

    /**
     * The padding fields above are already set at this point, because Kotlin runs property
     * initializers and init blocks in declaration order. The click listener set here stays in
     * place only until setData replaces it (dropdown) or clears it (any other type).
     */
    init {
        inflate(context, R.layout.layout_interactive_snippet_type_3, this)
        leftIcon = findViewById(R.id.left_icon)
        rightIcon = findViewById(R.id.right_icon)
        titleView = findViewById(R.id.title)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setOnClickListener {
            interaction?.onInteractiveSnippetType3Clicked(data!!)
        }
    }

    /**
     * Builds a new popup on every call: a NestedScrollView holding a vertical LinearLayout, which
     * holds a header title and a SushiRadioGroup with one button per option. The popup is shown
     * below the anchor. A null dropdownObject shows nothing.
     */
    fun showDropdown(
        dropdownObject: RadioDropdownObject?,
        anchor: InteractiveSnippetType3View?
    ) {
        if (dropdownObject == null) {
            return
        } else {
            // fillViewport stretches the inner list to the scroll view's height; size_6 padding is
            // added above and below.
            val scrollView = NestedScrollView(context)
            scrollView.isFillViewport = true
            scrollView.setPadding(
                0, scrollView.context.resources.getDimensionPixelOffset(
                    R.dimen.size_6
                ), 0, scrollView.context.resources.getDimensionPixelOffset(
                    R.dimen.size_6
                )
            )
            val ll = LinearLayout(context)
            ll.removeAllViews()
            ll.orientation = LinearLayout.VERTICAL
            // White fill, dimen_16 corner radius and a grey_100 stroke of pico width.
            ViewUtils2.setRoundedBackground(
                scrollView,
                context.resources.getColor(R.color.sushi_white),
                context.resources.getDimension(R.dimen.dimen_16),
                context.resources.getColor(R.color.sushi_grey_100),
                context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            // This local title shadows the titleView field; it belongs to the popup header only.
            val titleView = StaticTextView(context)
            StaticIconBinder.bindTextData(
                titleView,
                TextDataFactory.create(
                    13,
                    dropdownObject.title,
                    colorResId = R.color.sushi_grey_900
                )
            )
            ViewUtils2.setLayoutBounds(
                titleView,
                titleView.left,
                titleView.top,
                titleView.right,
                titleView.bottom
            )
            titleView.setPadding(innerPadding, 0, innerPadding, 0)

            // With a title, the list gets sectionPadding at the top; without one, it gets only
            // femto spacing. The bottom padding is 0 in both cases.
            if (dropdownObject.title != null) {
                ll.setPadding(
                    sectionPadding,
                    sectionPadding,
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context),
                    0
                )
            } else {
                ll.setPadding(
                    sectionPadding,
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context),
                    ViewUtils2.getDimenPx(R.dimen.sushi_spacing_femto, context),
                    0
                )
            }
            // The header view is added even when the dropdown has no title.
            ll.addView(titleView)

            val radioGroup = SushiRadioGroup(context)
            // A null options list yields an empty radio group, but the popup is still shown.
            dropdownObject.options?.forEachIndexed { index, radioItem ->
                val v = SushiRadioButton(context, null, 0, 0, 0, true)
                ViewUtils2.setLayoutBounds(v, v.left, v.top, v.right, v.bottom)
                ViewUtils2.setWidth(
                    v,
                    v.context.resources.getDimension(R.dimen.size_200)
                )
                v.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START)
                // Button text uses the option title's colour, or sushi_black when that colour does
                // not resolve.
                v.setDefaultColor(
                    ViewUtils2.resolveColor(
                        v.context,
                        radioItem?.title?.color
                    ) ?: v.context.resources.getColor(R.color.sushi_black)
                )
                v.setPadding(innerPadding, innerPadding, innerPadding, innerPadding)
                v.setPrimaryText(radioItem?.title?.text)
                // The initial checked state comes from isSelected, which DropdownItemClickListener
                // moves to the last chosen option.
                v.setSelected(radioItem?.isSelected ?: false)
                v.setChecked(radioItem?.isSelected ?: false)
                // The id must equal the option's index, because DropdownItemClickListener uses
                // checkedId directly for getChildAt and for the lookup into options.
                v.setId(index)
                radioGroup.addView(v)
            }
            // The width is measured from the first option's title only, padded by innerPadding.
            val longestTitle = ListUtils2.getOrNull(0, dropdownObject.options)
            val viewWidth =
                ViewUtils2.measureTitleWidth(
                    longestTitle?.title,
                    innerPadding
                )

            ll.addView(radioGroup)
            scrollView.addView(ll)
            // More than 5 options gives a fixed height of ten times viewWidth, so the list scrolls
            // inside the NestedScrollView. For example, 6 options with a measured width of 30.5
            // give a height of 305 px. Five or fewer options wrap their content. The width always
            // wraps, and the final true makes the popup focusable.
            val popupWindow =
                if (dropdownObject.options != null && (dropdownObject.options?.size ?: 0) > 5) {
                    PopupWindow(
                        scrollView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        (viewWidth * 10).toInt(),
                        true
                    )
                } else {
                    PopupWindow(
                        scrollView,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        true
                    )
                }

            // The listener receives the popup so it can dismiss it after a choice, and this view
            // so the chosen title appears here, whichever anchor was passed.
            radioGroup?.setOnCheckedChangeListener(
                DropdownItemClickListener(
                    radioGroup,
                    this,
                    dropdownObject,
                    popupWindow
                )
            )

            popupWindow.elevation = 10.0f
            popupWindow.showAsDropDown(anchor)
        }
    }

    /**
     * The right limit is checked first. When the index equals it, only the right icon is
     * recoloured, using rightIconColor with a grey_100 fallback, and the method returns, so the
     * left icon keeps its previous colour. The left limit works the same way. Example: with
     * rightLimit 5 and count 5, only the right icon changes, even if leftLimit is also 5. Any
     * other index resets both icons through updateIconColors.
     */
    private fun updateStepperColors(index: Int) {
        // Right
        val rightLimit = data?.stepper?.limitConfig?.rightLimit
        if (rightLimit != null && index == rightLimit) {
            rightIcon?.setTextColor(
                context?.let {
                    ViewUtils2.resolveColor(
                        it,
                        data?.rightIconColor
                    )
                } ?: context.resources.getColor(R.color.sushi_grey_100)
            )
            return
        }

        // Left
        val leftLimit = data?.stepper?.limitConfig?.leftLimit
        if (leftLimit != null && index == leftLimit) {
            leftIcon?.setTextColor(
                context?.let {
                    ViewUtils2.resolveColor(
                        it,
                        data?.leftIconColor
                    )
                } ?: context.resources.getColor(R.color.sushi_grey_100)
            )
            return
        }
        updateIconColors()
    }

    /**
     * data is stored before the null check, so binding null clears it but leaves the views and
     * listeners as they were.
     */
    override fun setData(item: InteractiveSnippetDataType3?) {
        data = item
        if (item == null) return
        // The background and border colours fall back to transparent when they do not resolve; the
        // corner radius is size_12.
        ViewUtils2.setRoundedBackground(
            this,
            ViewUtils2.resolveColor(
                context,
                data?.bgColor
            ) ?: context.resources.getColor(R.color.color_transparent),
            context.resources.getDimension(R.dimen.size_12),
            ViewUtils2.resolveColor(
                context,
                data?.borderColor
            ) ?: context.resources.getColor(R.color.color_transparent),
            context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        )
        // Only the exact string "dropdown" selects this mode; any other value, including null,
        // takes the stepper-style branch below.
        val isDropdown = data?.type == "dropdown"
        val rightIcon = rightIcon
        val leftIcon = leftIcon
        if (isDropdown) {
            bindContent(
                data?.leftIcon,
                data?.rightIcon,
                data?.title
            )
            // In dropdown mode the left icon reports the item's actionItem, while the right icon
            // reports the whole item.
            leftIcon?.let { iconFontTextView ->
                ViewUtils2.bindIconClick(iconFontTextView, {
                    return@bindIconClick data?.leftIcon
                }) {
                    interaction?.onInteractiveSnippetType3DropdownClicked(data?.actionItem)
                    Unit
                }
            }
            rightIcon?.let { iconFontTextView ->
                ViewUtils2.bindIconClick(iconFontTextView, {
                    return@bindIconClick data?.rightIcon
                }) {
                    interaction?.onInteractiveSnippetType3Clicked(data!!)
                    Unit
                }
            }
            // Replaces the listener set in init, so tapping the row opens the popup instead of
            // reporting a click.
            setOnClickListener {
                showDropdown(data?.dropdownObject, this)
            }
        } else {
            bindContent(
                data?.leftIcon,
                data?.rightIcon,
                data?.title
            )
            leftIcon?.let { iconFontTextView ->
                ViewUtils2.bindIconClick(iconFontTextView, {
                    return@bindIconClick data?.leftIcon
                }) {
                    // An icon's own clickAction takes precedence; the stepper decrement callback
                    // is used only when the icon has none.
                    if (data?.leftIcon?.clickAction != null) {
                        interaction?.onInteractiveSnippetType3DropdownClicked(data?.leftIcon?.clickAction)
                    } else {
                        interaction?.onStepperDecrementIconClicked(data!!)
                    }
                    Unit
                }
            }
            rightIcon?.let { iconFontTextView ->
                ViewUtils2.bindIconClick(iconFontTextView, {
                    return@bindIconClick data?.rightIcon
                }) {
                    if (data?.rightIcon?.clickAction != null) {
                        interaction?.onInteractiveSnippetType3DropdownClicked(data?.rightIcon?.clickAction)
                    } else {
                        interaction?.onStepperIncrementIconClicked(data!!)
                    }
                    Unit
                }
            }
            // This removes init's row listener, so in this mode only the icons respond to taps.
            setOnClickListener(null)
        }
        // Only type "stepper" applies the limit colours, with a missing stepper or count treated
        // as 0. Every other type gets the icons' own colours.
        if (data?.type == "stepper") {
            updateStepperColors(data?.stepper?.count ?: 0)
        } else {
            updateIconColors()
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * onInteractiveSnippetType3DropdownClicked receives a nullable ActionItemData from several
     * sources: an option's clickAction, the item's actionItem, or an icon's clickAction.
     */
    interface InteractiveSnippetInteraction {
        fun onInteractiveSnippetType3Clicked(item: InteractiveSnippetDataType3)

        fun onInteractiveSnippetType3DropdownClicked(item: ActionItemData?)

        fun onStepperIncrementIconClicked(item: InteractiveSnippetDataType3)

        fun onStepperDecrementIconClicked(item: InteractiveSnippetDataType3)
    }
}
