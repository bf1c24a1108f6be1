/*
 * Shows the training and feedback details for a rejected order, built from a RejectionFeedbackInfo
 * parcelable. onCreate reads that parcelable from the arguments, onCreateView inflates and binds
 * the layout, and onViewCreated fills every view and wires the click listeners. Navigation goes
 * through interactionListener: the main button either opens a deeplink or closes the screen, and
 * the title bar's close button opens "rejection_feedback_screen". Both bindings are cleared in
 * onDestroyView, so they are only valid between onCreateView and onDestroyView.
 */
package com.application.services.partner.order.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.data.model.order.AppMessageType
import com.application.services.partner.data.model.order.RejectionFeedbackInfo
import com.application.services.partner.data.model.order.setAppMessage
import com.application.services.partner.order.databinding.FragmentRejectionTrainingInfoBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.ui.snippet.model.IconConfig
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.utils.openDeepLink
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.launch

class RejectionTrainingInfoFragment : Fragment() {

    /**
     * Set from outside the fragment, and all screen navigation goes through it. When it is null,
     * the taps still run, but only openDeepLink and the analytics calls take effect.
     */
    var interactionListener: FragmentNavigator? = null
    /**
     * Stays null when there are no arguments or the key is missing. In that case only the click
     * listeners and the title-bar setup in onViewCreated run.
     */
    private var feedbackInfo: RejectionFeedbackInfo? = null
    private var binding: FragmentRejectionTrainingInfoBinding? = null
    /**
     * Bound to the same root view as binding, so the title bar views must be part of this
     * fragment's layout.
     */
    private var footerBinding: TitleBarBinding? = null

    /**
     * The parser is only created the first time the description is parsed.
     */
    private val markdownParser: MarkdownParser by lazy { MarkdownParser() }

