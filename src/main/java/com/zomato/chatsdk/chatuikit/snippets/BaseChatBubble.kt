package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.BaseMessageData
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * A chat bubble laid out on its owner's side of the window: received and bot messages at the start beside the
 * owner's picture, the user's own at the end. A long press on the views a bubble names goes to [listener] when it
 * is a [LongClickListener]. The companion's helpers draw the owner picture, read status, reaction and background.
 */
abstract class BaseChatBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val messageListener: ChatMessageData.Listener? = null,
) : LinearLayout(ctx, attrs, defStyleAttr, defStyleRes), View.OnLongClickListener {

    /** Hears a long press on a bubble, with the bubble's data. */
    interface LongClickListener : ChatMessageData.Listener {
        fun onBubbleLongClicked(data: Any?)
    }

    /** The item the bubble shows. */
    abstract fun getData(): Any?

    override fun onLongClick(v: View?): Boolean {
        val listener = messageListener as? LongClickListener ?: return false
        listener.onBubbleLongClicked(getData())
        return true
    }

    /** Puts the bubble on its owner's side, inset by the room [ChatFragmentHelper] keeps at each end. */
    fun setBaseLayoutParams(data: ZiaInteractiveGroup?) {
        val atStart = data?.getIsReceiver() == true || data?.getIsBotMessage() == true
        gravity = if (atStart) Gravity.START else Gravity.END
        setPaddingRelative(ChatFragmentHelper.getStartOffset(data), paddingTop, ChatFragmentHelper.getEndOffset(data), paddingBottom)
    }

    companion object {
        /** The owner's picture, shown beside received and bot messages that have one. */
        @JvmStatic
        fun setOwnerImage(view: ZRoundedImageView, image: ImageData?, isReceiver: Boolean) {
            if (isReceiver && image != null) {
                view.visibility = View.VISIBLE
                ViewUtils2.setImageData(view, image)
            } else {
                view.visibility = View.GONE
            }
        }

        /** The message's time line; hidden when the message has none. */
        @JvmStatic
        fun setReadStatus(view: ZTextView, data: Any?) {
            ChatFragmentHelper.setTextData(view, (data as? BaseMessageData)?.timestampText)
        }

        /** The reaction on the message, when the message carries one. */
        @JvmStatic
        fun setReaction(view: ZIconFontTextView, data: Any?) {
            val icon = (data as? ChatMessageData)?.bubbleReactionIcon?.icon
            if (icon == null) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                ViewUtils2.setIconData(view, icon)
            }
        }

        /**
         * The bubble's rounded background in the message's colour (white for a received one, light grey for the
         * user's own), its corner on the owner's side squared as the bubble's tail, with the message's border.
         */
        @JvmStatic
        fun setBubbleBackground(background: ChatBubbleBackground, data: Any?, isReceiver: Boolean) {
            val context = background.context
            val message = data as? BaseMessageData
            val color = ViewUtils2.getColorFromData(context, message?.bubbleColor)
                ?: ContextCompat.getColor(context, if (isReceiver) R.color.sushi_white else R.color.sushi_grey_100)
            val borderColor = ViewUtils2.getColorFromData(context, message?.borderColor) ?: color
            val r = AtomicInitHolder.getDimen(R.dimen.dimen_10).toFloat()
            val tail = if (message?.showTail == false) r else 0f
            val rtl = ViewUtils2.isRtl()
            // Radii run top-left, top-right, bottom-right, bottom-left (two values each).
            val tailLeft = isReceiver != rtl
            val radii = floatArrayOf(
                if (tailLeft) tail else r, if (tailLeft) tail else r,
                if (tailLeft) r else tail, if (tailLeft) r else tail,
                r, r, r, r,
            )
            ViewUtils2.setRoundedBackground(background, color, radii, borderColor, AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico))
        }
    }
}
