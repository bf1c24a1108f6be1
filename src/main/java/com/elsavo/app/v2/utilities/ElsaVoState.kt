package com.elsavo.app.v2.utilities

import android.app.Activity
import android.os.Bundle

/** The host app's side of the supplies module, as the host hands it to [ElsaVoManager.state]. */
interface ElsaVoState {
    /** Opens the module's tab in the host over [activity], with the link's [extras], if any. */
    fun openElsavo(activity: Activity, extras: Bundle?)
}
