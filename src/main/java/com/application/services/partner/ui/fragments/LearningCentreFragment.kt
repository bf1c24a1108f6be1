package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import com.application.services.partner.R

/**
 * The learning centre (deep link learning-centre). Its page model (LearningCentreDataResponse)
 * waits on the video models, so the page shows its title and the empty state.
 */
class LearningCentreFragment : BaseFragment(R.layout.plain_list_page) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPlainPage(view, R.string.learning_centre)
    }
}
