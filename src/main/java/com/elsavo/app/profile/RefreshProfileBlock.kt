package com.elsavo.app.profile

import kotlinx.coroutines.CoroutineScope

/** Refreshes the profile page once its outlets are shown (its onRefresh, which must not load the outlets again, or each emission would start another). */
class RefreshProfileBlock(private val fragment: HPProfileFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.isFragmentActive()) fragment.onRefresh()
    }
}
