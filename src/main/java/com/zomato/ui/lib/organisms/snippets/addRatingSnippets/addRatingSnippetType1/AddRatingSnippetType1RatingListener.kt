package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType1

import com.zomato.ui.atomiclib.snippets.FeedbackRatingBar

/**
 * A star tap on the rating snippet: the rating is kept on its data, the header shows the texts of
 * the new rating, the top rating plays the animation, and the interaction hears the snippet's
 * action with the rating.
 */
class AddRatingSnippetType1RatingListener(private val view: AddRatingSnippetType1View) :
    FeedbackRatingBar.OnRatingChangeListener {

    override fun onRatingChanged(rating: Int) {
        val data = view.data
        data?.isRatingChanged = true
        view.updateHeaderState(rating, data?.headerStateData)
        if (rating == view.maxRating && data?.starRating?.maxRatingAnimation?.url != null) view.maxRatingLottie.playAnimation()
        view.interaction?.onAddRattingSnippetType1RatingChanged(data?.clickAction, rating)
    }
}
