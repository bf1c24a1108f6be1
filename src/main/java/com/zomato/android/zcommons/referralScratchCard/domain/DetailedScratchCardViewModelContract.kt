/*
 * Declares what a detailed scratch-card screen reads from its view model. Plain getters return
 * values kept from the last bound data. Live data holders carry one screen area each, and they are
 * updated together when bindData pushes a result into them. fetchLoyaltyReward starts a load whose
 * outcome reaches the screen through those holders. Every holder is exposed as a mutable or
 * mediator type except getOverlayLiveData, which is read-only LiveData.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface DetailedScratchCardViewModelContract : TagReceiver {
    fun getBgImage(): ImageData2?
    fun getScratchCount(): Int?
    fun getScratchCardData(): DetailedScratchCardData?
    fun getActionLiveData(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    fun getBottomContainerLiveData(): MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    fun getTopContainerLiveData(): MediatorLiveData<DetailedScratchCardData.TopContainerData>
    fun getSnippetsLiveData(): MutableLiveData<List<RecyclerItemData>>
    fun getPageHeaderLiveData(): MutableLiveData<ScratchCardPageHeaderData>
    fun getLoaderLiveData(): MutableLiveData<Boolean>
    fun getButtonLiveData(): MutableLiveData<ButtonData>

    fun getTitleLiveData(): MutableLiveData<TextData2>

    /**
     * A plain getter rather than live data, so it gives only what the last bind stored and does
     * not notify on change.
     */
    fun getBottomSheetData(): GenericBottomSheetData?
    fun getImageLiveData(): MutableLiveData<ImageData2>
    fun getRetryLiveData(): MutableLiveData<Boolean>
    fun getOverlayLiveData(): LiveData<NitroOverlayData>
    /**
     * Takes rewardId first, which is the reverse of the repository's fetchLoyaltyReward, so an
     * implementation must reorder the arguments when it delegates.
     */
    fun fetchLoyaltyReward(rewardId: Int, referralId: String?)
    fun bindData(scratchData: DetailedScratchCardData?)
}
