package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.Locale

/**
 * A rating shown as a tag: the rating's own text, else its value with one decimal, followed by a
 * star, on the rating's colours. Hidden when the item has no rating to show.
 */
open class RatingSnippetItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : ZTag(context, attrs, defStyleAttr) {

    fun setRatingSnippetItem(data: RatingSnippetItemData?) {
        val rating = data?.ratingData
        val text = rating?.tagText?.text ?: rating?.value?.let { String.format(Locale.US, "%.1f", it) }
        setTagData(TagData(text?.let { TextData("$it \u2605") }, rating?.tagColorData, rating?.borderColor))
    }

    /** Shows the first of items (the tag holds one rating); dimenType is the size the list asks for. */
    fun setRatingSnippets(@Suppress("UNUSED_PARAMETER") dimenType: String?, items: List<RatingSnippetItemData>?) =
        setRatingSnippetItem(items?.firstOrNull())

    fun setRatingSnippetItemWithVisibility(data: RatingSnippetItemData?) = setRatingSnippetItem(data)
}
