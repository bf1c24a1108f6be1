package com.elsavo.app.v2.tabs

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPRepository
import com.elsavo.app.v2.base.BaseHPVM
import kotlin.reflect.KClass

/** The supplies home's tabs, shared by the activity's pages: the requests the pages make of the tab host. */
class HPTabsVM(app: Application) : BaseHPVM<BaseHPRepository, BaseHPInteractor>(app) {

    /** A page asks for the add-address screen (true). */
    val openAddAddressEvent = MutableLiveData<Boolean?>()

    /** The tab a page asks the host to show. */
    val selectedTab = MutableLiveData<KClass<out HPTabsInteractor.Tab>>()

    /** Asks the host to show [tab]. */
    fun selectTab(tab: KClass<out HPTabsInteractor.Tab>) {
        selectedTab.value = tab
    }

    /** [selectTab] under the name some pages call. */
    fun switchTab(tab: KClass<out HPTabsInteractor.Tab>) = selectTab(tab)
}
