/*
 * A LinearLayout that inflates its child views once in init and fills them in setData from a
 * V3ImageTextSnippetDataType38. It shows the image, a styled title and subtitle, sets gravity from
 * the alignment, and shows an icon whose background and padding depend on whether the icon has a
 * bgColor. setData stores the model in currentData. The click listener registered in init reads
 * currentData when a click happens and passes it to Interaction.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type38

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.staticviews.StaticIconBinder
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V3ImageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    val interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<V3ImageTextSnippetDataType38> {
    /**
     * This is the last model passed to setData. It stays null until the first bind, so clicks
     * before then report nothing.
     */
    var currentData: V3ImageTextSnippetDataType38? = null
    private val imageView: ZRoundedImageView
    private val titleView: StaticTextView
    private val subtitleView: StaticTextView
    private val iconView: ZIconFontTextView

    init {
        // attachToRoot is true, so the inflated views become children of this layout and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_v3_image_text_snippet_type_38, this, true)
        gravity = Gravity.CENTER

        imageView = findViewById(R.id.image)
        titleView = findViewById(R.id.title)
        titleView.compoundDrawablePadding = ViewUtils2.getDimensionPixelSizeFor(R.dimen.sushi_spacing_macro, context)
        subtitleView = findViewById(R.id.subtitle)
        iconView = findViewById(R.id.icon)

        // currentData is read inside the lambda at click time, not when the listener is set. Each
        // click therefore reports the model from the most recent setData.
        ViewUtils2.setViewClickListener(this, currentData) {
            currentData?.let { data -> interaction?.onV3ImageTextSnippetType38Clicked(data) }
        }
    }

    override fun setData(data: V3ImageTextSnippetDataType38?) {
        // A null model returns early, leaving currentData and every child view showing what was
        // bound before.
        if (data == null) return
        currentData = data

        // IMAGE
        ViewUtils2.setImageDataWithSize(imageView, data.imageData, R.dimen.size_40, R.dimen.size_40)
        ViewUtils2.loadImage(imageView, currentData?.imageData, null)

        // TITLE
        StaticIconBinder.bindTextData(
            titleView,
            titleData = TextDataFactory.create(
                type = 32,
                textData = currentData?.titleData,
                colorResId = R.color.color_black,
            ),
        )

        // SUBTITLE
        StaticIconBinder.bindTextData(
            subtitleView,
            titleData = TextDataFactory.create(
                type = 12,
                textData = currentData?.subtitleData,
                colorResId = R.color.sushi_grey_600,
            ),
        )

        // ALIGNMENT
        val alignment = currentData?.alignment ?: "center"
        // This replaces the CENTER gravity set in init on every bind; a missing alignment is
        // treated as "center".
        gravity = ViewUtils2.getGravityFromAlignment(alignment)

        // ICON
        val iconTextDataConfig = IconTextConfig.create(
                iconData = currentData?.getIconData(),
                colorRes = R.color.sushi_grey_300,
                textSizePx = ViewUtils2.getDimensionPixelSizeFor(R.dimen.dimen_18, context),
            )
        iconView.setIconTextData(iconTextDataConfig)

        val iconData = currentData?.getIconData()
        // The background, stroke and tighter padding apply only when the icon declares a bgColor.
        // With a bgColor, the icon gets dimen_4 icon padding and dimen_2 on each side; without
        // one, it gets dimen_0 and dimen_4.
        if (iconData?.bgColor != null) {
            // If a color can't be resolved, the fill falls back to dark grey and the stroke to
            // transparent. The stroke width is DEFAULT_VALUE, which is 0.
            ViewUtils2.setIconBackground(
                iconView,
                bgColor = ViewUtils2.resolveColor(context, iconData.bgColor)
                    ?: ContextCompat.getColor(context, R.color.sushi_color_dark_grey),
                cornerRadius = ViewUtils2.getDimensionPixelSizeFor(R.dimen.sushi_spacing_macro, context).toFloat(),
                strokeColor = ViewUtils2.resolveColor(context, currentData?.getIconData()?.color)
                    ?: ContextCompat.getColor(context, R.color.color_transparent),
                strokeWidth = DEFAULT_VALUE,
            )
            ViewUtils2.setIconPadding(iconView, R.dimen.dimen_4)
            ViewUtils2.setPaddings(iconView, R.dimen.dimen_2, R.dimen.dimen_2, R.dimen.dimen_2, R.dimen.dimen_2)
        } else {
            ViewUtils2.setIconPadding(iconView, R.dimen.dimen_0)
            ViewUtils2.setPaddings(iconView, R.dimen.dimen_4, R.dimen.dimen_4, R.dimen.dimen_4, R.dimen.dimen_4)
            // The background is cleared so that a reused view bound to an icon without a bgColor
            // does not keep an earlier item's background.
            iconView.background = null
        }
    }

    /**
     * Callers implement this to receive the bound model when the snippet is tapped.
     */
    interface Interaction {
        fun onV3ImageTextSnippetType38Clicked(data: V3ImageTextSnippetDataType38)
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