    companion object {
        const val ARG_FEEDBACK_INFO = "arg_feedback_info"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            feedbackInfo = it.getParcelable(ARG_FEEDBACK_INFO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rejection_training_info, container, false)
        binding = FragmentRejectionTrainingInfoBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        binding = null
        footerBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before the binding null check below, so this runs even when the method returns
        // early.
        footerBinding = TitleBarBinding.bind(view)

        val b = binding ?: return
        // Read with a literal key, not a companion constant; it is only used as an analytics
        // field.
        val orderId = arguments?.getString("order_id")
        val feedback = feedbackInfo

        b.btnOkay.let { btn ->
            if (feedback != null) {
                // The impression is sent each time the view is created, and only when feedback
                // info exists.
                AnalyticsEvent2(
                    "rejection_education_screen_impression",
                    AppPreferences.getResId(),
                    orderId,
                    feedback.trainingInfo?.deeplink
                ).send()

                feedback.trainingInfo?.let { info ->
                    val actionPayloadTv = b.tvAction
                    ViewUtils2.setTextOrGone(actionPayloadTv, info.action?.text)
                    // A tap navigates to the deeplink, then closes the screen, then logs the tap,
                    // so the event is sent after navigation has started.
                    ViewUtils2.setClickListener(actionPayloadTv) {
                        interactionListener?.let { navigator ->
                            PartnerUtils.navigateToDeepLink(navigator, Uri.parse(info.deeplink))
                        }
                        interactionListener?.closeScreen()
                        AnalyticsEvent2(
                            "rejection_education_screen_deeplink_tap",
                            AppPreferences.getResId(),
                            orderId,
                            info.deeplink
                        ).send()
                    }
                    val headerTitleTv = b.tvTrainingTitle
                    headerTitleTv.setAppMessage(info.title)
                    val headerText = info.subtitle
                    val headerIconTv = b.icon
                    val headerSubTv = b.tvTrainingSubtitle
                    // A missing subtitle or blank subtitle text hides both the subtitle and its
                    // icon (8 is View.GONE).
                    if (headerText == null || headerText.text.isNullOrBlank()) {
                        headerSubTv.setVisibility(8)
                        headerIconTv.setVisibility(8)
                    } else {
                        // The colour chain starts from the view's current text colour and applies
                        // the subtitle type, and the icon type is then applied on top of that
                        // result.
                        val appType = headerText.type
                        val iconType = headerText.iconType
                        // The icon colour is derived from the resolved text colour
                        val textColor = AppMessageType.getColor(headerSubTv.getCurrentTextColor(), appType)
                        val iconColor = AppMessageType.getColor(textColor, iconType)
                        headerSubTv.setTextColor(textColor)
                        val headerSubText = headerText.text
                        val subtitleText = if (headerSubText != null) {
                            StringUtils.highlight(headerSubText, headerText.highlightedText ?: "")
                        } else {
                            null
                        }
                        ViewUtils2.setTextOrGone(headerSubTv, subtitleText)
                        // A non-blank icon name is turned into a glyph through IconConfig and
                        // tinted with the derived icon colour.
                        if (headerText.icon.isNullOrBlank()) {
                            headerIconTv.setVisibility(8)
                        } else {
                            headerIconTv.setText(IconConfig.glyph(headerText.icon))
                            headerIconTv.setTextColor(iconColor)
                        }
                    }
                    val coverImgUrl = info.imageUrl
                    val coverImageSv = b.ivTraining
                    // The cover image is shown (0 is View.VISIBLE) only for a non-null, non-blank
                    // URL; a null URL and a blank URL both set it to GONE.
                    if (coverImgUrl != null) {
                        if (coverImgUrl.isNotBlank()) {
                            coverImageSv.setVisibility(0)
                            ZImageLoader.loadImage(coverImageSv, coverImgUrl, null)
                        } else {
                            coverImageSv.setVisibility(8)
                        }
                    } else {
                        coverImageSv.setVisibility(8)
                    }
                }
                val headerImageUrl = feedback.headerImage
                val headerImageIv = b.ivHeaderImage
                // The header image follows the same rule: it is loaded only when the URL is
                // non-null and not blank.
                if (headerImageUrl != null) {
                    if (headerImageUrl.isNotBlank()) {
                        headerImageIv.setVisibility(0)
                        ZImageLoader.loadImage(headerImageIv, headerImageUrl, null)
                    } else {
                        headerImageIv.setVisibility(8)
                    }
                } else {
                    headerImageIv.setVisibility(8)
                }
                val reasonTv = b.tvRejectionStatus
                reasonTv.setAppMessage(feedback.statusText)
                // The coroutine is tied to the view lifecycle, so it is cancelled when the view is
                // destroyed and cannot touch b after that.
                viewLifecycleOwner.lifecycleScope.launch {
                    val rejectionReasonTv = b.tvDescription
                    val feedbackDescMarkdown = feedback.description
                    ViewUtils2.setTextOrGone(rejectionReasonTv, markdownParser.parse(feedbackDescMarkdown, 1) as CharSequence)
                }
                footerBinding?.titleText?.setAppMessage(feedback.footerText)
                val topSeparatorView = b.topSeparator
                // The description's visibility is read right after the launch, so it reflects
                // whatever the coroutine has set by this point. For example, a visible status with
                // a hidden description still gives 0, and the separator shows; only when both are
                // GONE does it get 8.
                val showSep =
                    if (reasonTv.getVisibility() == 0 || b.tvDescription.getVisibility() == 0) 0 else 8
                topSeparatorView.setVisibility(showSep)
                feedback.button?.let { buttonConfig ->
                    val finalButtonData = buttonConfig.buildButtonData()
                    val layoutConfigData = LayoutConfigData.ofBaseMargins()
                    // 17 is Gravity.CENTER, so the button is centred within base margins.
                    layoutConfigData.gravity = 17
                    finalButtonData.layoutConfigData = layoutConfigData
                    ViewUtils2.bindButtonData(btn, finalButtonData)
                }
            }
            // Opens the button's deeplink if one is set, otherwise just closes the screen
            ViewUtils2.setClickListener(btn) {
                // feedbackInfo is read when the tap happens, not at bind time. A blank URL counts
                // as no deeplink.
                val deeplink = feedbackInfo?.button?.clickAction?.deeplink?.url?.takeIf { url -> url.isNotBlank() }
                if (deeplink != null) {
                    context?.let { ctx -> openDeepLink(ctx, deeplink, null) }
                    // With a deeplink and a listener, the screen closes with false and the handler
                    // returns. Without a deeplink, it falls through to closeScreen(true). With a
                    // deeplink but no listener, the link is opened and the closeScreen(true) call
                    // does nothing.
                    interactionListener?.let { navigator ->
                        navigator.closeScreen(false)
                        return@setClickListener
                    }
                }
                interactionListener?.closeScreen(true)
            }
            // The title bar's back button is always hidden, and its close button opens the
            // feedback screen instead of closing this one.
            footerBinding?.backButton?.setVisibility(8)
            val footerBtn = footerBinding?.closeButton
            if (footerBtn != null) {
                ViewUtils2.setClickListener(footerBtn) {
                    interactionListener?.openScreen("rejection_feedback_screen", true)
                }
            }
        }
    }
}
