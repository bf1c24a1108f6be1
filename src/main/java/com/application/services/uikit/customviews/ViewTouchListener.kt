/*
 * Sends touch events from many unrelated views and screens through one listener. The integer
 * `type` passed at construction picks the branch, and each branch casts `target` to the class it
 * expects. A `target`/`type` pair that doesn't match throws `ClassCastException` at the cast, and
 * most branches also throw on a null event because of `!!`. Each branch changes something on its
 * target (text colour, a flag, focus, story playback, the carousel item) and returns whether the
 * event is consumed. Branch 5 keeps state across events: `ACTION_DOWN` stores `startY` and
 * `touchDownY` on the fragment, and the later `ACTION_MOVE` and `ACTION_UP` compare against them.
 */
package com.application.services.uikit.customviews

import android.graphics.Color
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager

import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.google.android.material.search.SearchView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.login.LoginActivity
import com.zeus.ui.ZeusActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zcommons.zStories.data.ZStoryType4Data
import com.zomato.commons.helpers.ActivityHelper
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.dropdown.MultiSelectDropdownSnippet
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.CarouselGalleryView
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvDataItem
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Touch listener shared by several views; [type] selects the behaviour and [target] is the
 * view or screen it acts on.
 */
class ViewTouchListener(val target: Any, val type: Int) : View.OnTouchListener {

