/*
 * Binds a ZButtonContainerData to a ZButtonWithLoader. It applies size and margins, then the text,
 * either through ButtonData or, when isIconContinuous is set, through setTextWithIcons. It then
 * applies the button type, dimension, fill colour, stroke, drawable tint, padding, optional
 * gradient, enabled state, click, loader and corner radius. getButtonData converts the item into
 * ButtonData, and setTextWithIcons builds the spannable icon text. The order matters because later
 * steps overwrite earlier ones: the icon text replaces the ButtonData text, and a gradient
 * replaces the solid background.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder

import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButtonWithLoader
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonContainerData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.utils.TextIconSupportUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.ItemActionListener

class ZButtonViewHolder(
    itemView: View,
    val listener: ItemActionListener?
) : RecyclerView.ViewHolder(itemView), DataBindable<ZButtonContainerData> {
    companion object {
        const val VIEW_TYPE = 0
    }

    /**
     * The inner button may be null; every step that uses it goes through ?. and is skipped when it
     * is missing.
     */
    val button: ZButtonWithLoader = itemView.findViewById(R.id.zButton)

    /**
     * Builds a new ButtonData from the item fields on every call. Its text is what the inner
     * button's buildText makes from text and subtext.
     */
    fun getButtonData(buttonItemData: ZButtonItemData): ButtonData {
        val buttonData = ButtonData()
        buttonData.color = buttonItemData.fontTextColour
        val text =
            button.button?.buildText(buttonItemData.text?.text, null, null, buttonItemData.subtext?.text)
        buttonData.text = text.toString()
        buttonData.suffixIcon = buttonItemData.suffixIcon
        buttonData.prefixIcon = buttonItemData.prefixIcon
        buttonData.underline = buttonItemData.underlineButtonData
        buttonData.type = buttonItemData.buttonType
        return buttonData
    }

    // Renders the text with icon-font glyphs: "$" placeholders are replaced by the given icons
    fun setTextWithIcons(gravity: Int, midText: String?, endIcon: String?, startIcon: String?) {
        // Icons are collected in the same order as their placeholders: for example, startIcon a,
        // midText Buy and endIcon b give "$ Buy $" with [a, b].
        val iconUsageList = mutableListOf<String>()

        val starterText = StringBuilder()

        if (!startIcon.isNullOrEmpty()) {
            iconUsageList.add(startIcon)
            starterText.append("$ ")
        }

        starterText.append(midText.orEmpty())

        if (!endIcon.isNullOrEmpty()) {
            iconUsageList.add(endIcon)
            starterText.append(" $")
        }

        // The text size is the sushi_textsize_300 dimension in pixels, passed as a float.
        val size =
            ViewUtils2.getDimenPx(R.dimen.sushi_textsize_300, button.context).toFloat()
        val stringBuilder = TextIconSupportUtils.getSpannableText(
            button.context,
            starterText,
            iconUsageList.toTypedArray(),
            null,
            null,
            size,
            gravity,
            false
        )
        // Replaces whatever text the button held before, including text set from ButtonData.
        button.button?.text = stringBuilder
    }

    override fun setData(data: ZButtonContainerData?) {
        // A null item leaves the views as they were last bound.
        val containerData = data as ZButtonContainerData? ?: return

        val buttonData = containerData.zButtonItemData
        // Resolved once and reused: first as the fallback for the icon text's gravity argument,
        // then as the first choice for the fill colour.
        val filledIconColor: Int? = ViewUtils2.getColorFromData(button.context, buttonData.buttonColor)

        // A null widthType or heightType becomes WRAP_CONTENT, and the margins are dimensions
        // resolved to pixels.
        val bMargin = FrameLayout.LayoutParams(
            /* width = */ buttonData.widthType ?: ViewGroup.LayoutParams.WRAP_CONTENT,
            /* height = */ buttonData.heightType ?: ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            this.bottomMargin = ViewUtils2.getDimenPx(buttonData.layoutConfigData.marginBottom, button.context)
            this.topMargin = ViewUtils2.getDimenPx(buttonData.layoutConfigData.marginTop, button.context)
            this.marginStart = ViewUtils2.getDimenPx(buttonData.layoutConfigData.marginStart, button.context)
            this.marginEnd = ViewUtils2.getDimenPx(buttonData.layoutConfigData.marginEnd, button.context)
        }
        button.layoutParams = bMargin

        with(buttonData) {
            button.button?.gravity = gravity

            // These locals hold isIconContinuous, suffixIcon, staticColor and prefixIcon under
            // other names.
            val leftIndentedText = isIconContinuous
            val rightIcon = suffixIcon
            val expandedToWidth = staticColor
            val leftIcon = prefixIcon
            if (leftIndentedText) {
                // setTextWithIcons runs after setButtonData, so its icon text is the last text
                // written to the button. The !! throws when both staticColor and the resolved buttonColor
                // are null.
                button.button?.setButtonData(getButtonData(this))
                val gravity = expandedToWidth ?: filledIconColor
                val midText = text?.text
                val endIcon = rightIcon?.getTrimmedCode()
                val startIcon = leftIcon?.getTrimmedCode()
                setTextWithIcons(
                    gravity!!,
                    midText,
                    endIcon,
                    startIcon
                )
            } else {
                // This branch sets font padding explicitly; the icon branch above never sets it.
                ZButtonWithLoader.setButtonData(button, getButtonData(this))
                // Font padding is on only when underlineButtonData is non-null.
                button.button?.includeFontPadding = buttonData.underlineButtonData != null
            }
            // The suffix icon's colour wins over the prefix icon's; the result is null when the
            // item has neither icon.
            val tintColor = when {
                rightIcon != null -> {
                    rightIcon.color
                }

                leftIcon != null -> {
                    leftIcon.color
                }

                else -> null
            }
            // Stays null when the icon colour does not resolve, and the drawable tint below then
            // falls back to the fill colour.
            val tintColorInt = if (tintColor != null) {
                ViewUtils2.getColorFromData(
                    button.context,
                    tintColor
                )
            } else null

            //Setting Button type
            button.button?.let {
                it.setButtonType(
                    ViewUtils2.getButtonType(
                        this.buttonType
                    )
                )
            }

            //Setting Button Size
            button.button?.let {
                it.setButtonDimension(
                    ViewUtils2.getButtonDimension(
                        this.buttonDimension
                    )
                )
            }

            // Colour precedence: resolved buttonColor, then fontTextColour, then staticColor, then the default
            // button colour.
            val color = filledIconColor ?: if (this@with.fontTextColour != null) {
                // A fontTextColour that does not resolve still falls through to staticColor and
                // then to the default colour.
                ViewUtils2.getColorFromData(button.context, this@with.fontTextColour)
                    ?: expandedToWidth ?: ViewUtils2.getDefaultButtonColor(button.context)
            } else {
                expandedToWidth ?: ViewUtils2.getDefaultButtonColor(button.context)
            }

            //Setting Button Color
            button.let { zButton ->
                zButton.button?.setButtonColor(color!!)
            }

            // strokeColor takes precedence over staticStrokeColor. The !! throws when strokeColor
            // cannot be resolved to a colour.
            if (buttonData.strokeColor != null) {
                buttonData.strokeColor?.let {
                    val colorValue = ViewUtils2.getColorFromData(
                        button.context,
                        it
                    )!!
                    button.button?.setStrokeColor(ColorStateList.valueOf(colorValue))
                }
            } else if (buttonData.staticStrokeColor != null) {
                // Used as a colour int directly, with no resolution against the context.
                val strokeColor = buttonData.staticStrokeColor!!.toInt()
                button.button?.setStrokeColor(ColorStateList.valueOf(strokeColor))
            }

            //Setting Compound Drawable Tint
            button.button?.let {
                // The icon colour is used when it resolved; otherwise the fill colour is used.
                it.compoundDrawableTintList =
                    ColorStateList.valueOf(if (tintColorInt != null) tintColorInt else color!!)
            }

            // Padding goes on the outer wrapper, not the inner button.
            button.setPaddingRelative(
                ViewUtils2.getDimenPx(
                    buttonData.layoutConfigData.paddingStart,
                    button.context
                ),
                ViewUtils2.getDimenPx(
                    buttonData.layoutConfigData.paddingTop,
                    button.context
                ),
                ViewUtils2.getDimenPx(
                    buttonData.layoutConfigData.paddingEnd,
                    button.context
                ),
                ViewUtils2.getDimenPx(
                    buttonData.layoutConfigData.paddingBottom,
                    button.context
                )
            )

            // A gradient replaces the solid colour. Text uses fontTextColour, or white when that does not
            // resolve.
            if (buttonData.gradientColorData != null) {
                //Setting gradient programmatically
                buttonData.gradientColorData?.let { gradient ->
                    button.button?.setTextColor(
                        ViewUtils2.getColorFromData(
                            button.context,
                            this@with.fontTextColour
                        ) ?: button.context.resources.getColor(R.color.sushi_white)
                    )
                    // Writes the radius into the item's gradient data before the drawable is built
                    // from it.
                    gradient.cornerRadius = button.context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base).toFloat()
                    // Clearing the tint list stops the background tint from recolouring the
                    // gradient drawable.
                    button.button?.backgroundTintList = null
                    button.button?.setBackgroundDrawable(
                        gradient.getGradientDrawable(
                            button.context,
                            orientation = GradientDrawable.Orientation.LEFT_RIGHT
                        )
                    )
                }
            }

            // A null isEnabled means enabled.
            button.isEnabled = buttonData.isEnabled ?: true

            // Replaced on every bind so the click reports this bind's item; with a null listener
            // the click does nothing.
            button.setOnClickListener { _ ->
                listener?.onShopNowClick(buttonData)
            }
            button.showLoader(containerData.shouldShowLoader)
            if(button.button != null) {
                // Applied last, after any gradient background has been set; the radius is a
                // dimension resolved to pixels.
                button.button?.setCornerRadius(ViewUtils2.getDimenPx(buttonData.cornerRadius, button.context))
            }
        }
    }
}
