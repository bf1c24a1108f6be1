/*
 * Shows one chat message as a bubble: owner name and image, title, read status, reaction and, when
 * the group asks for it, an options panel of interactive items, separators and action buttons.
 * setData drives everything: it stores the group, binds the header views, then either rebuilds the
 * panel from scratch or hides it. Child views call back through the three Listener interfaces.
 * Selections, resets and button clicks go to the InteractiveActionListener together with the bound
 * group. Stepper changes add up in selectedCount, which enables or disables the buttons. The panel
 * width is set in a posted step, once the views have been measured.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.application.services.partner.R
import com.zomato.chatsdk.chatuikit.data.ChatMessageData
import com.zomato.chatsdk.chatuikit.data.ZiaCardInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveGroup
import com.zomato.chatsdk.chatuikit.data.ZiaInteractiveItem
import com.zomato.chatsdk.chatuikit.data.ZiaNormalInteractiveType
import com.zomato.chatsdk.chatuikit.data.ZiaRadioInteractiveChildType
import com.zomato.chatsdk.chatuikit.data.ZiaStepperInteractiveType
import com.zomato.chatsdk.chatuikit.helpers.ChatFragmentHelper
import com.zomato.chatsdk.chatuikit.helpers.ChatUiKitViewUtils
import com.zomato.chatsdk.chatuikit.init.ChatSDKInit
import com.zomato.chatsdk.chatuikit.snippets.data.ZiaRadioSelectionSnippetData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ListUtils
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * The same listener goes to BaseChatBubble and is also kept here for the interaction callbacks
 * below.
 */
