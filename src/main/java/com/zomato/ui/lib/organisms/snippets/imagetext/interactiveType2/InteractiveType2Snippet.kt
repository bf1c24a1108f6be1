/*
 * Lays a title beside a frame that stacks placeholderView under lottieView, with lottieView hidden
 * at first. setData stores the data, binds the title and loads the image, and never touches
 * lottieView. A tap on the row goes to ClickHandler with case 24; a tap on the image goes to
 * AccordionSnippetType8ClickListener with case 8.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.radiobutton.type6.ClickHandler
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetType8ClickListener

/**
 * Interactive type 2: its title and, at the end, the image ([placeholderView]) that its animation
 * ([lottieView]) replaces when the right image is tapped.
 */
class InteractiveType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<InteractiveSnippetDataType2> {

    interface Interaction {
        fun onInteractiveSnippetType2Clicked(data: InteractiveSnippetDataType2?)
        fun onInteractiveSnippetType2RightImageClicked(data: InteractiveSnippetDataType2?)
    }

    private val title = ZTextView(context)
    val placeholderView = ZRoundedImageView(context)
    val lottieView = ZLottieAnimationView(context)

    var snippetData: InteractiveSnippetDataType2? = null
        private set

    init {
        orientation = HORIZONTAL
        // A width of 0 with weight 1 gives the title the rest of the row, keeping the image frame
        // at the end.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        // A FrameLayout draws its children in the order they were added, so lottieView, added
        // last, covers placeholderView whenever it is visible.
        addView(FrameLayout(context).also {
            it.addView(placeholderView)
            it.addView(lottieView)
        })
        // Only the placeholder shows until a handler makes the animation visible.
        lottieView.visibility = GONE
        setOnClickListener(ClickHandler(this, 24))
        // The image has its own listener, so a tap on it is handled here and not passed to the
        // row's ClickHandler.
        placeholderView.setOnClickListener(AccordionSnippetType8ClickListener(this, 8))
    }

    override fun setData(t: InteractiveSnippetDataType2?) {
        snippetData = t
        title.bindTextData(ZTextData.create(24, t?.titleData))
        placeholderView.loadImage(t?.imageData)
    }
}
