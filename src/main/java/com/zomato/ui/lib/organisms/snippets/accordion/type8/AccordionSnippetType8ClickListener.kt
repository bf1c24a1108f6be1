/*
 * Routes one View.OnClickListener class to 30 different snippet click behaviours, chosen once by
 * the actionType given at construction. Values 0 through 28 each cast target to a fixed snippet
 * type, and any other value falls to the ImageTextV2Type16Snippet branch. Most branches read the
 * snippet's listener or interaction and, only when it is non-null, hand it the snippet's current
 * data. A few branches instead animate, toggle a checkbox, send tracking or post delayed work on
 * the view. Nothing is cached between clicks, so each click re-reads the snippet's fields as they
 * are at that moment. Matching actionType to the real type of target is the caller's job: a
 * mismatch makes the cast throw ClassCastException when the click happens.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type8

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.view.View
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.google.android.exoplayer2.source.hls.DispatchRunnable
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.FlipAnimatorListener
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.CheckBoxSnippetType4View
import com.zomato.ui.lib.organisms.snippets.checkbox.type5.CheckBoxSnippetType5View
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView
import com.zomato.ui.lib.organisms.snippets.crystal.type10.CrystalSnippetType10Holder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType2Holder
import com.zomato.ui.lib.organisms.snippets.headers.HeaderType4Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveType1Holder
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType2.InteractiveType2Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.InteractiveSnippetType3View
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.type15.ImageTextSnippetView
import com.zomato.ui.lib.organisms.snippets.imagetext.type18.ImageTextType18Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type22.ImageTextType22Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextType26Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type31.ImageTextType31Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type39.ImageTextType39View
import com.zomato.ui.lib.organisms.snippets.imagetext.type41.ImageTextType41Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type45.ImageTextType45Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type5.ImageTextType5Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type8.ImageTextType8Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.ListActionSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.ImageTextV2Type1Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20.ImageTextV2Type20Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6.ImageTextV2Type6Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7.ImageTextV2Type7Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.ImageTextV2Type10Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type14.ImageTextSnippetType14View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.ImageTextV2Type15Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ImageTextV2Type16Snippet
import com.zomato.ui.lib.utils.setRippleForeground
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

// Shared click listener; actionType selects which snippet's click is handled.
class AccordionSnippetType8ClickListener(
    val target: DataBindable<*>,
    val actionType: Int
) : View.OnClickListener {
    /**
     * v is the view that was actually clicked and is read only by branch 21; every other branch
     * works on target, which may be a different view or holder.
     */
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val view = target as AccordionSnippetType8View
                // Tracking runs only when the UI kit's provider is set and the tracking list is
                // non-null. The click callback below runs either way.
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    val impressionList = view.data?.bottomButton?.trackingDataList
                    var scope = GlobalScope
                    // The coroutine is launched in GlobalScope on Dispatchers.Default, so it runs
                    // off the main thread and is not tied to the view's lifecycle. It is fired and
                    // not awaited, so the callback below does not wait for tracking to finish.
                    if (impressionList != null) scope.launch(Dispatchers.Default, block = AtomicTrackingEvent(impressionList, "tap", null, null))
                }
                // clickAction is null whenever data or bottomButton is null, and it is still
                // forwarded in that case. Nothing is called when interaction is null.
                view.interaction?.onAccordion8BottomButtonClicked(view.data?.bottomButton?.clickAction)
            }
            // All of the work for this action is left to the static helper on
            // CheckBoxSnippetType4View.
            1 -> CheckBoxSnippetType4View.onTitleClicked(target as CheckBoxSnippetType4View)
            2 -> {
                val view = target as CheckBoxSnippetType5View
                // The toggle needs checkBoxData to exist and isDisabled not to be true, so a null
                // isDisabled counts as enabled. For example, isDisabled = null toggles the box,
                // isDisabled = true does nothing, and missing checkBoxData does nothing.
                if (view.snippetData?.getTopContainerData()?.checkBoxData != null && view.snippetData?.getTopContainerData()?.checkBoxData?.isDisabled != true)
                view.checkBox.toggle()
            }
            3 -> {
                val view = target as CounterSnippetView
                val rightButtonListener = view.interaction
                val counterData = view.mData
                // An early return ends onClick. That is harmless because each branch is the last
                // work in the method, and the listener branches below use the same pattern.
                if (rightButtonListener == null) return
                // btnSubmitData is forwarded as null when mData is null.
                rightButtonListener.onCounterSnippetType1ButtonClicked(counterData?.btnSubmitData)
            }
            4 -> {
                val view = target as CrystalSnippetType10Holder
                val listener = view.listener
                val imageData = view.crystalData?.imageData
                if (listener == null) return
                // The click action is forwarded as null when crystalData or its imageData is null.
                listener.onCrystalSnippetType10ImageClicked(imageData?.clickAction)
            }
            5 -> {
                val view = target as HeaderType2Holder
                val interaction = view.listener
                val currentData = view.headerData
                if (interaction == null) return
                // The whole headerData object is passed on, not a single action from it.
                interaction.onHeaderType2Clicked(currentData)
            }
            6 -> {
                val view = target as HeaderType4Holder
                val listener = view.listener
                if (listener == null) return
                val it = view.currentData
                listener.onHeaderType4Clicked(it)
            }
            7 -> {
                val view = target as InteractiveType1Holder
                // This action is handled entirely by the holder's own performAction.
                view.performAction()
            }
            8 -> {
                val view = target as InteractiveType2Snippet
                val animationData = view.snippetData?.imageData?.animationData
                val lottieView = view.lottieView
                val placeHolder = view.placeholderView
                // Whether animation data exists decides between the two paths. With data, the
                // Lottie view takes over from the placeholder. Without it, the Lottie view is
                // hidden.
                if (animationData != null) {
                    val listener = view.listener
                    ZLottieAnimationView.setAnimationData(lottieView, view.snippetData?.imageData?.animationData)
                    placeHolder.setVisibility(View.GONE)
                    // The repeat count falls back to 0 when none is given. For example, null gives
                    // 0 and 3 gives 3.
                    lottieView.setRepeatCount(if (view.snippetData?.imageData?.animationData?.repeatCount != null) view.snippetData?.imageData?.animationData?.repeatCount!! else 0)
                    // The listener runs after the Lottie view is set up but before isAnimating is
                    // set, so the data it receives still carries the previous isAnimating value.
                    if (listener != null) listener.onInteractiveSnippetType2RightImageClicked(view.snippetData)
                    view.snippetData?.isAnimating = true
                } else {
                    placeHolder.setVisibility(placeHolder.getVisibility())
                    // On this path the placeholder keeps whatever visibility it had, and only the
                    // Lottie view is hidden.
                    lottieView.setVisibility(View.GONE)
                    view.snippetData?.isAnimating = false
                }
            }
            9 -> {
                val view = target as InteractiveSnippetType3View
                // The dropdownObject is null when data is null. The snippet itself is passed as
                // the second argument.
                view.showDropdown(view.data?.dropdownObject, view)
            }
            10 -> {
                val view = target as ZImageTextSnippetType10
                val imageButtonClickListener = view.listener
                val imageButtonClickListener2 = view.buttonData
                if (imageButtonClickListener == null) return
                imageButtonClickListener.onImageTextType10BottomButtonClick(imageButtonClickListener2)
            }
            11 -> {
                val view = target as ImageTextSnippetView.ImageTextSnippetViewHolder
                val listener = view.interaction
                if (listener == null) return
                listener.onSnippetClicked(view.currentData)
            }
            12 -> {
                val view = target as ImageTextType18Snippet
                val imageTextType18Click = view.listener
                val clickItem = view.data
                if (imageTextType18Click == null) return
                imageTextType18Click.onImageTextType18Click(clickItem)
            }
            13 -> {
                val view = target as ImageTextType22Snippet
                val listener = view.listener
                if (listener == null) return
                listener.onImageTextType22Click(view.data)
            }
            14 -> {
                val view = target as ImageTextType26Snippet
                // flipped is set before the listener runs, so the listener receives data that
                // already has flipped set to true.
                view.snippetData?.flipped = true
                val it = view.listener
                if (it != null) it.onOverlayAnimationClick(view.snippetData)
                // Flip the hidden face into view; on failure just swap visibility.
                val context = view.context
                val visibleView = view.visibleView
                val invisibleView = view.invisibleView
                try {
                    // visibleView is made VISIBLE before the animators start so that the flip-in
                    // animation can be seen.
                    visibleView.setVisibility(View.VISIBLE)
                    // The camera distance scales with screen density. For example, a density of
                    // 2.0 gives 16000 and a density of 3.0 gives 24000. The same value is set on
                    // both faces so their perspective matches during the turn.
                    val cameraDistance = 8000 * context.resources.displayMetrics.density
                    visibleView.setCameraDistance(cameraDistance)
                    invisibleView.setCameraDistance(cameraDistance)
                    // The inflated animator is cast to AnimatorSet. If the resource does not
                    // produce a set, the ClassCastException is caught below like any other
                    // failure.
                    val flipOut = AnimatorInflater.loadAnimator(context, R.animator.flip_out) as AnimatorSet
                    flipOut.setTarget(invisibleView)
                    val flipIn = AnimatorInflater.loadAnimator(context, R.animator.flip_in) as AnimatorSet
                    flipIn.setTarget(visibleView)
                    flipOut.start()
                    flipIn.start()
                    // The listener is attached to the flip-in set and is given invisibleView, the
                    // face that flipOut animates away.
                    flipIn.addListener(FlipAnimatorListener(invisibleView))
                } catch (e: Exception) {
                    // The fallback jumps straight to the end state of the flip with no animation,
                    // then logs the exception through the UI kit holder.
                    invisibleView.setVisibility(View.GONE)
                    visibleView.setVisibility(View.VISIBLE)
                    AtomicInitHolder.logException(e)
                }
            }
            15 -> {
                val view = target as ImageTextType31Snippet
                val data = view.listener
                if (data == null) return
                data.onImageTextType31Click(view.data)
            }
            16 -> {
                val view = target as ImageTextType39View
                val provider = AtomicInitHolder.provider
                if (provider != null) {
                    provider.getTracker()
                    // Tracking here reads currentData.trackingData and follows the same pattern as
                    // branch 0: a "tap" event, sent only when the provider and the list are both
                    // non-null.
                    val finalTracking = view.currentData?.trackingData?.trackingDataList
                    var t1 = GlobalScope
                    if (finalTracking != null) t1.launch(Dispatchers.Default, block = AtomicTrackingEvent(finalTracking, "tap", null, null))
                }
                val userData = view.interaction
                val clickItem = view.currentData
                if (userData == null) return
                // A new ApiCallCallback wrapping this view is created on every click and passed
                // along with currentData, which may be null.
                userData.onType39RightButtonClicked(clickItem, ImageTextType39View.ApiCallCallback(view))
            }
            17 -> {
                val view = target as ImageTextType41Snippet
                val clickItem = view.listener
                if (clickItem == null) return
                clickItem.onImageTextType41Click(view.data)
            }
            18 -> {
                val view = target as ImageTextType45Snippet
                val t = view.listener
                if (t == null) return
                t.onType45Clicked(view.data)
            }
            19 -> {
                val view = target as ImageTextType5Snippet
                val listener = view.listener
                if (listener == null) return
                listener.onImageTextType5Click(view.data)
            }
            20 -> {
                val view = target as ImageTextType8Snippet
                val any = view.listener
                if (any == null) return
                any.onImageTextType8Click(view.data)
            }
            21 -> {
                val view = target as ListActionSnippet
                // The runnable is posted to the view's message queue and runs 200 ms later. The
                // foreground change on the next line happens right away, before the runnable runs.
                view.postDelayed(DispatchRunnable(view, 19), 200.toLong())
                // When highlight is true, a ripple foreground is set on the clicked view v. When
                // highlight is false or null, the foreground is cleared, but only if v is
                // non-null.
                if (view.highlight == true) setRippleForeground(v) else if (v != null) v.setForeground(null)
            }
            22 -> {
                val view = target as ImageTextV2Type1Snippet
                val param = view.listener
                if (param == null) return
                param.onImageTextType1V2Click(view.data)
            }
            23 -> {
                val view = target as ImageTextV2Type20Snippet
                val clickItem = view.listener
                if (clickItem == null) return
                // Unlike its neighbouring branches, this callback receives the snippet view itself
                // as well as its data.
                clickItem.onZV2ImageTextSnippetType20Clicked(view, view.data)
            }
            24 -> {
                val view = target as ImageTextV2Type6Snippet
                val new9 = view.listener
                if (new9 == null) return
                new9.onImageTextType6V2Click(view.data)
            }
            25 -> {
                val view = target as ImageTextV2Type7Snippet
                val clickItem = view.listener
                if (clickItem == null) return
                clickItem.onImageTextType7V2Click(view.data)
            }
            26 -> {
                val view = target as ImageTextV2Type10Snippet
                val data2 = view.listener
                if (data2 == null) return
                data2.onV2ImageTextSnippetType10TopButtonClicked(view.data)
            }
            27 -> {
                val view = target as ImageTextSnippetType14View
                val listener = view.interaction
                if (listener == null) return
                // The !! throws NullPointerException when snippetData is null, but only after a
                // non-null interaction has been found.
                listener.onV2ImageTextSnippetType14Clicked(view.snippetData!!)
            }
            28 -> {
                val view = target as ImageTextV2Type15Snippet
                val data3 = view.listener
                if (data3 == null) return
                data3.onImageTextType15V2BottomActionClick(view.data)
            }
            else -> {
                // Every actionType outside 0 to 28, including negative values, lands here and is
                // cast to ImageTextV2Type16Snippet.
                val view = target as ImageTextV2Type16Snippet
                val listener = view.listener
                if (listener == null) return
                listener.handleV2ImageTextSnippetType16Tap(view.data)
            }
        }
    }
}
