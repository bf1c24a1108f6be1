package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ReplacementSpan
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.interfaces.IconTagProvider
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.VisibleCardsHolder
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.RvDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState

/**
 * Every property has a default, so the class can be built with no arguments. The generated equals
 * and hashCode cover the var fields currentAnimationState and position too, so changing either of
 * them also changes equality and hash. Avoid mutating them while an instance is a key in a
 * hash-based collection.
 */
data class ZV3ImageTextSnippetDataType45(
    override val id: String? = null,
    val metadata : Any? = null,
    val titleData: TextDataFactory? = null,
    val subtitle1Data: TextDataFactory? = null,
    val subtitle2Data: TextDataFactory? = null,
    val subtitle3Data: TextDataFactory? = null,
    val subtitle4Data: TextDataFactory? = null,
    val subtitle5Data: TextDataFactory? = null,
    override val imageData: ImageData2? = null,
    val image1Data: ImageData2? = null,
    val stepperData: StepperData? = null,
    val rightImageData: ImageData2? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val ratingSnippetItem: RatingSnippetItemData? = null,

    val quantity: Int = 0,
    val cornerRadius: Int? = null,

    override val rightToggleButton: ToggleButtonData? = null,

    override var currentAnimationState: Int = 0,

    var position: Int = Integer.MIN_VALUE,

    val topTagData : TagData? = null,
    val topLeftTagData : TagData? = null,
    val subtitle5Image: ImageData2?=null
) : InteractiveBaseSnippetData(), RecyclerItemData, SpanLayoutHolder, IconTagProvider, CardBookmarkState, ImageDataProvider, RvDataMarker,
    VisibleCardsHolder {

    /** How many cards the list shows across the screen; the card's image takes one such share of the screen's width. */
    override var visibleCards: Float? = null

    /** subtitle3 in full, as the card shows it once its read-more tail is tapped. */
    fun getSubtitle3Expanded(@Suppress("UNUSED_PARAMETER") context: Context): CharSequence? = subtitle3Data?.text

    /**
     * This empty companion lets extension functions and factories be declared on
     * ZV3ImageTextSnippetDataType45.Companion from other files.
     */
    companion object
}

/** The text followed by px of blank room, so that its last line ends clear of what sits beside its tail. */
fun CharSequence.addPaddingBesideTail(px: Float): CharSequence =
    SpannableStringBuilder(this).append("\u00A0", TailSpace(px.toInt()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

/** Takes width px on its line and draws nothing. */
private class TailSpace(private val width: Int) : ReplacementSpan() {
    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int = width

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) = Unit
}
