/*
 * Renders one story page inside a stories screen. It reads a Story from its arguments, picks that
 * story's page data by page type, and shows either an image, a Lottie animation or a video, along
 * with a title, subtitle, centre and top images and a bottom button. It shares a StoriesViewModel
 * with its outermost ancestor fragment and collects that model's UI state to learn whether its own
 * campaign and index are current. When they are, it acknowledges the campaign, restarts the video
 * and sets the status bar colour; otherwise it releases its player. Pause, play and mute signals
 * from the same view model drive the ExoPlayer, and buffering, ready and ended states go back to
 * the parent through StoryPlaybackControl.
 */
package com.application.services.partner.ui.fragments.stories

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.data.model.stories.Story
import com.application.services.partner.data.model.stories.StoryPageData
import com.application.services.partner.databinding.PlayerLayoutBinding
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.ui.snippet.model.ShareAction
import com.application.services.partner.ui.snippet.model.ZMButtonConfig
import com.application.services.partner.ui.viewinteractions.ShareHelper
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.ui.viewmodels.StoriesViewModel
import com.application.services.partner.ui.viewmodels.ViewModelFactory
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.ClickActionHandler
import com.application.services.partner.utils.StringUtils
import com.application.services.partner.utils.UriUtils
import com.application.services.uikit.utils.LayoutConfigData
import com.application.services.uikit.customviews.LineSeparator
import com.application.services.uikit.permissions.PermissionManager
import com.application.services.uikit.utils.ColorParser
import com.application.services.uikit.utils.ResourceUtils
import com.application.services.uikit.utils.setButtonData
import com.application.services.uikit.utils.setIconData
import com.application.services.uikit.utils.setOnClickAction
import com.application.services.uikit.utils.setTextData
import com.application.services.uikit.utils.showToast
import com.google.android.material.snackbar.Snackbar
import com.zomato.sushilib.atoms.buttons.SushiButton
import com.zomato.sushilib.atoms.textviews.SushiIconTextView
import com.zomato.sushilib.atoms.textviews.SushiTextView
import com.zomato.zimageloader.ZImageLoader
import java.io.File
import java.io.FileOutputStream
import java.util.Objects
import kotlinx.coroutines.launch

/**
 * Expects the arguments "story" (a parcelable Story), "arg_index" and "arg_campaign". Without a
 * Story, every derived URL and all page data are null, so the views are bound with null data.
 */
class SingleStoryFragment : BaseFragment() {

