package com.application.services.partner

import android.content.ContentProvider
import android.content.pm.PackageManager

/**
 * The app as its host starts it. Android creates the content providers the manifest declares (androidx.startup's,
 * Firebase's) just before Application.onCreate; Robolectric leaves that step out (robolectric/robolectric#8461).
 * This is MerchantApp with that step put back; robolectric.properties names it.
 */
class TestMerchantApp : MerchantApp() {
    override fun onCreate() {
        val providers = packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        for (info in providers.sortedByDescending { it.initOrder }) {
            (Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider).attachInfo(this, info)
        }
        super.onCreate()
    }
}
