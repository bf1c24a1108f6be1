package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.customviews.ZButton
import com.google.android.play.core.review.ReviewManagerFactory

/**
 * The NPS survey: how likely the merchant is to recommend the app, from 0 to 10. A sent score is
 * remembered (the feedback screen offers the survey again only after a while), the screen that
 * opened it is told, and promoters (9 and 10) are asked for a Play review.
 */
class NPSFragment : BaseFragment(R.layout.fragment_nps) {
    var listener: NPSListener? = null
    var score: Int? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val scale = view.findViewById<LinearLayout>(R.id.npsScale)
        val submit = view.findViewById<View>(R.id.npsSubmit)
        submit.isEnabled = false
        for (value in 0..10) {
            scale.addView(ZButton(requireContext()).apply {
                text = value.toString()
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
                setOnClickListener {
                    score = value
                    for (i in 0 until scale.childCount) scale.getChildAt(i).isSelected = i == value
                    submit.isEnabled = true
                }
            })
        }
        submit.setOnClickListener { submitScore() }
        view.findViewById<Toolbar>(R.id.npsToolbar).setNavigationOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        AnalyticsEvent2("nps_screen_impression", AppPreferences.getResId(), arguments?.getString("source")).send()
    }

    private fun submitScore() {
        val value = score ?: return
        AppPreferences.storeLong(System.currentTimeMillis(), "nps_submit_ts")
        AnalyticsEvent2("nps_submit", AppPreferences.getResId(), value.toString(), arguments?.getString("source")).send()
        Toast.makeText(requireContext(), R.string.nps_thanks, Toast.LENGTH_SHORT).show()
        listener?.onNpsSubmitted()
        if (value >= 9) {
            val activity = activity ?: return
            val reviews = ReviewManagerFactory.create(activity)
            reviews.requestReviewFlow().addOnSuccessListener { reviews.launchReviewFlow(activity, it) }
        }
    }

    companion object {
        fun newInstance(source: String?): NPSFragment = NPSFragment().apply {
            arguments = Bundle().apply { putString("source", source) }
        }
    }
}
