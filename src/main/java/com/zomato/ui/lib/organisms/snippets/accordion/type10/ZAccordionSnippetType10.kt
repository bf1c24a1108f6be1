package com.zomato.ui.lib.organisms.snippets.accordion.type10

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.ImageView
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * Accordion type 10: a header with an arrow over rows that open and close with it. A tap on a snippet
 * with a title flips [AccordionSnippetDataType10.isExpanded], turns the arrow and tells the listener;
 * one without a title is a container click.
 */
class ZAccordionSnippetType10 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    private val listener: Interaction? = null,
) : LinearLayout(context, attrs) {

    interface Interaction {
        fun onZAccordionSnippetType10ContainerClicked(data: AccordionSnippetDataType10?)
        fun onZAccordionSnippetType10ItemClicked(data: AccordionSnippetDataType10ExpandedContainerItemData?)
        fun onZAccordionSnippetType10Toggled(data: AccordionSnippetDataType10?)
        fun onZAccordionSnippetType10TooltipClicked(clickAction: ActionItemData?)
    }

    private var data: AccordionSnippetDataType10? = null
    private val arrowView = ImageView(context)
    private var currentAnimator: ViewPropertyAnimator? = null
    private val expandedContainer = LinearLayout(context).apply { orientation = VERTICAL }

    init {
        orientation = VERTICAL
        addView(arrowView)
        addView(expandedContainer)
    }

    fun setData(data: AccordionSnippetDataType10?) {
        this.data = data
        updateArrow(false)
    }

    fun getData(): AccordionSnippetDataType10? = data

    fun getListener(): Interaction? = listener

    fun getArrowView(): View? = arrowView

    fun getAnimationDuration(): Long = ANIMATION_DURATION_MS

    /** Holds the arrow's running turn, cancelling the one before it. */
    fun setCurrentAnimator(animator: ViewPropertyAnimator?) {
        currentAnimator?.cancel()
        currentAnimator = animator
    }

    /**
     * Shows or hides the open part as the data says; without [animate] the arrow is also set straight
     * to its end angle (a click turns it with its own animator first).
     */
    fun updateArrow(animate: Boolean) {
        val expanded = data?.isExpanded == true
        if (!animate) arrowView.rotation = if (expanded) 180f else 0f
        expandedContainer.visibility = if (expanded) VISIBLE else GONE
    }

    companion object {
        const val ANIMATION_DURATION_MS = 300L
    }
}
