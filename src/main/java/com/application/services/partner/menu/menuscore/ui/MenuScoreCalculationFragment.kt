/*
 * Shows the menu score "calculating" screen: it inflates the layout, checks that every required
 * child view exists and wraps them in bindings, then fills the screen from the details response
 * passed in the arguments. `onCreateView` must store `binding` before `onViewCreated` runs,
 * because every UI step after that goes through `binding?` and is skipped when it is null. From
 * `calculationScreenData`, `onViewCreated` sets the title, plays an optional Lottie animation from
 * a URL and posts a `ScoreDelayRunnable` on `handler` after the response's delay. `onDestroyView`
 * clears the binding and removes all pending `handler` work, so nothing posted here runs after the
 * view is gone.
 */
package com.application.services.partner.menu.menuscore.ui

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.menu.catalogue.ui.fragment.BackClickListener
import com.application.services.partner.menu.catalogue.ui.fragment.ScoreDelayRunnable
import com.application.services.partner.menu.databinding.MenuScoreViewBinding
import com.application.services.partner.menu.databinding.ServiceItemBinding
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreDetailsResponse
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.CircularArcProgressView
import com.application.services.uikit.utils.ResourceUtils2
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.zomato.sushilib.atoms.textviews.SushiTextView

class MenuScoreCalculationFragment : BaseFragment() {
    private var binding: ServiceItemBinding? = null
    private var detailsResponse: MenuScoreDetailsResponse? = null
    /**
     * The no-argument `Handler` constructor binds to the Looper of the thread that constructs the
     * fragment; it is the only place the delayed runnable is queued.
     */
    private val handler = Handler()
    /**
     * Filled in `onViewCreated` and sent as the first parameter of the impression event.
     */
    private var sourceScreen: String? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        _savedInstanceState: Bundle?
    ): View {
        // Inflated with `attachToRoot` false, so `container` only supplies layout params and the
        // returned root is attached by the fragment machinery.
        val view = inflater.inflate(R.layout.fragment_menu_score_calculation, container, false)
        // id of the view that is looked up last, reported when it is missing
        var missingId = R.id.menuScoreCalLottieView
        // Views are checked in a fixed order: Lottie view, score view, the score view's three
        // children, toolbar, then title. `missingId` is advanced before each lookup, so an
        // exception names the first absent view; for example, if the Lottie view exists but
        // `menuScoreView` does not, the message names `menuScoreView`.
        val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.menuScoreCalLottieView)
        if (lottieView != null) {
            missingId = R.id.menuScoreView
            val scoreView = ViewBindings.findChildViewById<View>(view, R.id.menuScoreView)
            if (scoreView != null) {
                // The score view's children are searched inside `scoreView`, not the root. They
                // are tracked in a separate id whose name is resolved through `scoreView`'s
                // resources.
                var missingScoreId = R.id.menuScoreProgressView
                val progressView =
                    ViewBindings.findChildViewById<CircularArcProgressView>(scoreView, R.id.menuScoreProgressView)
                if (progressView != null) {
                    missingScoreId = R.id.tvMenuScore
                    val tvMenuScore = ViewBindings.findChildViewById<SushiTextView>(scoreView, R.id.tvMenuScore)
                    if (tvMenuScore != null) {
                        missingScoreId = R.id.tvYourMenuScoreTitle
                        val tvYourMenuScoreTitle =
                            ViewBindings.findChildViewById<SushiTextView>(scoreView, R.id.tvYourMenuScoreTitle)
                        if (tvYourMenuScoreTitle != null) {
                            // Requires the score view's root in the layout to be a
                            // `ConstraintLayout`; otherwise the cast throws `ClassCastException`,
                            // not the missing-view error.
                            val menuScoreView = MenuScoreViewBinding(
                                scoreView as ConstraintLayout,
                                progressView,
                                tvMenuScore,
                                tvYourMenuScoreTitle,
                                2
                            )
                            missingId = R.id.tbMenuScoreCalc
                            val toolbar = ViewBindings.findChildViewById<Toolbar>(view, R.id.tbMenuScoreCalc)
                            if (toolbar != null) {
                                missingId = R.id.tvMenuScoreCalcTitle
                                val titleView =
                                    ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvMenuScoreCalcTitle)
                                if (titleView != null) {
                                    val newBinding = ServiceItemBinding(
                                        view as ConstraintLayout,
                                        lottieView,
                                        menuScoreView,
                                        toolbar,
                                        titleView,
                                        2
                                    )
                                    // Assigned only when every lookup succeeded, so a non-null
                                    // `binding` always holds all five views.
                                    binding = newBinding
                                    return newBinding.root
                                }
                            }
                            // Reached when the toolbar or the title is missing; `missingId` then
                            // holds whichever of the two failed.
                            throw NullPointerException(
                                "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
                            )
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: ".plus(scoreView.resources.getResourceName(missingScoreId))
                )
            }
        }
        // Reached when the Lottie view or the score view is missing.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onDestroyView() {
        binding = null
        // A `null` token removes every pending callback and message, so the delayed runnable
        // cannot fire against a destroyed view.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the intro screen's name when the caller passed no source.
        sourceScreen = arguments?.getString("arg_source_screen")
            ?: "menu_score_intro_screen"
        // This local shadows the field; the field is written only when the argument is present, so
        // a missing argument leaves any earlier value untouched.
        val detailsResponse= arguments?.getParcelable<MenuScoreDetailsResponse>("arg_menu_score_detail_response")
        if(detailsResponse != null) {
            this.detailsResponse = detailsResponse
            binding?.apply {
                tbMenuScoreCalc.navigationIcon =
                    ResourceUtils2.mContext.resources.getDrawable(
                        com.application.services.partner.R.drawable.ic_back_arrow,
                        ResourceUtils2.mContext.theme
                    )
                tbMenuScoreCalc.setNavigationOnClickListener(
                    BackClickListener(
                        this@MenuScoreCalculationFragment,
                        6
                    )
                )
                // With no `calculationScreenData`, no title, animation or delayed runnable is set
                // up, but the impression event below is still sent.
                detailsResponse.calculationScreenData?.let { calculationScreenData ->
                    tvMenuScoreCalcTitle.text = calculationScreenData.title
                    val animationUrl=calculationScreenData.animationUrl
                    // A null or blank URL leaves the Lottie view with whatever visibility the
                    // layout gives it.
                    if(!animationUrl.isNullOrBlank()){
                        menuScoreCalLottieView.visibility = View.VISIBLE
                        menuScoreCalLottieView.setAnimationFromUrl(animationUrl)
                        menuScoreCalLottieView.playAnimation()
                    }
                    // `postDelayed` takes milliseconds, so a delay of 3000 runs the runnable about
                    // 3 s later unless `onDestroyView` removes it first; 0 runs it as soon as the
                    // main queue allows.
                    handler.postDelayed(
                        ScoreDelayRunnable(this@MenuScoreCalculationFragment, 4),
                        calculationScreenData.delay
                    )
                }
            }

            //send events
            AnalyticsEvent2(
                "menu_score_calculating_impression",
                arrayOf(
                    sourceScreen,
                    AppPreferences.getResId()
                )
            ).send()
        }
        // The Elvis expression is used only for its side effect: the Crashlytics log is written
        // only when the argument was missing.
        detailsResponse ?: FirebaseCrashlytics.getInstance()
            .log("Menu score details argument data not received in MenuScoreCalculationFragment")
    }
}
