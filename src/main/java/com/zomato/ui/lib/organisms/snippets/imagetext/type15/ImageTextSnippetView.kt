/*
 * Renders an ImageTextSnippetDataType15 inside a ConstraintLayout that inflates its own layout and
 * hands all binding to a nested view holder. The holder keeps the last bound item and fills the
 * title, both subtitles, the optional progress bar and the image. It then sets margins and a
 * rounded, stroked background on the parent container. One click listener on the whole view
 * reports the bound item to the current OnSnippetClickListener, so the listener and the data can
 * be set in either order.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZProgressBar
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setDimenMargins
import androidx.core.content.ContextCompat

class ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<ImageTextSnippetDataType15> {

    /**
     * Inflation must run before viewHolder below is created, because the holder looks up its child
     * views while it is constructed; property initializers and init blocks run in source order.
     */
    init {
        inflate(context, R.layout.layout_gold_unlocks, this)
    }

    val viewHolder: ImageTextSnippetViewHolder = ImageTextSnippetViewHolder(this)

    interface OnSnippetClickListener {
        fun onSnippetClicked(card: ImageTextSnippetDataType15?)
    }

    /**
     * Only stores the listener on the holder. The click handler reads it at click time, so
     * replacing or clearing it takes effect without rebinding.
     */
    fun setInteraction(interaction: OnSnippetClickListener?) {
        viewHolder.interaction = interaction
    }

    /**
     * A null item leaves the previous binding on screen; only calling the holder directly can bind
     * null.
     */
    override fun setData(data: ImageTextSnippetDataType15?) {
        if (data == null) {
            return
        }
        viewHolder.setData(data)
    }

    class ImageTextSnippetViewHolder(val view: View) : DataBindable<ImageTextSnippetDataType15> {

        var currentData: ImageTextSnippetDataType15? = null

        var interaction: OnSnippetClickListener? = null

        /**
         * The child lookups are nullable, so a layout without one of these views is tolerated, but
         * container is declared non-null and needs parent_layout.
         */
        val titleView: ZTextView? = view.findViewById(R.id.title)
        val imageView: ImageView? = view.findViewById(R.id.iconImageView)
        val subtitleView: ZTextView? = view.findViewById(R.id.subtitle)
        val subtitleView2: ZTextView? = view.findViewById(R.id.subtitle2)
        val progressBar: ZProgressBar? = view.findViewById(R.id.progress)
        val container: ConstraintLayout = view.findViewById(R.id.parent_layout)

        init {
            view.setOnClickListener {
                interaction?.onSnippetClicked(currentData)
            }
        }

        /**
         * Text, progress and image update only for non-null data, but the margin and background
         * steps after the let block always run, so null gets the borderless margins and white
         * colours.
         */
        override fun setData(data: ImageTextSnippetDataType15?) {
            currentData = data
            data?.let {
                if (titleView != null) {
                    ViewUtils2.setTextData(titleView, TextDataFactory.create(25, it.titleData, textColorAttr = android.R.attr.textColorPrimary))
                }
                if (subtitleView != null) {
                    ViewUtils2.setTextData(subtitleView, TextDataFactory.create(13, it.subtitleData1, textColorAttr = android.R.attr.textColorSecondary))
                }
                if (subtitleView2 != null) {
                    ViewUtils2.setTextData(subtitleView2, TextDataFactory.create(11, it.subtitleData2, textColorAttr = android.R.attr.textColorSecondary))
                }
                subtitleView2?.gravity = ViewUtils2.getGravityFromAlignment(it.subtitleData2?.alignment)

                val progressBarData = data?.progressBarData

                if (progressBarData != null) {
                    val progress = data?.progressBarData?.progress
                    progressBar?.visibility = View.VISIBLE
                    progressBar?.progress = progress ?: 0
                    val bgColor = data?.progressBarData?.backgroundColor
                    bgColor?.let { progressBar?.setBackGroundColor(it) }
                    // An empty gradient list is treated like a missing one and leaves the bar's
                    // gradient as it was.
                    val gradientList =
                        data?.progressBarData?.gradientColors.takeIf { it?.isNotEmpty() == true }

                    // Only the first gradient colour is used, paired with the background colour:
                    // gradients [red, blue] with a grey background give [red, grey].
                    gradientList?.let {
                        progressBar?.setGradientColor(
                            listOf(
                                ListUtils2.getElementAt(0, it),
                                data?.progressBarData?.backgroundColor
                            )
                        )
                    }
                } else {
                    // Hiding the bar matters when a view is rebound, since an earlier item may
                    // have made it visible.
                    progressBar?.visibility = View.GONE
                }
                if (imageView != null) {
                    ViewUtils2.loadImage(imageView, data?.imageData, null)
                }

            }
            // With a border colour, all four margins use extra spacing. Without one, the first
            // three arguments use femto spacing and the fourth uses mini spacing.
            val colorData = currentData?.borderColor
            if (colorData != null) {
                container.setDimenMargins(
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra,
                    R.dimen.sushi_spacing_extra)
            }else{
                container.setDimenMargins(
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_femto,
                    R.dimen.sushi_spacing_mini)
            }
            val context = view.context
            // cornerRadius is read as dp and converted to pixels, so 8 becomes dpToPxFloat(8f);
            // null gives square corners.
            val cornerRadius = currentData?.cornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: 0f
            // If resolveColor returns null, the colour falls back to sushi_white. The stroke below
            // does the same, so an item without a border colour still gets a white stroke that is
            // pico spacing wide.
            val bgColor = context?.let { ctx ->
                ViewUtils2.resolveColor(ctx, currentData?.bgColor) ?: ContextCompat.getColor(ctx, R.color.sushi_white)
            } ?: ContextCompat.getColor(context, R.color.sushi_white)
            val strokeColor = context?.let { ctx ->
                ViewUtils2.resolveColor(ctx, currentData?.borderColor) ?: ContextCompat.getColor(ctx, R.color.sushi_white)
            } ?: ContextCompat.getColor(context, R.color.sushi_white)
            ViewUtils2.setRoundedBackground(
                container,
                bgColor,
                cornerRadius,
                strokeColor,
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )

        }

    }

}
