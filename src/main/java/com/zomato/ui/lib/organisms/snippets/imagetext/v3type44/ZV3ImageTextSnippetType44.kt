/*
 * Draws a type 44 card from an inflated layout. init finds the child views once and sets the
 * shared click listener; setData binds each part from the item. One corner radius, converted from
 * dp, is used for the image, the gradient and the card's own bordered background, so all three
 * share their corners. Parts without data are hidden or left transparent: the gradient is gone
 * without gradient data, and the overlay strip is gone without overlay text.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type44

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type72.ImageTextSnippetClickListener

/**
 * V3 image-text type 44: an image card, its corners rounded and bordered, a gradient over it, a
 * top-left tag and a centred icon, an overlay strip (a title on its colour) and a title with two
 * subtitles. A tap goes through the kit's click listener (case 18) to [interaction].
 */
class ZV3ImageTextSnippetType44 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: ZV3ImageTextSnippetType44Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType44> {

    interface ZV3ImageTextSnippetType44Listener {
        fun onV3ImageTextSnippetType44Click(data: ActionItemData?)
    }

    /**
     * Written only by setData, even when the item is null, so it always matches the last bind.
     */
    var currentData: V3ImageTextSnippetDataType44? = null
        private set

    private val imageView: ZRoundedImageView
    private val gradientView: View
    private val tagView: ZTag
    private val iconView: ZIconFontTextView
    private val overlayContainer: View
    private val overlayTitle: ZTextView
    private val titleView: ZTextView
    private val subtitleView: ZTextView
    private val subtitle2View: ZTextView

    init {
        View.inflate(context, R.layout.layout_v3_image_text_snippet_type_44, this)
        imageView = findViewById(R.id.image)
        gradientView = findViewById(R.id.gradient)
        tagView = findViewById(R.id.top_left_tag)
        iconView = findViewById(R.id.center_icon)
        overlayContainer = findViewById(R.id.overlay_container)
        overlayTitle = findViewById(R.id.overlay_title)
        titleView = findViewById(R.id.title)
        subtitleView = findViewById(R.id.subtitle)
        subtitle2View = findViewById(R.id.subtitle2)
        setOnClickListener(ImageTextSnippetClickListener(this, 18))
    }

    override fun setData(t: V3ImageTextSnippetDataType44?) {
        currentData = t
        // A null item clears currentData but returns before touching the views, so they keep the
        // previous card's content.
        val item = t ?: return
        // A missing radius gives square corners. For example, 8 dp becomes 24 px on a screen of
        // density 3.
        val radius = ViewUtils2.dpToPxFloat(item.cornerRadius ?: 0f)
        imageView.setCornerRadius(radius)
        ViewUtils2.setImageData(imageView, item.imageData, null)

        val gradient = item.gradientColorData?.let {
            GradientColorData.createGradientDrawable(it, context, GradientDrawable.Orientation.TOP_BOTTOM)
        }
        // Rounded like the image so the gradient's corners match the image's.
        gradient?.cornerRadius = radius
        gradientView.background = gradient
        gradientView.visibility = if (gradient == null) View.GONE else View.VISIBLE

        ZTag.setTagData(tagView, item.topLeftTag)
        ViewUtils2.setIconData(iconView, item.centerIcon)

        val overlay = item.overlayContainer
        // The strip shows only when its title has text; a null overlay or empty text hides it. Its
        // title and colour are still bound either way.
        overlayContainer.visibility = if (overlay?.titleData?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        overlayTitle.setTextData(ZTextData.create(22, overlay?.titleData))
        // A colour that can't be resolved falls back to transparent.
        overlayContainer.setBackgroundColor(ViewUtils2.getColorFromData(context, overlay?.bgColorData) ?: Color.TRANSPARENT)

        titleView.setTextData(ZTextData.create(44, item.titleData))
        subtitleView.setTextData(ZTextData.create(22, item.subtitleData))
        subtitle2View.setTextData(ZTextData.create(12, item.subtitle2Data))

        // The card's own background has a transparent fill with the same radius, outlined in the
        // first border colour at the border width in px. Without border data the stroke is zero
        // wide and transparent.
        val border = item.borderData
        ViewUtils2.setRoundedBackground(
            this, Color.TRANSPARENT, radius,
            border?.colors?.firstOrNull()?.let { ViewUtils2.getColorFromData(context, it) } ?: Color.TRANSPARENT,
            border?.width?.let { ViewUtils2.dpToPx(it) } ?: 0
        )
    }
}
