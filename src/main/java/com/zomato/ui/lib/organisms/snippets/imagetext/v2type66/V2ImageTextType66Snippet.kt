/*
 * Renders a V2ImageTextSnippetType66Data as a ConstraintLayout item made of an image, a title, an
 * optional subtitle, a right-side title and button, a wrapping row of tags and a bottom separator.
 * The view inflates its layout in init and then looks up its child views once. setData pushes a
 * data object into those views, showing or hiding the optional parts and choosing paddings and the
 * rounded background from the data. The tag row is rebuilt from scratch on every bind, so the same
 * view can be bound again with new data. The last data bound stays in currentData.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.google.android.flexbox.FlexboxLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.getCornerRadiusValue
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setCornerBackground
import com.zomato.ui.atomiclib.utils.setImageDataWithSize
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setMarginResources
import com.zomato.ui.atomiclib.utils.setPaddingDimens
import com.zomato.ui.atomiclib.utils.setPaddingResources
import com.zomato.ui.atomiclib.utils.setSeparatorData
import com.zomato.ui.atomiclib.utils.setSeparatorLayoutConfig
import com.zomato.ui.atomiclib.utils.setTextData

class V2ImageTextType66Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: V2ImageTextType66Snippet.Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V2ImageTextSnippetType66Data> {

    companion object {
        const val INITIAL_VALUE = 0
    }

    var currentData: V2ImageTextSnippetType66Data? = null

    val interaction: Interaction?
        get() = null

    /**
     * Inflating here, before the property initialisers below, is required: Kotlin runs init blocks
     * and initialisers in source order, so the findViewById calls find the children only after
     * this has attached the layout.
     */
    init {
        View.inflate(context, R.layout.layout_v2_image_text_snippet_type_66, this)
    }

    private val imageView: ZRoundedImageView = findViewById(R.id.image)
    private val titleView: ZTextView = findViewById(R.id.title)
    private val subtitleLayout: LinearLayout = findViewById(R.id.ll_subtitle)
    private val subtitleView: ZTextView = findViewById(R.id.subtitle)
    private val rightButton: ZButton = findViewById(R.id.right_button)
    private val barrier: Barrier = findViewById(R.id.barrier)
    private val bottomSeparatorView: ZSeparator = findViewById(R.id.bottom_separator)
    /**
     * Only tagsFlexBox is nullable, so every use of it goes through ?. and tag rendering is
     * skipped when the layout has no view with that id.
     */
    private val tagsFlexBox: FlexboxLayout? = findViewById(R.id.tagsFlexBox)
    private val rightTitleView: ZTextView = findViewById(R.id.right_title)
    /**
     * Removes any tags left from the previous bind, then adds one ZTag per item in list order,
     * each sized to wrap its content, padded, styled from its TagData and given start and end
     * margins. With a three-item list, the flexbox ends up holding exactly three tags, however
     * many it held before.
     */
    private fun setTagsDataInFlexBox(data: List<TagData>) {
        tagsFlexBox?.removeAllViews()
        data.forEach { itemData ->
            val tagView = ZTag(context).apply {
                layoutParams = ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                setPaddingResources(
                    R.dimen.dimen_0,
                    R.dimen.dimen_0,
                    R.dimen.sushi_spacing_micro,
                    R.dimen.sushi_spacing_micro
                )
                setTagData(itemData)
                setBackgroundColorOrGradient(itemData)
                setMarginResources(
                    startMarginResId = R.dimen.sushi_spacing_macro,
                    endMarginResId = R.dimen.sushi_spacing_macro
                )
            }
            tagsFlexBox?.addView(tagView)
        }
    }

    override fun setData(data: V2ImageTextSnippetType66Data?) {
        // A null argument returns at once and leaves the views and currentData as they were.
        if (data == null) return
        // Stored first because the later steps read the data back through currentData.
        currentData = data
        val textDataFactory = ZTextData
        titleView.setTextData(
            textDataFactory.create(
                33,
                data.titleData,
                colorResId = R.color.sushi_grey_900
            )
        )
        // When subtitleData is null, the whole subtitle row is set to GONE, not just its text, so
        // it takes no space.
        currentData?.subtitleData?.let { subtitleData ->
            subtitleLayout.visibility = VISIBLE
            subtitleView.setTextData(
                textDataFactory.create(
                    21,
                    subtitleData,
                    colorResId = R.color.sushi_grey_700
                )
            )
            // An empty listener still marks the row clickable, because View.setOnClickListener
            // does so, so taps on the row are consumed here and do not reach the parent.
            subtitleLayout.setOnClickListener { }
        } ?: run {
            subtitleLayout.visibility = GONE
        }
        ZButton.setButtonData(rightButton, currentData?.rightButton)
        rightTitleView.setTextData(textDataFactory.create(
            33,
            currentData?.rightTitle,
            colorResId = R.color.sushi_grey_900
        ))
        // The button's right padding is base spacing when a button is present and femto spacing
        // when it is not.
        if (currentData?.rightButton != null) {
            rightButton.setPaddingDimens(right = R.dimen.sushi_spacing_base)
            rightButton.setOnClickListener { }
        } else {
            rightButton.setPaddingDimens(right = R.dimen.sushi_spacing_femto)
        }

        // Fixes the image size to sushi_spacing_loose in both dimensions before loading the same
        // imageData into it.
        imageView.setImageDataWithSize(currentData?.imageData, R.dimen.sushi_spacing_loose, R.dimen.sushi_spacing_loose)
        imageView.loadImage(currentData?.imageData, null)
        // let runs for any non-null value, so false selects micro top padding just as true does;
        // only null gives femto padding.
        currentData?.shouldAddImageTopPadding?.let {
            imageView.setPaddingDimens(top = R.dimen.sushi_spacing_micro)
        } ?: run {
            imageView.setPaddingDimens(top = R.dimen.sushi_spacing_femto)
        }

        // A separator gets its data and its own layout config; without one, the separator view is
        // hidden.
        currentData?.bottomSeparator?.let {
            bottomSeparatorView.setSeparatorData(currentData?.bottomSeparator)
            bottomSeparatorView.setSeparatorLayoutConfig(currentData?.bottomSeparatorLayoutConfigData)
        } ?: run {
            bottomSeparatorView.visibility = GONE
        }

        setLayoutConfig(currentData?.layoutConfigData ?: LayoutConfigData())

        // When decoration is in use, the background is cleared. Otherwise a rounded background is
        // built from the data.
        if (currentData?.shouldUseDecoration == true) {
            background = null
        } else {
            // The colour is bgColor resolved against the context, or sushi_white when that yields
            // null. The radius is cornerRadius converted by getCornerRadiusValue, or else the
            // corner_radius_base dimension. For example, data with neither bgColor nor
            // cornerRadius gets a white background with the base radius.
            val resolvedColor = context.getColorInt(data.bgColor)
                ?: ContextCompat.getColor(context, R.color.sushi_white)
            val resolvedRadius = currentData?.cornerRadius?.let {
                getCornerRadiusValue(it)
            } ?: getDimen(R.dimen.corner_radius_base, context)
            setCornerBackground(
                resolvedRadius,
                resolvedColor,
                this
            )
        }
        // The run block ends with a Unit-returning call, so its result is never null. The elvis
        // branch therefore runs only when tags is null or empty, and it hides the flexbox; a
        // non-empty list shows the flexbox and rebuilds its tags.
        currentData?.tags
            ?.takeIf { it.isNotEmpty() }
            ?.run {
                tagsFlexBox?.visibility = VISIBLE
                setTagsDataInFlexBox(this)
            } ?: tagsFlexBox?.let { it.visibility = GONE }
    }

    /**
     * Type of the interaction constructor argument; it declares no members.
     */
    interface Interaction
}
