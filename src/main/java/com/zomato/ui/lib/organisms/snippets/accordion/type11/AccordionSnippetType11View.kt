/*
 * Custom vertical LinearLayout that draws AccordionSnippetDataType11 as a header, a list of rows
 * and a tap-to-toggle footer. setData stores the model in currentData and then fills the header,
 * rows and footer, in that order. A tap on the footer title flips expandData.isExpanded on that
 * stored model and redraws only the rows and the footer. Each separator's visibility is read from
 * views that the preceding calls have just filled.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type11

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setImageDataWithSize
import com.zomato.ui.atomiclib.utils.setMarginResources
import com.zomato.ui.atomiclib.utils.setTextData

class AccordionSnippetType11View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<AccordionSnippetDataType11> {

    /**
     * Shared between setData and the click handler; the toggle works on this exact instance, so
     * its isExpanded flag persists across redraws.
     */
    private var currentData: AccordionSnippetDataType11? = null

    private val itemContainer : LinearLayout
    private val topContainerImage: ZRoundedImageView
    private val topContainerTitle: ZTextView
    private val bottomContainerTitle: ZTextView
    private val topContainerSubtitle: ZTextView

    /**
     * Each separator is shown only while the content it borders is visible.
     */
    private val topContainerSeparator: View
    private val bottomContainerSeparator: View

    /**
     * The layout must be inflated before the findViewById lookups, or they find nothing.
     */
    init {
        inflate(context, R.layout.accordion_snippet_type_11, this)

        orientation = VERTICAL
        itemContainer = findViewById(R.id.item_container)

        var topContainer: LinearLayout = findViewById(R.id.top_container)
        topContainerImage = findViewById(R.id.top_container_image)
        topContainerTitle = findViewById(R.id.top_container_title)
        bottomContainerTitle = findViewById(R.id.bottom_container_title)
        topContainerSubtitle = findViewById(R.id.top_container_subtitle)
        topContainerSeparator = findViewById(R.id.top_container_separator)
        bottomContainerSeparator = findViewById(R.id.bottom_container_separator)

        // Toggles the expanded state and redraws the items and the toggle label
        bottomContainerTitle.setOnClickListener { handleHideShowViews(this) }
    }

    /**
     * The handler is static and takes the view explicitly; the listener in init passes this view.
     */
    companion object {
        /** Toggles the expanded state and redraws the items and the toggle label. */
        @JvmStatic
        fun handleHideShowViews(view: AccordionSnippetType11View) {
            // Does nothing when there is no current data or no expandData, so the footer tap is
            // inert in those cases.
            view.currentData?.expandData?.apply {
                // null becomes true, true becomes false, and false becomes true, so the first tap
                // on an unset flag expands the list.
                isExpanded = isExpanded?.let{ !it} ?: true
                // The header does not depend on the flag, so only the rows and the footer are
                // rebuilt.
                view.currentData?.let {
                    view.setupItemContainer(it)
                    view.setupBottomContainer(it)
                }
            }
        }
    }

    private fun setupBottomContainer(type : AccordionSnippetDataType11) {
        // The collapse label shows only when isExpanded is true; false and null both show the
        // expand label.
        val bottomContainerTextData =
            if(type.expandData?.isExpanded == true) {
                type.expandData?.collapseButton
            } else type.expandData?.expandButton


        bottomContainerTitle.setTextData(
            TextDataFactory.create(
                type = 22,
                textData = bottomContainerTextData,
                colorResId = R.color.sushi_red_500,
                textColorAttr = R.attr.themeColor500
            ))
        // This reads the title's visibility after setTextData has updated it, so this line must
        // stay after that call.
        bottomContainerSeparator.visibility = if(bottomContainerTitle.visibility == VISIBLE) View.VISIBLE else View.GONE

    }

    /**
     * Rebuilds every row view on each call, so repeated toggles don't stack duplicate rows.
     */
    private fun setupItemContainer(type: AccordionSnippetDataType11) {
        itemContainer.removeAllViews()
        // The container is shown for any non-null list, including an empty one.
        itemContainer.visibility = if(type.itemsList != null) View.VISIBLE else View.GONE

        type.itemsList?.forEachIndexed { index, item ->
            // While collapsed, only the first collapseCount items are shown
            val collapseCount = type.expandData?.collapseCount
            // This return leaves setupItemContainer itself, not just this lambda. Indexes only
            // grow, so the first index at or past collapseCount ends the loop.
            if(collapseCount != null && type.expandData?.isExpanded != true && index >= collapseCount) return

            // Inflated without a parent and attached below with addView.
            val itemLayout = inflate(context, R.layout.accordion_snippet_type_11_item, null)

            itemLayout.findViewById<ZRoundedImageView>(R.id.accordion_item_image)?.let { imageView ->
                imageView.setImageDataWithSize(item.imageData, R.dimen.size_36, R.dimen.size_36)
                imageView.setCornerRadius(imageView.resources.getDimensionPixelSize((R.dimen.size_8)).toFloat())
            }

            itemLayout.findViewById<ZRoundedImageView>(R.id.accordion_item_top_image)?.let  {imageView ->
                imageView.setImageDataWithSize(item.topImageData, R.dimen.size_12, R.dimen.size_12)
            }

            itemLayout.findViewById<ZTextView>(R.id.accordion_item_title)?.let  {textView ->
                textView.setTextData(TextDataFactory.create(23, item.titleData, colorResId = R.color.sushi_black))
            }

            itemContainer.addView(itemLayout)
            // A top margin goes on every row except the first, so rows get a gap between them but
            // none above the first.
            if(index > 0) {
                itemLayout.setMarginResources(topMarginResId = R.dimen.size_12)
            }

        }
    }

    private fun setupTopContainer(type: AccordionSnippetDataType11) {
        topContainerImage.setImageDataWithSize(type.topContainerData?.imageData, R.dimen.size_36, R.dimen.size_36)
        // The radius is half the image's layout height, which makes it a circle (a height of 72 px
        // gives 18 + 18 = 36). If there are no layout params, the dimen_18 resource is used
        // instead.
        topContainerImage.setCornerRadius(((topContainerImage.layoutParams?.height?.div(2))
            ?: (resources.getDimensionPixelSize(R.dimen.dimen_18))).toFloat())

        topContainerTitle.setTextData(TextDataFactory.create(
            34,
            type.topContainerData?.titleData,
            colorResId = R.color.sushi_black))

        topContainerSubtitle.setTextData(TextDataFactory.create(
            11,
            type.topContainerData?.subtitleData,
            colorResId = R.color.sushi_grey_700))

        // Reads visibilities after the three setters above have run, so it must stay below them.
        topContainerSeparator.visibility =
            if(topContainerImage.visibility == VISIBLE
                || topContainerTitle.visibility == VISIBLE
                || topContainerSubtitle.visibility == VISIBLE) View.VISIBLE else View.GONE
    }

    override fun setData(data: AccordionSnippetDataType11?) {
        // Stored before the null check, so a null argument clears the model the toggle acts on
        // while the views keep their old content.
        currentData = data
        data ?: return

        setupTopContainer(data)
        setupItemContainer(data)
        setupBottomContainer(data)
    }
}
