/*
 * Holds the survey bottom sheet's root, question list and state view, all passed in ready-made.
 * Nothing here inflates or finds views, so the caller supplies each one; rootView is public and is
 * also what getRoot returns.
 */
package com.application.services.partner.databinding

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView

/** Views of survey_bottom_sheet_fragment: the question list and its state view. */
class SurveyBottomSheetFragmentBinding(
    val rootView: ConstraintLayout,
    val list: RecyclerView,
    val noContentView: NoContentView,
) : ViewBinding {
    override fun getRoot(): View = rootView
}
