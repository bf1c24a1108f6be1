/*
 * When invoked with any view, it finishes the fragment's host activity, and does nothing if the
 * fragment has no activity.
 */
package com.elsavo.app.v2.wallet

import android.view.View
import kotlin.jvm.internal.Lambda

class WalletCloseLambda(@JvmField val fragment: HPWalletFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(v: View) { fragment.activity?.finish() }
}
