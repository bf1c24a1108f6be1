package com.elsavo.app.profile

import kotlinx.coroutines.CoroutineScope

/** Loads the profile page again once its outlets are shown. */
class RefreshProfileBlock(private val fragment: HPProfileFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isFragmentActive()) fragment.onRefresh()
    }
}
