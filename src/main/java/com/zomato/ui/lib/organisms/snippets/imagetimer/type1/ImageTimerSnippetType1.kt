/*
 * Stacks an image above a button in a vertical layout built in code. setData keeps the item and
 * fills both views, and the button hides when the item has no button data. The two tap listeners
 * set in init read currentData when the tap comes, so they always report the item bound last.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.loadImage
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image timer type 1's card: its image and its button; a tap on either is reported with its click action. */
class ImageTimerSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: ImageTimerSnippetType1Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ImageTimerSnippetType1ContainerData> {
    private val image = ZRoundedImageView(context)
    private val button = ZButton(context)
    var currentData: ImageTimerSnippetType1ContainerData? = null
        private set

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(button)
        // A tap before any data is bound still reaches the listener, with a null click action.
        image.setOnClickListener { listener?.onTimerSnippetClicked(currentData?.imageData?.clickAction) }
        button.setOnClickListener { listener?.onTimerActionButtonClicked(currentData?.button?.clickAction, currentData) }
    }

    override fun setData(t: ImageTimerSnippetType1ContainerData?) {
        currentData = t
        // The aspect ratio is applied before the image loads. A null ratio keeps whatever ratio
        // was set for an earlier item.
        t?.imageData?.aspectRatio?.let { image.setAspectRatio(it) }
        image.loadImage(t?.imageData)
        button.setButtonData(t?.button)
        button.visibility = if (t?.button == null) GONE else VISIBLE
    }

    interface ImageTimerSnippetType1Listener {
        fun onTimerSnippetClicked(item: ActionItemData?)

        /**
         * Along with the button's click action, receives the whole container item that was bound.
         */
        fun onTimerActionButtonClicked(actionItem: ActionItemData?, data: ImageTimerSnippetType1ContainerData?)
    }
}
