/*
 * Builds its card in code: a background image fills the frame, and a vertical column of three text
 * views and a button is added on top of it. setData loads the image, fills the texts in the order
 * title, subtitle, subtitle 2, sets the button and rounds the corners. The single tap listener
 * reads data when the tap arrives, so it reports the click action of the item bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The card of ZV3ImageTextSnippetDataType60: its background image with the title, two subtitles and the button over
 * it, corners rounded by cornerRadius (dp). A tap hands the card's click action to the listener.
 */
class V3ImageTextType60View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interactor: Type60Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType60> {

    interface Type60Listener {
        fun onV3Type60Clicked(clickAction: ActionItemData?)
    }

    val listener: Type60Listener? = interactor
    var data: ZV3ImageTextSnippetDataType60? = null
        private set

    private val bgImage = ZRoundedImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    private val texts = List(3) { ZTextView(context) }
    private val button = ZButton(context)

    init {
        addView(bgImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            texts.forEach { addView(it) }
            addView(button)
        })
        setOnClickListener { listener?.onV3Type60Clicked(data?.clickAction) }
    }

    override fun setData(t: ZV3ImageTextSnippetDataType60?) {
        data = t
        ViewUtils2.loadImage(bgImage, t?.bgImage)
        // Index i pairs each text with one of the three views, so this list must not grow past the
        // three entries in texts.
        listOf(t?.titleData, t?.subtitleData, t?.subtitle2Data).forEachIndexed { i, text -> texts[i].setTextData(text) }
        button.setButtonData(t?.button)
        // cornerRadius is in dp, with null giving 0; for example, 12 becomes dpToPx(12) pixels.
        ViewUtils2.setCornerRadius(this, ViewUtils2.dpToPx(t?.cornerRadius ?: 0))
    }
}
