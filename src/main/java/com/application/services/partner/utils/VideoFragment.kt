/*
 * Plays one video from the fragment's arguments in an ExoPlayer shown in a PlayerView, and
 * decorates the screen with optional parts: a toolbar title, primary and secondary buttons, a top
 * info row, a generic controller icon and a mute toggle. Each optional part appears only when its
 * argument is present. newInstance packs every input into the Bundle under fixed keys, and the
 * lazy properties read them back on first access, so keys must match in both places. onViewCreated
 * binds the views by hand, starts playback through playVideo, wires the listeners and fires an
 * impression event. The player and bindings live from onViewCreated to onDestroyView, while the
 * saved status bar color is restored in onDestroy.
 */
package com.application.services.partner.utils

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import com.application.services.partner.MerchantApp
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent
import com.application.services.partner.databinding.LeftImageTitleSubtitleBinding
import com.application.services.partner.databinding.PlayerControllerBinding
import com.application.services.partner.databinding.VideoFragmentBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.ZVideoConfig
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.snippet.model.clickaction.VideoActionTopButtonInfo
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.uikit.customviews.ZButton
import com.application.services.uikit.utils.BgConfigData
import com.application.services.uikit.utils.BgConfigHolder
import com.application.services.uikit.utils.ButtonData
import com.application.services.uikit.utils.IconData
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.google.common.collect.ImmutableList
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.Job

class VideoFragment : BaseFragment(R.layout.fragment_video), ListItemListener {
    /**
     * Set in onViewCreated and cleared in onDestroyView. Every use goes through ?., so code
     * running after the view is gone does nothing instead of throwing.
     */
    internal var binding: VideoFragmentBinding? = null
    /**
     * Controller binding built from the same root view as binding, and cleared with it in
     * onDestroyView.
     */
    private var iconBinding: PlayerControllerBinding? = null
    /**
     * Replaced on each playVideo call after the previous instance is released, and released again
     * in onDestroyView.
     */
    internal var player: ExoPlayer? = null
    /**
     * Status bar color captured when the view is created, so onDestroy can pass it back to
     * ViewUtils2.
     */
    private var savedStatusBarColor: Int? = null
    /**
     * Cancelled in onDestroyView if a caller has assigned it.
     */
    var loadJob: Job? = null

    /**
     * Null when the fragment has no arguments or the key was not passed.
     */
    internal val sourceScreen: String? by lazy {
        arguments?.getString("arg_source_screen")
    }
    /**
     * A null or blank source falls back to "replacement_offer_tracking", so sourceScreen "  "
     * gives that fallback. The activity is passed only if it is a ViewHost; otherwise null is
     * passed.
     */
    internal val presenter: ClickActionHandler by lazy {
        val source = sourceScreen?.takeIf { it.isNotBlank() } ?: "replacement_offer_tracking"
        ClickActionHandler(activity as? ViewHost, this, source)
    }

