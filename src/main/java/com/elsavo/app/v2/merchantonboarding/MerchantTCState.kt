package com.elsavo.app.v2.merchantonboarding

import com.elsavo.app.v2.base.BaseHPInteractor

/**
 * What the merchant terms page holds while the merchant agrees: the promotion's id ([fpoId], -1 when none), the
 * option picked and the e-signature entered.
 */
class MerchantTCState : BaseHPInteractor() {
    var fpoId: Long? = -1L
    var selectedOption: String? = null
    var eSign: String? = null
}
