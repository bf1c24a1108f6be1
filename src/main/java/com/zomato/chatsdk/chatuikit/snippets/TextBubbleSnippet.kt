/*
 * Chat bubble view that shows a message as markdown text with an optional info icon. setData
 * stores the TextBubbleData and then passes its text to setText. setText shows the text whole, or,
 * while the data is not expanded and the formatted text is longer than 512 characters, it shows a
 * cut version ending in a bold clickable read-more link built with ReadMoreSpan. That span later
 * writes the full text and sets bubbleData.isExpanded, so bubbleData is the state the two classes
 * share. The text colour is applied last on every path through setText.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.TextBubbleData
import com.zomato.chatsdk.chatuikit.data.UploadItem
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.IconTextConfig
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.applyColor
import com.zomato.ui.atomiclib.utils.applyColorData

class TextBubbleSnippet @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    callbacks: Callbacks? = null,
) : BaseSnippet(ctx, attrs, defStyleAttr, defStyleRes, callbacks) {

    interface Callbacks: BaseSnippet.Callbacks

    private val messageArea: ZTextView
    private val infoIcon: ZIconFontTextView

    /**
     * This is a colour resource id, not a resolved colour. It is passed as the fallback to
     * TextDataFactory and turned into a colour int with ChatSDKInit.getColor where one is needed.
     */
    private val defaultTextColor: Int = R.color.sushi_black

    /**
     * setData assigns this before setText runs. ReadMoreSpan sets isExpanded on it, and its
     * textColor takes precedence over the text's own colour.
     */
    var bubbleData: TextBubbleData? = null

    init {
        // The view is inflated without a parent, so new layout params are built below before it is
        // added to the placeholder.
        val view = View.inflate(ctx, R.layout.chat_text_bubble, null)
        // The placeholder is looked up in this snippet's own view tree, not in the inflated
        // bubble, which is added into it below.
        val layoutPlaceholder = findViewById<LinearLayout>(R.id.layout_placeholder)

        infoIcon = view.findViewById(R.id.info_icon)
        messageArea = view.findViewById(R.id.message_area)

        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, AtomicInitHolder.getDimensionPixelOffset(R.dimen.size_3), 0, 0)
        view.layoutParams = layoutParams

        layoutPlaceholder.addView(view)

        val hasTouchForwardingLayout = ChatSDKInit.getConfig().hasTouchForwardingLayout()
        // With a touch-forwarding layout the text area gets a long-click listener; otherwise its
        // text is made selectable instead.
        if (hasTouchForwardingLayout) setOnLongClickListener(messageArea) else messageArea.setTextIsSelectable(true)
    }

    private fun setText(textData2: TextData2) {

        val textData = TextDataFactory.fromTextData(
            14,
            textData2,
            defaultTextColor = defaultTextColor,
            isMarkdown = true,
        )


        // The local copies let Kotlin smart-cast bubbleData to non-null after the null check,
        // which a mutable property does not allow.
        val messageArea = messageArea
        val bubbleData = bubbleData

        // Long messages are cut off with a "read more" link until the bubble is expanded.
        if (bubbleData == null || (!bubbleData.isExpanded)) {
            val finalTextText = textData.text

            // The length is measured on the same formatted string that is cut below, so the 512
            // limit and the substring index count the same characters.
            val textLength = (ViewUtils2.getFormattedText(context, finalTextText.toString(), true) ?: "").length
            if (textLength > 512) {
                val textToDisplay = textData2.color
                messageArea.visibility = if (finalTextText.isNullOrEmpty()) GONE else VISIBLE

                val readMore = messageArea.context.getString(R.string.chat_sdk_read_more)

                val formattedText = ViewUtils2.getFormattedText(messageArea.context, finalTextText.toString(), true) ?: ""

                // This keeps 512 minus the link length characters and appends the link, so the
                // result is 512 long. For example, with a 9-character link a 600-character message
                // keeps characters 0 to 502, and the link follows.
                val ss = SpannableStringBuilder(
                    TextUtils.concat(formattedText.subSequence(0, (512 - readMore.length)), readMore)
                )

                ss.applyColorData(messageArea.context, colorData = textData.textColorData)
                ss.applyColor(
                    messageArea.context,
                    color = ViewUtils2.resolveColor(messageArea.context, textToDisplay)
                        ?: ChatSDKInit.getColor(defaultTextColor)
                )

                val clickableSpan = ReadMoreSpan(messageArea, textData, this)
                // Both spans cover only the appended link: with ss of length 512 and a 9-character
                // link, that is indices 503 to 512.
                ss.setSpan(clickableSpan, (ss.length - readMore.length), ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                ss.setSpan(
                    TextAppearanceSpan(
                        messageArea.context,
                        R.style.TextAppearance_Sushi_Bold
                    ), (ss.length - readMore.length), ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                messageArea.text = ss

            } else {
                // Text at or under the limit is shown whole, with alignment 2 when none is given.
                ViewUtils2.setTextData(
                    messageArea,
                    textData,
                    goneIfEmpty = true,
                    textAlignment = textData2.alignment ?: 2,
                )
            }
        } else {
            // Expanded bubbles always get the full text, through the same call as the short-text
            // branch.
            ViewUtils2.setTextData(
                messageArea,
                textData,
                goneIfEmpty = true,
                textAlignment = textData2.alignment
                    ?: 2,
            )
        }

        // This runs after every branch. bubbleData.textColor wins over the text's own colour, and
        // defaultTextColor is used when neither resolves.
        ChatFragmentHelper.applyTextColor(messageArea, ViewUtils2.resolveColor(
            context,
            bubbleData?.textColor ?: textData2.color
        ) ?: ChatSDKInit.getColor(defaultTextColor))
    }

    /**
     * Items that are not TextBubbleData only reach the base class. bubbleData is assigned before
     * setText because setText reads its expanded flag.
     */
    override fun setData(item: UploadItem?) {
        super.setData(item)
        (item as? TextBubbleData)?.let {
            bubbleData = it
            setText(it.text)
            val infoIconData = it.infoIcon
            if (infoIconData != null) {
                ViewUtils2.setIconData(
                    infoIcon,
                    IconTextConfig.fromIconData(infoIconData, tintColorData = defaultTextColor)
                )
            } else {
                // The icon is hidden when the data has none, leaving only the text.
                infoIcon.visibility = GONE
            }
        }
    }
}
