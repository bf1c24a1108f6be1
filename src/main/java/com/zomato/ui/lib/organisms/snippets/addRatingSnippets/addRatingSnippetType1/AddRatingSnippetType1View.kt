/*
 * Custom ConstraintLayout that shows a star rating bar, subtitles that change with the chosen
 * rating, and an optional Lottie animation for the top rating. The constructor inflates the
 * layout, finds the child views, and passes this view to a subtitle factory and a rating-change
 * listener so they can reach its internal members. setData stores the item in data, then fills the
 * header texts, the bar and the animation from it.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.TextSwitcher

import androidx.constraintlayout.widget.ConstraintLayout

import com.application.services.partner.R
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.atom.staticviews.setStaticTextData
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.setZTextData

class AddRatingSnippetType1View @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    var interaction: AddRatingSnippetType1Interaction? = null
) : ConstraintLayout(ctx, attrs, defStyle), DataBindable<AddRatingSnippetType1Data> {

    private val ratingKey = "rating"
    internal val maxRating: Int = 5
    private val ratingBar: FeedbackRatingBar
    internal val maxRatingLottie: ZLottieAnimationView
    private val subtitle1Switcher: TextSwitcher
    private val subtitle2View: StaticTextView

    internal var data : AddRatingSnippetType1Data? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.add_rating_snippet_type_1, this, true)
        ratingBar = findViewById(R.id.rating_bar)
        maxRatingLottie = findViewById(R.id.max_rating_lottie)
        subtitle1Switcher = findViewById(R.id.subtitle1)
        subtitle2View = findViewById(R.id.subtitle2)
        // ViewSwitcher accepts at most two children and setFactory adds two, so any children from
        // the layout are cleared first.
        subtitle1Switcher.removeAllViews()
        subtitle1Switcher.setFactory(AddRatingSnippetType1SubtitleFactory(this))
        subtitle1Switcher.inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_bottom)
        subtitle1Switcher.outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top)
        ratingBar.setOnRatingChangeListener(AddRatingSnippetType1RatingListener(this))
    }

    // Shows the header texts that belong to the given 1-based rating, if there are any.
    internal fun updateHeaderState(rating: Int?, items : List<HeaderStateData>?) {
        // A null rating maps to index 0; rating 3 gives index 2, and rating 0 gives -1.
        val position = rating?.minus(1) ?: 0
        // The range is empty for a null or empty list, so an out-of-range rating leaves both
        // subtitles unchanged.
        if (position in 0..<(items?.size ?: 0)) {
            subtitle1Switcher.setText(items?.get(position)?.subtitle1?.text ?: "")
            subtitle2View.setStaticTextData(
                TextDataFactory.create(
                    24,
                    textData = items?.get(position)?.subtitle2,
                    colorResId = R.color.sushi_grey_700
                )
            )
        }
    }
    override fun setData(item: AddRatingSnippetType1Data?) {
        // A null item is ignored, so the previous data and views stay as they were.
        if (item == null) return
        data = item
        // A missing rating selects the first header state, while the bar below falls back to 0
        // stars.
        val rating = item.starRating?.rating ?: 1
        updateHeaderState(rating,item.headerStateData)
        ratingBar.setRating(item.starRating?.rating?.toInt() ?: 0)
        (subtitle1Switcher.currentView as? ZTextView).let {
            it.setZTextData(
                TextDataFactory.create(
                    24,
                    textData = item.headerStateData?.getOrNull(rating - 1)?.subtitle1,
                    colorResId = R.color.sushi_grey_700
                )
            )
        }

        val maxRatedAnimationUrl = item.starRating?.maxRatingAnimation?.url
        // The animation is set only when a URL is present, and its repeat count falls back to 1.
        if(maxRatedAnimationUrl != null) {
            val maxRatedAnimationRepeat = item.starRating?.maxRatingAnimation?.repeatCount ?: 1
            maxRatingLottie.setAnimationFromUrl(item.starRating?.maxRatingAnimation?.url)
            maxRatingLottie.setRepeatCount(maxRatedAnimationRepeat)
        }
    }
}
