/*
 * Renders a ticket-shaped card from TicketSnippetType2Data. The card has a top block with an
 * image, a title and a subtitle, and a middle block with an image and six subtitles. A bottom
 * block holds item rows, two buttons and a footer, all drawn over a ZTicketBackground with an
 * optional scallop cutout. The constructor inflates the layout, caches every child view and wires
 * both button clicks; those click handlers read the most recently bound data when tapped. setData
 * stores its argument before building anything, because the button lambdas and setFooterContainer
 * read cornerRadius and bottomContainer back from that field. Item rows and the footer snippet
 * receive the shared interaction, and the scallop position is computed only once the spacer has
 * been laid out.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZSeparator
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ColorResolver
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.getDimen
import com.zomato.ui.atomiclib.utils.resolveColor
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setBackgroundColorWithRadius
import com.zomato.ui.atomiclib.utils.setRoundedCorners
import com.zomato.ui.atomiclib.utils.setImage
import com.zomato.ui.atomiclib.utils.setLayoutConfig
import com.zomato.ui.atomiclib.utils.setMarginsRes
import com.zomato.ui.atomiclib.utils.setSnippetClickListener
import com.zomato.ui.atomiclib.utils.setText
import com.zomato.ui.atomiclib.utils.toPx
import com.zomato.ui.lib.atom.ZTicketBackground
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.ZV2ImageTextSnippetType79
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.savings.type2.SnippetClickRouter
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data2
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5View
import com.zomato.ui.lib.utils.setViewHeight

/**
 * A compound ConstraintLayout that binds one TicketSnippetType2Data at a time. The constructor
 * stores the interaction, but the property stays writable. Item rows and the footer snippet read
 * it at bind time, so a later change only reaches views built by the next setData call.
 */
