/*
 * Binds a ButtonData into a button layout found by child view ids. It picks the background, text
 * size and colours from the button type and the disabled flag, then tints the progress loader and
 * resets it to the non-loading state. setLoadingState swaps the progress view and button_layout,
 * so a bind clears any loading state set earlier. findActivity walks a context's wrapper chain to
 * its Activity.
 */
package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.application.services.partner.R
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.progress.progressView.ZProgressView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.setIconData
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setRoundedBackgroundWithStroke
import com.zomato.ui.atomiclib.utils.setTextData

private const val BUTTON_TYPE_SOLID = "solid"
private const val BUTTON_TYPE_OUTLINE = "outline"
private const val BUTTON_TYPE_TEXT = "text"

/**
 * Unwraps ContextWrapper layers through baseContext; returns null for a null receiver or when the
 * chain ends without reaching an Activity.
 */
fun Context?.findActivity(): Activity? {
    // Loop through the context wrappers until we find the base activity
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}

fun ViewGroup?.bindButtonData(data: ButtonData?) {
    if (this == null) return
    if (data == null) return

    // Blank or missing text hides the whole button, but the remaining fields are still bound.
    visibility = if (data.text.isNullOrBlank()) {
        View.GONE
    } else {
        View.VISIBLE
    }

    val title = findViewById<ZTextView>(R.id.title)
    val suffixIcon = findViewById<ZIconFontTextView>(R.id.suffixIcon)
    val prefixIconViewTag = findViewById<ZIconFontTextView>(R.id.prefixIcon)
    val subtitle = findViewById<ZTextView>(R.id.subtitle)

    // Each resource argument is Int.MIN_VALUE unless its condition holds: theme colour 500 when
    // actionDisabled is 0, and grey 500 when it is 1. Any other value passes Int.MIN_VALUE for
    // both, alongside data.bgColor.
    val textStyleBuilder = ColorResolver.create(
        if (data.actionDisabled == 0) R.attr.themeColor500 else Int.MIN_VALUE,
        if (data.actionDisabled == 1) R.color.sushi_grey_500 else Int.MIN_VALUE,
        data.bgColor
    )

    val defaultBgStyle = textStyleBuilder.resolve(context)
    val radius = ResourceUtils.getDimension(R.dimen.sushi_corner_radius)

    // Only solid and outline set a background; text and unknown types keep whatever background the
    // view already has.
    when(data.type) {
        BUTTON_TYPE_SOLID -> {
            setRoundedBackground(radius, defaultBgStyle, this)
        }
        BUTTON_TYPE_OUTLINE -> {
            val strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.corner_stroke_one)
            setRoundedBackgroundWithStroke(0, radius, defaultBgStyle, strokeWidth)
        }
    }

    // Text-type buttons force the theme colour on the title, while the other types pass
    // Int.MIN_VALUE.
    val textColor = if (data.type == BUTTON_TYPE_TEXT) {
        R.attr.themeColor500
    } else {
        Int.MIN_VALUE
    }

    val titleData = TextData2(
        text = data.text,
        color = data.color,
        isMarkdown = data.isMarkdown
    )

    val subtitleData = TextData2(
        text = data.subtext,
        color = data.color,
        isMarkdown = data.isMarkdown
    )

    // Text buttons use 23 when size is "small" and 25 otherwise; every other type uses 25.
    val textSize = if (data.type == BUTTON_TYPE_TEXT) {
        if (data.size == "small") 23 else 25
    } else {
        25
    }

    title?.setTextData(
        TextDataFactory.create(
            overrideFontSize = textSize,
            textData = titleData,
            overrideColor = textColor,
            overrideDisabledColor = R.color.sushi_white
        )
    )

    subtitle?.setTextData(
        TextDataFactory.create(
            overrideFontSize = 12,
            textData = subtitleData,
            overrideDisabledColor = R.color.sushi_white
        )
    )

    suffixIcon?.setIconData(
        IconTextConfig.create(
            iconData = data.suffixIcon, colorRes = R.color.sushi_white
        )
    )

    prefixIconViewTag.setIconData(
        IconTextConfig.create(
            iconData = data.prefixIcon, colorRes = R.color.sushi_white
        )
    )

    // Tint the loader with the loader colour or the button colour, else with the title's text colour
    context?.let {
        // If the colour cannot be resolved, return@let null makes the let yield null, so the run
        // block below tints with the title's colour. The same fallback runs when there is no
        // progress view, because the safe call then also yields null.
        val color = it.resolveColor(
            data.loaderData?.color ?: data.color,
        )?.toInt() ?: return@let null

        val loaderDrawable = findViewById<ZProgressView>(R.id.progress_view)?.indeterminateDrawable
        val loaderColorFilter = BlendModeCompat.SRC_ATOP
        loaderDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, loaderColorFilter)
        )
    } ?:  run {
        val loaderDrawable = findViewById<ZProgressView>(R.id.progress_view)?.indeterminateDrawable
        loaderDrawable?.setColorFilter(
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                title.currentTextColor,
                BlendModeCompat.SRC_ATOP
            )
        )
    }

    // Every bind ends in the non-loading state, so rebinding a button that was loading shows its
    // content again.
    setLoadingState(
        isLoading = false
    )
}

/**
 * A null receiver is ignored. While loading, button_layout turns INVISIBLE rather than GONE, so it
 * still takes up its space in the layout.
 */
fun View?.setLoadingState(isLoading: Boolean) {
    if (this == null) return

    val params = this
    val pb = params.findViewById<ZProgressView>(R.id.progress_view)
    val buttonLayout = params.findViewById<LinearLayout>(R.id.button_layout)

    pb?.visibility = if (isLoading) View.VISIBLE else View.GONE
    buttonLayout?.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
}
