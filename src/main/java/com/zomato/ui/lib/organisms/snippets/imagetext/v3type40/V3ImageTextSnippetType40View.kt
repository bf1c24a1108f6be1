/*
 * Renders one card from a ZV3ImageTextSnippetDataType40 with an image, a title, four subtitles, a
 * bottom-left label, a top-left tag and two optional rows of tags. The constructor inflates the
 * layout, caches the child views and installs one click listener. setData then stores the data in
 * snippetData and writes each field into its view. addTags clears a flexbox row before filling it,
 * so binding a reused view replaces its tags rather than adding to them. Each click reads
 * snippetData at that moment and passes its clickAction to the optional interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setMarginResources
import com.zomato.ui.lib.snippets.ZImageTagView

/**
 * If no interaction is given, the view still binds data, but clicks do nothing.
 */
class V3ImageTextSnippetType40View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: V3ImageTextSnippetType40Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType40> {
    
    companion object {
        const val ZERO_VALUE = 0
    }
    
    /**
     * These dimensions are read once at construction. smallCornerRadius is used both as a corner
     * radius and, truncated to Int, as image-tag padding.
     */
    val smallCornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_femto)
    val padding = context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
    val imageMargin = context.resources.getDimensionPixelOffset(R.dimen.size_8)
    val largeCornerRadius = context.resources.getDimension(R.dimen.size_20)
    val extraSpacing = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    
    /**
     * Holds the last data passed to setData and is null until the first bind; the click listener
     * reads it on every click.
     */
    var snippetData: ZV3ImageTextSnippetDataType40? = null

    private val titleView: ZTextView
    private val imageView: ZRoundedImageView
    private val tagsLayout: FlexboxLayout
    private val bottomTagsLayout: FlexboxLayout
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView
    private val subtitle3View: ZTextView
    private val subtitle4View: ZTextView
    private val bottomLeftTitleView: ZTextView
    private val topLeftTagView: ZImageTagView

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_40, this)
        layoutParams = LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        tagsLayout = findViewById(R.id.tagsFlexBox)
        bottomTagsLayout = findViewById(R.id.bottomTagsFlexBox)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        subtitle3View = findViewById(R.id.subtitle3)
        subtitle4View = findViewById(R.id.subtitle4)
        bottomLeftTitleView = findViewById(R.id.bottom_left_title)
        topLeftTagView = findViewById(R.id.top_left_tag)
        elevation = resources.getDimensionPixelOffset(R.dimen.sushi_spacing_micro).toFloat()
        // Both the data lambda and the click body read snippetData lazily, so a view that is bound
        // again forwards the new clickAction without a new listener.
        ViewUtils.setViewClickListener(this, { snippetData }) {
            interaction?.onV3ImageTextSnippetType40Click(snippetData?.clickAction)
        }
        // Only the last margin argument is set; the other three are passed as null.
        setMarginResources(null, null, null, R.dimen.sushi_spacing_base)
    }

    // Tags with a non-blank image are shown as image tags, the rest as text tags.
    private fun addTags(tagList: List<TagData>, flexBox: FlexboxLayout, tagMargin: Int?) {
        // Clearing first means each call shows exactly tagList, even when an earlier bind filled
        // the row.
        flexBox.removeAllViews()
        tagList.forEach {
            // The let block ends with addView, which returns Unit, so the run branch runs only
            // when image is null or its url is null or blank. A tag whose image has a blank url
            // therefore becomes a text tag.
            it.image?.takeIf { image -> !image.url.isNullOrBlank() }?.let { _ ->
                val imageTagView = ZImageTagView(context)
                ZImageTagView.bind(imageTagView, it)
                // The left and bottom padding use smallCornerRadius truncated to Int; the top and
                // right padding use padding.
                imageTagView.setPadding(smallCornerRadius.toInt(), padding, padding, smallCornerRadius.toInt())
                flexBox.addView(imageTagView)
            } ?: run {
                flexBox.addView(
                    ViewUtils.createTagView(
                        context,
                        it,
                        LayoutConfigData(
                            0,
                            tagMargin ?: R.dimen.sushi_spacing_mini,
                            0,
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_mini,
                            R.dimen.sushi_spacing_page_side,
                            R.dimen.sushi_spacing_page_side
                        )
                    )
                )
            }
        }
    }

    /**
     * A null data still overwrites snippetData, so later clicks forward null, but every view keeps
     * its previous content.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType40?) {
        snippetData = data
        data?.let {
            if (data.shouldAddMargin == true) {
                // If getColorFromData yields no colour for bgColor, the card falls back to a
                // transparent fill.
                ViewUtils.setRoundedBackground(this, ViewUtils.getColorFromData(
                    context,
                    snippetData?.bgColor
                ) ?: ContextCompat.getColor(context, R.color.color_transparent),
                    context.resources.getDimension(R.dimen.size24),
                    ContextCompat.getColor(context, R.color.color_transparent),
                    ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto, context))
                // Insets the image by imageMargin on three sides and by zero on the fourth.
                ViewUtils.setMargins(imageView, imageMargin, imageMargin, imageMargin, ZERO_VALUE)
                ViewUtils.setCornerRadius(context.resources.getDimension(R.dimen.size_20), 0, imageView)
            } else {
                ViewUtils.setRoundedBackground(this, ContextCompat.getColor(context, R.color.sushi_white),
                    extraSpacing,
                    ContextCompat.getColor(context, R.color.sushi_grey_200),
                    ViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_pico, context))
                // This branch sets the corner radius and all four margins explicitly, so a view
                // that was bound earlier with shouldAddMargin true loses its inset.
                ViewUtils.setCornerRadius(extraSpacing, 0, imageView)
                ViewUtils.setMargins(imageView, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE, ZERO_VALUE)
            }

            ViewUtils.setImageData(imageView, data.image, null)
            ViewUtils.setTextData(titleView, snippetData?.titleData)
            ViewUtils.setTextData(subtitleView, snippetData?.subtitleData)
            ViewUtils.setTextData(subtitle2View, snippetData?.subtitle2Data)
            ViewUtils.setTextData(subtitle3View, snippetData?.subtitle3Data)
            ViewUtils.setTextData(subtitle4View, snippetData?.subtitle4Data)
            ViewUtils.setTextData(bottomLeftTitleView, snippetData?.bottomLeftContainerData?.title)
            // The fill falls back to 0 and the border to sushi_grey_200 when getColorFromData
            // yields null. The border colour comes from ListUtils.getSafely at index 0 of
            // border.colors. Of the eight radii, the second pair uses extraSpacing and every other
            // pair uses smallCornerRadius.
            ViewUtils.setRoundedBackground(
                bottomLeftTitleView,
                context?.let { ViewUtils.getColorFromData(
                    it,
                    snippetData?.bottomLeftContainerData?.bgColor
                ) } ?: 0,
                floatArrayOf(smallCornerRadius, smallCornerRadius, extraSpacing, extraSpacing, smallCornerRadius, smallCornerRadius, smallCornerRadius, smallCornerRadius),
                context?.let { ViewUtils.getColorFromData(
                    it,
                    snippetData?.bottomLeftContainerData?.border?.colors?.let { colors -> ListUtils.getSafely(0, colors) }
                ) } ?: ContextCompat.getColor(context, R.color.sushi_grey_200),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico)
            )

            ZImageTagView.bindCentered(topLeftTagView, snippetData?.topLeftTag)
            // Sets imageMargin as the horizontal padding and padding as the vertical padding,
            // applied after binding.
            topLeftTagView.setPadding(imageMargin, padding, imageMargin, padding)
            // Falls back to a white fill and a transparent border when the tag carries no colour.
            // The radii alternate between pairs: largeCornerRadius in the first and third pairs,
            // smallCornerRadius in the second and fourth.
            ViewUtils.setRoundedBackground(
                topLeftTagView,
                ViewUtils.getColorFromData(
                    context,
                    snippetData?.topLeftTag?.tagColorData
                ) ?: context.resources.getColor(R.color.sushi_white),
                floatArrayOf(largeCornerRadius, largeCornerRadius, smallCornerRadius, smallCornerRadius, largeCornerRadius, largeCornerRadius, smallCornerRadius, smallCornerRadius),
                ViewUtils.getColorFromData(
                    context,
                    snippetData?.topLeftTag?.borderColor
                ) ?: context.resources.getColor(R.color.color_transparent),
                context.resources.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
            )

            // A null or empty list hides the row. addTags returns Unit, so the elvis branch runs
            // only in that case, and a hidden row keeps its old children until the next non-empty
            // bind.
            data.topTagsData?.takeIf { it.isNotEmpty() }?.let {
                tagsLayout.visibility = View.VISIBLE
                addTags(it, tagsLayout, null)
            } ?: let {
                tagsLayout.visibility = View.GONE
            }
            // Follows the same rule as the top row, except that text tags use sushi_spacing_femto
            // in place of the default margin.
            data.bottomTagsData?.takeIf { it.isNotEmpty() }?.let {
                bottomTagsLayout.visibility = View.VISIBLE
                addTags(it, bottomTagsLayout, R.dimen.sushi_spacing_femto)
            } ?: let {
                bottomTagsLayout.visibility = View.GONE
            }
        }
    }
}
