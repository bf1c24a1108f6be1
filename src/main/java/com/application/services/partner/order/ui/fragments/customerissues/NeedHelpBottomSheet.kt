/*
 * Shows a bottom sheet that explains the customer-issue help flow for one order and offers a
 * refund button and a raise-ticket button. The order id and source screen arrive through the
 * arguments. onAttach takes the parent fragment as the OrderProvider, and onViewCreated uses it to
 * look up the OrderItem. onViewCreated then fills the title, description, numbered steps, note,
 * video or banner and button colours from the customer response stored in AppPreferences. The
 * solid button passes control to RefundClickHandler, which swaps the buttons for a progress group
 * and posts a RefundRunnable; the cancel view swaps them back. The lifecycle callbacks pause,
 * resume and release the shared Playable.
 */
package com.application.services.partner.order.ui.fragments.customerissues

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.data.model.order.RefundOptions
import com.application.services.partner.data.PartnerUtils
import com.application.services.partner.deeplinkrouter.DeepLinkHandler
import com.application.services.partner.order.databinding.BottomSheetNeedHelpBinding
import com.application.services.partner.order.databinding.TitleBarBinding
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.logException
import com.application.services.partner.zmfeatureorder.R
import com.application.services.uikit.snippet.StepItemRVData
import com.application.services.uikit.snippet.StepVR
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.TextData
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.RoundRectOutlineProvider
import com.application.services.uikit.utils.recyclerview.adapter.list.RendererListAdapter
import com.application.services.uikit.video.exoplayer.ExoPlayableImpl
import com.application.services.uikit.video.exoplayer.ExoPlayerFactory
import com.application.services.uikit.video.exoplayer.Playable
import com.zomato.zimageloader.ZImageLoader
import java.text.ParseException
import kotlin.math.max
import kotlin.math.roundToInt

class NeedHelpBottomSheet : BaseBottomSheetFragment() {

    /**
     * Both bindings are set in onViewCreated and cleared in onDestroyView, so every use goes
     * through a safe call and does nothing once the view is gone.
     */
    var binding: BottomSheetNeedHelpBinding? = null
    var titleBar: TitleBarBinding? = null
    /**
     * Stays null when the parent fragment does not implement OrderProvider; orderItem then stays
     * null, which hides the refund controls.
     */
    var orderProvider: OrderProvider? = null
    var orderItem: OrderItem? = null
    /**
     * Read from the arguments in onViewCreated and empty when absent; it goes into the analytics
     * events and is passed on to ReasonSelectionBottomSheet.
     */
    var sourceScreen: String = ""
    /**
     * Within this class it is only cancelled, on the cancel click, and cancelled, stripped of
     * listeners and cleared in onDestroyView.
     */
    var animator: ValueAnimator? = null
    /**
     * Set to true only after the video is started in onViewCreated, so onResume restarts playback
     * only for a sheet that actually has a video.
     */
    var videoStarted: Boolean = false
    /**
     * Created only when a non-blank video URL is present. The lifecycle callbacks cast it to
     * ExoPlayableImpl, so they rely on the factory returning that type.
     */
    var playable: Playable? = null

    companion object {
        const val TAG = "NeedHelpBottomSheet"
        const val ARG_ORDER_ID = "arg_order_id"
        const val ARG_SOURCE_SCREEN = "arg_source_screen"

        /**
         * Both values are stored in the arguments Bundle so they survive fragment recreation;
         * onViewCreated reads them back under the same keys.
         */
        fun newInstance(orderId: String, sourceScreen: String): NeedHelpBottomSheet {
            return NeedHelpBottomSheet().apply {
                val args = Bundle()
                args.putString(ARG_ORDER_ID, orderId)
                args.putString(ARG_SOURCE_SCREEN, sourceScreen)
                arguments = args
            }
        }
    }

    /**
     * The sheet takes at least half of the screen height.
     */
    override fun getSheetHeight(containerView: View): Int {
        // Worked example: on a 2000 px tall display the floor is 1000 px, so content measuring 700
        // px is given 1000 px, while content measuring 1400 px keeps 1400 px.
        val height: Int = containerView.measuredHeight
        val maxHeight: Int = (ResourceUtils2.mContext.resources.displayMetrics.heightPixels * 0.5f).roundToInt()
        return max(a = height, b = maxHeight)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast yields null instead of throwing when the parent is not an OrderProvider or
        // there is no parent.
        orderProvider = parentFragment as? OrderProvider
    }

