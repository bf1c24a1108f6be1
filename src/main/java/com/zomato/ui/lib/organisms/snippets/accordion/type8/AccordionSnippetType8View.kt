/*
 * Builds the accordion card from an inflated layout, binds AccordionSnippetDataType8 into it, and
 * keeps the arrow and the body in step with the data's ExpandCollapseConfig. Both setData and the
 * arrow's tap end by calling the arrow method and then the body method, so the two are always
 * redrawn from the same flag. The arrow's tap writes the new state into the bound config object
 * itself, so binding that same data object again keeps the card open or closed as the user left
 * it.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setTrackedClickListener

/**
 * An accordion card: a title row (image or icon, title, subtitle, right button, expand arrow) over
 * a body (two more subtitles and a bottom button) that the arrow opens and closes. The body shows
 * while the data's expand state is true, or always when the data has no expand config. Taps on the
 * title row, the arrow and the two buttons go to the interaction.
 */
class AccordionSnippetType8View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType8> {

    /**
     * One callback per tappable part. The title row passes the data's own click action, the two
     * buttons pass their button's click action, and the arrow passes the state it has just
     * switched to.
     */
    interface Interaction {
        fun onAccordion8TitleButtonClicked(buttonData: ActionItemData?)
        fun onAccordion8ExpandCollapseButtonClicked(isExpanded: Boolean?)
        fun onAccordion8RightButtonClicked(buttonData: ActionItemData?)
        fun onAccordion8BottomButtonClicked(buttonData: ActionItemData?)
    }

    /**
     * Only setData changes this. A null argument returns before the assignment, so the previous
     * data and every view stay as they were.
     */
    var data: AccordionSnippetDataType8? = null
        private set

    private val topContainer: View
    private val leftImage: ZRoundedImageView
    private val leftIcon: ZIconFontTextView
    private val title: ZTextView
    private val subtitle: ZTextView
    private val rightButton: ZButton
    private val expandIcon: ZTextView
    private val collapsibleContainer: View
    private val subtitle2: ZTextView
    private val subtitle3: ZTextView
    private val bottomButton: ZButton

    init {
        orientation = VERTICAL
        // Inflating with this as the root puts the layout's children inside this LinearLayout. It
        // must come before the findViewById calls below, because they search these children.
        inflate(context, R.layout.accordion_snippet_type_8, this)
        topContainer = findViewById(R.id.top_container)
        leftImage = findViewById(R.id.left_image)
        leftIcon = findViewById(R.id.left_icon)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        rightButton = findViewById(R.id.right_button)
        expandIcon = findViewById(R.id.expand_icon)
        collapsibleContainer = findViewById(R.id.collapsible_container)
        subtitle2 = findViewById(R.id.subtitle2)
        subtitle3 = findViewById(R.id.subtitle3)
        bottomButton = findViewById(R.id.bottom_button)

        // The lambdas read data when they are called, not when init runs. Because of this they see
        // whatever setData bound last, and they get null before the first bind.
        topContainer.setTrackedClickListener({ data }) { interaction?.onAccordion8TitleButtonClicked(data?.clickAction) }
        rightButton.setTrackedClickListener({ data?.rightButton }) { interaction?.onAccordion8RightButtonClicked(data?.rightButton?.clickAction) }
        bottomButton.setTrackedClickListener({ data?.bottomButton }) { interaction?.onAccordion8BottomButtonClicked(data?.bottomButton?.clickAction) }
        expandIcon.setOnClickListener {
            // With no config the arrow does nothing. setData also hides the arrow in that case.
            val config = data?.expandCollapseConfig ?: return@setOnClickListener
            // A null or false state becomes true, and true becomes false. For example, expanded =
            // null turns into true, the interaction hears true, the arrow turns to 180 and the
            // body shows.
            config.expanded = config.expanded != true
            interaction?.onAccordion8ExpandCollapseButtonClicked(config.expanded)
            handleExpandCollapseStateForBottomContainerIcon()
            handleCollapsibleViewState()
        }
    }

    override fun setData(data: AccordionSnippetDataType8?) {
        this.data = data ?: return
        // If the data gives no color, or the color can't be resolved, 0 is used, which is the
        // transparent color int.
        setBackgroundColor(ViewUtils2.getColorFromData(context, data.bgColor) ?: 0)
        leftImage.setImageData(data.leftImage)
        // The icon is used only when the image has no URL or a blank one. Otherwise the icon gets
        // null, so the image takes its place.
        leftIcon.setIconData(if (data.leftImage?.url.isNullOrBlank()) data.leftIIcon else null)
        title.setTextData(TextDataFactory.create(34, data.title, colorResId = R.color.sushi_grey_900))
        subtitle.setTextData(TextDataFactory.create(22, data.subtitle, colorResId = R.color.sushi_grey_700))
        subtitle2.setTextData(TextDataFactory.create(22, data.subtitle2, colorResId = R.color.sushi_grey_700))
        subtitle3.setTextData(TextDataFactory.create(22, data.subtitle3, colorResId = R.color.sushi_grey_700))
        rightButton.setButtonData(data.rightButton)
        bottomButton.setButtonData(data.bottomButton)
        // These run after the texts and buttons are set, so they read the config of the data that
        // was just bound.
        handleExpandCollapseStateForBottomContainerIcon()
        handleCollapsibleViewState()
    }

    /** The arrow shows only with an expand config, pointing up while the body is open. */
    fun handleExpandCollapseStateForBottomContainerIcon() {
        // If config is null the arrow is hidden and rotation 0. If expanded is true it is shown at
        // 180. If expanded is false or null it is shown at 0.
        val config = data?.expandCollapseConfig
        expandIcon.visibility = if (config == null) View.GONE else View.VISIBLE
        expandIcon.rotation = if (config?.expanded == true) 180f else 0f
    }

    fun handleCollapsibleViewState() {
        val config = data?.expandCollapseConfig
        // A missing config keeps the body open all the time. A config whose expanded is null hides
        // the body, the same as false.
        collapsibleContainer.visibility = if (config == null || config.expanded == true) View.VISIBLE else View.GONE
    }
}
