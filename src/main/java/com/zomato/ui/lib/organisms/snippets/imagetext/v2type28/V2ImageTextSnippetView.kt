/*
 * Renders a V2ImageTextSnippetDataType28 as a full-width card: a background image with white title
 * and subtitle text on top. The constructor inflates the layout, caches the three child views and
 * installs a press scale animator. setData then fills those views from the data and replaces the
 * click listener, which sends the bound data and this view to the analytics call.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.animation.AnimatorInflater
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils

class V2ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: ImageTextInteraction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<V2ImageTextSnippetDataType28> {
    private val bgImageView: ZRoundedImageView
    private val subtitleView: ZTextView
    private val titleView: ZTextView

    init {
        inflate(getContext(), R.layout.layout_v2_image_text_snippet_type_28, this)
        bgImageView = findViewById(R.id.bgImage)
        subtitleView = findViewById(R.id.subtitle)
        titleView = findViewById(R.id.title)
        // Width fills the parent and height wraps the content; a parent that adds this view with
        // its own params replaces these.
        layoutParams =
            ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        stateListAnimator = AnimatorInflater.loadStateListAnimator(getContext(), R.animator.scale_animator)
    }

    override fun setData(data: V2ImageTextSnippetDataType28?) {
        val titleTextData =
            TextDataFactory.create(
                    type = 44,
                    textData = data?.title,
                    colorResId = R.color.sushi_white
                )

        ViewUtils.setTextData(titleView, titleTextData)

        // The subtitle's own prefix icon is carried with its text. The size_8 padding below spaces
        // that drawable from the text.
        val subtileTextData =
            TextDataFactory.create(
                type = 11,
                textData = data?.subtitle,
                colorResId = R.color.sushi_white
            )
        ViewUtils.setTextData(subtitleView, subtileTextData)
        subtitleView.compoundDrawablePadding =
            subtitleView.context.resources.getDimensionPixelOffset(R.dimen.size_8)

        // Null image data is passed straight through, leaving the missing-image case to ViewUtils.
        ViewUtils.setImageData(bgImageView, data?.imageData, null)

        // Replaces any earlier listener, so a clicked recycled view reports only the data bound
        // last.
        setOnClickListener {
            ZTTealAnalytics.trackHPAction(data, this)
        }
    }

}
