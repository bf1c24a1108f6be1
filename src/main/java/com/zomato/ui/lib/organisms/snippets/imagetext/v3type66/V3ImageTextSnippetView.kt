/*
 * Draws the card and forwards its clicks to a Type66Listener. onViewInflated looks up the child
 * views once and wires the listeners, and those listeners read snippetData only when a click
 * happens, so a recycled view reports whatever card it is bound to now. Inflation must come before
 * setData because setData writes to the lateinit child views.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type66

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonAlignment
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.dpToPxFloat
import com.zomato.ui.atomiclib.utils.dpToPxInt
import com.zomato.ui.atomiclib.utils.getColorInt
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.setRoundedBackground
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.atomiclib.utils.setTrackedClickListener
import com.zomato.ui.atomiclib.utils.rv.BaseInflatableView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * With a null interaction the listeners are still attached, but each click does nothing.
 */
class V3ImageTextSnippetView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null,
    defStyle: Int = defaultFlag,
    val interaction: Type66Listener? = null
) : BaseInflatableView(ctx, set, defStyle), DataBindable<V3ImageTextSnippetDataType66> {
    companion object {
        const val defaultFlag = 0
    }

    private lateinit var imageView: ZRoundedImageView
    private lateinit var titleView: ZTextView
    private lateinit var buttonView: ZButton
    private lateinit var titleContainer: LinearLayout
    private lateinit var leftImageView: ZRoundedImageView
    private lateinit var centerIconView: ZIconFontTextView
    /**
     * Replaced on every bind, including with null, which then makes every click callback receive
     * null.
     */
    private var snippetData: V3ImageTextSnippetDataType66? = null
    /** The bound card, as the merged click groups read it. */
    val data: V3ImageTextSnippetDataType66? get() = snippetData
    /**
     * Resolved once when the view is built and used whenever the card has no cornerRadius.
     */
    private val defaultCornerRadius = context.resources.getDimension(R.dimen.sushi_spacing_extra)
    override fun getLayoutId(): Int {
        return R.layout.layout_v3_image_text_snippet_type_66
    }

    /**
     * Assigns every lateinit view field, so calling setData before this throws
     * UninitializedPropertyAccessException.
     */
    override fun onViewInflated(view: View) {
        titleView = findViewById(R.id.title)
        imageView = findViewById(R.id.image)
        leftImageView = findViewById(R.id.left_image)
        buttonView = findViewById(R.id.button)
        centerIconView= findViewById(R.id.icon)
        titleContainer = findViewById(R.id.ll_title)

        setOnClickListener { interaction?.onSnippetClicked(snippetData) }
        buttonView.setTrackedClickListener(
            { snippetData },
            { interaction?.onButtonClicked(snippetData) }
        )

        // The first lambda supplies the icon's own data rather than the whole card, while the
        // callback still gets the whole card.
        centerIconView.setTrackedClickListener({snippetData?.rightIcon},{ interaction?.onRightIconClicked(snippetData) })
    }

    override fun setData(data: V3ImageTextSnippetDataType66?) {
        snippetData = data
        // An unbound view keeps whatever the previous card drew, because only snippetData is
        // cleared.
        if (snippetData == null) return

        // Only true removes the background, and both null and false fall through to the rounded
        // background.
        if (snippetData?.shouldRemoveSnippetBackground == true) {
            background = null
        }
        else {
            val bgColor =
                context.getColorInt(snippetData?.bgColor)
                    ?: resources.getColor(R.color.color_transparent)
            // For example, a cornerRadius of 8 is converted from 8 dp into pixels for the current
            // screen density.
            val cornerRadius = snippetData?.cornerRadius?.dpToPxFloat()
                ?: defaultCornerRadius

            val borderColor =
                context.getColorInt(snippetData?.borderColor)
                    ?: resources.getColor(R.color.color_transparent)
            // If no border width is set, the border is still drawn sushi_spacing_pico wide, but
            // its colour defaults to transparent.
            val borderWidth = snippetData?.borderWidth?.dpToPxInt()
                ?: context.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_pico)
            setRoundedBackground(bgColor, cornerRadius, borderColor, borderWidth)
        }
        imageView.loadImage(snippetData?.imageData,null)
        leftImageView.loadImage(snippetData?.leftImageData,null)
        // The title uses sushi_black as the colour resource passed to ZTextData.create.
        titleView.setTextData(ZTextData.create(54, snippetData?.titleData, colorResId = R.color.sushi_black))
        buttonView.setButtonData(snippetData?.buttonData)
        // Only CENTER centres the button and title, with a horizontal bias of 0.5. Any other
        // alignment, including a null alignment or null button data, pins them to the start.
        if( snippetData?.buttonData?.alignment == ButtonAlignment.CENTER) {

            buttonView.layoutParams =
                (buttonView.layoutParams as? ConstraintLayout.LayoutParams)?.apply { horizontalBias = 0.5f }
            titleContainer.gravity = Gravity.CENTER
            buttonView.gravity = Gravity.CENTER
        } else {
            buttonView.layoutParams =
                (buttonView.layoutParams as? ConstraintLayout.LayoutParams)?.apply { horizontalBias = 0f }
            titleContainer.gravity = Gravity.START
            buttonView.gravity = Gravity.START
        }

        // Called even when rightIcon is null, so every card, bound or rebound, sets the icon view
        // from its own data.
        centerIconView.setIconData(snippetData?.rightIcon)

    }

}
