package com.zomato.android.zcommons.search.viewholders

import com.zomato.android.zcommons.search.renderers.AutoSuggestionGenericRenderer
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.atomiclib.uitracking.TrackingDataHolder

/** The tracking a tap on a suggestion row's button reports: the button's own. */
class AutoSuggestButtonTrackingData(item: AutoSuggestionGenericRenderer.AutoSuggestGenericItem) : TrackingDataHolder {
    override val trackingDataList: List<TrackingData>? = item.card.buttonData?.trackingDataList
}
