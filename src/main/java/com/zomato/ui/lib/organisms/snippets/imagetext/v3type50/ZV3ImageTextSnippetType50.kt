/*
 * Shows a video card built in code. The player container, when given, is added first, so the
 * image, text, button and sound toggle added after it draw on top. setData rebinds the text,
 * button and image, and hands the item's network video, if any, to the view model. It then
 * reapplies soundOn, which belongs to the view rather than the data and so lasts across rebinds of
 * a reused view. setSoundState keeps the model's muted flag, the helper's volume and the toggle's
 * icon in step.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type50

import com.zomato.ui.atomiclib.utils.rv.ConfigurableItemView
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.services.partner.R
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.bindTextData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.WindowAwareRenderer
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoAllControlsType1Data

/**
 * V3 image-text type 50: a video card. The player container fills it with the still image over it until the
 * video is ready; over the video sit the sound toggle (controls), the title and subtitle (secondary) and the
 * button (tertiary). A tap reports the card, the button its action, the toggle the sound change.
 */
class ZV3ImageTextSnippetType50 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val playerViewModel: ZV3ImageTextSnippetType50VM? = null,
    playerViewContainer: FrameLayout? = null,
    var playerHelper: LifecyclePlayerHelper? = null,
    var interaction: ZV3ImageTextSnippetType50Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<V3ImageTextSnippetDataType50>, WindowAwareRenderer, ConfigurableItemView {

    interface ZV3ImageTextSnippetType50Listener {
        fun onV3Type50Clicked(data: V3ImageTextSnippetData?)
        fun onV3Type50ButtonClicked(data: ActionItemData?)
        fun onMuteButtonClicked(data: V3ImageTextSnippetData?, isAutoMuteClicked: Boolean)
    }

    val videoVm: ZV3ImageTextSnippetType50VM? get() = playerViewModel

    var itemData: V3ImageTextSnippetDataType50? = null
        private set

    val currentData: V3ImageTextSnippetDataType50? get() = itemData

    val imageView: ImageView? = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
    val controlsView: ZIconFontTextView? = ZIconFontTextView(context)
    private val titleView = ZTextView(context)
    private val subtitleView = ZTextView(context)
    val secondaryView: View? = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(titleView)
        addView(subtitleView)
    }
    private val button = ZButton(context)
    val tertiaryView: View? = button

    private var soundOn = false

    init {
        // The view model gets the player helper given to this view; either one may be null.
        playerViewModel?.playerHolder = playerHelper
        playerViewContainer?.let { addView(it) }
        addView(imageView)
        addView(secondaryView)
        addView(tertiaryView)
        addView(controlsView)
        // A tap on the card reports the bound item. The button and toggle have their own
        // listeners, so taps on them don't reach this one.
        setOnClickListener { interaction?.onV3Type50Clicked(currentData) }
        button.setOnClickListener { interaction?.onV3Type50ButtonClicked(itemData?.buttonData?.clickAction) }
        controlsView?.setOnClickListener {
            // The sound changes before the listener hears, and isAutoMuteClicked is passed as
            // false.
            setSoundState(!soundOn)
            interaction?.onMuteButtonClicked(itemData, false)
        }
    }

    override fun setData(t: V3ImageTextSnippetDataType50?) {
        itemData = t
        titleView.bindTextData(ZTextData.create(24, t?.titleData))
        subtitleView.bindTextData(ZTextData.create(13, t?.subtitleData))
        button.setButtonData(t?.buttonData)
        // A card with no button data hides the button; setButtonData has still run with null.
        button.visibility = if (t?.buttonData == null) View.GONE else View.VISIBLE
        ViewUtils.setImageData(imageView, t?.imageData, null)
        imageView?.visibility = View.VISIBLE
        // Only network video media is passed on; other media, or none, hands the view model null.
        playerViewModel?.setItem((t?.media?.mediaData as? NetworkVideoData)?.let { VideoAllControlsType1Data(it) })
        // Reapplies the stored state rather than resetting it, so a rebound card keeps the sound
        // last chosen.
        setSoundState(soundOn)
    }

    /** Sound on or off for this card's video; the toggle shows which. */
    fun setSoundState(soundState: Boolean) {
        soundOn = soundState
        // Muted is the inverse of sound on. For example, turning sound on sets isMuted false and
        // volume 1; with no video data the flag is skipped.
        playerViewModel?.videoData?.isMuted = !soundState
        playerHelper?.setVolume(if (soundState) 1f else 0f)
        controlsView?.text = resources.getString(if (soundState) R.string.iconfont_unmute else R.string.iconfont_mute)
    }

    /** Nothing to restore: the list tells the card when to play again. */
    override fun onAttachToWindow() {}

    override fun onDetachFromWindow() {
        // With no view model, leaving the window does nothing.
        playerViewModel?.pausePlayback()
    }
}
