package com.elsavo.app.login

import com.elsavo.app.v2.base.BaseHPInteractor
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope

/** The supplies sign-in's state: the referral its install link carried ([branchIOInfo]). */
class HPAuthenticationInteractor(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {
    var branchIOInfo: BranchIOInfo? = null

    /** The referral an install link carried: the link's parameters as the link service hands them. */
    class BranchIOInfo {
        var referringParams: JsonObject? = null
    }
}
