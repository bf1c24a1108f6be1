package com.application.services.partner.ui.customviews.ncv

import java.io.IOException

/**
 * Builds the NoContentView state for a network card: a code, or the failure of a call (no network
 * for an IOException, error for anything else).
 */
object NetworkCardViewState {
    fun create(stateCode: Int) = NoContentViewStateData(stateCode)

    fun fromThrowable(throwable: Throwable?) = create(if (throwable is IOException) 1 else 2)

    fun fromError(throwable: Throwable?) = fromThrowable(throwable)
}
