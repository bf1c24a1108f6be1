package com.elsavo.app.v2.tabs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.ServiceableTabsInfo
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.SessionUtils
import kotlinx.coroutines.launch
import kotlin.reflect.KClass

/** The supplies home's tabs, shared by the activity's pages: the requests the pages make of the tab host. */
class HPTabsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    init {
        repository = BaseHPRepository(viewModelScope)
        interactor = HPTabsInteractor(viewModelScope)
    }

    /** A page asks for the add-address screen (true). */
    val openAddAddressEvent = MutableLiveData<Boolean?>()

    /** The tab a page asks the host to show. */
    val selectedTab = MutableLiveData<KClass<out HPTabsInteractor.Tab>>()

    /** The home's tabs for the signed-in user, once the module's sign-in answered. */
    val tabsLiveData = MutableLiveData<List<ServiceableTabsInfo.Tab>>()

    /** Asks the host to show [tab]. */
    fun selectTab(tab: KClass<out HPTabsInteractor.Tab>) {
        selectedTab.value = tab
    }

    /** [selectTab] under the name some pages call. */
    fun switchTab(tab: KClass<out HPTabsInteractor.Tab>) = selectTab(tab)

    /**
     * Signs the module in (the partner app's outlet as a buyer's session, unless a supplies account signed in) and posts
     * its home's tabs; a refusal goes to the error event.
     */
    fun signIn() {
        viewModelScope.launch(launchContext) {
            val response = repository.signInUserV2()
            val user = response.data?.response
            if (user == null) {
                errorEvent.value = response.error
                return@launch
            }
            SessionUtils.setSignedInUser(user)
            if (ElsaVoManager.authState !is ElsaVoManager.AuthState.LoggedInState) {
                ElsaVoManager.authState = ElsaVoManager.AuthState.ConsumerSession
            }
            tabsLiveData.value = user.tabsInfo?.tabs.orEmpty()
        }
    }
}
