/*
 * Styles and wires toggle buttons on snippets. bindToggleButton picks a branch from the toggle
 * type string, writes new styling into the ToggleButtonData for follow and vote, sizes and colours
 * bookmark buttons, and hands like, share and every other type to bindButtonText. A bookmark
 * snippet given a bookmarkState uses a lottie view instead: bindLottieListener keeps that state's
 * currentAnimationState in step with the animation, and updateButtonState later calls
 * animateToggleState to play or reset it. Click handling flips isSelected, sends tap tracking on a
 * background coroutine and then tells the RestaurantInteractionImpl. The data passed in is
 * mutated, so its fields hold the last bind's values.
 */
package com.zomato.ui.lib.organisms.snippets.helper

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.TypedValue
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.android.zcommons.viewModels.DispatchRunnable
import com.zomato.sushilib.utils.widgets.ZButtonIconHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type16.ZV2ImageTextSnippetDataType16
import com.zomato.ui.lib.organisms.snippets.interactions.RestaurantInteractionImpl
import com.zomato.ui.lib.organisms.snippets.rescards.CardBookmarkState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

object ButtonStateHelper {

    /**
     * Whenever a bookmarkState is given, only the lottie path runs and the button and colours are
     * ignored. Otherwise only the heart icon is redrawn, and applyHeartIcon does that just for
     * bookmark type ids, so other ids make this call do nothing.
     */
    @JvmStatic
    fun updateButtonState(
        button: ZButton?,
        isSelected: Boolean,
        buttonTypeId: String?,
        unSelectedColor: Int? = null,
        selectedColor: Int? = null,
        lottieAnimationView: ZLottieAnimationView? = null,
        bookmarkState: ZV2ImageTextSnippetDataType16? = null
    ) {
        if (bookmarkState != null) {
            animateToggleState(bookmarkState, lottieAnimationView, isSelected)
        } else {
            applyHeartIcon(buttonTypeId, button, isSelected, unSelectedColor, selectedColor)
        }
    }

