package com.application.services.partner.data

import com.application.services.partner.data.model.AppUtils
import com.google.android.gms.internal.clearcut.zzbn
import com.google.android.gms.internal.icing.zzcm
import com.google.firebase.inappmessaging.internal.Logging
import com.google.firebase.perf.metrics.a_2
import com.google.firebase.perf.network.h_2
import com.google.firebase.perf.util.Timer
import com.google.protobuf.CodedOutputStream
import io.reactivex.functions.Consumer

// Members of AppUtils and RemoteConfigCallbacks that reach library internals (protobuf sizes of the full, Tink,
// clearcut and app-indexing copies, Firebase performance and in-app messaging; none on the build's class path),
// kept apart (as extensions, called the same way) so that those two compile. Nothing in the tree calls them.

/**
 * The Int sum wraps silently on overflow.
 */
fun AppUtils.computeSize(i: Int, size: Int, extra: Int): Int {
    return zzcm.zzw(i) + size + extra
}

fun AppUtils.recordTimer(
    startTimer: Timer,
    adLoad: a_2,
    adLoad1: a_2
){

    adLoad.j(startTimer.a())
    h_2.c(adLoad1)
}

object NplOnSuccessListener: com.google.android.gms.tasks.OnSuccessListener<Any> {
    override fun onSuccess(authResult: Any?) {
        // A result that is not a String throws ClassCastException, and null logs "null".
        Logging.b(
           "Starting InAppMessaging runtime with Installation ID " + (authResult as String?)
        )

    }
}
class AnalyticsEventLogger : Consumer<Any>{
    override fun accept(t: Any?) {
        // The cast binds before the +, so a non-String t throws ClassCastException.
        Logging.a(
            "Event Triggered: " + t as String?
        )
        }
}

fun RemoteConfigCallbacks.Companion.sumProtoTagSizes(value: Int, first: Int, second: Int, third: Int): Int = CodedOutputStream.v(value) + first + second + third

fun RemoteConfigCallbacks.Companion.sumClearcutTagSizes(value: Int, first: Int, second: Int, third: Int): Int = zzbn.zzt(value) + first + second + third

fun RemoteConfigCallbacks.Companion.sumIcingTagSizes(value: Int, first: Int, second: Int, third: Int): Int = zzcm.zzw(value) + first + second + third

fun RemoteConfigCallbacks.Companion.sumTinkTagSizes(value: Int, first: Int, second: Int, third: Int): Int =
    com.google.crypto.tink.shaded.protobuf.CodedOutputStream.computeTagSize(value) + first + second + third
