/*
 * Dispatches one View click to behaviour owned by many snippet, view-holder, fragment and activity
 * classes, so a single listener class can serve them all. The constructor pairs an untyped target
 * with an integer code. On each click, onClick switches on that code, casts the target to the
 * matching class and forwards to its listener, interaction, view model or class-level handler.
 * Branches that pass data read it from the host when the click happens, so they report whatever
 * the host holds at that moment. Two text-button branches also send a tap tracking event on a
 * background coroutine.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type2

import android.view.View
import com.zomato.ui.lib.organisms.snippets.textbox.TextBoxSnippet
import com.zomato.ui.lib.organisms.snippets.textbutton.type3.TextButtonSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.textbutton.type6.TextButtonSnippetType6
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType2
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetHost
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.utils.rv.viewrenderer.ImageTextViewRendererType30
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleRvViewHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.creditlinewallet.view.CreditLineWalletSignUpActivity
import payments.zomato.paymentkit.creditlinewallet.viewmodel.CreditLineWalletSingUpViewModel
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType1View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.CardTokenisationFragment
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.lib.organisms.snippets.share.type1.ShareSnippetType1Host
import com.zomato.ui.lib.organisms.snippets.snackbar.type3.SnackbarSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.textsnippet.TextSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.textsnippet.type15.TextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.textsnippet.type4.TextSnippetType4View
import com.zomato.ui.lib.organisms.snippets.ticket.type2.TicketSnippetType2View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3View
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3Host
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetControlsHost
import com.zomato.ui.lib.organisms.snippets.viewpager.base.BaseViewPagerHolder
import com.zomato.ui.lib.organisms.snippets.viewpager.type2.ViewPagerSnippetType2Host
import com.zomato.ui.lib.organisms.snippets.viewpager.type6.ViewPagerSnippetType6Host

/**
 * Click listener that routes the click to one of several targets, chosen by [type].
 */
