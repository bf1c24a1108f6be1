/*
 * Renders one snippet data object onto a rounded, shadowed card, in one of two modes. Cards with
 * subtitle info show only an overlay with red subtitle text; all others show the full layout, with
 * two images, title, subtitle, an optional tag, an optional center button and a background colour.
 * Both modes then size the card for a given number of items per screen and restyle its elevation,
 * corners and border. Clicks are sent to the optional interaction listener using whatever data the
 * last setData call stored, so a click before any bind passes null values. Kotlin runs the init
 * blocks and property initializers in the order they are declared, so the inflate must stay first.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type26

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.Space
import com.application.services.partner.R
import com.application.services.partner.data.RemoteConfigCallbacks
import com.google.android.material.card.MaterialCardView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import androidx.core.content.ContextCompat

/**
 * The viewWidth value is used only when the card's width is computed for a given number of items
 * per screen. When interaction is null, every click is silently ignored.
 */
class V3ImageTextSnippetViewType26 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: V3ImageTextSnippetType26Listener? = null,
    var viewWidth: Int = 1
) : MaterialCardView(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType26> {

    /**
     * Only setData writes this field. The click listeners read it when the click happens, not when
     * they are set up.
     */
    var data: V3ImageTextSnippetDataType26? = null
        private set

    // The layout has to be inflated before the child views below are looked up
    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_26, this)
    }

    /**
     * Before the layout is inflated, findViewById would give null. Assigning that to these
     * non-null properties would throw, which is why they must come after the inflating init block.
     */
    private val rootView: View = findViewById(R.id.root)
    private val separator: View = findViewById(R.id.seperator)
    private val space: Space = findViewById(R.id.space)
    private val overlayContainer: View = findViewById(R.id.overlay_container)
    private val subtitle2TextView: ZTextView = findViewById(R.id.subtitle2TextView)
    private val subtitle1TextView: ZTextView = findViewById(R.id.subtitle1TextView)
    private val subtitleTextView: ZTextView = findViewById(R.id.subtitleTextView)
    private val titleTextView: ZTextView = findViewById(R.id.title)
    private val imageContainer: ZRoundedImageView = findViewById(R.id.imageContainer)
    private val centerButton: ZButton = findViewById(R.id.center_button)
    private val rightImage: ZRoundedImageView = findViewById(R.id.right_image)

    init {
        // These are only the starting values. Each setData call replaces the elevation, and its
        // final setCardStyle call restyles the card's corners.
        val shadowElevation = context.resources.getDimension(R.dimen.sushi_spacing_nano)
        val cornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_macro)
        this.elevation = shadowElevation
        radius = cornerRadius

        // The outline shadow colour setters exist only from API 28, so older devices keep the
        // default shadow colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            outlineAmbientShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
            outlineSpotShadowColor = ContextCompat.getColor(context, R.color.sushi_grey_600)
        }

        // The button sends its own click action together with the snippet-wide tracking data. The
        // overlay and root containers instead pass the whole data object as an item click.
        centerButton.setOnClickListener {
            interaction?.performCtaActions(data?.button?.clickAction, data?.trackingData)
        }

        overlayContainer.setOnClickListener {
            interaction?.onItemClick(data)
        }

        rootView.setOnClickListener {
            interaction?.onItemClick(data)
        }

        // Turning off clipping lets child views draw outside this card's bounds.
        clipChildren = false
    }


    /**
     * A null argument still clears the stored data, so later clicks send nulls. The views
     * themselves keep whatever the previous bind showed, including width and card style.
     */
    override fun setData(v3ImageTextSnippetDataType26: V3ImageTextSnippetDataType26?) {
        data = v3ImageTextSnippetDataType26
        if (v3ImageTextSnippetDataType26 == null) return
        val subtitleInfo = v3ImageTextSnippetDataType26.subtitleInfo
        if (subtitleInfo != null) {
            // In overlay mode only the overlay subtitle is bound. The image, title, tag and button
            // views keep their old content but stay hidden with the root.
            rootView.visibility = View.GONE
            overlayContainer.visibility = View.VISIBLE
            ViewUtils2.setTextData(
                subtitle2TextView, TextDataFactory.build(
                    11,
                    subtitleInfo.subtitleData,
                    textColorRes = R.color.sushi_red_500
                )
            )
        } else {
            rootView.visibility = View.VISIBLE
            overlayContainer.visibility = View.GONE
            val imageData = v3ImageTextSnippetDataType26.imageData
            ViewUtils2.setImageData(
                imageContainer,
                imageData,
                1.0f,
                R.dimen.dimen_16
            )

            ViewUtils2.setImageBorder(imageContainer, v3ImageTextSnippetDataType26.imageData, null)
            val rightImageData = v3ImageTextSnippetDataType26.secondaryImageData
            ViewUtils2.setImageData(rightImage, rightImageData, 1.0f, R.dimen.size_30)
            ViewUtils2.setImageBorder(
                rightImage,
                v3ImageTextSnippetDataType26.secondaryImageData,
                null
            )

            // When the title has any icon, its styled text is built by hand instead of through
            // setTextData. The icon colour is taken from the suffix icon, then the prefix icon,
            // then the title colour, which itself falls back to black. For example, a prefix icon
            // with no colour on an uncoloured title gives black text and a black icon.
            if (data?.titleData?.suffixIcon != null || data?.titleData?.prefixIcon != null) {
                titleTextView.visibility = View.VISIBLE
                val color = ViewUtils2.getColorInt(
                    context, data?.titleData?.color
                ) ?: ContextCompat.getColor(context, R.color.sushi_black)
                val iconColor = ViewUtils2.getColorInt(
                    context, data?.titleData?.suffixIcon?.color ?: data?.titleData?.prefixIcon?.color
                ) ?: color
                val textViewType = data?.titleData?.font?.let { ViewUtils2.getTextViewType(it) } ?: 14
                val plainText = ViewUtils2.getText(context, data?.titleData?.text).toString()
                val startIconUrl = data?.titleData?.prefixIcon?.code
                val endIconUrl = data?.titleData?.suffixIcon?.code
                val textSize = RemoteConfigCallbacks.getDimensionPixelOffsetFor(
                    ZTextView.Companion, textViewType, context.resources
                ).toFloat()
                titleTextView.text = ViewUtils2.buildStyledText(
                    titleTextView.context, plainText, iconColor, startIconUrl, endIconUrl,
                    textSize, true, intArrayOf(iconColor), floatArrayOf()
                )
                // The text type is worked out again with the same fallback of 14, so it matches
                // the type used above to pick the icon text size.
                titleTextView.setTextViewType(data?.titleData?.font?.let { ViewUtils2.getTextViewType(it) } ?: 14)
                titleTextView.setTextColor(color)
            } else {
                ViewUtils2.setTextData(
                    titleTextView, TextDataFactory.build(
                        14,
                        data?.titleData,
                        textColorRes = R.color.sushi_black
                    )
                )
            }

            ViewUtils2.setTextData(
                subtitleTextView, TextDataFactory.build(
                    22,
                    data?.subtitleData,
                    textColorRes = R.color.sushi_grey_500
                )
            )
            val tag = v3ImageTextSnippetDataType26.tag
            subtitle1TextView.apply {
                val subtitle1TextData = tag?.subtitleFont
                // The tag text is hidden unless the tag and its subtitle font are both present.
                // The other branch does not set the view back to visible.
                if (tag == null || subtitle1TextData == null) {
                    visibility = View.GONE
                } else {
                    ViewUtils2.setTextData(
                        this, TextDataFactory.build(
                            10,
                            subtitle1TextData,
                            textColorRes = R.color.sushi_white
                        )
                    )

                    (layoutParams as? LinearLayout.LayoutParams)?.apply {
                        gravity = ViewUtils2.getGravity(tag.alignment)
                    }
                    // A single layoutConfig from the data drives both padding and margins. Only
                    // when it is null do the two get separate defaults.
                    ViewUtils2.setPadding(
                        this,
                        v3ImageTextSnippetDataType26.layoutConfig
                            ?: LayoutConfigData(R.dimen.sushi_spacing_micro))
                    ViewUtils2.setMargins(
                        this, v3ImageTextSnippetDataType26.layoutConfig ?: LayoutConfigData(
                            0,
                            0,
                            0,
                            0,
                            R.dimen.size_3,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_micro,
                            R.dimen.sushi_spacing_micro
                        )
                    )
                }
            }
            // The tag's card style is applied even when the tag is hidden. By default the
            // background is black, the radius is corner_radius_micro and the stroke is black at
            // sushi_spacing_pico width.
            val bg = subtitle1TextView.context?.let {
                ViewUtils2.getColorInt(
                    it, tag?.color
                )
            } ?: resources.getColor(R.color.sushi_black)
            val radius = tag?.cornerRadius?.let {
                ViewUtils2.getDimensionFloat(it)
            } ?: resources.getDimension(R.dimen.corner_radius_micro)
            val stroke = context?.let {
                ViewUtils2.getColorInt(
                    it, tag?.borderColor
                )
            } ?: resources.getColor(R.color.sushi_black)
            ViewUtils2.setCardStyle(
                subtitle1TextView,
                bg,
                radius,
                stroke,
                resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            )
            // The card's background comes from the data's bgColor, falling back to
            // z_color_background.
            val bgData = ViewUtils2.getColorInt(imageContainer.context, v3ImageTextSnippetDataType26.bgColor)
                ?: resources.getColor(R.color.z_color_background)
            setBackgroundColor(bgData)

            // The button, separator and space are shown or hidden together, so the gap around the
            // button disappears with it.
            if (v3ImageTextSnippetDataType26.button != null) {
                centerButton.visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
                space.visibility = View.VISIBLE
                centerButton.setButtonData(v3ImageTextSnippetDataType26.button)
            } else {
                centerButton.visibility = View.GONE
                separator.visibility = View.GONE
                space.visibility = View.GONE
            }
        }
        // Width is set in both modes. For example, visibleCards = 2 is passed on as 2.0f items per
        // screen. When visibleCards is null, the items_per_screen_image_text_type_41 resource is
        // passed instead.
        v3ImageTextSnippetDataType26.visibleCards?.let {
            ViewUtils2.setItemWidthForItemsPerScreen(
                this,
                it.toFloat(), viewWidth
            )
        } ?: ViewUtils2.setItemWidthForItemsPerScreen(this, R.dimen.items_per_screen_image_text_type_41, viewWidth)
        // When shadowEnabled is true the card gets the femto elevation. When it is false or null,
        // the card gets the nano elevation, the same value set in init.
        if (data?.shadowEnabled == true) {
            elevation = context.resources.getDimension(R.dimen.sushi_spacing_femto)
        } else {
            elevation = context.resources.getDimension(R.dimen.sushi_spacing_nano)
        }
        // The final card style uses a white background, corners from the data or
        // v1_type10_corner_radius, and the first border colour or grey_200. The stroke width is
        // the border width converted to pixels, or sushi_spacing_pico when no width is given.
        val actualBackground = resources.getColor(R.color.sushi_white)
        val actualCornerRadius =
            v3ImageTextSnippetDataType26.cornerRadius?.let { ViewUtils2.getDimensionFloat(it) }
                ?: resources.getDimension(R.dimen.v1_type10_corner_radius)
        val actualStroke =
            context?.let {
                ViewUtils2.getColorInt(
                    it,
                    v3ImageTextSnippetDataType26.border?.colors?.let { colors -> ListUtils2.getItemAt(0, colors) }
                )
            } ?: resources.getColor(R.color.sushi_grey_200)
        val actualWidth = v3ImageTextSnippetDataType26.border?.width?.let { ViewUtils2.toIntPixel(it) }
            ?: resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
        ViewUtils2.setCardStyle(
            this,
            actualBackground,
            actualCornerRadius,
            actualStroke,
            actualWidth
        )
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
