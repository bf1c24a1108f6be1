package com.elsavo.app.v2.utilities

/**
 * The supplies module's app mode: express (fast delivery, its own theme) or the default one. The cart sets it as the
 * user switches; the screens theme themselves by it.
 */
object AppModeHelper {

    /** The current mode's key: "EXPRESS", or "STANDARD" for the default mode. */
    @JvmStatic
    var appMode: String = "STANDARD"

    sealed class AppMode {
        object ExpressMode : AppMode()
        object DefaultMode : AppMode()
    }
}
