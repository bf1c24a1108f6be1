/*
 * Routes one View.OnClickListener class to many different click behaviours. The integer eventType
 * given at construction picks a branch, which casts target to the type that branch expects. The
 * branch then calls a listener, a view model or a static handler on that type. Each eventType must
 * be paired with a target of the matching type, or the cast throws ClassCastException when the
 * view is clicked. The payment branches also forward the clicked view.
 */
package com.zomato.ui.lib.organisms.snippets.video.customViews

import android.view.View
import com.zomato.ui.lib.organisms.snippets.videoSnippets.ZVideoSelectiveControlsType1
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetHost
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetControlsHost
import com.zomato.ui.lib.organisms.snippets.viewpager.type1.ViewPagerSnippetType1
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.ui.lib.snippets.PhoneNumberSnippet
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.BottomButtonViewHolder
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.TitleRvViewHolder
import com.zomato.ui.lib.utils.rv.ErrorRvHolder
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase.VideoShowcaseRenderer
import kotlin.jvm.functions.Function0
import payments.zomato.paymentkit.paymentspagev5.snippets.PaymentSnippetType3View
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import payments.zomato.paymentkit.tokenisation.TokenisationOptInBottomSheetFragment
import payments.zomato.paymentkit.ui.molecules.alertboxtype2.AlertBoxType2Fragment
import payments.zomato.paymentkit.verification.view.BankTransferVerificationFrag

// Shared click listener; eventType selects which handler runs on target.
internal class ViewClickHandler(val target: Any, val eventType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (eventType) {
            0 -> {
                // Branch 0 has the holder's listener record the tap, then passes on the button's
                // click action. When the listener is null, neither call runs.
                val holder = target as VideoTextHolder
                val videoTextInteraction = holder.listener
                if (videoTextInteraction != null) {
                    val videoTextSnippetDataType2 = holder.data
                    videoTextSnippetDataType2?.trackingDataList
                    videoTextSnippetDataType2?.cleverTapTrackingDataList
                    videoTextInteraction.trackButtonClicked()
                }
                // The click action passed here is null whenever data or its buttonData is missing.
                videoTextInteraction?.onButtonClicked(
                    holder.data?.buttonData?.clickAction
                )
            }

            1 -> {
                val renderer = target as VideoShowcaseRenderer
                renderer.handleClick()
            }

            2 -> {
                val snippetHost = target as VideoSnippetHost
                // Branches 2 and 3 do the same thing for two different host types. A tap on the
                // surface reveals the player controls, and nothing happens when no view model is
                // attached.
                snippetHost.videoPlayerViewModel?.showControls()
            }

            3 -> {
                val controlsHost = target as VideoSnippetControlsHost
                controlsHost.videoPlayerViewModel?.showControls()
            }

            4 -> {
                val controls = target as ZVideoSelectiveControlsType1
                controls.videoPlayerViewModel?.onFullscreenClick()
            }

            5 -> {
                val viewPaper = target as ViewPagerSnippetType1
                // Passes on the item's click action, which is null when itemData is null.
                viewPaper.listener?.onZViewPagerSnippetType1ItemClicked(
                    viewPaper.itemData?.clickAction,
                )
            }

            6 -> {
                // Here the target is the listener itself rather than a view or holder.
                val listener = target as GenericCartButton.CartCheckoutListener
                listener.onDisabledViewClicked()
            }

            7 -> {
                val phoneNumberSnippet = target as PhoneNumberSnippet
                // Empties the phone input in place. A null text skips the clear.
                phoneNumberSnippet.inputField.editText.text?.clear()
            }

            8 -> {
                // Runs any no-argument function supplied as target and discards its return value.
                val clickAction = target as Function0<*>
                clickAction.invoke()
            }

            9 -> {
                val errorRvHolder = target as ErrorRvHolder
                // Because of the safe call, the !! arguments are evaluated only when a listener
                // exists. With a listener set, null data or buttonData throws
                // NullPointerException.
                errorRvHolder.listener?.onErrorButtonClicked(
                    errorRvHolder.data!!.snippetData.buttonData!!,
                )
            }

            10 -> {
                val buttonViewHolder = target as BottomButtonViewHolder
                buttonViewHolder.listener?.onRightActionClicked(
                    buttonViewHolder.rightActionData,
                )
            }

            11 -> {
                val titleRvViewHolder = target as TitleRvViewHolder
                // Both early returns make the title callback fire only when the interaction and
                // the data are both present.
                val titleInteraction = titleRvViewHolder.interaction ?: return
                val titleRvData = titleRvViewHolder.titleRvData ?: return
                titleInteraction.titleButtonClicked(titleRvData)
            }
            12 -> {
                // Branches 12 to 17 and the else branch call static handlers on the target's
                // class. They pass the clicked view, which may be null because onClick accepts
                // View?.
                PaymentSnippetType3View.onViewClicked(target as PaymentSnippetType3View, view)
            }
            13 -> {
                PaymentOptionsFragment.onBackClicked(target as PaymentOptionsFragment, view)
            }
            14 -> {
                RetryFragment.onRetryClick(target as RetryFragment, view)
            }
            15 -> {
                RetryV2BottomSheetFragment.onCloseClicked(target as RetryV2BottomSheetFragment, view)
            }
            16 -> {
                TokenisationOptInBottomSheetFragment.onOptInClick(target as TokenisationOptInBottomSheetFragment, view)
            }
            17 -> {
                AlertBoxType2Fragment.onViewClicked(target as AlertBoxType2Fragment, view)
            }
            else -> {
                // Every eventType outside 0 to 17 lands here, so an unknown value needs a
                // BankTransferVerificationFrag target.
                BankTransferVerificationFrag.onViewClicked(target as BankTransferVerificationFrag, view)
            }
        }
    }
}
