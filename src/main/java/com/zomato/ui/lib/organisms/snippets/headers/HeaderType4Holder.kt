/*
 * Inflates the header type 4 layout, finds its two images, two texts and the separator, and on
 * each setData paints the background, images, texts and separator from the model. A null model
 * returns before any view changes, so the header keeps showing its previous bind. The whole header
 * has one click listener, built with this view.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Header type 4: a title and subtitle between a left and a right image, on the data's background,
 * with a separator line under it when the data asks for one. A tap goes to the listener (through
 * the kit's merged click group, case 6).
 */
class HeaderType4Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: HeaderType4Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<SnippetHeaderType4DataV2> {

    interface HeaderType4Listener {
        fun onHeaderType4Clicked(data: SnippetHeaderType4DataV2?)
    }

    /**
     * The last non-null bound model; a null bind does not clear it.
     */
    var currentData: SnippetHeaderType4DataV2? = null
        private set

    private val leftImage: ZRoundedImageView
    private val rightImage: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val separator: View

    init {
        // Set before inflating, so the inflated children stack vertically.
        orientation = VERTICAL
        inflate(context, R.layout.layout_header_type_4, this)
        leftImage = findViewById(R.id.left_image)
        rightImage = findViewById(R.id.right_image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        separator = findViewById(R.id.separator)
        setOnClickListener(AccordionSnippetType8ClickListener(this, 6))
    }

    override fun setData(data: SnippetHeaderType4DataV2?) {
        currentData = data ?: return
        // A colour that cannot be resolved falls back to 0, which as an ARGB int is fully
        // transparent, so a rebind without bgColor does not keep the previous colour.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
        leftImage.setImageData(data.leftImage)
        rightImage.setImageData(data.rightImage)
        title.setTextData(TextDataFactory.create(34, data.title, colorResId = R.color.sushi_grey_900))
        subtitle.setTextData(TextDataFactory.create(22, data.subtitle, colorResId = R.color.sushi_grey_700))
        // Only an explicit true shows the separator; false and null both hide it.
        separator.visibility = if (data.shouldShowSeparator == true) View.VISIBLE else View.GONE
        // The separator colour is set only when it resolves; otherwise the colour from an earlier
        // bind, or the layout's own, stays.
        ViewUtils2.getColorFromData(context, data.separatorColor)?.let { separator.setBackgroundColor(it) }
    }
}
