/*
 * Shows a five-star rating bar and reports each rating the user sets to the interaction, together
 * with the bound item. setData only stores the item that the next report will carry.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type9

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RatingBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Text snippet type 9, a rating row: a rating the user changes goes to [interaction] with the snippet and the new rating. */
class TextSnippetType9View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<TextSnippetType9Data> {
    interface Interaction {
        fun onTextSnippetType9RatingChanged(rating: TextSnippetType9Data?, pos: Int)
    }

    private var data: TextSnippetType9Data? = null
    /**
     * A step size of 1 snaps the rating to whole stars, so the Int passed on loses nothing; for
     * example, 3.0 becomes 3.
     */
    private val ratingBar = RatingBar(context).apply { numStars = 5; stepSize = 1f }

    init {
        addView(ratingBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // The fromUser check drops changes made in code, so only touches reach the interaction.
        ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) interaction?.onTextSnippetType9RatingChanged(data, rating.toInt())
        }
    }

    override fun setData(t: TextSnippetType9Data?) {
        data = t
    }
}
