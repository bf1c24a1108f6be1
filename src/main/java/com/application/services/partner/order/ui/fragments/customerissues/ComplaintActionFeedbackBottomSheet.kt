/*
 * Shows the backend's answer to the outlet's complaint feedback, taken from the parcelable in the
 * arguments. It fills the title, subtitle, optional image, styled message lines and an optional
 * action button. The button follows the answer's link through the activity's deep-link router and
 * then closes the sheet. Whenever the view is destroyed, it posts the "refresh" result on the
 * parent fragment manager so the complaint page reloads.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.app.Activity
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.application.services.partner.data.model.StyledText
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.models.ComplaintFeedbackData
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeatureorder.R
import com.bumptech.glide.Glide

/**
 * The backend's answer to the outlet's feedback on a complaint (arg_feedback_data), over the complaint page: its title,
 * picture and lines, and a button that follows the answer's link. Closing it tells the page (result "refresh") to load
 * the complaint again.
 */
class ComplaintActionFeedbackBottomSheet : BaseBottomSheetFragment() {
    private val data: ComplaintFeedbackData? by lazy { arguments?.getParcelable(ARG_FEEDBACK_DATA) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_complaint_feedback, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no feedback data in the arguments, the sheet closes without filling anything.
        val data = data ?: return dismissAllowingStateLoss()
        view.findViewById<TextView>(R.id.tvTitle).text = data.title
        view.findViewById<TextView>(R.id.tvSubtitle).text = data.subtitle
        val image = view.findViewById<ImageView>(R.id.ivImage)
        // A blank image URL hides the picture; otherwise Glide loads it bound to the image view's
        // lifecycle.
        if (data.imageUrl.isBlank()) image.visibility = View.GONE else Glide.with(image).load(data.imageUrl).into(image)
        val lines = view.findViewById<LinearLayout>(R.id.llMessages)
        data.pageData.forEach { line ->
            lines.addView(TextView(view.context).apply {
                text = line.text
                // Only the bold style changes the typeface; every other style keeps the default.
                if (line.style == StyledText.BOLD_STYLE) setTypeface(typeface, Typeface.BOLD)
            })
        }
        view.findViewById<Button>(R.id.btnAction).apply {
            text = data.buttonText
            // Blank button text hides the button, so there is no link to follow.
            visibility = if (data.buttonText.isBlank()) View.GONE else View.VISIBLE
            setOnClickListener {
                // With a null link, or an activity that is not a DeepLinkHandler, the tap only
                // closes the sheet.
                data.buttonUrl?.let { link -> (activity as? DeepLinkHandler)?.routeDeepLink(Uri.parse(link), null) }
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        // The result is posted on every view destruction, not only after the button tap, but it is
        // skipped once the manager's state is saved.
        if (!parentFragmentManager.isStateSaved) {
            parentFragmentManager.setFragmentResult(RESULT_REFRESH, bundleOf("operation_result" to Activity.RESULT_OK))
        }
        super.onDestroyView()
    }

    companion object {
        const val TAG = "ComplaintActionFeedbackBottomSheet"
        private const val ARG_FEEDBACK_DATA = "arg_feedback_data"
        /**
         * Same value as OrderTabFragment.RESULT_KEY, the key the complaint page listens under.
         */
        private const val RESULT_REFRESH = "refresh"
    }
}
