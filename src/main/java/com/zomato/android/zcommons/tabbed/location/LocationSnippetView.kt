/*
 * A reusable header view that shows a location title and subtitle, a left action, three right-hand
 * icon actions, a profile image or text icon with notification dots, and an optional GPS-off tag.
 * The init block inflates the layout, looks up every child view once into fields, and styles the
 * dots and button container; after that the host drives everything through setters. Title and
 * subtitle setters both write the location container's talkback text, so the last one called wins.
 * A setTitle call hides the subtitle, so set the subtitle afterwards. The lazily created
 * main-thread handler is shared by setGPSOffTag's delayed tag animation and onDetachedFromWindow,
 * which clears it.
 */
package com.zomato.android.zcommons.tabbed.location

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Space
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.application.services.partner.atomic.AtomicTrackingEvent
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.helpers.TextHelper
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import com.zomato.ui.atomiclib.init.AtomicInitHolder
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.zimageloader.ZImageLoader
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

class LocationSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
    private val trackingListener: LocationActionListener? = null,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The clickable region for the location text; it also carries the talkback description written
     * by setTitleTalkbackText.
     */
    private val locationContainer: ViewGroup
    /**
     * Colors the inflated root ConstraintLayout, not this LinearLayout, so the colour sits inside
     * any padding or background set on this view.
     */
    fun setBackGroundColor(@ColorInt color: Int) = rootLayout.setBackgroundColor(color)

    // views
    private val titleView: ZTextView

    // subtitle
    private var subtitleView: ZTextView
    private val rootLayout: ConstraintLayout

    /**
     * Starts hidden: init calls setLeftActionVisibility(false), so hosts must show it explicitly.
     */
    private val leftAction: ViewGroup
    var leftActionIconFontView: ZIconFontTextView

    var action1: ViewGroup
    private val firstActionIcon: ZIconFontTextView

    private val secondAction: View
    /**
     * Shown or hidden by the host, but setSecondActionVisibility(true) forces it GONE so the pill
     * and the second action never show together after that call.
     */
    val rightPillContainer: FrameLayout

    private val secondActionIcon: ZIconFontTextView

    // third action
    private val thirdAction: View
    private val thirdActionIcon: ZIconFontTextView

    private val profileImage: ZCircularImageView
    private val profileTextIcon: ZTextView
    private val highlight: View
    /**
     * Dot over the second action, toggled by setSecondActionDotVisibility; styled in init like
     * highlight.
     */
    private val chatHighlight: View

    private val leftActionImage: ZRoundedImageView

    /**
     * Height is set from a dimension resource id in setBottomSpaceHeight.
     */
    private val bottomSpace: Space

    private val profileContainer: FrameLayout

    /**
     * Lazy so a handler exists only once needed; every removeCallbacksAndMessages(null) on it
     * clears all pending tag animations, which is safe only because nothing else posts to this
     * private handler.
     */
    private val mainHandlerLazy = lazy { Handler(Looper.getMainLooper()) }

    /**
     * Nullable because findViewById may not find the tag in the layout; every use goes through a
     * safe call.
     */
    private val locationTag: ZTextView?
    private val locationUnderline: ZRoundedImageView

    companion object {
        /**
         * Wraps the given text in the accessibility_location_snippet string, resolved through
         * ResourceUtils.context rather than this view's context.
         */
        fun formatTalkbackText(text: String?): String =
            TextHelper.formatText(
                ResourceUtils.context.resources.getString(
                    R.string.accessibility_location_snippet,
                    text,
                ),
            )
    }

    init {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the layout's children are added directly to this LinearLayout
        // and view is this view itself.
        val view = inflater.inflate(R.layout.location_snippet, this, true)

        titleView = view.findViewById(R.id.location_title)
        subtitleView = view.findViewById(R.id.location_subtitle)

        rootLayout = view.findViewById(R.id.location_container_root)

        leftAction = view.findViewById(R.id.left_action)
        leftActionIconFontView = leftAction.findViewById(R.id.icon_font)
        action1 = view.findViewById(R.id.action_1)
        firstActionIcon = action1.findViewById(R.id.icon_font)
        secondAction = view.findViewById(R.id.action_2)
        rightPillContainer = view.findViewById(R.id.right_pill)
        secondActionIcon = secondAction.findViewById(R.id.icon_font)
        thirdAction = view.findViewById(R.id.action_3)
        thirdActionIcon = thirdAction.findViewById(R.id.icon_font)
        locationContainer = view.findViewById(R.id.location_container)
        // Reassigns subtitleView to the subtitle found under locationContainer; this second lookup
        // is the one every subtitle setter uses.
        subtitleView = locationContainer.findViewById(R.id.location_subtitle)
        val locationInnerContainer: LinearLayout = locationContainer.findViewById(R.id.location_inner_container)

        profileImage = view.findViewById(R.id.profile_image)
        profileTextIcon = view.findViewById(R.id.profile_text_icon)
        val profileAnimation: ZLottieAnimationView = view.findViewById(R.id.profile_animation)
        highlight = view.findViewById(R.id.highlight)
        chatHighlight = view.findViewById(R.id.chat_highlight)
        leftActionImage = view.findViewById(R.id.left_action_image_view)
        bottomSpace = view.findViewById(R.id.bottomSpace)
        val changeLanguageBtn: ZButton = view.findViewById(R.id.change_language_btn)
        val buttonContainer: FrameLayout = view.findViewById(R.id.button_container)
        val langNotificationDot: View = view.findViewById(R.id.lang_notification_dot)
        profileContainer = view.findViewById(R.id.profile_container)
        locationTag = view.findViewById(R.id.tv_location_tag)

        // set default config

        val cornerRadius = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_base).toFloat()
        // Eight equal radii give every corner the same rounding; the white stroke outlines the dot
        // against the header.
        ViewUtils2.setRoundedBackground(
            view = highlight,
            color = ResourceUtils.getColorFromAttr(R.attr.themeColor500),
            radii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
            ),
            strokeColor = ResourceUtils.getColor(R.color.sushi_white),
            strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
        )

        ViewUtils2.setRoundedBackground(
            view = chatHighlight,
            color = ResourceUtils.getColorFromAttr(R.attr.themeColor500),
            radii = floatArrayOf(
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
                cornerRadius,
            ),
            strokeColor = ResourceUtils.getColor(R.color.sushi_white),
            strokeWidth = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_nano),
        )

        // The title's own description is set to the empty accessibility string; talkback reads the
        // location container's description instead.
        titleView.contentDescription = AtomicInitHolder.getString(R.string.accessibility_empty)
        setLeftActionVisibility(false)

        locationUnderline = rootLayout.findViewById<ZRoundedImageView>(R.id.location_dashed_underline)
        buttonContainer.elevation = resources.getDimensionPixelOffset(R.dimen.size_3).toFloat()
        // Matching the button container's elevation keeps the notification dot from being drawn
        // beneath the raised container.
        langNotificationDot.elevation = buttonContainer.elevation
        ViewUtils2.setRippleWithStroke(
            view = buttonContainer,
            strokeColor = ContextCompat.getColor(context, R.color.sushi_grey_600),
            ripple = ContextCompat.getColor(context, R.color.sushi_grey_600),
        )
        val cornersRadius = resources.getDimension(R.dimen.dimen_10)
        ViewUtils2.setRoundedBackground(
            view = buttonContainer,
            color = ResourceUtils.getColor(R.color.sushi_white),
            radii = floatArrayOf(
                cornersRadius,
                cornersRadius,
                cornersRadius,
                cornersRadius,
                cornersRadius,
                cornersRadius,
                cornersRadius,
                cornersRadius,
            ),
        )
    }

    fun setHeaderVisibility(ifVisible: Boolean) {
        profileContainer.visibility = if (ifVisible) View.VISIBLE else View.GONE
    }

    /**
     * Switches the profile slot to image mode: the text icon is hidden so only the loaded image
     * shows.
     */
    fun setHeaderImage(url: String) {
        profileTextIcon.visibility = View.GONE
        profileImage.visibility = View.VISIBLE
        ZImageLoader.loadImage(profileImage, url, null)
    }

    /**
     * Switches the profile slot to text mode: hides the image, binds the image data's text with
     * style type 26, and paints a background from bgColor or gradientColorData with a size_40
     * corner radius. It does not make profileTextIcon visible itself.
     */
    private fun setProfileTextIcon(imageData: ImageData2) {
        profileImage.visibility = View.GONE
        ViewUtils2.bindTextData(
            this.profileTextIcon,
            TextDataFactory.create(
                type = 26,
                textData = imageData.textData,
            ),
        )
        val bgColor = imageData.bgColor
        val gradientColorData: GradientColorData? = imageData.gradientColorData
        val radius: Float = resources.getDimension(R.dimen.size_40)

        ViewUtils2.setBackgroundColorData(
            strokingView = profileTextIcon,
            bgColor = bgColor,
            gradientColorData = gradientColorData,
            cornerRadius = radius,
        )
    }

    fun setHeaderImageAccessibilityText(text: String?) {
        profileImage?.contentDescription = text
    }

    /**
     * The same action is attached to both the image and the text icon, so whichever one is
     * currently showing responds.
     */
    fun setHeaderClickListener(clickAction: () -> Unit) {
        profileImage.setOnClickListener {
            clickAction()
        }

        profileTextIcon.setOnClickListener {
            clickAction()
        }
    }

    /**
     * Hidden first, then shown only for true; null and false both leave the dot GONE.
     */
    fun setProfileDotVisible(isVisible: Boolean?) {
        highlight.visibility = View.GONE
        if(isVisible == true) {
            highlight.visibility = View.VISIBLE
        }
    }

    fun setTitleVisibility(ifVisible: Boolean) {
        titleView.visibility = if (ifVisible) View.VISIBLE else View.GONE
    }

    /**
     * Plain-text variant: sets talkback from the title and hides the subtitle, so any subtitle
     * must be set after this call.
     */
    fun setTitle(text: String?) {
        titleView.text = text
        setTitleTalkbackText(formatTalkbackText(text))
        subtitleView.visibility = View.GONE
    }

    /**
     * Styled variant using type 45 with themeColor500 as the text colour attribute; like the plain
     * variant it updates talkback and hides the subtitle.
     */
    fun setTitle(textData: TextData2?) {
        // Mutates the caller's TextData2 icon size in place, so the same object reused elsewhere
        // keeps the sushi_textsize_200 size.
        textData?.iconData?.size = ResourceUtils.getTextSize(R.dimen.sushi_textsize_200).toInt()
        val titleTextData = TextDataFactory.create(
            type = 45,
            textData = textData,
            textColorAttr = R.attr.themeColor500,
        )
        ViewUtils2.setTextData(titleView, titleTextData)
        titleView.compoundDrawablePadding = ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_micro)
        setTitleTalkbackText(formatTalkbackText(textData?.text))
        subtitleView.visibility = View.GONE
    }

    /**
     * Null is a no-op; otherwise the compound drawable (icon) is tinted with the text colour too.
     */
    fun setTitleColor(@ColorInt color: Int?) {
        color?.let {
            titleView.setTextColor(it)
            titleView.setCompoundDrawableColor(it)
        }
    }

    fun setSubtitleColor(@ColorInt color: Int?) {
        color?.let {
            subtitleView.setTextColor(it)
        }
    }

    /**
     * A non-null subtitle replaces the container's talkback text with the subtitle; null only
     * hides the view and leaves the previous talkback text in place.
     */
    fun setSubtitle(text: String?) {
        if (text != null) {
            subtitleView.text = text
            subtitleView.visibility = View.VISIBLE
            setTitleTalkbackText(formatTalkbackText(text))
        } else {
            subtitleView.visibility = View.GONE
        }
    }

    /**
     * Styled variant with type 22 and grey_900; null handling and the talkback overwrite match the
     * String variant.
     */
    fun setSubtitle(text: TextData2?) {
        if (text != null) {
            ViewUtils2.setTextData(
                subtitleView,
                TextDataFactory.create(
                    type = 22,
                    textData = text,
                    colorResId = R.color.sushi_grey_900,
                ),
            )
            subtitleView.visibility = View.VISIBLE

            setTitleTalkbackText(formatTalkbackText(text.text))
        } else {
            subtitleView.visibility = View.GONE
        }
    }

    fun setUnderLineVisibility(isVisible: Boolean?) {
        val visibility = if (isVisible == true) View.GONE else View.VISIBLE
        locationUnderline.visibility = visibility
    }

    fun setUnderlineColor(@ColorInt color: Int) {
        locationUnderline.setColorFilter(color)
    }

    fun setLocationUnderlineVisible(isVisible: Boolean) {
        locationUnderline.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setLocationClickListener(clickListener: View.OnClickListener) {
        locationContainer.setOnClickListener(clickListener)
    }

    /**
     * Sets the description on locationContainer, the view talkback focuses for the location; both
     * title and subtitle setters call this.
     */
    fun setTitleTalkbackText(text: String) {
        locationContainer.contentDescription = text
    }

    /**
     * The Boolean returned by the listener is discarded; only the call itself matters.
     */
    fun setLeftActionClickListener(listener: () -> Boolean) {
        leftAction.setOnClickListener {
            listener()
        }
    }

    fun setLeftActionTalbackText(text: String) {
        leftAction.contentDescription = text
    }

    fun setLeftActionVisibility(ifVisible: Boolean) {
        leftAction.visibility = if (ifVisible) View.VISIBLE else View.GONE
    }

    fun setLeftImage(image: ImageData2?) {
        ViewUtils2.setImageData(leftActionImage, image, null)
    }

    fun setLeftActionColor(@ColorInt color: Int) {
        leftActionIconFontView.setTextColor(color)
    }

    fun setFirstActionClickListener(onClickListener: View.OnClickListener) {
        action1.setOnClickListener(onClickListener)
    }

    fun setFirstActionVisibility(isVisible: Boolean) {
        action1.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setFirstActionColor(@ColorInt color: Int) {
        firstActionIcon.setTextColor(color)
    }

    /**
     * Showing the second action also hides the right pill; hiding it does not bring the pill back.
     */
    fun setSecondActionVisibility(isVisible: Boolean) {
        if (isVisible) {
            secondAction.visibility = View.VISIBLE
            rightPillContainer.visibility = View.GONE
        } else {
            secondAction.visibility = View.GONE
        }
    }

    fun setSecondActionClickListener(onClickListener: View.OnClickListener) {
        secondAction.setOnClickListener(onClickListener)
    }

    fun setSecondActionDotVisibility(isVisible: Boolean) {
        chatHighlight.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setSecondActionColor(@ColorInt color: Int) {
        secondActionIcon.setTextColor(color)
    }

    fun setThirdActionIconFontClickAction(onClickListener: View.OnClickListener) {
        thirdAction.setOnClickListener(onClickListener)
    }

    fun setThirdActionIconFont(iconFont: String) {
        thirdActionIcon.text = iconFont
    }

    fun setThirdActionVisibility(isVisible: Boolean) {
        thirdAction.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setThirdActionColor(@ColorInt color: Int) {
        thirdActionIcon.setTextColor(color)
    }

    /**
     * Takes a dimension resource id, not pixels; it is resolved to pixels and the layout params
     * are reassigned so the change is applied.
     */
    fun setBottomSpaceHeight(height: Int) {
        val layoutParams = bottomSpace.layoutParams
        layoutParams.height = ResourceUtils.getDimensionPixelSize(height)
        bottomSpace.layoutParams = layoutParams
    }

    /**
     * Drops any pending GPS-tag animation so it cannot run on a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mainHandlerLazy.value.removeCallbacksAndMessages(null)
    }

    /**
     * Shows the GPS-off tag when data and its tagData are present, otherwise clears its background
     * and hides it. The impression is tracked at most once per tagData object via isTracked.
     */
    fun setGPSOffTag(data: GpsOffTagData?) {
        val tagData = data?.tagData
        if (tagData != null) {

            // track gps tag impression
            if (!tagData.isTracked) {
                // A listener from the constructor takes priority; otherwise the impression is sent
                // on Dispatchers.Default with the "impression" event type, but only when a
                // provider and trackingDataList both exist.
                if (trackingListener != null) {
                    trackingListener.onTrackingData(tagData)
                } else {
                    // Used only when no trackingListener was passed to the constructor; if the provider is
                    // null or trackingDataList is null, nothing is sent.
                    AtomicInitHolder.provider?.let { trackingProvider ->
                        trackingProvider.getTracker()
                        tagData.trackingDataList?.let { trackingDataList ->
                            GlobalScope.launch(
                                Dispatchers.Default,
                                block = AtomicTrackingEvent(
                                    trackingDataList,
                                    "impression",
                                    null,
                                    null,
                                ),
                            )
                        }
                    }
                }
                // Set even when nothing was sent, so a later call with the same tagData never
                // retries tracking.
                tagData.isTracked = true
            }

            locationTag?.visibility = View.VISIBLE
            this.locationTag?.let { tagView ->
                ViewUtils2.setTextData(
                    tagView,
                    TextDataFactory.create(
                        type = 11,
                        textData = tagData.size,
                        colorResId = R.color.sushi_white,
                    ),
                )
            }
            // Fill and stroke use the same colour: count resolved through ViewUtils2.resolveColor,
            // or themeColor500 when count is null.
            ViewUtils.setRoundedBackgroundWithStroke(
                cornerRadius = ResourceUtils.getDimension(R.dimen.sushi_spacing_micro),
                fillColor = tagData.count?.let { count ->
                    ViewUtils2.resolveColor(
                        locationTag?.context!!,
                        count,
                    )
                }
                    ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                strokeColor = tagData.count?.let { count ->
                    ViewUtils2.resolveColor(
                        locationTag?.context!!,
                        count,
                    )
                }
                    ?: ResourceUtils.getColorFromAttr(R.attr.themeColor500),
                this.locationTag,
            )

            // A durationSeconds value first cancels any earlier timer, then runs a 700 ms
            // visibility animation on the tag after that many seconds; for example 3 gives a 3000
            // ms delay.
            data?.durationSeconds?.let {
                mainHandlerLazy.value.removeCallbacksAndMessages(null)
                mainHandlerLazy.value.postDelayed({
                    locationTag?.let { tagView ->
                        AnimatorUtil.getVisibilityAnimator(tagView, 700L, true).start()
                    }
                }, 1000L * it.toInt())
            } ?: run {
                // Without a duration any pending animation is cancelled and the tag stays visible.
                mainHandlerLazy.value.removeCallbacksAndMessages(null)
                this.locationTag?.visibility = View.VISIBLE
            }
        } else {
            // Clearing the background as well as hiding the tag means a later show starts from a
            // fresh background set above.
            this.locationTag?.background = null
            this.locationTag?.visibility = View.GONE
        }
    }
}
