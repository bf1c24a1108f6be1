/*
 * Shows story campaigns in a ViewPager2 and keeps the pager, the view model's shared UI state and
 * the status bar in step. onViewCreated binds the three child views, may play a zoom-in entry,
 * saves the current status bar color and starts its observers. The stories assets are only
 * observed once the fragment's transition animation ends. Swipes write the new page into
 * viewModel.uiState, and campaign changes in that state move the pager, or close the screen when
 * the index is -1. onDestroyView clears the shared thumbnail cache, restores the saved color and
 * reports how long the screen was open.
 */
package com.application.services.partner.ui.fragments.stories

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.MultiLayoutBinding
import com.application.services.partner.network.thumbnail.MemoryCache
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.viewmodels.StoriesViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.ViewUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CampaignsFragment : BaseFragment(R.layout.campaign_fragment) {

    /**
     * Scoped to this fragment and built through ViewModelFactory with the fragment's context.
     */
    val viewModel: StoriesViewModel by viewModels {
        ViewModelFactory(requireContext())
    }

    /**
     * Captured before this screen changes the status bar, so that a null color from the view model
     * and onDestroyView can put it back; stays null when there was no activity window.
     */
    private var statusBarColor: Int? = null

    /**
     * Set only when all three child views are found, and cleared in onDestroyView.
     */
    var binding: MultiLayoutBinding? = null

    /**
     * Taken when the instance is constructed, not when its view is created, so the reported
     * duration includes the time before the view appears.
     */
    private val startTime = System.currentTimeMillis()

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // A resource that cannot be loaded, such as nextAnim 0, throws here; the result is then
        // null and no listener is attached.
        val animation = try {
            AnimationUtils.loadAnimation(activity, nextAnim)
        } catch (e: Exception) {
            null
        }
        animation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The animation can end after the view is gone, and viewLifecycleOwner throws
                // without a view.
                if (view != null) {
                    viewModel.storiesAssets.observe(viewLifecycleOwner, Observer(StoriesStateObserver(this@CampaignsFragment)))
                }
            }
        })
        return animation
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cache lives in the companion, so this clears thumbnails for every instance, not just
        // this one.
        memoryCache.thumbnailCache.evictAll()
        statusBarColor?.let {
            ViewUtils.changeStatusBarIconColor(this, it, !ViewUtils.isDarkMode(MerchantApp.getAppContext()))
        }
        // Elapsed time is sent in whole seconds, truncated: 95,400 ms gives "95".
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "source_story_campaign_Screen_closed",
                AppPreferences.getTabId(),
                sourceScreen,
                ((System.currentTimeMillis() - startTime) / 1000).toString()
            )
        ).send()
        binding = null
    }

    val sourceScreen by lazy {
        arguments?.getString("arg_source_screen")
    }

    /**
     * A missing key yields -1; the value is null only when the fragment has no arguments bundle.
     */
    val campaignId by lazy {
        arguments?.getInt("arg_campaign_id", -1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bind the views by hand and fail the way generated bindings do when one is missing
        var missingId = R.id.ncv
        val noContentView = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
        if (noContentView != null) {
            missingId = R.id.progress_bar
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            if (progressBar != null) {
                missingId = R.id.view_pager
                val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, R.id.view_pager)
                if (viewPager != null) {
                    binding = MultiLayoutBinding(view as ConstraintLayout, noContentView, progressBar, viewPager, 0)
                    // -1 means newInstance received a null campaignId.
                    if (campaignId == -1) {
                        view.pivotX = 100f
                        view.pivotY = 100f
                        // Posted so that width and height are measured before they are used as
                        // start offsets.
                        view.post {
                        val scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.0f, 1.0f).setDuration(200)
                        val scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.0f, 1.0f).setDuration(200)
                        // Starts one full width left and one full height up, so together with the
                        // 0-to-1 scale the view grows into place over 200 ms.
                        val translateX = ObjectAnimator.ofFloat(view, "translationX", -view.width.toFloat(), 0.0f).setDuration(200)
                        val translateY = ObjectAnimator.ofFloat(view, "translationY", -view.height.toFloat(), 0.0f).setDuration(200)
                        val animatorSet = AnimatorSet()
                        animatorSet.playTogether(scaleX, scaleY, translateX, translateY)
                        animatorSet.start()
                        animatorSet.addListener(CampaignsAnimatorListener(this))
                        }
                    }

                    statusBarColor = activity?.window?.statusBarColor
                    viewModel.statusBarColorLiveData.observe(viewLifecycleOwner) { color ->
                        // -1 leaves the status bar as it is, null restores the original color
                        if (color == null || color != -1) {
                            if (color == null) {
                                statusBarColor?.let {
                                    ViewUtils.changeStatusBarIconColor(this, it, !ViewUtils.isDarkMode(MerchantApp.getAppContext()))
                                }
                            } else {
                                // The third argument is true for dark colors: black (luminance
                                // 0.0) gives true, white (1.0) gives false.
                                ViewUtils.changeStatusBarIconColor(this, color, ColorUtils.calculateLuminance(color) < 0.5)
                            }
                        }
                    }

                    val stories = viewModel.uiState.asStateFlow()
                    val lifecycleOwner = viewLifecycleOwner
                    // Only TYPE_CAMPAIGN changes are acted on; other change types are ignored.
                    val collector = FlowCollector<StoryUiState> {
                        it.apply {
                            when (changeType) {
                                ChangeType.TYPE_CAMPAIGN -> {
                                    // setCurrentItem fires onPageSelected, and the position check
                                    // there stops the change from being written back to the state.
                                    if (currentCampaign == -1) activity?.onBackPressed() else (binding?.tertiaryView as ViewPager2?)?.setCurrentItem(currentCampaign)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                    lifecycleOwner.lifecycleScope.launch {
                        // Collection stops below STARTED and restarts on return; the StateFlow
                        // then delivers its latest value again, so the last campaign change is
                        // reapplied.
                        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                            stories.collect(collector)
                        }
                    }
                    (binding?.tertiaryView as ViewPager2?)?.offscreenPageLimit = 1
                    (binding?.tertiaryView as ViewPager2?)?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            // Every page selection resets the status bar to sushi_black, whatever
                            // the view model last set.
                            val color = ResourceUtils.mContext.resources.getColor(R.color.sushi_black, ResourceUtils.mContext.theme)
                            ViewUtils.changeStatusBarIconColor(this@CampaignsFragment, color, false)
                            // Writes only when the position differs, so a page move caused by the
                            // state does not emit a second, identical change.
                            if (viewModel.uiState.asStateFlow().value.currentCampaign != position) {
                                viewModel.uiState.update {
                                    it.copy(
                                            0,
                                            currentCampaign = position,
                                            changeType = ChangeType.TYPE_CAMPAIGN
                                    )
                                }
                            }
                        }
                    })
                    // Pairs with the closing event in onDestroyView, which adds the elapsed
                    // seconds.
                    AnalyticsEvent(
                        "screen_impression",
                        arrayOf("source_story_campaign_Screen", AppPreferences.getTabId(), sourceScreen)
                    ).send()
                    return
                }
            }
        }
        // Reached only when one of the lookups above returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    companion object {
        /**
         * Created once on first use and shared by all instances of the fragment.
         */
        val memoryCache: MemoryCache by lazy {
            MemoryCache()
        }

        fun newInstance(campaignId: Int?, sourceScreen: String?): CampaignsFragment {
            val fragment = CampaignsFragment()
            val bundle = Bundle()
            bundle.putString("arg_source_screen", sourceScreen)
            // Leaving the key out makes campaignId read as -1, which plays the entry animation.
            if (campaignId != null) {
                bundle.putInt("arg_campaign_id", campaignId)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