    /**
     * API 33 and later use the typed getParcelable. Older versions use the deprecated untyped call
     * with a safe cast, so a parcelable of another type yields null instead of throwing.
     */
    private val storyArgument: Story? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("story", Story::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>("story") as? Story
            }
        }
    }

    /**
     * Built on first click, so the activity is read at that point. If the activity is not a
     * ViewHost, the handler receives null as its host.
     */
    private val interactionHelper by lazy {
        ClickActionHandler(activity as? ViewHost, this, "screen_stories")
    }

    /**
     * Assigned in onAttach only when the parent fragment implements StoryPlaybackControl. Every
     * call site is null-safe, so a story hosted anywhere else reports nothing upward.
     */
    var callbacks: StoryPlaybackControl? = null
    /**
     * Non-null from onCreateView until onDestroyView. Any code that runs after the view is gone
     * sees null and skips its UI work.
     */
    private var binding: PlayerLayoutBinding? = null
    /**
     * Set only after a click action registers fragmentLifecycleCallbacks, so onDestroyView
     * unregisters only what was actually registered.
     */
    private var callbackRegistered = false
    /**
     * Used only for the pre-Q download path. handleActionClick saves directly when check() returns
     * status 0 and goes through UriUtils.requestPermission when it returns 1; any other status
     * saves nothing.
     */
    val permissionRequest by lazy {
        PermissionManager.PermissionRequestBuilder(Manifest.permission.WRITE_EXTERNAL_STORAGE).apply {
            requestCode = 1005
            showSettings = true
            showRationale = true
        }.build()
    }

    // Resumes this story once the campaigns screen is back on top
    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        // Fires for every fragment detached from the activity's manager. It acts only when the
        // last remaining fragment is CampaignsFragment, and then calls this fragment's onResume
        // directly, which re-runs the play logic without a real lifecycle change.
        override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
            if (fm.fragments.lastOrNull() is CampaignsFragment) {
                this@SingleStoryFragment.onResume()
            }
        }
    }

    companion object {}

    /**
     * The parent is read before super.onAttach. parentFragment is already set by the time onAttach
     * runs, so callbacks is ready before any view exists.
     */
    override fun onAttach(context: Context) {
        if (parentFragment is StoryPlaybackControl) {
            callbacks = parentFragment as? StoryPlaybackControl
        }
        super.onAttach(context)
    }

    /**
     * Only the page types "story_page_type_2" and "story_page_type_5" carry page data. Any other
     * type, or a missing story, gives null, which makes every URL and text below null as well.
     */
    private val storyPageData: StoryPageData? by lazy {
        when (storyArgument?.storyPageType) {
            "story_page_type_2" -> {
                storyArgument?.storyPageType2
            }
            "story_page_type_5" -> {
                storyArgument?.storyPageType5
            }
            else -> {
                null
            }
        }
    }

    /**
     * Example: if the media type is "lottie", takeIf returns null and the URL comes from
     * image.imageUrl. This is why an image can win over a Lottie that sits in media.
     */
    private val imageUrl: String? by lazy {
        // Prefer the 'media' image, then fall back to 'image'
        storyPageData?.media?.takeIf { it.mediaType == "image" }
            ?.image?.imageUrl
            ?: storyPageData?.image?.imageUrl
    }

    private val lottieUrl: String? by lazy {
        // Prefer the 'media' lottie, then fall back to 'animation'
        storyPageData?.media?.takeIf { it.mediaType == "lottie" }
            ?.lottie?.imageUrl
            ?: storyPageData?.animation?.url
    }

    /**
     * Unlike the image and Lottie URLs, there is no fallback field. A page whose media type is
     * anything other than "video" is never treated as a video story.
     */
    val videoUrl: String? by lazy {
        storyPageData?.media?.takeIf { it.mediaType == "video" }
            ?.video?.videoUrl
    }

    /**
     * Shown in coverImage while the video loads; it is hidden once the first frame renders.
     */
    private val videoThumbnailUrl: String? by lazy {
        storyPageData?.media?.takeIf { it.mediaType == "video" }
            ?.video?.thumbnail?.imageUrl
    }
    /**
     * Null only when there are no arguments. Bundle.getInt returns 0 for a missing key, so a story
     * without an index matches currentStory 0.
     */
    private val argIndex by lazy { arguments?.getInt("arg_index") }

    private val campaignArg by lazy {
        arguments?.getInt("arg_campaign")
    }

    private var player: ExoPlayer? = null

    // The view model is shared through the topmost parent fragment
    private val viewModel: StoriesViewModel by viewModels(ownerProducer = {
        var current: Fragment = this
        while (current.parentFragment != null) {
            // The elvis break is needed because parentFragment is a getter and cannot be
            // smart-cast. The loop ends at the outermost fragment, so every story in the tree gets
            // the same StoriesViewModel instance.
            current = current.parentFragment ?: break
        }
        current
    }) {
        // The factory runs on first access of viewModel, which needs the fragment to be attached
        // because of requireContext.
        ViewModelFactory(requireContext())
    }

    /**
     * Reads uiState.value directly, so it reflects the state at the moment of the call rather than
     * the last collected emission.
     */
    fun isActiveStory(): Boolean {
        return campaignArg == viewModel.uiState.value.currentCampaign
    }

    /**
     * Both campaign and index must match. Example: campaign 3, index 1 is current only when the
     * state holds currentCampaign 3 and currentStory 1.
     */
    private fun isCurrentStory(): Boolean {
        return isActiveStory() && viewModel.uiState.value.currentStory == argIndex
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Views are bound by hand. Each lookup stores its ID in missingId first, so when one view
        // is absent the run block returns null and the thrown exception names that exact ID.
        val rootView = inflater.inflate(R.layout.mx_single_story, container, false)
        var missingId = R.id.centre_image
        binding = run {
            val imageView = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run null
            missingId = R.id.lottie
            val lottieView = ViewBindings.findChildViewById<LottieAnimationView>(rootView, missingId) ?: return@run null
            missingId = R.id.progress_bar
            val loadingBar = ViewBindings.findChildViewById<ProgressBar>(rootView, missingId) ?: return@run null
            missingId = R.id.separator
            // The separator is looked up only to require that it exists; it is not passed into the
            // binding.
            ViewBindings.findChildViewById<LineSeparator>(rootView, missingId) ?: return@run null
            missingId = R.id.share_group
            val contentGroup = ViewBindings.findChildViewById<Group>(rootView, missingId) ?: return@run null
            missingId = R.id.share_icon
            val iconText = ViewBindings.findChildViewById<SushiIconTextView>(rootView, missingId) ?: return@run null
            missingId = R.id.share_story
            val actionButton = ViewBindings.findChildViewById<SushiButton>(rootView, missingId) ?: return@run null
            missingId = R.id.story_image
            val thumbnailView = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run null
            missingId = R.id.story_video
            val playerView = ViewBindings.findChildViewById<PlayerView>(rootView, missingId) ?: return@run null
            missingId = R.id.thumbnail
            val coverImage = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run null
            missingId = R.id.top_image
            val topImage = ViewBindings.findChildViewById<ImageView>(rootView, missingId) ?: return@run null
            missingId = R.id.tv_subtitle
            val subtitleText = ViewBindings.findChildViewById<SushiTextView>(rootView, missingId) ?: return@run null
            missingId = R.id.tv_title
            val titleText = ViewBindings.findChildViewById<SushiTextView>(rootView, missingId) ?: return@run null
            missingId = R.id.video_progress_bar
            val videoProgressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, missingId) ?: return@run null
            // The cast assumes the layout root is a ConstraintLayout.
            PlayerLayoutBinding(
                rootView as ConstraintLayout,
                imageView,
                lottieView,
                loadingBar,
                contentGroup,
                iconText,
                actionButton,
                thumbnailView,
                playerView,
                coverImage,
                topImage,
                subtitleText,
                titleText,
                videoProgressBar
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )

        // Exactly one media branch runs, in the order image, Lottie, video. An image URL therefore
        // suppresses a video even when videoUrl is set.
        val image = imageUrl
        val lottie = lottieUrl
        if (image != null) {
            binding?.thumbnailView?.visibility = View.VISIBLE
            binding?.thumbnailView?.visibility = View.VISIBLE
            // The bitmap cache is reached through CampaignsFragment, so images that screen has
            // already loaded show without a fetch.
            val cachedBitmap = CampaignsFragment.memoryCache.get(image)

            if (cachedBitmap != null) {
                // 1. It's in memory (Instant, no flicker)
                binding?.thumbnailView?.setImageBitmap(cachedBitmap)
                binding?.loadingBar?.visibility = View.GONE
            } else {
                // 2. Not in cache (Show loader and fetch)
                ZImageLoader.p(
                    binding?.thumbnailView,
                    binding?.loadingBar,
                    image,
                    ResourceUtils.mContext.resources.getDrawable(
                        R.drawable.gradient_bottom_black,
                        ResourceUtils.mContext.theme
                    ),
                    null
                )

            }
            val data = storyPageData
            // Acknowledge pages zoom the image slowly to 115% over 2000 ms.
            if (data?.isAcknowledge == true) {
                binding?.thumbnailView?.animate()?.scaleX(1.15f)?.scaleY(1.15f)
                    ?.setDuration(2000)?.start()
            }
        } else if (lottie != null) {
            binding?.lottieView?.visibility = View.VISIBLE
            binding?.lottieView?.setAnimationFromUrl(lottie)
            // The animation loops for as long as the view exists.
            binding?.lottieView?.repeatCount = LottieDrawable.INFINITE
            binding?.lottieView?.playAnimation()
        } else if (videoUrl != null) {
            // A player is created here only when none exists. The state collector can also release
            // it and build a new one later.
            if (player == null) {
                player = ExoPlayer.Builder(requireContext()).build()
            }
            playVideo(videoUrl)
        }
        // Show the share group only when the bottom button has text
        binding?.contentGroup?.visibility = if (storyPageData?.bottomButton
                ?.text.isNullOrBlank()
        ) View.GONE else View.VISIBLE

        // Render bottom button and its icon
        binding?.actionButton?.setButtonData(
            storyPageData?.bottomButton?.buildButtonData()?.apply {
                // Each data object gets a fresh, empty LayoutConfigData, which replaces any layout
                // config that came with the data. The same is done for the icon, title and
                // subtitle.
                layoutConfigData = LayoutConfigData().apply { }
            }
        )
        binding?.iconText?.setIconData(
            storyPageData?.bottomButton?.prefixIcon?.toIconData()?.apply {
                layoutConfigData = LayoutConfigData().apply { }
            }
        )
        // Uses the same cache-first pattern as the main image, but without a progress bar.
        val url = storyPageData?.centreImage?.imageUrl
        val cachedImage = CampaignsFragment.memoryCache.get(url)
        val centreImageView = binding?.imageView
        if (cachedImage != null && centreImageView != null) {
            // 1. Set image instantly (no network request)
            centreImageView.setImageBitmap(cachedImage)
        } else {
            // 2. Not cached: load through ZImageLoader
            ZImageLoader.o(
                binding?.imageView,
                storyPageData?.centreImage?.imageUrl,
                null
            )
        }
        // The top image is always requested through the loader, with no cache lookup.
        ZImageLoader.o(
            binding?.posterImage,
            storyPageData?.topImage?.imageUrl,
            null
        )


        binding?.titleText?.setTextData(storyPageData?.title?.getTextData()?.apply {
            layoutConfigData = LayoutConfigData().apply { }
        })

        binding?.subtitleText?.setTextData(storyPageData?.subtitle?.getTextData()?.apply {
            layoutConfigData = LayoutConfigData().apply { }

        })
        // React to the active story changing
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts a new one each time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Every emission is checked. The story that matches handles activation and returns
                // early; every other story releases its player.
                viewModel.uiState.collect { state ->
                    if (isActiveStory() && state.currentStory == argIndex
                    ) {
                        val campaign = viewModel.getCampaign(state.currentCampaign)
                        if (campaign != null && campaign.acknowledge) {
                            // Launched in viewModelScope, so the acknowledgement keeps running
                            // even if this view's scope is cancelled.
                            viewModel.viewModelScope.launch {
                                viewModel.acknowledgeCampaign(campaign)

                            }
                        }

                        if (videoUrl != null) {
                            // A player released while this story was not current is rebuilt here.
                            // playVideo then re-attaches the view, listener and media source.
                            if (player == null) {
                                // If player died while paused, rebuild it
                                player = ExoPlayer.Builder(requireContext()).build()
                                playVideo(videoUrl)
                            }

                            // Restart the video
                            player?.apply {
                                // Every emission that finds this story current seeks back to 0.
                                // Any state change while the story is current therefore restarts
                                // the video.
                                seekTo(0L)
                                playWhenReady = true
                            }
                        } else {
                            player?.playWhenReady = false
                        }

                        viewModel.statusBarColorLiveData.value = (
                            ColorParser.parseColor(
                                ResourceUtils.mContext.resources.getColor(
                                    R.color.sushi_black,
                                    ResourceUtils.mContext.theme
                                ),
                                storyPageData?.bgImage
                            )
                        )
                        return@collect
                    }

                    // Non-current stories drop their player entirely rather than pausing, so only
                    // the active story holds an ExoPlayer. The cover image is made visible again
                    // so the video area shows the thumbnail until a new player renders.
                    player?.release()
                    player = null
                    if (videoUrl != null && videoThumbnailUrl != null) {
                        binding?.coverImage?.visibility = View.VISIBLE
                    }
                }
            }
        }

        // PAUSED pauses any video story, current or not. PLAYING resumes only the current one, so
        // neighbouring pages stay silent.
        viewModel.playbackEvent.observe(viewLifecycleOwner) { state ->
            when (state) {
                PlaybackState.PAUSED -> {
                    // Pause video playback
                    if (videoUrl != null) {
                        player?.playWhenReady = false
                    }
                }
                PlaybackState.PLAYING -> {
                    // Only resume if this is the current active story
                    if (videoUrl != null && isCurrentStory()) {
                        player?.playWhenReady = true
                    }
                }
                else -> {}
            }
        }

        // Applies to whichever player exists at the time of the change. playVideo applies the same
        // flag to newly built players.
        viewModel.isMuted.observe(viewLifecycleOwner) { isMuted ->
            player?.volume = if (isMuted!!) 0f else 1f
        }

        // Icon and button both run the bottom button's click action
        binding?.iconText?.setOnClickAction {
            handleActionClick()
        }

        binding?.actionButton?.setOnClickAction {
            handleActionClick()
        }
        return binding?.rootView
    }

    /**
     * Pauses the parent's progress first, then branches on the click action type: "share",
     * "download", or anything else for the generic handler.
     */
    private fun handleActionClick() {
        callbacks?.pause()
        val actionType = storyPageData?.bottomButton?.clickAction?.type
        if (actionType == "share") {
            // The share group is hidden before the layout is captured, then shown again after the
            // share attempt, whether it succeeded or failed.
            binding?.contentGroup?.visibility = View.GONE
            val layout = binding?.rootView
            val shareAction = storyPageData?.bottomButton?.clickAction?.actionData as? ShareAction
            val shareText = StringUtils.safeString(shareAction?.text)
            val context = requireContext()
            if (layout != null) {
                try {
                    val file = ShareHelper.saveBitmapToFile(layout, context)
                    if (file.exists()) {
                        // The authority is packageName + ".provider", which must match a
                        // FileProvider declared for the app or getUriForFile throws. That
                        // exception is caught below.
                        val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", file)
                        val intent = Intent(Intent.ACTION_SEND)
                        intent.type = "image/png"
                        intent.putExtra(Intent.EXTRA_STREAM, uri)
                        intent.putExtra(Intent.EXTRA_TEXT, shareText)
                        // The read grant lets the receiving app open the content URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        context.startActivity(Intent.createChooser(intent, "Sharing story"))
                    }
                } catch (e: Exception) {
                    // Any failure while saving or sharing is printed and reported with a toast;
                    // the flow still continues to restore the group and send analytics.
                    e.printStackTrace()
                    val message = ResourceUtils.mContext.resources.getString(R.string.error_sharing_story)
                    showToast(context, message)
                }
            }
            binding?.contentGroup?.visibility = View.VISIBLE
            // Sent after every share click, including when the layout was null or sharing failed.
            AnalyticsEvent2(
                "click_action",
                arrayOf(
                    AppPreferences.getUserId(),
                    storyPageData?.bottomButton?.clickAction?.type,
                    "screen_single_story",
                    argIndex.toString(),
                    storyPageData?.title?.getValue(),
                    storyPageData?.id,
                ),
            ).send()
        } else if (actionType == "download") {
            binding?.contentGroup?.visibility = View.GONE
            // From Q onward, MediaStore inserts need no storage permission. Older versions check
            // the write permission first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                saveImageToGallery()
            } else {
                val status = permissionRequest.check(requireActivity()).status
                if (status == 0) {
                    saveImageToGallery()
                }
                if (status == 1) {
                    UriUtils.requestPermission(requireActivity()) {
                        saveImageToGallery()
                    }
                }
            }
            binding?.contentGroup?.visibility = View.VISIBLE
        } else {
            // Registration happens only when the generic handler reports the action as handled.
            // Unregistering first keeps repeated clicks from adding duplicate callbacks, and false
            // limits them to fragments directly in the activity's manager.
            if (interactionHelper.handleClickAction(storyPageData?.bottomButton?.clickAction)) {
                activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
                    fragmentLifecycleCallbacks
                )
                activity?.supportFragmentManager?.registerFragmentLifecycleCallbacks(
                    fragmentLifecycleCallbacks,
                    false
                )
                callbackRegistered = true
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released here, after the view is gone. The state collector may already
        // have released it and set it to null.
        player?.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes all later UI calls, including player listener callbacks, into
        // no-ops.
        binding = null

        // Unregister the callbacks registered by the click action
        if (callbackRegistered) {
            activity?.supportFragmentManager?.unregisterFragmentLifecycleCallbacks(
                fragmentLifecycleCallbacks
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback only stops here; the player stays prepared so it can resume.
        player?.playWhenReady = false
    }

    /**
     * Also called directly from fragmentLifecycleCallbacks. For a video story, the parent is told
     * to play only when the player is not buffering, because the listener's READY state sends
     * play() later.
     */
    override fun onResume() {
        if (isActiveStory() ) {
            if (videoUrl != null) {
                // A null player has a null playbackState, which is not BUFFERING, so play() is
                // sent.
                if (player?.playbackState != Player.STATE_BUFFERING)
                    callbacks?.play()
            } else {
                callbacks?.play()
            }
        }
        super.onResume()
    }

    /**
     * Captures the root view as a bitmap. If the capture returns null, nothing is saved, but the
     * analytics event is still sent.
     */
    fun saveImageToGallery() {
        val bitmap = ShareHelper.captureBitmap(binding?.rootView)
        // Shows a SnackBar once the image has been saved
        val onSaveComplete: (Uri) -> Unit = { uri ->
            activity?.let { activity ->
                // Get text from storyPageData or use a default
                val btnData = storyPageData?.bottomButton?.clickAction?.actionData as? ShareAction
                // Example: a ShareAction whose text is "Saved" shows "Saved"; with no ShareAction
                // or no text, the story_downloaded string is shown.
                val btnText = btnData?.text
                val snackbarText = if (btnData != null && btnText != null) {
                    btnText
                } else {
                    ResourceUtils.mContext.resources.getString(R.string.story_downloaded)
                }
                val onViewClick: () -> Unit = {
                    val viewIntent = Intent(Intent.ACTION_VIEW)
                    viewIntent.setDataAndType(uri, "image/*")
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    startActivity(viewIntent)
                }

                // The snackbar is attached to the activity's content view rather than this
                // fragment's view.
                val rootView: View = activity.findViewById(android.R.id.content)

                // Configure SnackBar with "View" action
                Snackbar.make(rootView, StringUtils.safeString(snackbarText), Snackbar.LENGTH_SHORT)
                    .setAction("View") { onViewClick() }
                    .show()
            }
        }

        if (bitmap != null) {
            val context = requireContext()
            // The file name is the current time in milliseconds followed by ".jpg".
            val fileName = System.currentTimeMillis().toString() + ".jpg"

            try {
                // From Q on the image goes through MediaStore; otherwise it is written straight into
                // the public Pictures directory.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val resolver = context.contentResolver
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/*")
                    }

                    // insert returns null on failure. requireNonNull then throws, the catch below
                    // logs it, and no snackbar is shown.
                    val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    Objects.requireNonNull(uri)

                    val outputStream = resolver.openOutputStream(uri!!)
                    outputStream.use { fos ->
                        if (fos != null) {
                            // Quality 100 is the highest JPEG quality.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                        }
                    }
                    // A null stream skips compression, then throws here before onSaveComplete, so
                    // a failed write never reports success.
                    Objects.requireNonNull(outputStream)

                    onSaveComplete(uri)

                } else {
                    // Before Q, the file is written straight into the public Pictures directory,
                    // which relies on the write permission checked in handleActionClick.
                    val pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    val image = File(pictures, fileName)

                    FileOutputStream(image).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                    }

                    // The DATA column registers the existing file path, so the gallery lists the
                    // image.
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DATA, image.absolutePath)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    }
                    val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                    Objects.requireNonNull(uri)

                    onSaveComplete(uri!!)
                }

            } catch (e: Exception) {
                // Any save failure is only logged; the user sees no message.
                Log.d("error", e.toString())
            }
        }

        // Sent whether or not the save succeeded, with "download" appended after the same fields
        // the share event uses.
        AnalyticsEvent2(
            "click_action",
            arrayOf(
                AppPreferences.getUserId(),
                storyPageData?.bottomButton?.clickAction?.type,
                "screen_single_story",
                argIndex.toString(),
                storyPageData?.title?.getValue(),
                storyPageData?.id,
                "download",
            ),
        ).send()
    }
    /**
     * Called from onCreateView and again whenever the collector rebuilds the player. Each call
     * adds a new listener and sets the media source on the player that exists at the time.
     */
    fun playVideo(videoUrl: String?) {

        if (videoUrl == null) return

        binding?.coverImage?.visibility = View.VISIBLE
        val videoThumbnailUrl = videoThumbnailUrl
        // Like the main image, the cover thumbnail is taken from the shared cache when present;
        // otherwise it goes through the loader.
        val cachedThumbnail = CampaignsFragment.memoryCache.get(videoThumbnailUrl)

        val coverImage = binding?.coverImage
        if (cachedThumbnail != null && coverImage != null) {
            // 1. Set image instantly (no network request)
            coverImage.setImageBitmap(cachedThumbnail)
        } else {
            ZImageLoader.p(
                binding?.coverImage,
                null,
                videoThumbnailUrl,
                ResourceUtils.mContext.resources.getDrawable(
                    R.drawable.rounded_blue_black,
                    ResourceUtils.mContext.theme
                ),
                null
            )
        }

        // If player is still null here, the view gets no player and every player call below does
        // nothing.
        binding?.playerView?.player = player
        player?.volume = if (viewModel.isMuted.value == true) 0f else 1f

        // State changes are forwarded to the parent only while this story is current, so
        // background players never drive the progress bar.
        player?.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
               if(playbackState == Player.STATE_BUFFERING) {
                   if (isCurrentStory()) {
                       // Buffering pauses the parent's progress so the story timer does not run
                       // while the video stalls.
                       callbacks?.pause()
                       binding?.bufferingBar?.visibility = View.VISIBLE
                   }
               } else if(playbackState == Player.STATE_READY) {
                   if (isCurrentStory()) {
                       callbacks?.play()
                       binding?.bufferingBar?.visibility = View.GONE
                       binding?.playerView?.visibility = View.VISIBLE
                   }
                } else if(playbackState == Player.STATE_ENDED) {
                    if (isCurrentStory()) {
                        // When the video ends, the parent moves to the next story.
                        callbacks?.next()
                        binding?.bufferingBar?.visibility = View.GONE
                    }

                }
            }

            override fun onRenderedFirstFrame() {
                // The cover stays visible until real video content is on screen.
                binding?.coverImage?.visibility = View.GONE
            }

        })

        // The MIME type is fixed to MP4 rather than inferred from the URL.
        val mediaItem = MediaItem.Builder()
            .setUri(videoUrl)
            .setMimeType(MimeTypes.APPLICATION_MP4)
            .build()

        // Media is read through the data-source factory held by the view model's videoPreloader,
        // so this player shares that factory with the preloader.
        val mediaSource = ProgressiveMediaSource.Factory(viewModel.videoPreloader.cacheDataSourceFactory)
            .createMediaSource(mediaItem)

        player?.apply {
            setMediaSource(mediaSource)
            playWhenReady = true
            // Seeks to the start of the first window before prepare, so a reused player always
            // begins at 0.
            seekTo(0, 0L)
            prepare()
            binding?.playerView?.useController = false
        }

    }
}
