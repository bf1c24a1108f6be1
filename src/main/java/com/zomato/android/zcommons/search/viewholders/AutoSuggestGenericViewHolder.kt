/*
 * Holds the views of a generic auto-suggest row, each looked up once from the inflated layout,
 * plus per-row state that binding code fills in: the renderer item, an optional icon bitmap and
 * animation fields. setIconSize sizes the icon from image data or falls back to dimension
 * resources. updateTextPadding shifts the three text views down when a tag has text. bindInfoText
 * binds the info line and, when iconBitmap is set, rebuilds it with a trailing clickable span.
 * renderData and iconBitmap must be set before bindInfoText for the span path to use them.
 */
package com.zomato.android.zcommons.search.viewholders

import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.data.model.AppUtils
import com.zomato.android.zcommons.search.AutoSuggestActionListener
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2

class AutoSuggestGenericViewHolder(
    viewGroup: ViewGroup,
    listener: AutoSuggestActionListener? = null
) : RecyclerView.ViewHolder(
    AppUtils.inflateView(viewGroup, "viewGroup", R.layout.layout_auto_suggest_generic_v14, viewGroup, false)
) {

    val icon: ZRoundedImageView = itemView.findViewById<ZRoundedImageView>(R.id.icon)
    val imageCard: CardView = itemView.findViewById<CardView>(R.id.imageCard)
    val titleView: ZTextView = itemView.findViewById<ZTextView>(R.id.title)
    val subtextView: ZTextView = itemView.findViewById<ZTextView>(R.id.subtext)
    private val infoTextView: ZTextView = itemView.findViewById<ZTextView>(R.id.infoText)
    val overlayView: ZCircularImageView = itemView.findViewById<ZCircularImageView>(R.id.overlayView)
    val overlayIconView: ZIconFontTextView = itemView.findViewById<ZIconFontTextView>(R.id.overlayIcon)
    val rightTopTagView: ZTag = itemView.findViewById<ZTag>(R.id.rightTopTag)
    val bottomTagView: ZTag = itemView.findViewById<ZTag>(R.id.bottomTag)
    val rootLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.root)
    val circularIconView: ZCircularImageView = itemView.findViewById<ZCircularImageView>(R.id.circularIcon)
    val containerView: View = itemView.findViewById<View>(R.id.containerView)
    val rightButtonView: ZButton = itemView.findViewById<ZButton>(R.id.rightButton)
    val imageContainer: ConstraintLayout = itemView.findViewById<ConstraintLayout>(R.id.imageContainer)

    /** When the call to action's animation was set up on this row (0: never). */
    var lastAnimatedTime: Long = 0

    /**
     * bindInfoText reads the info text from here when it builds the span; a null value gives an
     * empty string before the appended spaces.
     */
    var renderData: AutoSuggestionGenericRenderer.AutoSuggestGenericItem? = null
    /**
     * When this is non-null, bindInfoText replaces the bound info text with a spannable. Nothing
     * in this class resets it, so clearing it between rows is up to the binding code.
     */
    var iconBitmap: Bitmap? = null

    companion object {
        const val NO_OFFSET = 0
    }

    /**
     * type is a dimension resource id used for the fallback width, and the fallback height is
     * always sushi_spacing_femto. Only when the image height and width are both positive do they
     * replace both values, converted from dp to px. For example, height 24 with width 0 keeps both
     * fallbacks.
     */
    fun setIconSize(imageData: ImageData2?, type: Int) {
        var width = ResourceUtils.getDimensionPixelOffset(type)
        var height = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        val imageHeight = imageData?.height
        if (imageHeight != null && imageHeight > 0) {
            val imageWidth = imageData?.width
            if (imageWidth != null && imageWidth > 0) {
                width = ViewUtils2.dpToPx(imageWidth)
                height = ViewUtils2.dpToPx(imageHeight)
            }
        }
        // Writes into the icon's existing layout params in place rather than assigning a new
        // params object.
        icon.layoutParams.width = width
        icon.layoutParams.height = height
    }

    /** The type a tag without one of its own is shown as. */
    val sizeName = "tiny"

    var animatorSet: AnimatorSet? = null

    /**
     * A tag with non-null text adds sushi_spacing_macro top padding to the title, subtext and info
     * text. A null tag, or a tag without text, sets all three back to 0, so a recycled row does
     * not keep padding from an earlier bind.
     */
    fun updateTextPadding(tagData: TagData?) {
        if (tagData?.tagText == null) {
            ViewUtils2.updateViewPadding(titleView, top = 0)
            ViewUtils2.updateViewPadding(subtextView, top = 0)
            ViewUtils2.updateViewPadding(infoTextView, top = 0)
        } else {
            val padding = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
            ViewUtils2.updateViewPadding(titleView, top = padding)
            ViewUtils2.updateViewPadding(subtextView, top = padding)
            ViewUtils2.updateViewPadding(infoTextView, top = padding)
        }
    }

    /**
     * Binds the info text with text type textType, or 13 when that is null, in the secondary text
     * colour. data feeds this first binding, but the span path below reads renderData instead.
     */
    fun bindInfoText(data: AutoSuggestData.GenericCard?, textType: Int?) {
        ViewUtils2.bindTextData(
            infoTextView,
            TextDataFactory.create(
                type = textType ?: 13,
                textData = data?.infoText,
                textColorAttr = android.R.attr.textColorSecondary
            )
        )
        if (iconBitmap != null) {
            infoTextView.text = if (iconBitmap == null) {
                renderData?.card?.infoText?.text ?: ""
            } else {
                // The text is rebuilt from the formatted renderData info text, and two spaces are
                // appended. The ResClickableSpan gets this holder, so it can reach iconBitmap and
                // the views.
                SpannableStringBuilder(
                    ViewUtils2.getFormattedText(infoTextView.context, renderData?.card?.infoText?.text, true) ?: ""
                ).apply {
                    val spanString = "  "
                    append(spanString)
                    // The span covers only the last character, from length - 1 to length. For
                    // "Open", the builder becomes "Open  " with length 6, and the span covers
                    // index 5 to 6. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of
                    // the span.
                    setSpan(
                        ResClickableSpan(this@AutoSuggestGenericViewHolder),
                        length - 1,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
