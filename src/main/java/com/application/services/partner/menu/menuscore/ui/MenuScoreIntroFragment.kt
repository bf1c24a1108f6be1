/*
 * Shows the menu score intro screen: it inflates the layout, checks that every required view
 * exists, and keeps the used ones in a `MenuScoreIntroBinding`. `onViewCreated` routes the view
 * model's screen events to `IntroStateHandler`, sets the toolbar's back action, starts
 * `observeUiState`, and sends an impression event. `observeUiState` watches the details LiveData.
 * Each emission shows or hides the progress overlay according to whether the status is LOADING. On
 * SUCCESS it loads the top image, renders the markdown intro text off the main thread and reveals
 * only the buttons whose text is non-blank; on ERROR it shows a toast. `onCalculateLaterTap`
 * records that the score was not calculated and navigates back.
 */
package com.application.services.partner.menu.menuscore.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.Resource
import com.application.services.partner.menu.databinding.MenuScoreIntroBinding
import com.application.services.partner.menu.menuscore.ui.model.MenuScoreIntro
import com.application.services.partner.menu.menuscore.ui.viewmodel.MenuScoreIntroViewModel
import com.application.services.partner.menu.MenuScoreViewModelFactory
import com.application.services.partner.menu.catalogue.ui.fragment.IntroBackClickListener
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.markdown.MarkdownParser
import com.application.services.partner.zmfeaturemenu.R
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.databinding.CountCardBinding
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MenuScoreIntroFragment : BaseFragment() {
    private var binding: MenuScoreIntroBinding? = null
    private var sourceScreen: String? = null
    /**
     * `lazy` defaults to synchronized mode, so the parser can be created on the first `render`
     * call, which runs on a `Dispatchers.Default` thread.
     */
    private val markdownParser by lazy {
        MarkdownParser()
    }

    /**
     * First touched in `onViewCreated`; `requireContext` throws if the fragment is not attached.
     * The provider is keyed to this fragment, so the same view model instance is returned for as
     * long as the fragment's ViewModelStore lives.
     */
    val viewModel: MenuScoreIntroViewModel by lazy {
        val factory = MenuScoreViewModelFactory(
            requireContext().applicationContext,
        )
        ViewModelProvider(this, factory)[MenuScoreIntroViewModel::class.java]
    }

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        _savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_menu_score_intro, container, false)
        // id of the view that is looked up last, reported when it is missing
        var missingId = R.id.btnNegative
        // Lookups run in a fixed order, and `missingId` is updated before each one so the
        // exception below names the first missing view. The progress bar and the bottom separator
        // are only checked for presence; they are not kept in the binding.
        val btnNegative = ViewBindings.findChildViewById<SushiButton>(view, R.id.btnNegative)
        if (btnNegative != null) {
            missingId = R.id.btnPositive
            val btnPositive = ViewBindings.findChildViewById<SushiButton>(view, R.id.btnPositive)
            if (btnPositive != null) {
                missingId = R.id.flProgressBar
                val flProgressBar = ViewBindings.findChildViewById<FrameLayout>(view, R.id.flProgressBar)
                if (flProgressBar != null) {
                    missingId = R.id.ivTop
                    val ivTop = ViewBindings.findChildViewById<ImageView>(view, R.id.ivTop)
                    if (ivTop != null) {
                        missingId = R.id.ncv
                        val ncv = ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
                        if (ncv != null) {
                            missingId = R.id.progressBar
                            if (ViewBindings.findChildViewById<ProgressBar>(view, R.id.progressBar) != null) {
                                missingId = R.id.separatorBottom
                                if (ViewBindings.findChildViewById<LineSeparator>(view, R.id.separatorBottom) != null) {
                                    missingId = R.id.tbMenuScoreIntro
                                    val tbMenuScoreIntro =
                                        ViewBindings.findChildViewById<Toolbar>(view, R.id.tbMenuScoreIntro)
                                    if (tbMenuScoreIntro != null) {
                                        missingId = R.id.tipInfoOne
                                        val tipInfoOneView =
                                            ViewBindings.findChildViewById<View>(view, R.id.tipInfoOne)
                                        if (tipInfoOneView != null) {
                                            // `bind` on an included card does its own child
                                            // lookups and can throw on its own if the included
                                            // layout lacks them.
                                            val tipInfoOne = CountCardBinding.bind(tipInfoOneView)
                                            missingId = R.id.tipInfoTwo
                                            val tipInfoTwoView =
                                                ViewBindings.findChildViewById<View>(view, R.id.tipInfoTwo)
                                            if (tipInfoTwoView != null) {
                                                val tipInfoTwo = CountCardBinding.bind(tipInfoTwoView)
                                                missingId = R.id.tvTitle
                                                val tvTitle =
                                                    ViewBindings.findChildViewById<SushiTextView>(view, R.id.tvTitle)
                                                if (tvTitle != null) {
                                                    // Requires the inflated root to be a
                                                    // `ConstraintLayout`; otherwise the cast throws
                                                    // instead of reporting a missing view.
                                                    val rootLayout = view as ConstraintLayout
                                                    binding = MenuScoreIntroBinding(
                                                        rootLayout,
                                                        btnNegative,
                                                        btnPositive,
                                                        flProgressBar,
                                                        ivTop,
                                                        ncv,
                                                        tbMenuScoreIntro,
                                                        tipInfoOne,
                                                        tipInfoTwo,
                                                        tvTitle
                                                    )
                                                    return rootLayout
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The single exit for any missing view; `missingId` holds the last id that was looked up.
        throw NullPointerException(
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingId))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views between `onDestroyView` and a later
        // `onCreateView`.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to the menu screen's name when the caller passed no source.
        sourceScreen = arguments?.getString("arg_source_screen") ?: "menu_screen"
        // Observed with `viewLifecycleOwner`, so the observer is removed when the view is
        // destroyed and re-added for each new view.
        viewModel.screenEvent.observe(viewLifecycleOwner, IntroStateHandler(this))
        binding?.tbMenuScoreIntro?.apply {
            navigationIcon =
                ResourceUtils2.mContext.resources.getDrawable(
                    com.application.services.partner.R.drawable.ic_back_arrow,
                    ResourceUtils2.mContext.theme
                )
            setNavigationOnClickListener(IntroBackClickListener(this@MenuScoreIntroFragment, 5))
        }
        // Must run after `onCreateView`, because it observes with `viewLifecycleOwner` and writes
        // through `binding`.
        observeUiState()
        AnalyticsEvent2(
            "menu_score_intro_impression",
            arrayOf(
                sourceScreen,
                AppPreferences.getResId()
            )
        ).send()
    }


    /**
     * Returns early when `intro` or its text is null, leaving the title as it is. Parsing runs on
     * `Dispatchers.Default`, and the assignment resumes on the caller's dispatcher; from
     * `lifecycleScope` that is the main thread.
     */
    private suspend fun bindIntroContent(
        introBinding: MenuScoreIntroBinding,
        intro: MenuScoreIntro?
    ) {
        val text = intro?.text ?: return
        val postProcessed = withContext(Dispatchers.Default) {
            markdownParser.render(text)
        }
        introBinding.tvTitle.text = postProcessed
    }

    /**
     * Stores the flag as false before going back, then sends the tap event using the
     * `sourceScreen` captured in `onViewCreated`.
     */
    fun onCalculateLaterTap() {
        AppPreferences.storeBoolean(
            "is_menu_score_calculated",
            false
        )
        activity?.onBackPressed()
        AnalyticsEvent2(
            "menu_score_intro_calculate_later_tap",
            arrayOf(
                sourceScreen,
                AppPreferences.getResId()
            )
        ).send()
    }

    // Observes the menu score details and updates the intro screen
    fun observeUiState() {
        // Runs for every emission, so the overlay becomes visible on LOADING and gone on any other
        // status, including SUCCESS and ERROR.
        viewModel.getMenuScoreDetails().observe(viewLifecycleOwner) { resource ->
            binding?.flProgressBar?.setVisibility(
                if (resource.status == Resource.ResourceStatus.LOADING) View.VISIBLE else View.GONE
            )

            when (resource.status) {
                Resource.ResourceStatus.SUCCESS -> {
                    // Handle success state
                    val detailResponse = resource.data
                    val intro = detailResponse?.intro
                    binding?.apply {
                        // On success, the back icon is swapped for the white variant; it replaces
                        // the one set in `onViewCreated`.
                        tbMenuScoreIntro.navigationIcon = ResourceUtils2.mContext.resources.getDrawable(
                            com.application.services.partner.R.drawable.ic_back_arrow_white,
                            ResourceUtils2.mContext.theme
                        )
                        // Loading image for the top section
                        ivTop.visibility = View.VISIBLE

                        // `ivTop` is made visible before loading, even when `intro` or its
                        // `imageUrl` is null; the same drawable is passed in both drawable slots.
                        ZImageLoader.load(
                            ivTop,
                            null,
                            intro?.imageUrl,
                            0,
                            null,
                            com.application.services.partner.R.drawable.bg_menu_item_image,
                            com.application.services.partner.R.drawable.bg_menu_item_image,
                            null,
                            true
                        )

                        // Launched so markdown parsing does not block the observer; the title is
                        // updated later, after the buttons below are set up.
                        lifecycleScope.launch {
                            bindIntroContent(this@apply, intro)
                        }

                        // Setup primary button
                        intro?.primaryButtonText?.takeIf { it.isNotBlank() }?.let {
                            btnPositive.text = it
                            ViewUtils2.setOnClick(btnPositive, OpenIntroPrimaryAction(this@MenuScoreIntroFragment))
                            btnPositive.visibility = View.VISIBLE
                        }

                        // Setup secondary button
                        intro?.secondaryButtonText?.takeIf { it.isNotBlank() }?.let {
                            btnNegative.text = it
                            ViewUtils2.setOnClick(btnNegative, OpenIntroSecondaryAction(this@MenuScoreIntroFragment))
                            btnNegative.visibility = View.VISIBLE
                        }
                    }
                }
                // The toast needs an attached context; when the fragment is detached, the error is
                // dropped. A null server message falls back to the generic string.
                Resource.ResourceStatus.ERROR -> {
                    // Show error message
                    context?.let {
                        ViewUtils2.showToast(
                            it,
                            resource.message ?: ResourceUtils2.mContext.resources.getString(
                                com.application.services.partner.R.string.something_went_wrong
                            )
                        )
                    }
                }
                else -> {
                }
            }
        }
    }

}