    /**
     * Returns at once when the button is null, and a null type hides the button. The lottie view
     * is hidden first, so a branch shows it only when it needs it: bindLottieListener may show it
     * again, and onBookmarkClicked shows it when playing.
     */
    @JvmStatic
    fun bindToggleButton(
        button: ZButton?,
        type: ToggleButtonData?,
        interaction: RestaurantInteractionImpl? = null,
        sourceId: String = "",
        animationView: ZLottieAnimationView? = null,
        transparentView: View? = null,
        unSelectedColor: Int? = null,
        selectedColor: Int? = null,
        showPict: Boolean? = false,
        bookmarkState: ZV2ImageTextSnippetDataType16? = null
    ) {
        val context = button?.context ?: return

        if (type == null) {
            button.visibility = View.GONE
            return
        }

        animationView?.visibility = View.GONE
        button.visibility = View.VISIBLE

        // Types are matched as exact strings. A null or unknown toggleType falls to the else
        // branch and is drawn by bindButtonText.
        when (type.toggleType) {
            "follow" -> {
                // Selected follow is a solid theme button with white text, and unselected is
                // outlined in the theme colour. Both write into type before setButtonData reads
                // it.
                if (type.isSelected) {
                    val provider = AtomicInitHolder.provider
                    // Text becomes "" when the UI-kit bridge is present and null when it is absent, so the
                    // button shows no label either way.
                    type.text = if (provider != null) {
                        provider.getTracker()
                        ""
                    } else {
                        null
                    }
                    type.type = "solid"
                    type.color = ColorData("white", null)
                    type.bgColor = ColorData("theme", "500")
                } else {
                    val provider = AtomicInitHolder.provider
                    type.text = if (provider != null) {
                        provider.getTracker()
                        ""
                    } else {
                        null
                    }
                    type.type = "outline"
                    type.color = ColorData("theme", "500")
                    type.bgColor = ColorData("theme", "500")
                }
                button.setButtonData(type)
            }

            "dish_bookmark", "bookmark" -> {
                if (bookmarkState != null) {
                    // The lottie view replaces the icon button for snippets that track their own bookmark state
                    button.visibility = View.GONE
                    transparentView?.visibility = View.GONE
                    // The asset is set before bindLottieListener, which then pauses the view and
                    // sets its progress from the selected state.
                    animationView?.setAnimation("bookmark_lottie.json")
                    bindLottieListener(animationView, bookmarkState)
                    animationView?.setOnClickListener(BookmarkClickListener(bookmarkState, interaction))
                } else {
                    button.visibility = View.VISIBLE
                    transparentView?.visibility = View.VISIBLE
                    animationView?.visibility = View.GONE

                    val buttonHeight = button.buttonDimension
                    val display = Point()
                    (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(display)
                    // A display wider than 1080 real pixels counts as large. For example, a
                    // 1440-pixel-wide screen takes the large sizes, and a 1080-wide one does not.
                    val isOsDisplaySizeAbove12 = display.x > 1080

                    // Text size depends on buttonDimension, display width and showPict. At height
                    // 0 on a large display, showPict true gives size_8, false gives size_4, and
                    // null falls to dimen_12. Heights other than 0 and 2 use size_5 on a large
                    // display unless showPict is true.
                    val dimensRes = when (buttonHeight) {
                        0 -> {
                            if (isOsDisplaySizeAbove12 && showPict == true) {
                                R.dimen.size_8
                            } else if (isOsDisplaySizeAbove12 && showPict == false) {
                                R.dimen.size_4
                            } else {
                                R.dimen.dimen_12
                            }
                        }
                        2 -> {
                            if (isOsDisplaySizeAbove12) {
                                R.dimen.size_4
                            } else {
                                R.dimen.size_6
                            }
                        }
                        else -> {
                            if (isOsDisplaySizeAbove12 && showPict != true) {
                                R.dimen.size_5
                            } else {
                                R.dimen.size_8
                            }
                        }
                    }

                    // COMPLEX_UNIT_PX makes the button use the dimen value as raw pixels, with no
                    // further scaling.
                    button.setTextSize(TypedValue.COMPLEX_UNIT_PX, ViewUtils2.getDimen(dimensRes, context).toFloat())
                    button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
                    button.visibility = View.VISIBLE

                    val buttonTypeId = type.toggleType ?: ""
                    // Colours given by the caller take precedence over those resolved from the
                    // toggle data's background colours.
                    val parsedSelectedColor = unSelectedColor ?: ViewUtils2.resolveColor(button.context, type.selectedBgColor)
                    val parsedUnselectedColor = selectedColor ?: ViewUtils2.resolveColor(button.context, type.unselectedBgColor)

                    applyHeartIcon(buttonTypeId, button, type.isSelected, parsedSelectedColor, parsedUnselectedColor)
                    AtomicInitHolder.provider?.getTracker()

                    // With animationData cleared, onBookmarkClicked on this data takes its
                    // no-animation branch until the field is set again.
                    type.animationData = null

                    // The listener is added next to any existing ones. bindLottieListener works
                    // differently, because it clears all listeners first.
                    animationView?.addAnimatorListener(LottieAnimationListener(button, animationView))
                    button.setOnClickListener(ToggleClickListener(button, type, interaction, sourceId, animationView))
                    transparentView?.setOnClickListener(ToggleViewClickListener(button, type, interaction, sourceId, animationView, 0))
                }
            }

            "notify_me" -> {
                button.visibility = View.GONE
            }

            "vote" -> {
                // Enabled votes use theme colours and change the prefix icon code with selection.
                // Disabled votes are grey and leave the icon as it is. The icon code is written
                // only when a prefixIcon already exists.
                if (type.enabled) {
                    if (type.isSelected) {
                        val provider = AtomicInitHolder.provider
                        type.text = if (provider != null) {
                            provider.getTracker()
                            ""
                        } else {
                            null
                        }
                        type.type = "solid"
                        type.color = ColorData("white", null)
                        type.bgColor = ColorData("theme", "500")
                        type.prefixIcon?._code = "e954"
                    } else {
                        val provider = AtomicInitHolder.provider
                        type.text = if (provider != null) {
                            provider.getTracker()
                            ""
                        } else {
                            null
                        }
                        type.type = "outline"
                        type.color = ColorData("theme", "500")
                        type.bgColor = ColorData("theme", "500")
                        type.prefixIcon?._code = "e889"
                    }
                } else {
                    if (type.isSelected) {
                        val provider = AtomicInitHolder.provider
                        type.text = if (provider != null) {
                            provider.getTracker()
                            ""
                        } else {
                            null
                        }
                        type.type = "solid"
                        type.color = ColorData("white", null)
                        type.bgColor = ColorData("grey", "300")
                    } else {
                        val provider = AtomicInitHolder.provider
                        type.text = if (provider != null) {
                            provider.getTracker()
                            ""
                        } else {
                            null
                        }
                        type.type = "outline"
                        type.color = ColorData("grey", "300")
                        type.bgColor = ColorData("grey", "300")
                    }
                }

                // This call also passes a spacing dimen to setButtonData, which the follow branch
                // does not.
                button.setButtonData(type, R.dimen.spacing_between_3dp)
            }

            "like" -> {
                // The chosen thumb icon replaces any prefix icon in the data, because
                // bindButtonText prefers its icon argument.
                val iconCode = if (type.isSelected) {
                    context.getString(R.string.icon_font_thumb_up_fill)
                } else {
                    context.getString(R.string.icon_font_thumb_up_1)
                }
                bindButtonText(button, type, iconCode)
            }

            "share" -> {
                bindButtonText(button, type)
            }

            else -> {
                bindButtonText(button, type)
            }
        }
    }

    /**
     * Does nothing unless the button exists and the id is dish_bookmark or bookmark. Selected
     * shows the filled heart and unselected shows the line heart. Each state uses its colour
     * argument when non-null and sushi_red_500 otherwise.
     */
    @JvmStatic
    fun applyHeartIcon(
        buttonTypeId: String?,
        button: ZButton?,
        isSelected: Boolean,
        unSelectedColor: Int?,
        selectedColor: Int?
    ) {
        if (button != null && (buttonTypeId == "dish_bookmark" || buttonTypeId == "bookmark")) {
            if (isSelected) {
                ZButtonIconHelper.setLeftIcon(button, button, button.context.getString(R.string.icon_font_heart))
                if (unSelectedColor != null) {
                    button.setButtonColor(unSelectedColor)
                } else {
                    button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
                }
            } else {
                ZButtonIconHelper.setLeftIcon(button, button, button.context.getString(R.string.icon_font_heart_line_thick))
                if (selectedColor != null) {
                    button.setButtonColor(selectedColor)
                } else {
                    button.setButtonColor(ContextCompat.getColor(button.context, R.color.sushi_red_500))
                }
            }

            // The compound drawable padding is set to zero, so the icon sits right against the
            // text.
            button.compoundDrawablePadding = ViewUtils2.getDimen(R.dimen.dimen_0, button.context)
        }
    }

    /**
     * A null bookmarkState only hides the view. The view is shown only when rightToggleButton
     * exists. A selected item jumps to its last frame, so a rebound, already bookmarked item
     * appears filled without playing.
     */
    @JvmStatic
    fun bindLottieListener(animationView: ZLottieAnimationView?, bookmarkState: CardBookmarkState?) {
        // Listener events set the state: start gives 3, end gives 2, and cancel gives 0.
        // A rebound view drops the listeners of its earlier binds, so only this state is set.
        animationView?.removeAllAnimatorListeners()
        bookmarkState?.let { state ->
            animationView?.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {
                    state.currentAnimationState = 0
                }
                override fun onAnimationEnd(animation: Animator) {
                    state.currentAnimationState = 2
                }
                override fun onAnimationStart(animation: Animator) {
                    state.currentAnimationState = 3
                }
            })
            // Pausing stops any play left from an earlier bind before progress is set.
            animationView?.pauseAnimation()
            animationView?.visibility = if (state.rightToggleButton != null) View.VISIBLE else View.GONE

            // Values 2 and 0 match the end and cancel values set by the listener, so
            // animateToggleState treats a selected item as already played and will not replay it.
            if (state.rightToggleButton?.isSelected == true) {
                animationView?.progress = 1f
                state.currentAnimationState = 2
            } else {
                animationView?.progress = 0f
                state.currentAnimationState = 0
            }
        } ?: run {
            animationView?.visibility = View.GONE
        }
    }

    /**
     * The icon argument overrides the data's prefix icon, and size passes through to
     * ViewUtils2.bindButton unchanged. The text colour falls back to the default text colour when
     * the data's colour does not resolve.
     */
    @JvmStatic
    fun bindButtonText(view: ZButton, buttonData: ButtonData, icon: String? = null, size: FloatArray? = null) {
        val color = ViewUtils2.resolveColor(view.context, buttonData.color) ?: ViewUtils2.getDefaultTextColor(view.context)

        val text = buttonData.text
        val prefic = buttonData.prefixIcon
        val suffic = buttonData.suffixIcon

        // Icons and text are cleared so that the button only takes its styling, they are drawn below
        buttonData.text = null
        buttonData.prefixIcon = null
        buttonData.suffixIcon = null

        view.setButtonData(buttonData)

        // Restoring the fields leaves the caller's data as it was before the call. bindButton
        // below then receives the saved text and icons.
        buttonData.text = text
        buttonData.prefixIcon = prefic
        buttonData.suffixIcon = suffic

        view.visibility = View.VISIBLE

        // Icon codes are trimmed before they are drawn. A null suffix or prefix icon gives null
        // here.
        val suffixIcon = buttonData.suffixIcon?.getTrimmedCode()
        val prefixIcon = icon ?: buttonData.prefixIcon?.getTrimmedCode()
        val rightTextSize = ViewUtils2.getDimen(R.dimen.sushi_textsize_500, view.context).toFloat()

        ViewUtils2.bindButton(view, text, color, suffixIcon, prefixIcon, rightTextSize, null, size)
    }

    @JvmStatic
    fun playScalePulse(view: ZLottieAnimationView?, fadeIn: Boolean) {
        if (fadeIn) {
            view?.post(DispatchRunnable(view, 10))
        } else {
            view?.cancelAnimation()
            view?.progress = 0f
            view?.let {
                AnimatorSet().apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    playTogether(
                        AnimatorUtil.getScaleXAnimator(it, 500L, 1f, .75f, 1f),
                        ObjectAnimator.ofFloat(it, View.SCALE_Y, 1f, .75f, 1f).apply { duration = 500 }
                    )
                }.start()
            }
        }
    }

    /**
     * Plays only from state 0 and resets only from a nonzero state, so repeated calls with the
     * same isSelected do nothing. For example, selecting when the state is already 2 skips the
     * pulse. The state is set here right away, before any listener event.
     */
    @JvmStatic
    fun animateToggleState(state: CardBookmarkState, view: ZLottieAnimationView?, isSelected: Boolean) {
        if (isSelected) {
            if (state.currentAnimationState == 0) {
                state.currentAnimationState = 3
                playScalePulse(view, true)
            }
        } else {
            if (state.currentAnimationState != 0) {
                state.currentAnimationState = 0
                playScalePulse(view, false)
            }
        }
    }

    /**
     * isSelected is flipped first, so var1 and the interaction see the new value: a toggle turning
     * on sends var1 = 1. var1 is set only when the provider exists, so extraParams is otherwise
     * empty.
     */
    @JvmStatic
    fun onToggleClicked(toggleButtonData: ToggleButtonData, interaction: RestaurantInteractionImpl?, sourceId: String) {
        toggleButtonData.isSelected = !toggleButtonData.isSelected
        val extraParams = mutableMapOf<String, Int>()
        AtomicInitHolder.provider?.let {
            it.getTracker()
            extraParams["var1"] = if (toggleButtonData.isSelected) 1 else 0
        }
        // Tap tracking needs both the UI-kit bridge and a non-null trackingDataList; otherwise no event is sent.
        AtomicInitHolder.provider?.let {
            it.getTracker()
            toggleButtonData.trackingDataList?.let { list ->
                // Sends the tap tracking events in the background
                @Suppress("UNCHECKED_CAST")
                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", extraParams, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        interaction?.onToggleInteracted(toggleButtonData, sourceId)
    }

    /**
     * The lottie plays only on a change from unselected to selected, with both a view and
     * animationData present. After that, the flip, tracking and interaction steps match
     * onToggleClicked, with metaData or an empty string passed as the source id.
     */
    @JvmStatic
    fun onBookmarkClicked(button: ZButton?, toggleButtonData: ToggleButtonData, interaction: RestaurantInteractionImpl?, metaData: String?, animationView: ZLottieAnimationView?) {
        if (!toggleButtonData.isSelected && animationView != null && toggleButtonData.animationData != null) {
            animationView.visibility = View.VISIBLE
            val url = toggleButtonData.animationData?.url
            // One known url is served from the bundled raw bookmark animation instead of being
            // fetched. Any other non-null url is loaded with setAnimationFromUrl, and a null url
            // leaves the current animation in place.
            when (url) {
                "https://cdn.example/data/file_assets/cc81da446f50d34dfae5ad8deb0dfd051636711883.json" -> {
                    animationView.setAnimation(R.raw.bookmark)
                }
                else -> {
                    url?.let { animationView.setAnimationFromUrl(it) }
                }
            }
            // playAnimation runs after the animation is set, so the play uses the newly chosen
            // asset.
            animationView.playAnimation()
        } else {
            AtomicInitHolder.provider?.getTracker()
        }

        toggleButtonData.isSelected = !toggleButtonData.isSelected
        val extraParams = mutableMapOf<String, Int>()
        AtomicInitHolder.provider?.let {
            it.getTracker()
            extraParams["var1"] = if (toggleButtonData.isSelected) 1 else 0
        }
        AtomicInitHolder.provider?.let {
            it.getTracker()
            toggleButtonData.trackingDataList?.let { list ->
                // Sends the tap tracking events in the background
                @Suppress("UNCHECKED_CAST")
                GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(list, "tap", extraParams, null) as suspend CoroutineScope.() -> Unit)
            }
        }
        interaction?.onToggleInteracted(toggleButtonData, metaData.orEmpty())
    }
}
