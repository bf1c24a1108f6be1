/*
 * A FrameLayout that inflates info_rail_type_4 and binds InfoRailType4Data into a bordered
 * background, a title, an optional image, an optional toggle button and a right icon. setData
 * stores the item in currentData. updateTitle, the right-icon listener and the toggle-branch click
 * listener all read currentData later, so clicks and partial rebinds act on the last bound item.
 * Rail clicks go to onInfoRailType4Clicked with the item's clickAction, and right-icon clicks go
 * to onInfoRailType4RightIconClicked.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.helper.ButtonStateHelper
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl
import com.zomato.ui.lib.utils.getShapeCornerRadius

/**
 * interaction has no default, so every overload that JvmOverloads generates still requires it. No
 * (Context, AttributeSet) constructor exists for XML inflation.
 */
class InfoRailType4View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = DEFAULT_STYLE,
    val interaction : InfoRailType4Interaction
) : FrameLayout(ctx, attrs, defStyle), DataBindable<InfoRailType4Data> {

    private val imageView: ZRoundedImageView
    private val titleView: StaticTextView
    /**
     * Public so the renderer can change the button's state on a partial rebind.
     */
    val button: ZButton
    /**
     * Last value passed to setData; it stays null until the first bind.
     */
    var currentData: InfoRailType4Data? = null
    private val container: LinearLayout
    private val rightIconView: StaticIconView


    init {
        // Attaches the layout to this view, so the findViewById calls below must come after it.
        inflate(context, R.layout.info_rail_type_4, this)

        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        button = findViewById(R.id.button)
        container = findViewById(R.id.container)
        rightIconView = findViewById(R.id.right_icon)
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Installed once; the provider lambda reads currentData at click time, so later binds need
        // no new listener.
        ViewUtils2.setIconClickListener(
                rightIconView,
                { currentData?.rightIcon },
                { actionItem: ActionItemData? -> interaction.onInfoRailType4RightIconClicked(actionItem) }
            )
    }

    /**
     * Extends RestaurantInteractionImpl so it can be handed to ButtonStateHelper.bindToggleButton.
     */
    interface InfoRailType4Interaction : RestaurantInteractionImpl {

        fun onInfoRailType4Clicked(actionItem: ActionItemData?)
        fun onInfoRailType4RightIconClicked(actionItem: ActionItemData?)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * Does nothing when there is no toggle. Otherwise it picks the selected or unselected state
     * title and falls back to titleData. For example, isSelected true with a null selectedState
     * title shows titleData.text. Only the text is replaced; the styling applied by bindTextData
     * stays.
     */
    fun updateTitle() {
        val toggleData = currentData?.toggleButton ?: return
        val isSelected = toggleData.isSelected == true

        titleView.text =
            if (isSelected)
                toggleData.selectedState?.title?.text
                    ?: currentData?.titleData?.text
            else
                toggleData.unselectedState?.title?.text
                    ?: currentData?.titleData?.text
    }

    override fun setData(data: InfoRailType4Data?) {
        currentData = data
        // Rounded rails use the sushi_spacing_extra radius and a sushi_spacing_pico stroke. Other
        // rails use sushi_spacing_macro and dimen_point_five. The border falls back to the
        // background colour and then to grey 100, so a missing border draws a stroke matching the
        // fill.
        if (data?.shouldRoundCorner == true) {


            ViewUtils2.applyBackground(
                this,
                ViewUtils2.resolveColor(context, data.bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_100
                ),
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_extra, context).toFloat(),
                ViewUtils2.resolveColor(context, data.borderColor)
                    ?: ViewUtils2.resolveColor(context, data.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_pico, context)
            )

        } else {

            // Also runs when data is null, which gives a grey 100 rail.
            ViewUtils2.applyBackground(
                this,
                ViewUtils2.resolveColor(context, data?.bgColor) ?: ContextCompat.getColor(
                    context,
                    R.color.sushi_grey_100
                ),
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_macro,context).toFloat(),
                ViewUtils2.resolveColor(context, data?.borderColor)
                    ?: ViewUtils2.resolveColor(context, data?.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_grey_100),
                ViewUtils2.getDimenPx(R.dimen.dimen_point_five,context)
            )

        }


        // Sets the base title; when a toggle exists, updateTitle below overwrites the text.
        StaticIconBinder.bindTextData(
            titleView,
            TextDataFactory.create(
                32,
                data?.titleData,
                colorResId = R.color.sushi_grey_900
            )
        )


        titleView.setIncludeFontPadding(false)
        titleView.compoundDrawablePadding =
            ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini,context)


        imageView.apply {
            // The image is hidden when imageData is null; otherwise its corner radius follows the
            // image's shape.
            if (data?.imageData == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                ViewUtils2.setImageData(this, data?.imageData, null)
                setCornerRadius(getShapeCornerRadius(this,data?.imageData?.shape,null))
            }
        }



        button.apply {
            val toggleButtonData = data?.toggleButton
            if (toggleButtonData != null) {
                visibility = View.VISIBLE

                ButtonStateHelper.bindToggleButton(
                    button,
                    toggleButtonData,
                    interaction as? RestaurantInteractionImpl
                )

                // The whole rail, not only the button, reacts to clicks
                this@InfoRailType4View.setOnClickListener {
                    interaction.onInfoRailType4Clicked(currentData?.clickAction)
                }
                // Runs after bindToggleButton so the title matches the toggle's current selection.
                updateTitle()
            } else {
                visibility = View.GONE
                // Captures this bind's data. Each setData reinstalls the listener, so data still
                // matches the current item.
                this@InfoRailType4View.setOnClickListener {
                    // Only an else branch exists, so the clicked view's id makes no difference.
                    when (it.id) {
                        else -> {
                            interaction.onInfoRailType4Clicked(data?.clickAction)
                        }
                    }
                }
            }
        }



        // The title gets leading spacing only when a toggle or an image sits before it.
        if (data?.toggleButton != null || (data?.imageData!= null )) {
            titleView.setPadding(
                ViewUtils2.getDimenPx(R.dimen.sushi_spacing_mini,context),
                0,
                0,
                0
            )
        } else {
            titleView.setPadding(0, 0, 0, 0)
        }

        // Horizontal container padding is dropped only when both colour names are "white";
        // otherwise dimen_10 goes on each side. Top and bottom padding are kept either way.
        if (data?.borderColor?.colorName() == "white" && data.bgColor?.colorName() == "white") {
            container.setPadding(
                0,
                container.paddingTop,
                0,
                container.paddingBottom)
        } else {
            container.setPadding(
                ViewUtils2.getDimenPx(R.dimen.dimen_10,context),
                container.paddingTop,
                ViewUtils2.getDimenPx(R.dimen.dimen_10,context),
                container.paddingBottom
            )
        }

        // currentData equals data at this point, so the right icon comes from the item just bound.
        StaticIconBinder.bindIcon(rightIconView, currentData?.rightIcon)


    }
}
