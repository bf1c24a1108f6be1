package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.lang.ref.WeakReference

/**
 * The chat window's header in its toolbar (layout_header_type1): back icon, image, title, subtitle and the
 * actionable icons on the right, whose taps go to [actionListener] with the tapped icon as anchor.
 */
class ChatHeaderViewHolder(view: View, val actionListener: ViewHolderActionListener?) : RecyclerView.ViewHolder(view) {

    interface ViewHolderActionListener {
        fun goBack()

        /** An icon of the header was tapped: [item] is its action, [ref] the icon a popup anchors on. */
        fun onActionableIconClicked(item: Any?, ref: WeakReference<View>?)

        /** The header's title was tapped; a host without a use for it keeps this. */
        fun onHeaderClicked() {}
    }

    val interaction: ViewHolderActionListener? get() = actionListener
    val listener: ViewHolderActionListener? get() = actionListener

    private val backIcon: ZIconFontTextView? = view.findViewById(R.id.chat_header_back_icon)
    private val image: ZRoundedImageView? = view.findViewById(R.id.chat_header_image)
    private val title: ZTextView? = view.findViewById(R.id.chat_header_title)
    private val subtitle: ZTextView? = view.findViewById(R.id.chat_header_subtitle)
    private val icons: LinearLayout? = view.findViewById(R.id.chat_header_icons)

    /** The last icon tapped, which a popup menu opened by its action is placed against. */
    var anchorView: View? = null
        private set

    init {
        backIcon?.setOnClickListener { actionListener?.goBack() }
        view.findViewById<View>(R.id.chat_header_texts)?.setOnClickListener { actionListener?.onHeaderClicked() }
    }

    fun bind(data: ChatHeaderData?) {
        title?.setTextData(ZTextData.create(23, data?.title))
        subtitle?.setTextData(ZTextData.create(21, data?.subtitle))
        image?.setImageData(data?.image)
        image?.visibility = if (data?.image == null) View.GONE else View.VISIBLE
        icons?.removeAllViews()
        data?.icons?.forEach { item ->
            val iconView = ZIconFontTextView(itemView.context).apply {
                text = item.icon?.code
                ViewUtils2.getColorFromData(context, item.icon?.color)?.let { setTextColor(it) }
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            iconView.setOnClickListener {
                anchorView = iconView
                actionListener?.onActionableIconClicked(item.action, WeakReference(iconView))
            }
            icons?.addView(iconView)
        }
    }
}