class TicketSnippetType2View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    interaction: TicketSnippetType2Interaction? = null
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), DataBindable<TicketSnippetType2Data> {

    /**
     * Extends the type 79 interaction so that one object can serve the item rows, the footer
     * snippet and the two bottom-button callbacks declared here.
     */
    interface TicketSnippetType2Interaction : ZV2ImageTextSnippetType79.Interaction {
        fun onZTicketSnippetType2BottomButtonClicked(ticketData: TicketSnippetType2Data?)
        
        fun onZTicketSnippetType2BottomButton2Clicked(item: ActionItemData)
    }

    /**
     * Null until the first non-null setData call, and writable only from inside this class. The
     * button click lambdas read it at tap time, so they always see the latest bind.
     */
    var data: TicketSnippetType2Data? = null
        private set
    /**
     * All child views are nullable because findViewById returns null when the inflated layout
     * lacks an id. Every later use goes through a safe call or a null check.
     */
    private val ticketBackground: ZTicketBackground?
    private val leftTopImage: ZRoundedImageView?
    private val topTitle: ZTextView?
    private val topSubtitle: ZTextView?
    private val middleSubtitle1: ZTextView?
    private val middleSubtitle2: ZTextView?
    private val middleSubtitle3: ZTextView?
    private val middleSubtitle4: ZTextView?
    private val middleSubtitle5: ZTextView?
    private val middleSubtitle6: ZTextView?
    private val middleImage: ZRoundedImageView?
    private val itemsContainer: LinearLayout?
    private val footerContainer: FrameLayout?
    private val bottomButton: ZButton?
    private val scallopSpace: Space?
    private val topBackground: View?
    private val bottomButton2: ZButton?

    var interaction: TicketSnippetType2Interaction? = interaction

    init {
        // Inflation has to come first: every findViewById below searches the children that this
        // call attaches to this view.
        inflate(context, R.layout.layout_ticket_snippet_type_2, this)
        ticketBackground = findViewById(R.id.ticket_bg)
        leftTopImage = findViewById(R.id.riv_left_top_container)
        topTitle = findViewById(R.id.tv_title_top_container)
        topSubtitle = findViewById(R.id.tv_subtitle_top_container)
        middleSubtitle1 = findViewById(R.id.tv_subtitle1_middle_container)
        middleSubtitle2 = findViewById(R.id.tv_subtitle2_middle_container)
        middleSubtitle3 = findViewById(R.id.tv_subtitle3_middle_container)
        middleSubtitle4 = findViewById(R.id.tv_subtitle4_middle_container)
        middleSubtitle5 = findViewById(R.id.tv_subtitle5_middle_container)
        middleSubtitle6 = findViewById(R.id.tv_subtitle6_middle_container)
        middleImage = findViewById(R.id.riv_middle_container)
        itemsContainer = findViewById(R.id.ll_items_container)
        footerContainer = findViewById(R.id.footer_container)
        bottomButton = findViewById(R.id.btn_bottom_container)
        scallopSpace = findViewById(R.id.space_scallop)
        topBackground = findViewById(R.id.bg_top_container)
        bottomButton2 = findViewById(R.id.btn_bottom_container_2)

        // Each click listener is given a lambda instead of a fixed value, so a tap resolves the
        // button data from whatever was bound last and rebinding never re-registers listeners.
        bottomButton?.let {
            it.setSnippetClickListener(
                { data?.bottomContainer?.button },
                SnippetClickRouter(
                    this,
                    9
                )
            )
        }
        bottomButton2?.let {
            it.setSnippetClickListener(
                { data?.bottomContainer?.button2Data },
                SnippetClickListener(this, 18)
            )
        }
    }

    /**
     * Clears the footer container and then fills it. It prefers footerSnippet, rendered as a type
     * 79 snippet. If that is absent or cannot be attached, it falls back to the text footer. If
     * neither is attached, it hides the container. It reads data.cornerRadius, so setData must
     * assign data before calling it.
     */
    private fun setFooterContainer(bottomContainer: BottomContainerData) {
        val parent = footerContainer
        parent?.removeAllViews()

        val footerSnippet = bottomContainer.footerSnippet
        val bg = ticketBackground
        val snippetView: View? = if (footerSnippet != null) {
            footerContainer?.visibility = View.VISIBLE
            val view = ZV2ImageTextSnippetType79(context, null, 0, 0, interaction)
            view.setData(footerSnippet)
            val resolvedColor = resolveColor(
                view.context,
                footerSnippet.bgColor
            )
            // The footer's fill is inset by the ticket border width on the left, right and bottom
            // so that it sits inside the border drawn by the background.
            if (resolvedColor != null) {
                val bgColor = resolvedColor.toInt()
                val borderWidth = bg?.borderWidth
                    ?: AtomicInitHolder.getDimensionPixelSize(R.dimen.border_stroke_width)
                view.setPadding(borderWidth, view.paddingTop, borderWidth, borderWidth)
                val tempCornerRadius = data?.cornerRadius
                val cornerRadius = if (tempCornerRadius != null) {
                    // The inner radius is the outer radius minus the border, so the fill's curve
                    // follows the border's inner edge. For example, cornerRadius 12 at a density
                    // of 3 gives 36 px, and with a border of 2 px the radius is 34 px.
                    tempCornerRadius.toPx() - borderWidth
                } else {
                    0
                }
                view.setBackgroundColorWithRadius(
                    bgColor,
                    CornerRadiusData(null, null, true, true, null, cornerRadius)
                )
            } else {
                // Without a resolvable colour, any background left on the view is cleared.
                view.setBackground(null)
            }

            view.setLayoutConfig(
                LayoutConfigData(
                    marginStart = R.dimen.dimen_14,
                    marginEnd = R.dimen.dimen_14,
                    paddingStart = R.dimen.dimen_12,
                    paddingEnd = R.dimen.dimen_12
                )
            )

            // Returns null when there is no container to attach to. The fallback below treats that
            // the same as having no footer snippet.
            if (parent != null) {
                parent.addView(view)
                view
            } else {
                null
            }
        } else {
            null
        }

        // Falls back to the text footer when there is no footer snippet or it could not be attached
        val footerActual = if (snippetView == null) {
            val footer = bottomContainer.footer
            if (footer != null) {
                footerContainer?.visibility = View.VISIBLE
                val view = TextSnippetType5View(context)
                view.setBackground(
                    footer.gradientColorData?.let {
                        it.getGradientDrawable(view.context)
                    }
                )

                val tempCornerRadius = data?.cornerRadius
                val cornerRadius = if (tempCornerRadius != null) {
                    tempCornerRadius.toPx().toFloat()
                } else {
                    0f
                }
                view.setCornerRadius(cornerRadius)
                // Unlike the snippet branch, this one uses a border width of 0 when the ticket
                // background is missing, not the dimension resource.
                val borderWidth = bg?.borderWidth ?: 0
                view.setPadding(borderWidth, view.paddingTop, borderWidth, borderWidth)
                view.setData(TextSnippetType5Data2.create(footer))
                view.setLayoutConfig(
                    LayoutConfigData(
                        marginEnd = R.dimen.dimen_12,
                        paddingStart = R.dimen.dimen_16,
                        paddingEnd = R.dimen.dimen_16
                    )
                )
                if (parent != null) {
                    parent.addView(view)
                    view
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            snippetView
        }

        // Each branch makes the container visible only when it has content, so the container is
        // hidden only here, when nothing was attached.
        if (footerActual == null && parent != null) {
            parent.visibility = View.GONE
        }
    }

    /**
     * A null argument is ignored and leaves the previous content on screen. Each of the top,
     * middle and bottom sections is either filled or hidden, depending on whether its container
     * data is present.
     */
    override fun setData(data: TicketSnippetType2Data?) {
        if (data == null) return
        this.data = data

        val topContainer = data.topContainer
        val topSubtitleView = topSubtitle
        val topTitleView = topTitle
        val leftTopImageView = leftTopImage
        val topBackgroundView = topBackground

        // The top background is shown only when the top container supplies a bgColor. Its corner
        // radius is the data's cornerRadius converted to pixels, or sushi_spacing_macro when that
        // is missing.
        if (topContainer != null) {
            val bgColor = topContainer.bgColor
            if (bgColor != null) {
                topBackgroundView?.visibility = View.VISIBLE
                val tempCornerRadius = data.cornerRadius
                val cornerRadius = if (tempCornerRadius != null) {
                    tempCornerRadius.toPx()
                } else {
                    getDimen(R.dimen.sushi_spacing_macro, context)
                }
                setRoundedCorners(cornerRadius.toFloat(), 0, topBackgroundView)

                topBackgroundView?.setBackgroundColor(
                    ColorResolver.create(bgColor).resolve(context)
                )
            } else {
                topBackgroundView?.setBackground(null)
                topBackgroundView?.visibility = View.GONE
            }

            leftTopImageView?.setImage(topContainer.image, null)
            topTitleView?.setText(
                TextDataFactory.build(24, topContainer.titleData)
            )
            topSubtitleView?.setText(
                TextDataFactory.build(24, topContainer.subtitleData)
            )
        } else {
            // With no top container, the image, title, subtitle and top background are all hidden.
            leftTopImageView?.visibility = View.GONE
            topTitleView?.visibility = View.GONE
            topSubtitleView?.visibility = View.GONE
            topBackgroundView?.visibility = View.GONE
        }

        val middleSubtitle6View = middleSubtitle6
        val middleSubtitle5View = middleSubtitle5
        val middleSubtitle4View = middleSubtitle4
        val middleSubtitle3View = middleSubtitle3
        val middleSubtitle2View = middleSubtitle2
        val middleSubtitle1View = middleSubtitle1
        val middleImageView = middleImage

        val middleContainer = data.middleContainer
        if (middleContainer != null) {
            middleImageView?.setImage(middleContainer.image, null)
            middleSubtitle1View?.setText(
                TextDataFactory.build(24, middleContainer.subtitle1)
            )
            middleSubtitle2View?.setText(
                TextDataFactory.build(24, middleContainer.subtitle2)
            )
            middleSubtitle3View?.setText(
                TextDataFactory.build(24, middleContainer.subtitle3)
            )
            middleSubtitle4View?.setText(
                TextDataFactory.build(24, middleContainer.subtitle4)
            )
            middleSubtitle5View?.setText(
                TextDataFactory.build(24, middleContainer.subtitle5)
            )
            middleSubtitle6View?.setText(
                TextDataFactory.build(24, middleContainer.subtitle6)
            )
        } else {
            // With no middle container, the image and all six subtitles are hidden.
            middleImageView?.visibility = View.GONE
            middleSubtitle1View?.visibility = View.GONE
            middleSubtitle2View?.visibility = View.GONE
            middleSubtitle3View?.visibility = View.GONE
            middleSubtitle4View?.visibility = View.GONE
            middleSubtitle5View?.visibility = View.GONE
            middleSubtitle6View?.visibility = View.GONE
        }

        val bottomButton2Actual = bottomButton2
        val bottomButtonActual = bottomButton
        val itemsContainerActual = itemsContainer

        val bottomContainer = data.bottomContainer
        if (bottomContainer != null) {
            // Both buttons get the same sushi_spacing_macro gap between their icon and their text.
            bottomButtonActual?.setButtonData(bottomContainer.button, R.dimen.dimen_0)
            bottomButton2Actual?.setButtonData(bottomContainer.button2Data, R.dimen.dimen_0)
            val macroPadding = getDimen(R.dimen.sushi_spacing_macro, context)
            bottomButtonActual?.compoundDrawablePadding = macroPadding
            bottomButton2Actual?.compoundDrawablePadding = macroPadding
            itemsContainerActual?.visibility = View.VISIBLE
            // Old rows are removed before new ones are added, so binding again on a reused view
            // does not stack duplicate rows.
            itemsContainerActual?.removeAllViews()

            val items = bottomContainer.items
            if (items != null) {
                items.forEachIndexed { index, imageTextSnippetType79Data ->
                    val view = ZV2ImageTextSnippetType79(context)
                    view.setSnippetInteraction(interaction)
                    view.setData(imageTextSnippetType79Data)
                    itemsContainerActual?.addView(view)

                    // Only the last item without a bottom button skips the separator
                    if (index == items.size - 1 && data.bottomContainer?.button == null) {
                        view.setMarginsRes(
                            bottom = R.dimen.sushi_spacing_page_side
                        )
                    } else {
                        // A separator follows every row except the last one when there is no
                        // bottom button. With 3 items and no button, rows 0 and 1 each get a
                        // separator and row 2 gets a page-side bottom margin. With a button, all
                        // three rows get one, so the last separator sits between the rows and the
                        // button.
                        val separator = ZSeparator(context)
                        itemsContainerActual?.addView(separator)
                        separator.setMarginsRes(
                            top = R.dimen.sushi_spacing_page_side,
                            bottom = R.dimen.sushi_spacing_page_side
                        )
                        separator.setSeparatorColor(
                            ContextCompat.getColor(context, R.color.sushi_grey_200)
                        )
                        view.setMarginsRes(bottom = R.dimen.sushi_spacing_femto)
                    }
                }
            }
            // The footer is built after the rows, once this.data already holds the data being
            // bound.
            setFooterContainer(bottomContainer)
        } else {
            // With no bottom container, the rows, footer and both buttons are all cleared or
            // hidden.
            itemsContainerActual?.removeAllViews()
            itemsContainerActual?.visibility = View.GONE
            footerContainer?.removeAllViews()
            footerContainer?.visibility = View.GONE
            bottomButtonActual?.visibility = View.GONE
            bottomButton2Actual?.visibility = View.GONE
        }

        val scallopSpaceActual = scallopSpace
        val bgView = ticketBackground

        // Only an explicit true hides the cutout: the scallop radius goes to 0, the divider is
        // turned off and the spacer shrinks to dimen_20. A null or false value keeps the cutout
        // with a size_30 spacer.
        if (data.shouldHideTicketCutout == true) {
            bgView?.scallopRadius = 0
            bgView?.showDivider = false
            scallopSpaceActual?.let { setViewHeight(getDimen(R.dimen.dimen_20, context), it) }
        } else {
            scallopSpaceActual?.let { setViewHeight(getDimen(R.dimen.size_30, context), it) }
            bgView?.scallopRadius = getDimen(R.dimen.sushi_spacing_base, context)
            bgView?.showDivider = true

            // Places the scallop cut at the vertical centre of the spacer, as a percentage of this view's height
            if (scallopSpaceActual != null) {
                // doOnLayout runs at once if the spacer is already laid out, and otherwise after
                // its next layout. Example: with the spacer's top at 300, its height 30 and this
                // view's height 600, the result is (300 + 15) / 600 * 100 = 52.5.
                scallopSpaceActual.doOnLayout { view ->
                    ticketBackground?.scallopPositionPercent =
                        (view.top + view.height / 2f) / height * 100
                }
            }
        }

        // A borderColor that is missing or cannot be resolved falls back to sushi_grey_200, and
        // the card fill falls back to sushi_white.
        bgView?.borderColor =
            ColorResolver.create(data.borderColor)
                .resolveOrDefault(context, ContextCompat.getColor(context, R.color.sushi_grey_200))
        bgView?.setBackgroundColor(
            ColorResolver.create(data.cardBgColor)
                .resolveOrDefault(context, ContextCompat.getColor(context, R.color.sushi_white))
        )
        // Uses the same radius as the top background: cornerRadius converted to pixels, or
        // sushi_spacing_macro when absent.
        bgView?.cornerRadius = data.cornerRadius?.toPx() ?: getDimen(R.dimen.sushi_spacing_macro, context)
    }

    companion object {
        const val NO_VALUE = 0
    }
}