    /**
     * Only inflates the layout; binding to the returned view happens in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(
        R.layout.bottom_sheet_need_help,
        container,
        false
    )

    override fun onDestroyView() {
        // The animator is cancelled and its listeners removed before the bindings are nulled
        // below, so a late update callback cannot reach views that are being destroyed.
        animator?.cancel()
        animator?.removeAllUpdateListeners()
        animator?.removeAllListeners()
        animator = null
        playable?.release()
        binding = null
        titleBar = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared here to match onAttach, so the sheet holds no reference to the parent fragment
        // after detaching.
        orderProvider = null
    }

    override fun onPause() {
        // Playback is only paused, not released, so onResume can continue the same player.
        playable?.let { (it as ExoPlayableImpl).player?.playWhenReady = false }
        super.onPause()
    }

    override fun onResume() {
        if (videoStarted) {
            playable?.let { (it as ExoPlayableImpl).play() }
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both bindings are built from the same root view, so the title bar views must be part of
        // this sheet's layout.
        binding = BottomSheetNeedHelpBinding.bind(view)
        titleBar = TitleBarBinding.bind(view)
        titleBar?.backButton?.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        sourceScreen = arguments?.getString(ARG_SOURCE_SCREEN).orEmpty()
        // The order lookup needs both the order id argument and the provider; if either is
        // missing, orderItem stays null.
        arguments?.getString(ARG_ORDER_ID)?.let {
            orderItem = orderProvider?.getOrderItem(it)
        }

        // Only the first refund option is used, for the solid button label and for
        // RefundClickHandler; it is null when the list is empty or absent.
        val options = orderItem?.serviceRecovery?.refundOptions?.firstOrNull()
        val issueTitle = orderItem?.serviceRecovery?.customerIssue?.issueTitle

        // Without an order, the refund buttons, the separator and the refund question are hidden.
        if (orderItem == null) {
            binding?.grpButtons?.visibility = View.GONE
            binding?.separatorLine?.visibility = View.GONE
            binding?.tvRefundQuestion?.visibility = View.GONE
        }

        val response = AppPreferences.getCustomerResponse()
        // All the content below depends on the stored response; when it is null, only the back
        // button and the hiding above take effect.
        if (response != null) {
            val exp = response.customerExpDetails
            // The title is chosen in this order: a non-blank header from the response, then "need
            // help" when an order exists, then "how it works".
            val header = exp?.headerText?.takeIf { it.isNotBlank() }
            if (header != null) {
                titleBar?.titleText?.text = header
            } else if (orderItem != null) {
                titleBar?.titleText?.text = getString(com.application.services.partner.R.string.need_help)
            } else {
                titleBar?.titleText?.text = getString(R.string.how_it_works)
            }

            binding?.tvRefundQuestion?.text = response.refundQuestion

            val descSpan = SpannableStringBuilder()
            // A creator type of exactly PREMIUM selects premiumTexts; any other type, or a null
            // order, falls back to the plain texts.
            val textList = when {
                orderItem?.creator?.type == "PREMIUM" -> exp?.premiumTexts
                else -> exp?.texts
            }
            // Null entries and null or empty strings are skipped. Bold is applied only when style
            // matches "bold" case-sensitively, and the span covers just the piece appended.
            // Example: "Hi " (plain) followed by "refund" (bold) gives "Hi refund", with bold on
            // characters 3 to 9.
            textList?.filterNotNull()?.forEach { text ->
                val str = text.text?.takeIf { it.isNotEmpty() } ?: return@forEach
                val isBold = text.style.equals("bold", ignoreCase = false)
                if (isBold) {
                    val start = descSpan.length
                    descSpan.append(str)
                    descSpan.setSpan(
                        StyleSpan(Typeface.BOLD),
                        start,
                        descSpan.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                } else {
                    descSpan.append(str)
                }
            }
            binding?.tvGuideTitle?.text = descSpan

            val context = requireContext()
            binding?.rvSteps?.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The adapter is created with a StepVR renderer so it can draw StepItemRVData rows;
            // its content comes from submitList below.
            val adapter = RendererListAdapter(mutableListOf(StepVR(null, 1, null)))
            binding?.rvSteps?.adapter = adapter
            // Each step becomes a row whose icon shows its position counted from 1. Example with
            // three steps: the row at index 0 shows "1" with no top space, and the row at index 2
            // shows "3" with no bottom space. A null steps list submits null.
            adapter.submitList(response.customerExpDetails?.steps?.mapIndexed { index, item ->
                val spacingBase = com.application.services.partner.R.dimen.sushi_spacing_base
                val expText = response.customerExpDetails
                StepItemRVData(
                    TextData(
                        item?.text.orEmpty(),
                        textColor = ResourceUtils2.getColor(com.application.services.partner.R.color.textColorSecondary),
                        fontWeight = 500,
                    ).apply {
                        this.layoutConfigData = LayoutConfigData(
                            marginTop = com.application.services.partner.R.dimen.sushi_spacing_macro,
                            marginBottom = com.application.services.partner.R.dimen.sushi_spacing_macro,
                            marginStart = spacingBase,
                            marginEnd = spacingBase
                        )
                    },
                    hasTopSpace = index != 0,
                    hasBottomSpace = expText == null || index != expText.steps?.lastIndex,
                    iconData = IconData(
                        null,
                        iconSize = ResourceUtils2.getDimensionSize(com.application.services.partner.R.dimen.sushi_textsize_100),
                        iconColor = ResourceUtils2.getColor(com.application.services.partner.R.color.sushi_green_500),
                        parsedIconChar = (index + 1).toString()
                    )
                )
            })

            // Kotlin evaluates arguments left to right, so the start is 0, read before the append
            // inside the end argument runs. Only the "note" label is bolded, and the note text is
            // appended after it unstyled.
            val noteText = response.customerExpDetails?.note?.text.takeIf { it.isNullOrBlank().not() }
            if (noteText != null) {
                val noteSpan = SpannableStringBuilder()
                noteSpan.setSpan(
                    StyleSpan(Typeface.BOLD),
                    noteSpan.length,
                    noteSpan.append(getString(com.application.services.partner.R.string.note)).length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding?.tvNote?.text = noteSpan.append(noteText)
            }
            // The note view is hidden when the note text is null or blank.
            binding?.tvNote?.isVisible = noteText != null

            try {
                // The tint is applied whether or not the note is visible.
                binding?.tvNote?.backgroundTintList =
                    ColorStateList.valueOf(
                        ResourceUtils2.mContext.resources.getColor(
                            com.application.services.partner.R.color.color_open_issue_note,
                            ResourceUtils2.mContext.theme
                        )
                    )
            } catch (e: ParseException) {
                "MerchantLogger".logException(e, "Error occured")
            }

            val videoUrl = response.customerExpDetails?.videoUrl.takeIf { it.isNullOrBlank().not() }
            // A non-blank video URL shows the player; otherwise the player and top separator are
            // hidden and the top banner image is shown instead.
            if (videoUrl != null) {
                val radius =
                    ResourceUtils2.mContext.resources.getDimension(com.application.services.partner.R.dimen.sushi_spacing_macro)
                // The player is clipped to rounded corners only when the spacing dimension
                // resolves to a non-zero radius.
                if (radius != 0f) {
                    binding?.videoPlayerView?.outlineProvider = RoundRectOutlineProvider(radius)
                    binding?.videoPlayerView?.clipToOutline = true
                }
                val uri = Uri.parse(videoUrl)
                // The looping playable is started and attached to the view, and videoStarted is
                // then set so that onResume restarts it after a pause.
                playable = ExoPlayerFactory.getInstance(requireContext()).provider().playable(uri)
                playable?.play(isLoopingEnabled = true)
                binding?.videoPlayerView?.let { playable?.attachTo(it) }
                playable?.let { (it as ExoPlayableImpl).play() }
                videoStarted = true
            } else {
                binding?.videoPlayerView?.visibility = View.GONE
                binding?.separatorTop?.visibility = View.GONE
                binding?.ivBanner?.visibility = View.VISIBLE
                // The banner image is loaded only when imageUrl is non-null; otherwise the banner
                // is shown with nothing loaded into it.
                response.customerExpDetails?.imageUrl?.let { imageUrl ->
                    binding?.ivBanner?.let {
                        ZImageLoader.l(
                            it,
                            imageUrl,
                            2131230917,
                            2131230917
                        )
                    }
                }
            }

            // The label is formatted with the first option's label, or with an empty string when
            // there is no option.
            binding?.btnSolid?.text = ResourceUtils2.mContext.resources.getString(
                R.string.yes_give_refund,
                options?.label.orEmpty()
            )

            val refundAction = response.customerExpDetails?.refundAction
            val refundBgColor = refundAction?.backgroundColor?.takeIf { it.isNotBlank() }
            // Color.parseColor throws IllegalArgumentException on a string it cannot read, such as
            // "#12"; that error is logged and the default blue is used. A null or blank value uses
            // the default blue without parsing.
            if (refundBgColor != null) {
                try {
                    binding?.btnSolid?.setButtonColor(Color.parseColor(refundBgColor))
                } catch (e: Exception) {
                    "MerchantLogger".logException(e, "Error occured")
                    binding?.btnSolid?.setButtonColor(
                        ResourceUtils2.mContext.resources.getColor(
                            com.application.services.partner.R.color.sushi_blue_500,
                            ResourceUtils2.mContext.theme
                        )
                    )
                }
            } else {
                binding?.btnSolid?.setButtonColor(
                    ResourceUtils2.mContext.resources.getColor(
                        com.application.services.partner.R.color.sushi_blue_500,
                        ResourceUtils2.mContext.theme
                    )
                )
            }

            val refundTextColor = response.customerExpDetails?.refundAction?.textColor?.takeIf { it.isNotBlank() }
            // Same parse-or-fallback rule for the solid button's text colour, with colorPrimary as
            // the default.
            if (refundTextColor != null) {
                try {
                    binding?.btnSolid?.setTextColor(Color.parseColor(refundTextColor))
                } catch (e: Exception) {
                    "MerchantLogger".logException(e, "Error occured")
                    binding?.btnSolid?.setTextColor(
                        ResourceUtils2.mContext.resources.getColor(
                            com.application.services.partner.R.color.colorPrimary,
                            ResourceUtils2.mContext.theme
                        )
                    )
                }
            } else {
                binding?.btnSolid?.setTextColor(
                    ResourceUtils2.mContext.resources.getColor(
                        com.application.services.partner.R.color.colorPrimary,
                        ResourceUtils2.mContext.theme
                    )
                )
            }

            binding?.btnOutline?.text = response.customerExpDetails?.primaryAction?.text

            val primaryTextColor = response.customerExpDetails?.primaryAction?.textColor?.takeIf { it.isNotBlank() }
            // Same parse-or-fallback rule for the outline button, using the primary action's
            // textColor and falling back to blue.
            if (primaryTextColor != null) {
                try {
                    binding?.btnOutline?.setButtonColor(Color.parseColor(primaryTextColor))
                } catch (e: Exception) {
                    "MerchantLogger".logException(e, "Error occured")
                    binding?.btnOutline?.setButtonColor(
                        ResourceUtils2.mContext.resources.getColor(
                            com.application.services.partner.R.color.sushi_blue_500,
                            ResourceUtils2.mContext.theme
                        )
                    )
                }
            } else {
                binding?.btnOutline?.setButtonColor(
                    ResourceUtils2.mContext.resources.getColor(
                        com.application.services.partner.R.color.sushi_blue_500,
                        ResourceUtils2.mContext.theme
                    )
                )
            }

            // The handler captures the current non-null binding together with the first refund
            // option and the issue title.
            binding?.let { currentBinding ->
                ViewUtils2.setClickListener(
                    currentBinding.btnSolid,
                    RefundClickHandler(currentBinding, options, this@NeedHelpBottomSheet, issueTitle)
                )
            }

            binding?.btnOutline?.let { button ->
                ViewUtils2.setClickListener(button, object : (View) -> Unit {
                    override fun invoke(it: View) {
                        // Reason selection opens in the parent's child fragment manager, and this
                        // sheet is dismissed, only when a parent exists and the order id argument
                        // is present. The analytics event is sent in every case.
                        parentFragment?.childFragmentManager?.let { fragmentManager ->
                            val orderId = arguments?.getString(ARG_ORDER_ID)
                            orderId?.let { id ->
                                ReasonSelectionBottomSheet.newInstance(id, sourceScreen)
                                    .show(fragmentManager, ReasonSelectionBottomSheet.TAG)
                                dismissAllowingStateLoss()
                            }
                        }
                        AnalyticsEvent2(
                            "ci_need_help_raise_ticket",
                            arrayOf(
                                "ci_need_help_bottom_sheet",
                                AppPreferences.getResId(),
                                orderItem?.id,
                                sourceScreen
                            )
                        ).send()
                    }
                })
            }

            binding?.tvCancel?.let { cancelView ->
                ViewUtils2.setClickListener(cancelView, object : (View) -> Unit {
                    override fun invoke(it: View) {
                        // Undoes the progress state set by RefundClickHandler: it stops the
                        // animator, shows the buttons again, hides the progress group and restores
                        // the refund question text that the handler replaced.
                        animator?.cancel()
                        binding?.grpButtons?.visibility = View.VISIBLE
                        binding?.grpProgressbar?.visibility = View.GONE
                        binding?.tvRefundQuestion?.text = response.refundQuestion
                        AnalyticsEvent2(
                            "ci_cancel_refund",
                            arrayOf(
                                sourceScreen,
                                AppPreferences.getResId(),
                                orderItem?.id,
                                "popup",
                            )
                        ).send()
                    }
                })
            }

            // Visibility and image loading both depend on bottomBannerUrl being non-blank.
            binding?.ivBottomBanner?.isVisible = response.customerExpDetails?.bottomBannerUrl.isNullOrBlank().not()

            val bottomBannerUrl = response.customerExpDetails?.bottomBannerUrl.takeIf { it.isNullOrBlank().not() }
            if (bottomBannerUrl != null) {
                binding?.ivBottomBanner?.let {
                    ZImageLoader.l(
                        it,
                        bottomBannerUrl,
                        2131230917,
                        2131230917
                    )
                }
            }

            // The listener is attached even when the banner is hidden. A click follows the deep
            // link only when it is non-blank, dismisses the sheet first, and navigates only if the
            // activity implements DeepLinkHandler.
            binding?.ivBottomBanner?.let { bannerView ->
                ViewUtils2.setClickListener(bannerView, object : (View) -> Unit {
                    override fun invoke(p1: View) {
                        val deepLink =
                            response.customerExpDetails?.deepLink.takeIf { it.isNullOrBlank().not() }
                        if (deepLink != null) {
                            dismissAllowingStateLoss()
                            (activity as? DeepLinkHandler)
                                ?.let { PartnerUtils.navigateToDeepLink(it, Uri.parse(deepLink)) }
                        }
                    }
                })
            }

            val bottomText = response.customerExpDetails?.bottomText.takeIf { it.isNullOrBlank().not() }
            // When bottomText is blank, tvDescHeader keeps whatever text the layout gives it.
            if (bottomText != null) {
                binding?.tvDescHeader?.text = bottomText
            }
        }
    }

    /**
     * A function object used as the solid button's click listener. It holds the binding and sheet
     * passed in at creation instead of reading the sheet's fields when clicked.
     */
    class RefundClickHandler(
        private val binding: BottomSheetNeedHelpBinding,
        private val options: RefundOptions?,
        private val sheet: NeedHelpBottomSheet,
        private val issueTitle: String?,
    ) : (View) -> Unit {

        override fun invoke(it: View) {
            // The button group is swapped for the progress group before any refund work is queued.
            binding.grpButtons.visibility = View.GONE
            binding.grpProgressbar.visibility = View.VISIBLE
            binding.tvRefundQuestion.text = ResourceUtils2.mContext.resources.getString(
                R.string.refunding,
                options?.label.orEmpty()
            )
            // View.post queues the runnable on the UI thread, so it runs after this click handler
            // returns and the visibility changes above are in place.
            binding.pbRefund.post(RefundRunnable(sheet, issueTitle, options))
        }
    }
}
