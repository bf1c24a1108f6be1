package com.zomato.android.zcommons.referralScratchCard.view

import android.view.View
import androidx.lifecycle.Observer
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

// The observers of DetailedScratchCardActivityV2's view model: each binds one part of the page.

/** The button under the card: shown with the container's button, its tap runs the button's action. */
class BottomContainerObserver(private val activity: DetailedScratchCardActivityV2) :
    Observer<DetailedScratchCardData.BottomContainerData?> {
    override fun onChanged(value: DetailedScratchCardData.BottomContainerData?) {
        val button = activity.binding.bottomButton
        val buttonData = value?.buttonData
        button.visibility = if (buttonData == null) View.GONE else View.VISIBLE
        button.setButtonData(buttonData)
        button.setOnClickListener { activity.onButtonClicked(buttonData?.clickAction) }
    }
}

/** The snippets sheet's button. */
class ButtonObserver(private val activity: DetailedScratchCardActivityV2) : Observer<ButtonData?> {
    override fun onChanged(value: ButtonData?) {
        value ?: return
        val button = activity.binding.sheetButton
        button.visibility = View.VISIBLE
        button.setButtonData(value)
        button.setOnClickListener { activity.onButtonClicked(value.clickAction) }
    }
}

/** The title and subtitle above the card. */
class TopContainerObserver(private val activity: DetailedScratchCardActivityV2) :
    Observer<DetailedScratchCardData.TopContainerData?> {
    override fun onChanged(value: DetailedScratchCardData.TopContainerData?) {
        ViewUtils2.setTextData(activity.binding.topTitle, ZTextData.create(24, value?.title))
        ViewUtils2.setTextData(activity.binding.topSubtitle, ZTextData.create(13, value?.subtitle))
    }
}

/** The card and the action revealing it runs: the card is bound (with its shimmer) under the scratch layer. */
class ActionObserver(private val activity: DetailedScratchCardActivityV2) :
    Observer<Pair<ScratchSnippetData?, ActionItemData?>> {
    override fun onChanged(value: Pair<ScratchSnippetData?, ActionItemData?>) {
        activity.bindScratchCard(activity.viewModel?.getScratchCardData()?.image, null, null, true, value.second)
    }
}

/** A retry asked for by the error overlay fetches the reward of the screen's extras again. */
class RetryObserver(private val activity: DetailedScratchCardActivityV2) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (!value) return
        val initModel = activity.initModel ?: return
        initModel.rewardId?.let { activity.viewModel?.fetchLoyaltyReward(it, initModel.rewardSource) }
    }
}

/** The loader or error overlay over the card. */
class OverlayObserver(private val activity: DetailedScratchCardActivityV2) : Observer<NitroOverlayData> {
    override fun onChanged(value: NitroOverlayData) {
        activity.binding.scratchOverlayView.setItem(value)
    }
}

/** The snippets of the sheet. */
class SnippetsObserver(private val activity: DetailedScratchCardActivityV2) : Observer<List<RecyclerItemData>?> {
    override fun onChanged(value: List<RecyclerItemData>?) {
        activity.adapter?.setData(value)
        activity.binding.bottomSheet.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/** The sheet's title. */
class TitleObserver(private val activity: DetailedScratchCardActivityV2) : Observer<TextData2?> {
    override fun onChanged(value: TextData2?) {
        ViewUtils2.setTextData(activity.binding.sheetTitle, ZTextData.create(22, value))
    }
}

/** The card's image, armed for scratching once it has loaded. */
class ImageObserver(private val activity: DetailedScratchCardActivityV2) : Observer<ImageData2?> {
    override fun onChanged(value: ImageData2?) {
        value ?: return
        ViewUtils2.setImageData(activity.binding.cardImage, value, ScratchActionListener(activity, activity.cardActionItem))
    }
}

/** The scratch overlay is shown while the page loads. */
class LoaderObserver(private val activity: DetailedScratchCardActivityV2) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.binding.scratchOverlayView.visibility = if (value == true) View.VISIBLE else View.GONE
    }
}

/** A page header brings the close button with it. */
class PageHeaderObserver(private val activity: DetailedScratchCardActivityV2) : Observer<ScratchCardPageHeaderData?> {
    override fun onChanged(value: ScratchCardPageHeaderData?) {
        value ?: return
        activity.binding.closeView.visibility = View.VISIBLE
    }
}
