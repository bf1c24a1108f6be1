/*
 * Shows a centred vertical column of an image, a title, a message and a button. [setData] fills
 * each of them and hides any whose data is missing, so a partial [ChatSDKNoContentViewData] shows
 * only the parts it has. Button taps go through a DispatchingClickListener made with this view,
 * and only [setInteraction] sets [listener]. [getRefreshButtonVisibility] reports the button's
 * visibility as the last [setData] left it.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.rv.viewholders.DispatchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The chat SDK's full-screen empty or error state: an image, a title, a message and a button (retry, mostly) that
 * tells [listener].
 */
class ChatSDKNoContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onRetryClicked()

        /** The button was tapped; it retries unless the host says otherwise. */
        fun onButtonClicked() = onRetryClicked()
    }

    /**
     * The private setter means [setInteraction] is the only way to change this from outside.
     */
    var listener: Listener? = null
        private set

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val message = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(image)
        addView(title)
        addView(message)
        addView(button)
        button.setOnClickListener(DispatchingClickListener(this, 1))
    }

    fun setInteraction(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Passing null hides all four views and leaves an empty, centred layout.
     */
    fun setData(data: ChatSDKNoContentViewData?) {
        image.setImageData(data?.imageData)
        // The image is hidden only when its data is null, while the title and message below are
        // also hidden when their text is empty.
        image.visibility = if (data?.imageData == null) View.GONE else View.VISIBLE
        title.text = data?.title
        title.visibility = if (data?.title.isNullOrEmpty()) View.GONE else View.VISIBLE
        message.text = data?.message
        message.visibility = if (data?.message.isNullOrEmpty()) View.GONE else View.VISIBLE
        button.setButtonData(data?.buttonData)
        // This visibility is what [getRefreshButtonVisibility] reads, so it is false exactly when
        // the last data had no buttonData.
        button.visibility = if (data?.buttonData == null) View.GONE else View.VISIBLE
    }

    /** Whether the retry button shows. */
    fun getRefreshButtonVisibility(): Boolean = button.visibility == View.VISIBLE
}
