package com.application.services.partner.offer.ui.offerpreviewv2

import android.view.View
import androidx.activity.OnBackPressedCallback
import com.application.services.partner.screens.verifyotpbottomsheet.OtpVerificationBottomSheet
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.setTextOrHide
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

/** Shows each state of the preview on the page (skipped once its view is gone). */
class OfferStateCollector(private val fragment: OfferPreviewV2Fragment) : FlowCollector<OfferPreviewState> {
    override suspend fun emit(value: OfferPreviewState) {
        fragment.adapter.submitList(value.uiList)
        val binding = fragment.binding ?: return
        binding.offerPreviewProgressBar.visibility = if (value.isLoading) View.VISIBLE else View.GONE
        binding.offerBannerTitle.setTextOrHide(value.headerState?.title)
        binding.offerBannerSubtitle.setTextOrHide(value.headerState?.subtitle)
        binding.offerBannerContainer.background =
            value.headerState?.gradientConfig?.colors?.map { it.resolveColor() }?.takeIf { it.size > 1 }
                ?.let { android.graphics.drawable.GradientDrawable(android.graphics.drawable.GradientDrawable.Orientation.TOP_BOTTOM, it.toIntArray()) }
                ?: android.graphics.drawable.ColorDrawable(OfferPreviewV2Fragment.resolveStatusBarColor(value.headerState))
        ViewUtils2.bindButtonData(binding.offerPreviewActionButton1, value.primaryButton)
        ViewUtils2.bindButtonData(binding.offerPreviewActionButton2, value.secondaryButton)
        binding.textTnc.setTextOrHide(value.tncText)
        fragment.updateStatusBarColor(false)
    }
}

/** The preview's one-off events: the OTP sheet, the activated offer (the page closes, then its button's action runs), errors. */
class SideEffectHandler(private val fragment: OfferPreviewV2Fragment) : (OfferPreviewSideEffect) -> Unit {
    override fun invoke(effect: OfferPreviewSideEffect) {
        when (effect) {
            OfferPreviewSideEffect.OpenOtp ->
                OtpVerificationBottomSheet.newInstance("offer_preview_v2")
                    .show(fragment.childFragmentManager, OtpVerificationBottomSheet.TAG)
            is OfferPreviewSideEffect.Activated -> {
                fragment.context?.let { ViewUtils2.showToast(it, effect.message) }
                fragment.showButton(effect.button)
                fragment.dismiss()
            }
            is OfferPreviewSideEffect.Error -> fragment.context?.let { ViewUtils2.showError(it, effect.message) }
        }
    }
}

/** The first footer button: activates the offer. */
class ButtonClickListener(private val fragment: OfferPreviewV2Fragment) : (View) -> Unit {
    override fun invoke(view: View) = fragment.viewModel.onActivateClicked()
}

/** The second footer button: its action, or back to the config page without one. */
class SecondaryButtonClickListener(private val fragment: OfferPreviewV2Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val action = fragment.viewModel.state.value.secondaryButton?.clickAction
        if (action == null) fragment.onBackPressed() else fragment.handleClickAction(action)
    }
}

/** The terms text: opens the terms' link. */
class TextClickListener(private val fragment: OfferPreviewV2Fragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.handleClickAction(fragment.viewModel.state.value.tncClickAction)
    }
}

/** The footer's background: takes the taps on it, so that they don't reach the rows under it. */
class FooterClickListener(private val fragment: OfferPreviewV2Fragment) : (View) -> Unit {
    override fun invoke(view: View) = Unit
}

/** The system back while the preview shows: the page's own back (it restores the status bar and closes). */
class BackPressedCallback(private val fragment: OfferPreviewV2Fragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.onBackPressed()
    }
}

/** The banner's collapse: the status bar takes the banner's colour while it shows and gets its own back once it is collapsed. */
class AppBarOffsetListener(private val fragment: OfferPreviewV2Fragment) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        fragment.updateStatusBarColor(abs(verticalOffset) >= appBarLayout.totalScrollRange)
    }
}
