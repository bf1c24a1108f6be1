/*
 * Shows a bottom sheet with login help built from a ValidateResIDResponse passed under
 * "arg_help_data". onCreateView inflates the layout, and onViewCreated binds the required views
 * and fills them according to the response status. With "success", the message is shown; the phone
 * and email titles and subtitles are also shown unless there is neither a registered phone nor a
 * non-blank email. Any other status shows only the message, hides the login-status button and
 * tracks an invalid-result event. The button and the close view both dismiss the sheet, and the
 * binding is valid only between onViewCreated and onDestroyView.
 */
package com.application.services.partner.login.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.login.data.model.ValidateResIDResponse
import com.application.services.partner.login.databinding.HelpCenterBottomSheetBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.zmfeaturelogin.R
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlin.math.roundToInt

class HelpCenterBottomSheetFragment : BaseBottomSheetFragment() {

    var binding: HelpCenterBottomSheetBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment system attaches the returned view itself.
        return inflater.inflate(R.layout.layout_helpcenter_bottomsheet, container, false)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Thrown when the layout lacks one of the bound views
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws through missingView with the resource name if the view is absent from
        // the layout.
        val btnLoginStatus = androidx.viewbinding.ViewBindings.findChildViewById<SushiButton>(view, R.id.btnLoginStatus)
            ?: missingView(R.id.btnLoginStatus)
        val ivClose = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.ivClose)
            ?: missingView(R.id.ivClose)
        // nsv, tvTitle and viewLine are only checked for presence and are not kept in the binding.
        androidx.viewbinding.ViewBindings.findChildViewById<NestedScrollView>(view, R.id.nsv)
            ?: missingView(R.id.nsv)
        val tvEmailSubtitle = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvEmailSubtitle)
            ?: missingView(R.id.tvEmailSubtitle)
        val tvEmailTitle = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvEmailTitle)
            ?: missingView(R.id.tvEmailTitle)
        val tvLoginDetailsTitle = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvLoginDetailsTitle)
            ?: missingView(R.id.tvLoginDetailsTitle)
        val tvPhoneNumberSubtitle = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvPhoneNumberSubtitle)
            ?: missingView(R.id.tvPhoneNumberSubtitle)
        val tvPhoneNumberTitle = androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvPhoneNumberTitle)
            ?: missingView(R.id.tvPhoneNumberTitle)
        androidx.viewbinding.ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
            ?: missingView(R.id.tvTitle)
        androidx.viewbinding.ViewBindings.findChildViewById<View>(view, R.id.viewLine)
            ?: missingView(R.id.viewLine)
        // The cast requires a ConstraintLayout as the layout root; any other root throws
        // ClassCastException.
        binding = HelpCenterBottomSheetBinding(
            view as ConstraintLayout,
            btnLoginStatus,
            ivClose,
            tvEmailSubtitle,
            tvEmailTitle,
            tvLoginDetailsTitle,
            tvPhoneNumberSubtitle,
            tvPhoneNumberTitle
        )

        // With no argument, rawData is null and the whole block below is skipped. The views then
        // keep their inflated text, while both dismiss listeners are still attached.
        val rawData = arguments?.getParcelable<ValidateResIDResponse>("arg_help_data")

        rawData?.let { data ->

            when (data.status) {

                // ✅ SUCCESS → show backend data
                "success" -> {

                    // ✅ Login details title
                    binding?.tvLoginDetailsTitle?.let { titleView ->
                        ViewUtils2.bindText(titleView, data.message)
                    }
                    // Taken when isPhoneRegistered is false or null and email is null or blank. Only the title
                    // stays and the button is hidden.
                    if (data.isPhoneRegistered != true && data.email.isNullOrBlank()) {
                        // Do not show email/phone sections
                        binding?.tvLoginDetailsTitle?.let { titleView ->
                            ViewUtils2.bindText(titleView, data.message)
                        }

                        // With the button gone, ivClose is the only control left that dismisses
                        // the sheet.
                        binding?.btnLoginStatus?.visibility = View.GONE

                        // The array holds a null entry when "arg_res_id" was not supplied.
                        AnalyticsEvent2(
                            "no_registered_number_found",
                            arrayOf("source_new_login", arguments?.getString("arg_res_id"))
                        ).track()

                        // return@let leaves only the rawData lambda, so the click listeners after
                        // it are still attached.
                        return@let // Exit early; don’t execute rest of the block
                    }
                    // Reached when isPhoneRegistered is true or the email is non-blank. For
                    // example, isPhoneRegistered false with a non-blank email still fills both the
                    // phone and email views, using whatever phone values the response holds.
                    binding?.let {
                        ViewUtils2.bindText(it.tvPhoneNumberTitle, data.phoneNumber)
                        ViewUtils2.bindText(it.tvPhoneNumberSubtitle, data.phoneNumberSubtitle)
                        ViewUtils2.bindText(it.tvEmailTitle, data.email)
                        ViewUtils2.bindText(it.tvEmailSubtitle, data.emailSubtitle)
                    }
                }
                else -> {
                    // Any status value other than the exact string "success" ends up here.
                    binding?.tvLoginDetailsTitle?.text = data.message

                    // The button is hidden for every non-success status, so only ivClose can
                    // dismiss the sheet.
                    binding?.btnLoginStatus?.visibility = View.GONE

                    AnalyticsEvent2(
                        "phone_res_search_invalid_res",
                        arrayOf("source_new_login", arguments?.getString("arg_res_id"))
                    ).track()

                }
            }
        }
        // Attached even when the button was hidden above; a GONE view cannot be tapped, so the
        // listener then has no effect.
        binding?.btnLoginStatus?.let { btn ->
            ViewUtils2.setClickListener(btn) {
                // dismissAllowingStateLoss still dismisses if the tap lands after the state has
                // been saved.
                dismissAllowingStateLoss()
            }
        }
        binding?.ivClose?.let { ivClose ->
            ViewUtils2.setClickListener(ivClose) {
                dismissAllowingStateLoss()
            }
        }
    }

    /** Sheet height: 80% of the screen height */
    override fun getPeekHeight(bottomSheet: View): Int {
        // Uses the display metrics of ResourceUtils2.mContext rather than the fragment's own
        // context. For example, heightPixels 2400 gives 2400 × 0.8 = 1920 px.
        val displayMetrics = ResourceUtils2.mContext.resources.displayMetrics
        return (displayMetrics.heightPixels * 0.80f).roundToInt()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
