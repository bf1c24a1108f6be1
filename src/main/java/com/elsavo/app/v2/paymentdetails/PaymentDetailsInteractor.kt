/*
 * Interactor that adds nothing to BaseHPInteractor; it only forwards the coroutine scope.
 */
package com.elsavo.app.v2.paymentdetails

import com.elsavo.app.v2.base.BaseHPInteractor

import kotlinx.coroutines.CoroutineScope

class PaymentDetailsInteractor(scope: CoroutineScope) : BaseHPInteractor(scope)
