/*
 * Shows a vertical card with three stacked sections: an animation or image on top, three lines of
 * text in the middle, and at the bottom a list of icon-and-text rows with an optional centered
 * button. setData stores the item, then each section's setup shows it or hides it according to
 * whether its data is present. getSnippetHeight uses the stored item and the measured heights of
 * the sections, so it gives useful numbers only after a layout pass. Clicks on the bottom button
 * go to the optional Interaction, which receives the button's click action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type63

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.setDimenMargins
import com.zomato.ui.lib.snippets.GenericSeparatorView

class V3ImageTextSnippetType63View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(ctx, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType63> {
    /**
     * Kotlin runs initializers in the order they are declared, so this inflation has to come
     * before the findViewById properties below; otherwise they would look up views that do not
     * exist yet. Passing true attaches the inflated children directly to this LinearLayout.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_v3_image_text_snippet_type_63, this, true)
        orientation = VERTICAL
    }

    /**
     * Each view is looked up once, at construction; the code below uses safe calls on every one of
     * these fields.
     */
    private val topContainer = findViewById<FrameLayout>(R.id.top_container)
    private val topContainerImage = findViewById<ZRoundedImageView>(R.id.top_container_image)
    private val topContainerAnimation = findViewById<ZLottieAnimationView>(R.id.top_container_animation)
    private val middleContainer = findViewById<ConstraintLayout>(R.id.middle_container)
    private val middleContainerTitle = findViewById<ZTextView>(R.id.middle_container_title)
    private val middleContainerSubtitle1 = findViewById<ZTextView>(R.id.middle_container_subtitle1)
    private val middleContainerSubtitle2 = findViewById<ZTextView>(R.id.middle_container_subtitle2)
    private val bottomContainer = findViewById<LinearLayout>(R.id.bottom_container)
    private val bottomContainerSeparator =
        findViewById<GenericSeparatorView>(R.id.bottom_container_top_separator)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Holds the last bound item, including null; the middle and bottom setups and getSnippetHeight
     * read this field instead of a parameter.
     */
    private var snippetData: V3ImageTextSnippetDataType63? = null

    /**
     * Sets a default of full width and wrap-content height; a parent that supplies its own params
     * when adding the view replaces these.
     */
    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
    }

    override fun setData(item: V3ImageTextSnippetDataType63?) {
        // The item is stored before the null check, so binding null clears the stored data but
        // leaves the views showing what they showed before.
        snippetData = item
        if(item == null) return

        setupTopContainer(item)
        setupMiddleContainer()
        setupBottomContainerTopSeparator()
        setupBottomContainer()
        setupBackground(item)
        // A shadow is drawn only when shouldShowShadow is explicitly true; both null and false
        // give zero elevation.
        setElevation(
            if (item.shouldShowShadow == true)
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_mini).toFloat()
            else 0f
        )
    }

    private fun setupBackground(item: V3ImageTextSnippetDataType63) {
        // cornerRadius is given in dp and converted to pixels; when it is null the corners are
        // square (0f).
        ViewUtils2.setCornerRadius(
            item.cornerRadius?.let { ViewUtils2.dpToPxFloat(it.toFloat()) } ?: 0f,
            0,
            this@V3ImageTextSnippetType63View
        )
    }

    private fun setupBottomContainerTopSeparator() {
        // The separator is hidden both when bottomContainer is null and when it has no
        // topSeparator.
        val topSeparator = snippetData?.bottomContainer?.topSeparator
        if (topSeparator != null) {
            bottomContainerSeparator?.apply {
                visibility = VISIBLE
                setData(topSeparator)
            }
        } else {
            bottomContainerSeparator?.visibility = GONE
        }
    }

    /**
     * The top height is computed from the width and the aspect ratio, not measured; for example,
     * width 300px with ratio 1.5 gives 200, and adding a middle of 120 and a bottom of 80 returns
     * 400.
     */
    fun getSnippetHeight() : Int? {
        val topWidth = topContainer?.measuredWidth?.toFloat() ?: 0f
        // Top container height follows the image aspect ratio, square when absent
        val aspectRatio = snippetData?.topContainer?.image?.aspectRatio ?: 1f
        var height : Int = (topWidth / aspectRatio).toInt()
        height += middleContainer?.measuredHeight ?: 0
        height += bottomContainer?.measuredHeight ?: 0

        return height
    }

    private fun setupTopContainer(data: V3ImageTextSnippetDataType63) {
        val topContainerData = data.topContainer

        var hasShownContentForTopContainer = false
        if (topContainerData != null) {
            topContainer?.visibility = View.VISIBLE

            // Setup image or animation
            val lottieData = topContainerData.image?.animationData?.takeIf { !it.url.isNullOrEmpty() }
            if (lottieData != null) {
                // Show animation and hide image view
                topContainerImage?.visibility = View.GONE
                topContainerAnimation?.visibility = View.VISIBLE
                // The flag is set only if the animation view exists, so without it the code below
                // still shows the image.
                topContainerAnimation?.let {
                    it.setAnimationData(lottieData)
                    hasShownContentForTopContainer = true
                }
            }

            // Also hides an animation view that an earlier bind left visible, because the same
            // view can be bound to different items.
            if (!hasShownContentForTopContainer) {
                // Show the static image instead
                topContainerAnimation?.visibility = View.GONE
                topContainerImage?.let {
                    ViewUtils2.setImageData(it, topContainerData.image, null)
                    hasShownContentForTopContainer = true
                }
            }
        }

        // The top section is hidden when topContainer data is null, or when neither the animation
        // nor the image view could be filled.
        if (!hasShownContentForTopContainer) {
            topContainer?.visibility = View.GONE
        }
    }

    private fun setupMiddleContainer() {
        val data = snippetData?.middleContainer
        var hasShownContentForMiddleContainer = false

        if (data != null) {
            middleContainer?.visibility = View.VISIBLE

            // Title and subtitle2 are drawn in black, subtitle1 in grey 800.
            ViewUtils2.setTextData(
                textView = middleContainerTitle,
                data = ZTextData.create(35, data.title, colorResId = R.color.sushi_black)
            )

            ViewUtils2.setTextData(
                textView = middleContainerSubtitle1,
                data = ZTextData.create(13, data.subtitle1, colorResId = R.color.sushi_grey_800)
            )

            ViewUtils2.setTextData(
                textView = middleContainerSubtitle2,
                data = ZTextData.create(25, data.subtitle2, colorResId = R.color.sushi_black)
            )

            middleContainer?.let {
                // If bgColor is null or cannot be resolved, the background falls back to white.
                it.setBackgroundColor(
                    ViewUtils2.resolveColor(context, data.bgColor) ?: ContextCompat.getColor(
                        context, R.color.sushi_white
                    )
                )
                hasShownContentForMiddleContainer = true
            }
        }

        // The middle section is hidden when middleContainer data is null or the container view is
        // missing.
        if (!hasShownContentForMiddleContainer) {
            middleContainer?.visibility = View.GONE
        }
    }

    private fun setupBottomContainer() {
        val showBottomContainer = snippetData?.bottomContainer != null
        var hasShownContentInBottomContainer = false
        if (showBottomContainer) {
            bottomContainer?.visibility = View.VISIBLE
            // Removes the rows and button from the previous bind so a new bind does not add a
            // second set.
            bottomContainer?.removeAllViews()

            snippetData?.bottomContainer?.infoItems?.forEachIndexed { index, infoIndex ->
                val infoLayout = LinearLayout(context).apply {
                    orientation = HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                }
                val iconImageView = ZRoundedImageView(context)
                infoLayout.addView(iconImageView)

                // Sets the icon's size from the size24 height dimension with a 1:1 ratio.
                ViewUtils2.setImageAspectRatio(
                    iconImageView,
                    imageData = null,
                    defaultRatio = 1f,
                    heightRes = R.dimen.size24
                )

                ViewUtils2.setZImageData(
                    iconImageView,
                    ZImageData.create(infoIndex.leftImage),
                    null
                )

                val infoText = ZTextView(context).apply {
                    ViewUtils2.setTextData(
                        textView = this,
                        data = ZTextData.create(13, infoIndex.title, colorResId = R.color.sushi_black)
                    )
                }
                infoLayout.addView(infoText)
                // The start gap before the text is added only when the icon is still visible after
                // its image is bound, so a row without a visible icon starts flush.
                if (iconImageView.visibility == View.VISIBLE) {
                    infoText.setDimenMargins(
                        start = R.dimen.sushi_spacing_macro
                    )
                }
                bottomContainer?.addView(infoLayout)
                // Only the rows after the first get a top margin; with three items, the second and
                // third are each pushed down by dimen_20.
                if (index > 0) {
                    infoLayout.setDimenMargins(
                        top = R.dimen.dimen_20
                    )
                }
            }

            // Setup Bottom Button
            val bottomButton = snippetData?.bottomContainer?.bottomButton
            val showActionButton = bottomButton != null
            if (bottomButton != null) {
                // The button is added after all info rows, so it always sits at the bottom of the
                // list.
                ZButton(context)
                    .apply {
                        setButtonData(
                            data = bottomButton,
                            iconPaddingRes = R.dimen.dimen_0
                        )
                        bottomContainer?.addView(this)
                        // This replaces the layout params assigned by addView, centering the
                        // button horizontally within the vertical container.
                        layoutParams = LinearLayout.LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.CENTER
                        }
                        setDimenMargins(
                            top = R.dimen.dimen_16
                        )
                        ViewUtils2.setViewClickListener(
                            this,
                            bottomButton
                        ) {
                                // A click is forwarded only when the button has a clickAction and
                                // an Interaction was passed in.
                                bottomButton.clickAction?.let { clickAction ->
                                    interaction?.onZV3ImageTextSnippetType63BottomButtonClicked(
                                        clickAction
                                    )
                                }
                        }
                    }
            }

            if (!showActionButton) {
                // Show the container if there is no button
                bottomContainer?.visibility = View.VISIBLE
            }

            // Setup Bottom Container background
            bottomContainer?.let {
                it.setBackgroundColor(
                    ViewUtils2.resolveColor(context, snippetData?.bottomContainer?.bgColor)
                        ?: ContextCompat.getColor(context, R.color.sushi_white)
                )
                // The flag is set only when the container view exists; the section counts as shown
                // whenever bottomContainer data is present.
                hasShownContentInBottomContainer = true
            }
        }

        // The bottom section is hidden when bottomContainer data is null.
        if (!hasShownContentInBottomContainer) {
            bottomContainer?.visibility = View.GONE
        }
    }

    /**
     * Callback for the host to implement; it receives the bottom button's non-null click action.
     */
    interface Interaction {
        fun onZV3ImageTextSnippetType63BottomButtonClicked(actionItemData: ActionItemData)
    }
}
