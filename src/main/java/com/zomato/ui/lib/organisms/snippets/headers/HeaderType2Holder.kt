/*
 * Inflates the header type 2 layout into this view, looks up its image, title, subtitle and right
 * button, and fills them from the model on each setData. The header and its right button get
 * separate click listeners, both built with this view, so the two taps reach the listener by
 * different paths.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type6.ClickHandler
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType2Data

/**
 * Header type 2: an image beside a title and subtitle, with a right button. A tap on the header and
 * a tap on the button go to the listener (through the kit's merged click groups, cases 5 and 19).
 */
class HeaderType2Holder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: HeaderType2Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<SnippetHeaderType2Data> {

    interface HeaderType2Listener {
        fun onHeaderType2Clicked(data: SnippetHeaderType2Data?)
        fun onHeaderType2RightButtonClicked(data: SnippetHeaderType2Data?)
    }

    /**
     * The model of the last non-null bind; a null bind leaves it as it was.
     */
    var headerData: SnippetHeaderType2Data? = null
        private set

    private val image: ZRoundedImageView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val rightButton: ZButton

    init {
        // Inflated with this view as parent, so the findViewById calls below search the layout
        // just added; each id must exist in that layout.
        inflate(context, R.layout.layout_header_type_2, this)
        image = findViewById(R.id.image)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightButton = findViewById(R.id.right_button)
        setOnClickListener(AccordionSnippetType8ClickListener(this, 5))
        rightButton.setOnClickListener(ClickHandler(this, 19))
    }

    override fun setData(data: SnippetHeaderType2Data?) {
        // Returns on null before touching any view, so a null bind keeps the previous image, texts
        // and button on screen.
        headerData = data ?: return
        image.setImageData(data.image)
        // Title and subtitle get fixed colour resources, grey 900 for the title and grey 700 for
        // the subtitle, whatever the data's own colours.
        title.setTextData(TextDataFactory.create(34, data.title, colorResId = R.color.sushi_grey_900))
        subtitle.setTextData(TextDataFactory.create(22, data.subtitle, colorResId = R.color.sushi_grey_700))
        rightButton.setButtonData(data.rightButton)
    }
}