    /**
     * Returning true consumes the event, so the view's own `onTouchEvent` and click handling don't
     * run; returning false lets the view carry on as normal.
     */
    override fun onTouch(view: View?, motionEvent: MotionEvent?): Boolean {
        when (type) {
            0 -> {
                val iconFontTextView = target as IconFont

                // A null view consumes the event without changing any colour.
                view ?: return true

                when (motionEvent!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // Pressed state: same colour drawn at 70% alpha
                        val hsv = FloatArray(3)
                        // The default colour goes through HSV and is rebuilt with alpha `(255 *
                        // 0.7f).toInt()` = 178 (178.5 truncated), so the pressed colour ignores
                        // whatever alpha the default colour had.
                        Color.colorToHSV(iconFontTextView.defaultColor, hsv)
                        hsv[2] *= 1.0f
                        iconFontTextView.setTextColor(Color.HSVToColor((255 * 0.7f).toInt(), hsv))
                    }
                    // Any finger movement restores the default colour at once, but a later
                    // `ACTION_UP` still performs the click.
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                        iconFontTextView.setTextColor(iconFontTextView.defaultColor)
                    }
                    MotionEvent.ACTION_UP -> {
                        iconFontTextView.setTextColor(iconFontTextView.defaultColor)
                        // Because this branch returns true, the view never clicks by itself, so
                        // the click has to be fired here for its `OnClickListener` to run.
                        view.performClick()
                    }
                }

                return true
            }
            1 -> {
                val searchView = target as SearchView

                // This runs on every action, not only on press, and only when the search view's
                // soft input mode is exactly `SOFT_INPUT_ADJUST_NOTHING`.
                if (searchView.softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING) {
                    searchView.clearFocusAndHideKeyboard()
                }

                // Returning false lets the search view still handle the touch itself.
                return false
            }
            2 -> {
                val stepperView = target as HPStepperView

                // The `touched` flag is cleared only when the gesture ends or is cancelled; press
                // and move events leave it unchanged.
                if (motionEvent!!.action == MotionEvent.ACTION_UP || motionEvent.action == MotionEvent.ACTION_CANCEL) {
                    stepperView.touched = false
                }

                return false
            }
            3 -> {
                val loginActivity = target as LoginActivity

                // Every event is forwarded to the activity's gesture detector, and returning true
                // keeps the touched view from seeing any of them.
                loginActivity.gestureDetector.onTouchEvent(motionEvent!!)
                return true
            }
            4 -> {
                val zeusActivity = target as ZeusActivity

                // The activity is passed to `ActivityHelper.finishAll` on the first event of any
                // kind, and false is returned so the view still gets that event.
                ActivityHelper.finishAll(zeusActivity)

                return false
            }
            5 -> {
                val zStoryFragmentType4 = target as ZStoryFragmentType4

                // The view handles the event before any story logic, and it is called even with a
                // null event; a null event then ends the branch as consumed.
                view?.onTouchEvent(motionEvent)

                motionEvent ?: return true

                when (motionEvent.action) {
                    MotionEvent.ACTION_UP -> {
                        // `y` is relative to the view, the same frame as `touchDownY`, so the two
                        // can be compared for the tap check below.
                        val yAxis = motionEvent.y
                        // When the story has just loaded, the first release only clears
                        // `isLoaded`, shows the bottom controls and resumes playback; the
                        // tap-toggle branch runs only on later releases.
                        if (zStoryFragmentType4.isLoaded) {
                            zStoryFragmentType4.isLoaded = false
                            zStoryFragmentType4.binding.bottomContainer.root.visibility = View.VISIBLE

                            // Each optional control is shown only when its data is non-null. `run`
                            // returns `Unit` in that case, so the elvis hides the control only
                            // when the data is null.
                            zStoryFragmentType4.storyData?.rightIconsContainer?.toggleButtonContainer?.toggleButtonData?.run {
                                zStoryFragmentType4.binding.bookmarkContainer.visibility = View.VISIBLE
                            } ?: run {
                                zStoryFragmentType4.binding.bookmarkContainer.visibility = View.GONE
                            }

                            zStoryFragmentType4.storyData?.rightIconsContainer?.moreIcon?.run {
                                zStoryFragmentType4.binding.bottomRightMore.visibility = View.VISIBLE
                            } ?: run {
                                zStoryFragmentType4.binding.bottomRightMore.visibility = View.GONE
                            }

                            zStoryFragmentType4.storyData?.rightIconsContainer?.shareIcon?.run {
                                zStoryFragmentType4.binding.bottomRightShare.visibility = View.VISIBLE
                            } ?: run {
                                zStoryFragmentType4.binding.bottomRightShare.visibility = View.GONE
                            }

                            zStoryFragmentType4.storyData?.muteIcon?.run {
                                zStoryFragmentType4.binding.volumeIcon.visibility = View.VISIBLE
                            } ?: run {
                                zStoryFragmentType4.binding.volumeIcon.visibility = View.GONE
                            }

                            // Story touch is re-enabled and unpaused before the progress animator
                            // and video resume.
                            zStoryFragmentType4.storyListener?.setTouchEnabled(true)
                            zStoryFragmentType4.storyListener?.setPaused(false)

                            if (zStoryFragmentType4.progressAnimator?.isPaused == true) {
                                zStoryFragmentType4.progressAnimator?.resume()
                            }

                            zStoryFragmentType4.videoHandler?.playVideo()
                        } else if (kotlin.math.abs(zStoryFragmentType4.touchDownY - yAxis) <= ResourceUtils.getDimen(R.dimen.size_32)) {
                            // A tap (no vertical drag) on a video story toggles auto play
                            val items = zStoryFragmentType4.fragmentData?.storiesList?.get(0)
                            // The media is read from the first entry of `storiesList` (index 0),
                            // not from the current index.
                            val payload = items?.data as? ZStoryType4Data
                            val media = payload?.media

                            // Only network video toggles auto-play; a tap on any other media, or
                            // with null data, does nothing.
                            if (media?.mediaData is NetworkVideoData) {
                                val currentIndex = zStoryFragmentType4.storyListener?.getCurrentIndex()

                                // The tap flips the auto-play setting. If it was on, the video
                                // pauses and `var4` is logged as true; if it was off, the video
                                // plays and `var4` is logged as false, so `var4` records the
                                // setting before the tap.
                                if (VideoPreferences.autoPlay) {
                                    zStoryFragmentType4.updateOverlayIcon(false)
                                    VideoPreferences.autoPlayStore.setAutoPlay(false)
                                    zStoryFragmentType4.videoHandler?.pauseVideo()

                                    // The event is tracked only when a provider exists and the
                                    // tracking list is non-null. It is launched on `GlobalScope`
                                    // with `Dispatchers.Default`, so it runs off the main thread
                                    // and is not cancelled with the fragment.
                                    val provider = AtomicInitHolder.provider
                                    if (provider != null) {
                                        provider.getTracker()
                                        val trackingHolder = BaseTrackingData.Companion.trackingHolder(zStoryFragmentType4.storyData?.trackingDataList)
                                        // A null current index is logged as 0.
                                        val map = hashMapOf("var3" to (currentIndex ?: 0), "var4" to true)
                                        trackingHolder.trackingDataList?.run {
                                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(this, "tap5", map, null))
                                        }
                                    }
                                } else {
                                    zStoryFragmentType4.updateOverlayIcon(true)
                                    VideoPreferences.autoPlayStore.setAutoPlay(true)
                                    zStoryFragmentType4.videoHandler?.playVideo()

                                    val provider = AtomicInitHolder.provider
                                    if (provider != null) {
                                        provider.getTracker()
                                        val trackingHolder = BaseTrackingData.Companion.trackingHolder(zStoryFragmentType4.storyData?.trackingDataList)
                                        val map = hashMapOf("var3" to (currentIndex ?: 0), "var4" to false)
                                        trackingHolder.trackingDataList?.run {
                                            GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(this, "tap5", map, null))
                                        }
                                    }
                                }
                            }
                        }
                    }
                    MotionEvent.ACTION_DOWN -> {
                        motionEvent.rawX
                        // Screen Y (`startY`) is used for the drag-to-dismiss check and
                        // view-relative Y (`touchDownY`) for the tap check on release.
                        zStoryFragmentType4.startY = motionEvent.rawY
                        zStoryFragmentType4.touchDownY = motionEvent.y
                    }
                    MotionEvent.ACTION_MOVE -> {
                        // Dragging down on the first story dismisses the screen
                        val distance = zStoryFragmentType4.startY - motionEvent.rawY

                        if (!(zStoryFragmentType4.startY > motionEvent.rawY) && distance < -20.0) {
                            val currentIndex = zStoryFragmentType4.storyListener?.getCurrentIndex()
                            // Dismissal happens only while the first story (index 0) is showing; a
                            // downward drag on any other story is ignored.
                            if (currentIndex != null && currentIndex == 0) {
                                val provider = AtomicInitHolder.provider
                                if (provider != null) {
                                    provider.getTracker()
                                    val trackingHolder = BaseTrackingData.Companion.trackingHolder(zStoryFragmentType4.storyData?.trackingDataList)
                                    val map = hashMapOf("var3" to currentIndex)
                                    trackingHolder.trackingDataList?.run {
                                        GlobalScope.launch(Dispatchers.Default, block = AtomicTrackingEvent(this, "page_dismiss", map, null))
                                    }
                                }

                                // `takeIf { it.isAdded }` gives a null activity when the fragment
                                // is detached, which skips the finish.
                                val activity = zStoryFragmentType4.takeIf { it.isAdded }?.activity

                                // The `isFinishing` check keeps later move events in the same drag
                                // from finishing the activity again. The exit uses a fade-in with
                                // a slide-out to the bottom.
                                if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                                    activity.finish()
                                    activity.overridePendingTransition(R.anim.fade_in, R.anim.slide_out_bottom)
                                }
                            }
                        }
                    }
                }

                // Every story event is consumed after the view has already handled it above.
                return true
            }
            6 -> {
                val iconFontTextView = target as ZIconFontTextView

                view ?: return true

                when (motionEvent!!.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // The pressed colour comes from `ViewUtils2.blendColor` applied to the
                        // default colour; the rest of this branch matches branch 0.
                        iconFontTextView.setTextColor(ViewUtils2.blendColor(1.0f, 0.7f, iconFontTextView.defaultColor))
                    }
                    MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL -> {
                        iconFontTextView.setTextColor(iconFontTextView.defaultColor)
                    }
                    MotionEvent.ACTION_UP -> {
                        iconFontTextView.setTextColor(iconFontTextView.defaultColor)
                        view.performClick()
                    }
                }

                return true
            }
            7 -> {
                val multiSelectDropdownSnippet = target as MultiSelectDropdownSnippet

                // Each event asks the parent not to intercept, so a scrolling ancestor can't take
                // over the gesture while the field is touched; the request is lifted on
                // `ACTION_UP`.
                multiSelectDropdownSnippet.containerView?.parent?.requestDisallowInterceptTouchEvent(true)

                if (motionEvent!!.action == MotionEvent.ACTION_UP) {
                    multiSelectDropdownSnippet.containerView?.parent?.requestDisallowInterceptTouchEvent(false)

                    // If the snippet isn't focused when the finger lifts, its edit text takes
                    // focus and the cursor moves to the end. A missing edit text gives length 0.
                    if (!multiSelectDropdownSnippet.hasFocus()) {
                        multiSelectDropdownSnippet.inputLayout?.editText?.requestFocus()
                        multiSelectDropdownSnippet.inputLayout?.editText?.setSelection(
                            multiSelectDropdownSnippet.inputLayout?.editText?.length() ?: 0
                        )
                    }
                }

                // Returning false lets the edit text handle the touch itself.
                return false
            }
            else -> {
                // Every `type` outside 0–7 lands here.
                val carouselGalleryView = target as CarouselGalleryView

                if (motionEvent!!.action == MotionEvent.ACTION_UP) {
                    var carouselGalleryRvDataItem: ZCarouselGalleryRvDataItem? = null

                    val dataItems = carouselGalleryView.data?.items
                    // The item at `currentPage` is tried first.
                    carouselGalleryRvDataItem = dataItems?.run {
                        ListUtils2.getItemAt(carouselGalleryView.currentPage, this) as ZCarouselGalleryRvDataItem?
                    }

                    // Fall back to the first item
                    if (carouselGalleryRvDataItem == null) {
                        val firstDataItem = carouselGalleryView.data?.items
                        // If that lookup gives null, index 0 is used instead.
                        carouselGalleryRvDataItem = firstDataItem?.run {
                            ListUtils2.getItemAt(0, this) as ZCarouselGalleryRvDataItem?
                        }
                    }

                    carouselGalleryRvDataItem?.run {
                        // The click is reported only when an item was found and
                        // `interaction.get()` returns a non-null listener.
                        carouselGalleryView.interaction?.get()?.onCarouselGalleryItemClicked(this)
                    }
                }

                // All events are consumed; only `ACTION_UP` does anything.
                return true
            }
        }
    }
}
