/*
 * Shows an optional image followed by a text line in one horizontal row, or hides the row when
 * there is no text data. The constructors inflate the layout into this view and look up both
 * children once. The companion extension bind then sizes and loads the image, aligns the row,
 * binds the text, and sets the title's margins according to whether an image is present. bind
 * starts from the image's current layout params, so repeat calls rebuild them only when the size
 * changes.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2

class HorizontalSubtitleView : LinearLayout {

    val leftImage: ZRoundedImageView
    val titleView: StaticTextView
    /**
     * Refers to this same view; bind sets the row gravity through it.
     */
    val root: HorizontalSubtitleView

    /**
     * Every other constructor delegates here, so inflation and child lookup happen once per
     * instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        inflate(context, R.layout.horizontal_subtitle_view, this)
        this.leftImage = findViewById(R.id.leftImage)
        this.titleView = findViewById(R.id.horizontal_subtitle_title)
        this.root = this

        orientation = HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    companion object {
        // drawablePadding is a dimension resource id, resolved to pixels for both the
        // compound-drawable padding and the start margin. maxAllowedHeight is used directly as
        // pixels for any image side the data does not give.
        fun HorizontalSubtitleView.bind(
                textData: TextData2?,
                textColorType: Int,
                maxLines: Int,
                drawablePadding: Int?,
                textWeight: Int,
                maxAllowedHeight: Int?,
                isTopAligned: Boolean) {
            if (textData != null) {

                visibility = View.VISIBLE

                var height = leftImage.layoutParams.height
                var width = leftImage.layoutParams.width

                // Uses both explicit sizes if given, else derives the missing side from the aspect ratio
                if (textData.imageData?.width != null && textData.imageData?.height != null) {
                    width = textData.imageData?.width?.let { ViewUtils2.dpToPx(it) } ?: maxAllowedHeight ?: width
                    height = textData.imageData?.height?.let { ViewUtils2.dpToPx(it) } ?: maxAllowedHeight ?: height
                } else if ((textData.imageData?.width != null && textData.imageData?.width != context.resources.getDimensionPixelSize(R.dimen.dimen_10)) ||
                        (textData.imageData?.height == null && textData.imageData?.aspectRatio != null && textData.imageData?.aspectRatio != 1f)) {
                    // Reached with a width, or with neither side but a ratio other than 1. For
                    // example, if the width converts to 60 px and aspectRatio is 2, height is 60 /
                    // 2 = 30 px; with no width, maxAllowedHeight or dimen_10 becomes the width.
                    width = textData.imageData?.width?.let { ViewUtils2.dpToPx(it) } ?: maxAllowedHeight ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                    height = (width / (textData.imageData?.aspectRatio ?: 1f)).toInt()
                } else if ((textData.imageData?.height != null && textData.imageData?.height != context.resources.getDimensionPixelSize(R.dimen.dimen_10)) ||
                        (textData.imageData?.aspectRatio != null && textData.imageData?.aspectRatio != 1f)) {
                    // Reached with a height or a ratio other than 1: for example, a height
                    // converting to 48 px with aspectRatio 1.5 gives a width of 72 px.
                    height = textData.imageData?.height?.let { ViewUtils2.dpToPx(it) } ?: maxAllowedHeight ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                    width = (height * (textData.imageData?.aspectRatio ?: 1f)).toInt()
                } else if (textData.imageData?.width == null && textData.imageData?.height == null &&
                        textData.imageData?.aspectRatio != null && textData.imageData?.aspectRatio != 1f) {
                    height = maxAllowedHeight ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                    width = (height * (textData.imageData?.aspectRatio ?: 1f)).toInt()
                } else {
                    // With no usable size or ratio the image is a square of maxAllowedHeight, or
                    // of dimen_10 when that is null.
                    height = maxAllowedHeight ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                    width = maxAllowedHeight ?: context.resources.getDimensionPixelSize(R.dimen.dimen_10)
                }

                // New params are built only when a side differs. They are plain LinearLayout
                // params, so any margins or weight previously set on the image are not carried
                // over.
                if (height != leftImage.layoutParams.height || width != leftImage.layoutParams.width) {
                    leftImage.layoutParams = LinearLayout.LayoutParams(width, height)
                }
                ViewUtils2.setImageData(leftImage, textData.imageData, null)


                // TOP keeps the image at the top of the row when the text wraps; otherwise both
                // children are centred vertically.
                root.gravity = if (isTopAligned) Gravity.TOP else Gravity.CENTER_VERTICAL
                StaticIconBinder.bindTextData(
                    titleView,
                    TextDataFactory.create(
                        textColorType,
                        textData,
                        maxLines = maxLines
                    )
                )
                if (drawablePadding != null) {
                    titleView.compoundDrawablePadding = ViewUtils2.getDimensionPixelSize(drawablePadding, titleView.context)
                }
                titleView.layoutParams =
                    (titleView.layoutParams as? LinearLayout.LayoutParams)?.apply {
                        // With an image the gap is drawablePadding, or sushi_spacing_micro if none
                        // is given; without an image only sushi_spacing_femto is applied.
                        marginStart = if (textData.imageData != null) {
                            drawablePadding?.let { ViewUtils2.getDimensionPixelSize(it, context) }
                                ?: ViewUtils2.getDimensionPixelSize(R.dimen.sushi_spacing_micro, context)
                        } else {
                            context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                        }
                        marginEnd = context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
                    }
            } else {
                // Null text data hides the whole row and leaves the image and title as they were.
                visibility = View.GONE
            }
        }
    }
}
