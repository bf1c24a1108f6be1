/*
 * Declares a narrower scratch-card view model surface with the same members as
 * DetailedScratchCardViewModelContract, minus its button, title, image and bottom-sheet accessors.
 * Getters return values kept from the last bound data, and the live data holders carry per-area
 * updates. fetchLoyaltyReward starts a load, and bindData pushes a result into every holder.
 */
package com.zomato.android.zcommons.referralScratchCard.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.zcommons.baseinterface.TagReceiver
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.referralScratchCard.data.DetailedScratchCardData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardPageHeaderData
import com.zomato.ui.atomiclib.data.image.ImageData2
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchSnippetData

interface ScratchCardViewModel : TagReceiver {
    fun getBgImage(): ImageData2?
    fun getScratchCount(): Int?
    fun getScratchCardData(): DetailedScratchCardData?
    fun getActionLiveData(): MutableLiveData<Pair<ScratchSnippetData?, ActionItemData?>>
    fun getBottomContainerLiveData(): MediatorLiveData<DetailedScratchCardData.BottomContainerData>
    fun getTopContainerLiveData(): MediatorLiveData<DetailedScratchCardData.TopContainerData>
    fun getSnippetsLiveData(): MutableLiveData<List<RecyclerItemData>>
    fun getPageHeaderLiveData(): MutableLiveData<ScratchCardPageHeaderData>
    fun getLoaderLiveData(): MutableLiveData<Boolean>
    /**
     * Holds a retry request raised by the screen's overlay, separate from the overlay state in the
     * next holder.
     */
    fun getRetryLiveData(): MutableLiveData<Boolean>
    fun getOverlayLiveData(): LiveData<NitroOverlayData>
    /**
     * rewardId comes first here, reversed from the repository's fetchLoyaltyReward, which takes
     * referralId first.
     */
    fun fetchLoyaltyReward(rewardId: Int, referralId: String?)
    fun bindData(scratchData: DetailedScratchCardData?)
}