@Suppress("unused")
class SnippetClickRouter(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The code and the target must agree. Each branch casts with as, so a target of another
        // class throws ClassCastException at click time, not when the router is created. Codes 0
        // to 27 each have their own branch, and any other value, such as 28 or -1, falls to the
        // else branch.
        when (type) {
            0 -> { // SavingSnippetType2Host
                val host = target as SavingSnippetType2Host
                // Each step in the chain is null-safe. A missing listener does nothing, while a
                // missing snippetData or bottomButton still calls the listener, with a null
                // action.
                host.listener?.onZSavingSnippetType2BottomButtonClicked(
                    host.snippetData?.bottomButton?.clickAction
                )
            }
            1 -> { // ShareSnippetType1Host
                val host = target as ShareSnippetType1Host
                host.listener?.onCopyTapped(host.copyText)
            }
            2 -> { // SnackbarSnippetType3Host
                target as SnackbarSnippetType3Host
            }
            3 -> { // TextBoxSnippet
                val host = target as TextBoxSnippet
                // The form-field interaction is only looked up when the icon has a click action.
                // If formFieldInteraction() returns null, the click is dropped.
                host.currentData?.iconData?.clickAction?.let { action ->
                    host.formFieldInteraction()?.handleClickAction(action)
                }
            }
            4 -> { // TextButtonSnippetType3Host
                val host = target as TextButtonSnippetType3Host
                // Prefers the snippet's own clickAction and falls back to its button's. For
                // example, with data.clickAction null and buttonData.clickAction set, the button
                // action is passed; with data null, the listener gets null.
                host.listener?.onTextButtonType3ButtonClicked(
                    host.data?.clickAction ?: host.data?.buttonData?.clickAction
                )
                // The listener hears of the click first; tracking then runs only when the kit's analytics provider is
                // non-null, and the tap event is sent only if the button has a tracking list.
                AtomicInitHolder.provider?.apply {
                    getTracker()
                    // GlobalScope with Dispatchers.Default runs the event off the main thread and
                    // outside any view lifecycle. The listener call above does not wait for it,
                    // and detaching the view does not cancel it.
                    host.data?.buttonData?.trackingDataList?.let { trackingList ->
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingList, "tap", null, null))
                    }
                }
            }
            5 -> { // TextButtonSnippetType6
                val host = target as TextButtonSnippetType6
                // This branch reads analyticsProvider rather than provider, and it launches
                // tracking before the interaction is told. The launched event still runs
                // asynchronously.
                AtomicInitHolder.analyticsProvider?.apply {
                    getTracker()
                    host.data?.bottomContainer?.leftButton?.trackingDataList?.let { trackingList ->
                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(trackingList, "tap", null, null))
                    }
                }
                // Sits outside the provider block, so the interaction is called whether or not
                // tracking ran, and it receives the whole data object.
                host.interaction?.onLeftButtonClick(host.data)
            }
            6 -> { // TextSnippetType3Host
                val host = target as TextSnippetType3Host
                host.interaction?.onTextSnippetType3Click(host.data)
            }
            7 -> { // TextSnippetType15View
                val host = target as TextSnippetType15View
                host.interaction?.onTextSnippetType15TooltipButtonClicked(
                    host.currentData?.bottomToolTipData?.buttonData?.clickAction
                )
            }
            8 -> { // TextSnippetType4View
                target as TextSnippetType4View
            }
            9 -> { // TicketSnippetType2View
                val host = target as TicketSnippetType2View
                host.interaction?.onZTicketSnippetType2BottomButtonClicked(host.data)
            }
            10 -> { // TimelineType3View
                val host = target as TimelineType3View
                host.listener?.onTimelineType3HeaderLongClicked(host.data)
            }
            11 -> { // TipsSnippetType3Host
                val host = target as TipsSnippetType3Host
                host.listener?.onResetTipButtonClicked(host.data)
            }
            12 -> { // VideoSnippetHost
                val host = target as VideoSnippetHost
                // The video branches only talk to a view model, so when none is attached the tap
                // is ignored.
                host.videoPlayerViewModel?.onFullscreenClick()
            }
            13 -> { // VideoSnippetControlsHost
                val host = target as VideoSnippetControlsHost
                host.videoPlayerViewModel?.onMuteClicked()
            }
            14 -> { // ZVideoSelectiveControlsType2
                val host = target as ZVideoSelectiveControlsType2
                host.viewModel?.onMuteClicked()
            }
            15 -> { // BaseViewPagerHolder
                val host = target as BaseViewPagerHolder
                // The clicked view, which may be null, is passed through unchanged for the holder
                // to handle.
                host.handleClick(v)
            }
            16 -> { // ViewPagerSnippetType2Host
                val host = target as ViewPagerSnippetType2Host
                // Nothing happens while the host has no item bound.
                host.item?.let { item ->
                    // Only report items other than the one already selected
                    if (host.selectedId != item.id) {
                        host.listener?.onItemSelected(item)
                    }
                }
            }
            17 -> { // ViewPagerSnippetType6Host
                val host = target as ViewPagerSnippetType6Host
                // Sends both the bottom button's action and the full data, so a null data yields
                // null for both arguments.
                host.listener?.onViewPagerSnippetType6BottomContainerButtonClicked(
                    host.data?.bottomContainer?.button?.clickAction,
                    host.data
                )
            }
            // Here the target is itself the listener, so there is no host lookup and no null check
            // before the call.
            18 -> { // GenericCartButton.CartCheckoutListener
                (target as GenericCartButton.CartCheckoutListener).onCheckoutClicked()
            }
            19 -> { // ImageTextViewRendererType30.ImageTextViewHolder
                val holder = target as ImageTextViewRendererType30.ImageTextViewHolder
                holder.interaction?.onImageTextType30RightButtonClick(holder.snippetData)
            }
            20 -> { // TitleRvViewHolder
                val host = target as TitleRvViewHolder
                // onTitleClicked is skipped entirely while titleRvData is null.
                host.titleRvData?.let { host.onTitleClicked(it) }
            }

            // From here on, each branch calls a class-level handler on the named type, passing the
            // cast target and the clicked view explicitly instead of calling through an instance.
            21 -> { // CardCVVFragment
                CardCVVFragment.onSubmitClick(target as CardCVVFragment, v)
            }

            22 -> { // CreditLineWalletSignUpActivity
                // The target is cast to the sign-up view model, not to the activity, before being
                // handed to the activity's handler.
                CreditLineWalletSignUpActivity.onSignUpClick(target as CreditLineWalletSingUpViewModel, v)
            }
            23 -> { // NativeOTPActivity
                NativeOTPActivity.onActionClick(target as NativeOTPActivity, v)
            }
            24 -> { // PaymentSnippetType1View
                PaymentSnippetType1View.handleRadioButtonClick(target as PaymentSnippetType1View, v)
            }
            25 -> { // PaymentOptionsFragment
                PaymentOptionsFragment.toggleStickyCheckBox(target as PaymentOptionsFragment, v)
            }
            26 -> { // AlertBoxFragment
                AlertBoxFragment.onButtonClick(target as AlertBoxFragment, v)
            }
            27 -> { // RetryFragment
                RetryFragment.onRetryClick(target as RetryFragment, v)
            }
            else -> { // CardTokenisationFragment
                // Every code outside 0 to 27 ends up here, so such a code needs a
                // CardTokenisationFragment target or the cast throws.
                CardTokenisationFragment.onActionClick(target as CardTokenisationFragment, v)
            }
        }
    }
}
