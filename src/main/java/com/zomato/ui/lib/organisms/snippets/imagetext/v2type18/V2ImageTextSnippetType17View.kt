/*
 * Shows one snippet built around a ProgressiveImageView with a two-color gradient, plus a bottom
 * image and a white title, and reports taps on the main image to an optional ItemClickListener.
 * The init block inflates the layout and caches the three child views before any binding happens.
 * setData then stores the item and pushes its images, text, gradient and click status into those
 * views. The click handler reads the stored data at tap time, so it reports whatever setData last
 * received.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type18

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils

class V2ImageTextSnippetType17View @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val listener: ItemClickListener? = null
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
), DataBindable<V2ImageTextSnippetDataType17?> {
    val progressImageView: ProgressiveImageView
    val titleView: ZTextView
    val bottomImageView: ZRoundedImageView
    /**
     * Only setData writes this field, and the click handler reads it. It is set even for a null
     * item, which clears it so later taps report nothing.
     */
    var data: V2ImageTextSnippetDataType17? = null
        private set
    override fun setData(item: V2ImageTextSnippetDataType17?) {
        this.data = item
        // For a null item, binding stops here after data has been cleared, so the views keep
        // showing the previous binding.
        item ?: return
        val progressData = item.progressiveImageData
        // Gradient colors are applied only when exactly two are given. With zero, one or three
        // colors, both colors keep their current values.
        if (progressData?.gradientColorData?.colors?.size == 2) {
            // Index 0 becomes the start color, and if it resolves to null the view's default start
            // color is used instead.
            val startColor =
                progressData.gradientColorData?.colors?.let { ListUtils.getOrNull(0, it) }?.let {
                    ViewUtils.getColorFromData(
                        progressImageView.context,
                        it
                    )
                }
            if (startColor != null) {
                progressImageView.startColor =
                    startColor ?: ProgressiveImageView.DEFAULT_START_COLOR
            } else {
                progressImageView.startColor = ProgressiveImageView.DEFAULT_START_COLOR
            }

            // Index 1 is resolved the same way and falls back to DEFAULT_END_COLOR.
            val endColor =
                progressData.gradientColorData?.colors?.let { ListUtils.getOrNull(1, it) }?.let {
                    ViewUtils.getColorFromData(
                        progressImageView.context,
                        it
                    )
                }

            if (endColor != null) {
                progressImageView.endColor = endColor ?: ProgressiveImageView.DEFAULT_END_COLOR
            } else {
                progressImageView.endColor = ProgressiveImageView.DEFAULT_END_COLOR
            }
        }
        ViewUtils.setImageData(progressImageView, progressData, null)
        progressImageView.setStatus(ProgressiveImageView.ClickStatus.UNCLICKED)
        ViewUtils.setImageData(bottomImageView, item.bottomImageData, null)
        ViewUtils.setTextData(
            titleView,
            TextDataFactory.create(
                11,
                item.titleData,
                colorResId = R.color.sushi_white
            )
        )

        // The final click status comes from isClicked: true gives CLICKED, while false or a
        // missing progressiveImageData gives UNCLICKED.
        if (item.progressiveImageData?.isClicked == true) {
            progressImageView.setStatus(ProgressiveImageView.ClickStatus.CLICKED)
        } else {
            progressImageView.setStatus(ProgressiveImageView.ClickStatus.UNCLICKED)
        }
    }

    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_17, this)
        progressImageView = findViewById(R.id.pImageView)
        titleView = findViewById(R.id.title)
        bottomImageView = findViewById(R.id.bottomImage)

        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        progressImageView.setOnClickListener {
            data?.let {
                listener?.onV2ImageTextSnippetType17ItemClicked(it)
            }
        }
    }

    interface ItemClickListener {
        fun onV2ImageTextSnippetType17ItemClicked(data: V2ImageTextSnippetDataType17?)
    }
}
