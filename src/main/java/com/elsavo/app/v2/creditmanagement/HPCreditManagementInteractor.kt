/*
 * Keeps the credit page's payment options between loads; null means none are stored, so the next
 * load fetches them.
 */
package com.elsavo.app.v2.creditmanagement

import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.HPPaymentOptionsResponse

import kotlinx.coroutines.CoroutineScope

class HPCreditManagementInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {
    var paymentOptions: HPPaymentOptionsResponse? = null
}
