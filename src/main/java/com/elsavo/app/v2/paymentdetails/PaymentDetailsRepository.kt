/*
 * Repository that adds nothing to BaseHPRepository; it only forwards the coroutine scope.
 */
package com.elsavo.app.v2.paymentdetails

import com.elsavo.app.v2.base.BaseHPRepository

import kotlinx.coroutines.CoroutineScope

class PaymentDetailsRepository(scope: CoroutineScope) : BaseHPRepository(scope)