    /**
     * The typed getParcelable overload exists from API 33 (TIRAMISU). Older versions use the
     * deprecated form with a safe cast, so a value of another type yields null rather than a
     * ClassCastException. The other Parcelable properties repeat this pattern.
     */
    internal val videoConfig: ZVideoConfig? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("video", ZVideoConfig::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("video") as? ZVideoConfig
            }
        }
    }
    /**
     * Null when newInstance received no completeActionData.
     */
    internal val completeAction: ClickActionData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_video_complete_action", ClickActionData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("arg_video_complete_action") as? ClickActionData
            }
        }
    }
    /**
     * Its presence alone decides whether the top info row is visible in onViewCreated.
     */
    private val topButtonInfo: VideoActionTopButtonInfo? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_info", VideoActionTopButtonInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("arg_info") as? VideoActionTopButtonInfo
            }
        }
    }
    /**
     * When present, it makes the createOfferButton container visible and fills the secondary
     * button.
     */
    private val secondaryButtonData: ButtonData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("arg_secondary_button", ButtonData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("arg_secondary_button") as? ButtonData
            }
        }
    }
    override fun onItemClick(item: ListItem, position: Int) {

    }

    override fun onItemAction(item: ListItem, position: Int, action: String?) {

    }

    /**
     * A null url does nothing and keeps any current player. Otherwise the old player is released
     * first, so only one ExoPlayer instance is alive at a time. The MIME type is forced to MP4
     * whatever the URL ends with.
     */
    fun playVideo(url: String?) {
        if (url != null) {
            player?.release()
            val mediaItem = MediaItem.Builder()
                .setUri(Uri.parse(url))
                .setMimeType("application/mp4")
                .build()
            // prepare plus playWhenReady = true starts playback as soon as enough media has
            // buffered.
            player = ExoPlayer.Builder(requireContext()).build().also {
                it.setMediaItems(ImmutableList.of(mediaItem))
                it.prepare()
                it.playWhenReady = true
            }
            // The view must be re-pointed on every call because a new player instance is built
            // each time.
            binding?.videoPlayerView?.player = player
            // The progress bar is shown here; this method never hides it.
            binding?.progressBar?.isVisible = true
            // The listener goes on the fresh instance, so listeners do not pile up across repeated
            // calls.
            player?.addListener(VideoPlayerListener(this))

            binding?.videoPlayerView
                ?.setControllerVisibilityListener(
                    VideoVisibilityListener(this)
                )

            // Hides the controller 2000 ms later on the main thread. binding is read when the
            // delay ends, so if the view is destroyed by then the call does nothing.
            Handler(Looper.getMainLooper()).postDelayed({
                binding?.videoPlayerView?.hideController()
            }, 2000)

        }
    }


    /**
     * Read from "button_data". When present, it shows the bottom button with its text and optional
     * color.
     */
    private val primaryButtonData: ButtonData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("button_data", ButtonData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("button_data") as? ButtonData
            }
        }
    }

    /**
     * Restores the captured color using the app's current dark-mode state. This runs before
     * super.onDestroy.
     */
    override fun onDestroy() {
        savedStatusBarColor?.let { statusBarColor ->
            ViewUtils2.changeStatusBarIconColor(this, statusBarColor, ViewUtils2.isDarkMode(MerchantApp.getInstance()))
        }
        super.onDestroy()
    }


    /**
     * Releases the player and cancels the job after super, then drops both bindings so no view
     * references outlive the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        player?.release()
        loadJob?.cancel()

        this@VideoFragment.binding = null
        this@VideoFragment.iconBinding = null
    }

    /**
     * Pauses by clearing playWhenReady; the player and its position are kept until onDestroyView.
     */
    override fun onPause() {
        super.onPause()
        player?.playWhenReady = false

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read before anything in this method changes the window.
        savedStatusBarColor = activity?.window?.statusBarColor

        // The message carries the full resource name of the missing id, for example the entry name
        // for R.id.back.
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: ".plus(parent.resources.getResourceName(id)))

        // Bind the layout's views, failing on the first required id that is missing
        val back = ViewBindings.findChildViewById<ImageView>(view, R.id.back)
            ?: throw missingView(view, R.id.back)
        val bottomButton = ViewBindings.findChildViewById<ZButton>(view, R.id.bottom_button)
            ?: throw missingView(view, R.id.bottom_button)
        val createOfferButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.create_offer_button)
            ?: throw missingView(view, R.id.create_offer_button)
        val gradientContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.gradient_container)
            ?: throw missingView(view, R.id.gradient_container)
        val leftImageTitleSubtitle = ViewBindings.findChildViewById<View>(view, R.id.left_image_title_subtitle)
            ?: throw missingView(view, R.id.left_image_title_subtitle)
        val image = ViewBindings.findChildViewById<ImageView>(leftImageTitleSubtitle, R.id.image)
            ?: throw missingView(leftImageTitleSubtitle, R.id.image)
        val subtitle = ViewBindings.findChildViewById<SushiTextView>(leftImageTitleSubtitle, R.id.subtitle)
            ?: throw missingView(leftImageTitleSubtitle, R.id.subtitle)
        val title = ViewBindings.findChildViewById<SushiTextView>(leftImageTitleSubtitle, R.id.title)
            ?: throw missingView(leftImageTitleSubtitle, R.id.title)
        val leftImageTitleSubtitleBinding = LeftImageTitleSubtitleBinding(
            leftImageTitleSubtitle as ConstraintLayout,
            image,
            subtitle,
            title
        )
        // ncv is looked up only to require that it exists; its view is not kept in the binding.
        ViewBindings.findChildViewById<NoContentView>(view, R.id.ncv)
            ?: throw missingView(view, R.id.ncv)
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar)
            ?: throw missingView(view, R.id.progress_bar)
        val secondaryButton = ViewBindings.findChildViewById<ZButton>(view, R.id.secondary_button)
            ?: throw missingView(view, R.id.secondary_button)
        val tvToolbar = ViewBindings.findChildViewById<SushiTextView>(view, R.id.tv_toolbar)
            ?: throw missingView(view, R.id.tv_toolbar)
        val videoPlayerView = ViewBindings.findChildViewById<PlayerView>(view, R.id.video_player_view)
            ?: throw missingView(view, R.id.video_player_view)

        // Argument order must match the VideoFragmentBinding constructor. The cast requires the
        // root to be a ConstraintLayout.
        binding = VideoFragmentBinding(
            view as ConstraintLayout,
            back,
            bottomButton,
            createOfferButton,
            gradientContainer,
            leftImageTitleSubtitleBinding,
            progressBar,
            secondaryButton,
            tvToolbar,
            videoPlayerView
        )
        // Binds the controller views by searching the whole fragment root.
        iconBinding = PlayerControllerBinding.bind(view)

        // Tied to viewLifecycleOwner, so the listener is removed when the view is destroyed. The
        // callback body is empty.
        parentFragmentManager.setFragmentResultListener(
            "url_request",
            viewLifecycleOwner
        ) { _, _ ->
        }

        binding?.back?.let {
            ViewUtils2.setClickListener(it, BackClickListener(this))
        }

        // A null config or url makes playVideo a no-op, so the screen shows no player.
        val url = videoConfig?.url

        playVideo(url)

        // The container and the bottom button both become visible. The color is applied only when
        // buttonColor is non-null, so the button otherwise keeps its own default.
        primaryButtonData?.let {
            binding?.createOfferButton?.isVisible = true
            binding?.bottomButton?.apply {
                isVisible = true
                text = it.text
                it.buttonColor?.let { color -> setButtonColor(color) }
                ViewUtils2.setClickListener(
                    this,
                    VideoButtonClickHandler(
                        it,
                        this@VideoFragment
                    )
                )
            }
        }


        // The toolbar title is shown only when "page_title" was supplied.
        val pageTitle = arguments?.getString("page_title")
        pageTitle?.let {
            binding?.tvToolbar?.isVisible = true
            binding?.tvToolbar?.text = it
        }

        // The "right_icon" string becomes the icon on genericIcon: it is white, sized from
        // sushi_textsize_900, with spacing margins and a stroked background. Tapping it goes to
        // GenericIconClickHandler.
        arguments?.getString("right_icon")?.let {
            iconBinding?.let { controllerBinding ->
                val icGeneric = controllerBinding.genericIcon as TextView
                val color = ResourceUtils2.mContext.resources.getColor(
                    R.color.sushi_white,
                    ResourceUtils2.mContext.theme
                )
                val iconData = IconData(
                    it,
                    ResourceUtils2.mContext.resources.getDimensionPixelSize(R.dimen.sushi_textsize_900),
                    color
                )
                // strokeColor gets a color resource id, not a resolved color int.
                val bgConfigData = BgConfigData(true).copy(
                    strokeColor = R.color.sushi_green_900,
                )
                val bgConfigHolder: BgConfigHolder = iconData.bgConfigHolder
                bgConfigHolder.bgConfigData = bgConfigData
                iconData.layoutConfigData = LayoutConfigData().apply {
                    setMargins(R.dimen.sushi_spacing_base)
                    setPaddings(R.dimen.sushi_spacing_micro)
                }
                ViewUtils2.setIconData(icGeneric, iconData)
                ViewUtils2.setClickListener(
                    icGeneric,
                    GenericIconClickHandler(
                        this@VideoFragment
                    )
                )
            }
        }
        // This shares the createOfferButton container with the primary button, so the container
        // stays visible if either one is set.
        secondaryButtonData?.let {
            binding?.createOfferButton?.isVisible = true
            binding?.secondaryButton?.let { button ->
                it.layoutConfigData = LayoutConfigData().apply(SecondaryButtonClickListener)
                binding?.secondaryButton?.let { secondary ->
                    ViewUtils2.setClickListener(secondary, VideoButtonTapHandler(it, this@VideoFragment))
                }
                ViewUtils2.bindButtonData(button, it)
            }
        }
        // The row is hidden when topButtonInfo is null. setImageData and setTextData below are
        // still called, then with null data.
        val topButtonInfoGroup = binding?.leftImageTitleSubtitle?.root
        topButtonInfoGroup?.isVisible = topButtonInfo != null
        binding?.leftImageTitleSubtitle?.let { infoBinding ->
            ViewUtils2.setImageData(
                infoBinding.image,
                topButtonInfo?.image?.imageData
            )
            ViewUtils2.setTextData(
                infoBinding.title,
                topButtonInfo?.title?.textData?.apply {
                    layoutConfigData = LayoutConfigData().apply(ImageClickListener)
                }
            )
            ViewUtils2.setTextData(
                infoBinding.subtitle,
                topButtonInfo?.subtitle?.textData?.apply {
                    layoutConfigData = LayoutConfigData().apply(SubtitleClickListener)
                }
            )
        }
        // The sound icon starts with the unmute glyph. MuteToggleListener receives the controller
        // binding so it can change that icon.
        iconBinding?.let { controllerBinding ->
            val icMute: TextView = controllerBinding.soundIcon
            icMute.text =
                ResourceUtils2.mContext.resources.getString(R.string.iconfont_unmute)
            ViewUtils2.setClickListener(
                icMute,
                MuteToggleListener(
                    this@VideoFragment, controllerBinding
                )
            )
        }
        // A top-to-bottom gradient from black to transparent, drawn at alpha 150 of 255.
        binding?.gradientContainer?.apply {
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM,
                intArrayOf(Color.BLACK, Color.TRANSPARENT)
            )
            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.alpha = 150
            background = gradientDrawable
        }

        // The primary text goes through a string template, so a missing button sends the text
        // "null". The secondary text uses toString only when present, so a missing button sends an
        // actual null.
        AnalyticsEvent(
            "screen_impression",
            arrayOf(
                "video_fragment",
                AppPreferences.getResId(),
                arguments?.getString("page_title"),
                "${primaryButtonData?.text}",
                secondaryButtonData?.text?.toString(),
            )
        ).track()
    }

    companion object {
        /**
         * Every parameter except data defaults to null. bundleOf stores null values under their
         * keys, and the getters read them back as null.
         */
        fun newInstance(
            data: ZVideoConfig?,
            buttonData: ButtonData? = null,
            topTitle: String? = null,
            rightIcon: String? = null,
            secondaryButtonData: ButtonData? = null,
            completeActionData: ClickActionData? = null,
            topButtonInfo: VideoActionTopButtonInfo? = null,
            sourceScreen: String? = null,
        ): VideoFragment {
            return VideoFragment().apply {
                arguments = bundleOf(
                    "video" to data,
                    "button_data" to buttonData,
                    "page_title" to topTitle,
                    "right_icon" to rightIcon,
                    "arg_secondary_button" to secondaryButtonData,
                    "arg_video_complete_action" to completeActionData,
                    "arg_info" to topButtonInfo,
                    "arg_source_screen" to sourceScreen,
                )
            }
        }
    }


}
