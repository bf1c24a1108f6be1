/*
 * Wraps the NPS page's LinearLayout root and sixteen child views: the toolbar, the loader and the
 * question list, plus the rating, feedback and thanks views of the stepped form. bind takes a view
 * that is already inflated and fills every field in one pass. The constructor is positional, so
 * the argument order in bind must follow the parameter order.
 */
package com.application.services.partner.databinding

import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R
import com.application.services.uikit.customviews.ZButton

/**
 * Views of fragment_nps (the NPS page): its toolbar, the loader and the list of questions, and the stepped form's
 * views (the rating scale, the feedback card with its reasons and submit, the thanks) that the steps show in turn.
 */
class FragmentNpsBinding(
    private val rootView: LinearLayout,
    val toolbar: Toolbar,
    val loadingBar: ProgressBar,
    val listView: RecyclerView,
    val transitionRoot: ConstraintLayout,
    val ratingTitle: TextView,
    val ratingLayout: LinearLayout,
    val llRatingRoot: LinearLayout,
    val feedbackQuestion: TextView,
    val feedbackLayout: ConstraintLayout,
    val feedbackCard: LinearLayout,
    val reasonsView: LinearLayout,
    val submitButton: ZButton,
    val thankYouTitle: TextView,
    val feedbackGroup: Group,
    val feedbackActionsGroup: Group,
    val thankYouGroup: Group,
) : ViewBinding {
    /**
     * The return type is narrowed to LinearLayout, so callers get the root without a cast.
     */
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * Plain findViewById is used, with no lookup helper or message. An absent id gives null,
         * and Kotlin's parameter check then throws at the constructor, not at the lookup. The
         * toolbar is read from npsToolbar, not from an id called toolbar. The three Group
         * arguments share one type, so swapping two of them would still compile.
         */
        fun bind(view: View) = FragmentNpsBinding(view as LinearLayout, view.findViewById(R.id.npsToolbar),
            view.findViewById(R.id.loadingBar), view.findViewById(R.id.listView), view.findViewById(R.id.transitionRoot),
            view.findViewById(R.id.ratingTitle), view.findViewById(R.id.ratingLayout), view.findViewById(R.id.llRatingRoot),
            view.findViewById(R.id.feedbackQuestion), view.findViewById(R.id.feedbackLayout),
            view.findViewById(R.id.feedbackCard), view.findViewById(R.id.reasonsView), view.findViewById(R.id.submitButton),
            view.findViewById(R.id.thankYouTitle), view.findViewById(R.id.feedbackGroup),
            view.findViewById(R.id.feedbackActionsGroup), view.findViewById(R.id.thankYouGroup))
    }
}
