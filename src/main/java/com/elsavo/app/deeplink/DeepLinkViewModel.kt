/*
 * Holds the router screen's state: two single-delivery events that tell the activity either to go
 * home or to open a resolved action, plus the inherited loading flag.
 */
package com.elsavo.app.deeplink

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.utilities.SingleLiveEvent

class DeepLinkViewModel(app: Application): BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {
    val loadingFinishedEvent = SingleLiveEvent<Boolean>()
    val ctaActionEvent = SingleLiveEvent<CTAAction>()

    /**
     * Both are assigned at construction, so they are set before the activity uses the view model.
     */
    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = BaseHPInteractor()
    }

    /** The link is being resolved: the screen shows its loader. */
    fun showLoading() {
        // Uses value rather than postValue, so the change applies at once; LiveData accepts that
        // only on the main thread.
        isRefreshing.value = true
    }
}