class ZiaBaseChatBubble @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val listener: InteractiveActionListener? = null,
) : BaseChatBubble(ctx, attrs, defStyleAttr, defStyleRes, listener), DataBindable<ZiaInteractiveGroup>, ZiaNormalInteractiveView.Listener, ZiaStepperInteractiveView.Listener, ZiaRadioInteractiveView.Listener {

    private val context: Context
    private val ownerName: ZTextView
    private val background: ChatBubbleBackground
    private val leftOwnerImage: ZRoundedImageView
    private val mainTitle: ZTextView
    private val readStatusTimestamp: ZTextView
    private val optionsLayout: LinearLayout
    private val reactionIcon: ZIconFontTextView
    private var data: ZiaInteractiveGroup? = null
    /**
     * Running total of stepper changes since the last rebuild. For example, +1, +1, -1 gives 1,
     * which enables the buttons; 0 or less disables them.
     */
    private var selectedCount = INITIAL_COUNT

    /**
     * Receives the chosen item, the tapped button's data, or null on reset, along with the group
     * bound at that moment.
     */
    interface InteractiveActionListener : ChatMessageData.Listener {
        fun onInteraction(data: Any?, group: ZiaInteractiveGroup?)
    }

    init {
        context = ctx
        // Inflating with this view as parent attaches the layout, so the lookups below find the
        // bubble's children.
        val view = inflate(getContext(), R.layout.zia_base_chat_bubble, this)
        background = view.findViewById(R.id.zia_base_chat_snippet)
        ownerName = view.findViewById(R.id.zia_owner_name)
        leftOwnerImage = view.findViewById(R.id.zia_left_owner_image)
        mainTitle = view.findViewById(R.id.ziaMainTitle)
        readStatusTimestamp = view.findViewById(R.id.zia_read_status_timestamp)
        optionsLayout = view.findViewById(R.id.ziaInteractiveOptions)
        reactionIcon = view.findViewById(R.id.zia_reaction_icon)
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)

        // Either long presses go to this view from the bubble and the title, or the title text
        // becomes selectable, never both.
        if (ChatSDKInit.getConfig().hasTouchForwardingLayout()) {
            setOnLongClickListener(this)
            mainTitle.setOnLongClickListener(this)
        } else {
            mainTitle.setTextIsSelectable(true)
        }

        // Of the eight radius values, the first four are 0 and the last four use this radius. Fill
        // and stroke are both white, and the stroke is pico spacing wide.
        val cornerRadius = ViewUtils.getDimenPx(R.dimen.dimen_10, ctx).toFloat()
        ViewUtils.setRoundedBackground(optionsLayout,
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            floatArrayOf(0f, 0f, 0f, 0f, cornerRadius, cornerRadius, cornerRadius, cornerRadius),
            ContextCompat.getColor(getContext(), R.color.sushi_white),
            getContext().resources.getDimensionPixelSize(R.dimen.sushi_spacing_pico))
    }

    /**
     * Builds a new view on each call because one view can be added to only one parent. It is a
     * grey, full-width line of pico height, with size_12 margins above and below.
     */
    private fun getSeparator(): View {
        val view = LinearLayout(context)
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico))
        params.topMargin = ViewUtils.getDimenPx(R.dimen.size_12, context)
        params.bottomMargin = ViewUtils.getDimenPx(R.dimen.size_12, context)
        view.layoutParams = params
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.sushi_grey_200))
        return view
    }

    // Caps the options width at 75% of the screen, otherwise fits it to the bubble
    private fun relayoutOptions() {
        // Width is read after layout, so this runs from a post. Example: on a 1080 px screen the
        // cap is 810, so a panel measured at 900 px is set to 810.
        val optionsLayout = optionsLayout
        if (optionsLayout.width > (ChatFragmentHelper.getScreenWidth(getContext()) * 0.75f).toInt()) {
            val params = LinearLayout.LayoutParams((ChatFragmentHelper.getScreenWidth(getContext()) * 0.75f).toInt(), LinearLayout.LayoutParams.WRAP_CONTENT)
            optionsLayout.layoutParams = params
            ViewUtils.setMargins(optionsLayout, AtomicInitHolder.getDimen(R.dimen.sushi_spacing_mini), end = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico), bottom = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico))
        } else {
            // The panel is as wide as the bubble background minus the mini and pico spacings,
            // which match the start and end margins set next.
            val params = LinearLayout.LayoutParams(background.width - AtomicInitHolder.getDimen(R.dimen.sushi_spacing_mini) - AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico), LinearLayout.LayoutParams.WRAP_CONTENT)
            optionsLayout.layoutParams = params
            ViewUtils.setMargins(optionsLayout, AtomicInitHolder.getDimen(R.dimen.sushi_spacing_mini), end = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico), bottom = AtomicInitHolder.getDimen(R.dimen.sushi_spacing_pico))
        }
    }

    /**
     * Gives click feedback, then reports the chosen item with the currently bound group.
     */
    override fun onInteractiveSelected(data: ZiaInteractiveItem) {
        ChatUiKitViewUtils.performClickFeedback(this)
        listener?.onInteraction(data, this.data)
    }

    /**
     * i may be negative. Every ZButton child of the panel is enabled only while the total is above
     * 0; other children are left alone.
     */
    override fun addSelectionCount(i: Int) {
        ChatUiKitViewUtils.performClickFeedback(this)
        selectedCount += i
        optionsLayout.children.forEach {
            if (it is ZButton) {
                it.isEnabled = selectedCount > 0
            }
        }
    }

    /**
     * A null item tells the listener this is a reset, not a selection.
     */
    override fun notifyReset() {
        ChatUiKitViewUtils.performClickFeedback(this)
        listener?.onInteraction(null, data)
    }

    /**
     * Null until a non-null group has been bound.
     */
    override fun getData() = data
    /**
     * The background's maximum width less the start and end offsets that ChatFragmentHelper
     * computes from the bound group.
     */
    fun getMaxPlaceholderWidthInPixels() = background.getMaxWidth(false) - ChatFragmentHelper.getStartOffset(data) - ChatFragmentHelper.getEndOffset(data)

    fun updateOwnerImage() {
        val imageData = data?.getOwnerInfo()?.ownerImage
        // Evaluates as (receiver ?: false) || (bot ?: false), so a null group or null flags count
        // as false.
        val isReceiver = data?.getIsReceiver() ?: false || data?.getIsBotMessage() ?: false
        BaseChatBubble.setOwnerImage(leftOwnerImage, imageData, isReceiver)
    }

    /**
     * Only a change from VISIBLE to GONE animates: the panel fades to 0.3 alpha over 450 ms and
     * becomes GONE only when the fade ends.
     */
    fun setOptionsVisibility(visibility: Int) {
        if (optionsLayout.visibility == View.VISIBLE && visibility == View.GONE) {
            val anim = AlphaAnimation(1.0f, 0.3f)
            anim.duration = 450L
            anim.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}
                override fun onAnimationEnd(animation: Animation?) {
                    optionsLayout.visibility = visibility
                }
                override fun onAnimationRepeat(animation: Animation?) {}
            })
            optionsLayout.startAnimation(anim)
        } else {
            // Removing the listener first stops a pending fade's end callback from overwriting the
            // visibility set here when the animation is cleared.
            optionsLayout.animation?.setAnimationListener(null)
            optionsLayout.clearAnimation()
            optionsLayout.visibility = visibility
            // Restores full opacity after a fade was cut short.
            optionsLayout.alpha = 1f
        }
    }

    override fun setData(data: ZiaInteractiveGroup?) {
        // A null group is ignored, and the previous binding stays.
        data ?: return
        this.data = data
        setBaseLayoutParams(data)
        BaseChatBubble.setReadStatus(readStatusTimestamp, this.data)

        val titleData = TextDataFactory.create(
            type = 32,
            textData = this.data?.getOwnerInfo()?.ownerName,
            colorResId = R.color.sushi_blue_700
        )
        ViewUtils.bindTextData(ownerName, titleData)
        updateOwnerImage()
        BaseChatBubble.setReaction(reactionIcon, this.data)
        ChatFragmentHelper.setTextData(mainTitle, data.getTitle())
        // Because the panel is GONE here, both setOptionsVisibility calls below take the immediate
        // branch, so rebinding never fades.
        optionsLayout.visibility = View.GONE

        // The panel is rebuilt from empty, and the count is reset, so views and counts from an
        // earlier group do not carry over.
        if (data.interactiveData.showOptions) {
            setOptionsVisibility(View.VISIBLE)
            // With options shown, the background is always drawn with isReceiver false.
            BaseChatBubble.setBubbleBackground(background, data, false)
            optionsLayout.removeAllViews()
            selectedCount = INITIAL_COUNT

            // A separator follows every item except the last, so three items give item, separator,
            // item, separator, item. An unknown type adds no view but still gets its separator.
            data.interactiveData.items.forEachIndexed { index, item ->
                when (item.type) {
                    is ZiaNormalInteractiveType -> {
                        val view = ZiaNormalInteractiveView(context, listener = this, data = item)
                        optionsLayout.addView(view)
                    }
                    is ZiaStepperInteractiveType -> {
                        val view = ZiaStepperInteractiveView(context, data = item, listener = this)
                        optionsLayout.addView(view)
                    }
                    is ZiaCardInteractiveType -> {
                        val view = ZiaCardInteractiveView(context, ziaInteractiveChildData = item)
                        optionsLayout.addView(view)
                    }
                    is ZiaRadioInteractiveChildType -> {
                        val view = ZiaRadioInteractiveView(context, listener = this)
                        // The radio view gets the extra items that are RecyclerItemData and the
                        // first of the item's buttons.
                        view.setData(ZiaRadioSelectionSnippetData(item.displayData.extraItems?.filterIsInstance<RecyclerItemData>(), ListUtils.getItemAt(0, item.buttons), item))
                        optionsLayout.addView(view)
                    }
                    else -> {}
                }
                if (index != data.interactiveData.items.size - 1) {
                    optionsLayout.addView(getSeparator())
                }
            }

            // Each button's data object is set to solid and medium in place before it is bound.
            data.buttons?.forEach { buttonData ->
                val button = ZButton(context)
                val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                params.topMargin = ViewUtils.getDimenPx(R.dimen.size_12, context)
                params.leftMargin = ViewUtils.getDimenPx(R.dimen.size_12, context)
                params.rightMargin = ViewUtils.getDimenPx(R.dimen.size_12, context)
                button.layoutParams = params
                buttonData.type = "solid"
                buttonData.size = "medium"
                button.setButtonData(buttonData)
                // Buttons start disabled, and only addSelectionCount enables them.
                button.isEnabled = false
                button.setOnClickListener {
                    // Reports the button with the group captured when setData ran.
                    listener?.onInteraction(buttonData, data)
                }
                optionsLayout.addView(button)
            }
            // Posted so that widths are measured before relayoutOptions reads them.
            optionsLayout.post { relayoutOptions() }
        } else {
            setOptionsVisibility(View.GONE)
            // A null group or a null flag counts as not a receiver.
            val isReceiver = this.data?.getIsReceiver() == true || this.data?.getIsBotMessage() == true
            BaseChatBubble.setBubbleBackground(background, data, isReceiver)
        }
    }

    companion object {
        /**
         * Starting value of selectedCount for each rebuild, which leaves the buttons disabled.
         */
        const val INITIAL_COUNT = 0
    }
}
