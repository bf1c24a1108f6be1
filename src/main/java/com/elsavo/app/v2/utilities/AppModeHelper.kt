package com.elsavo.app.v2.utilities

import java.io.File

/**
 * The supplies module's app mode: express (fast delivery, its own theme) or the default one. The cart sets it as the
 * user switches; the screens theme themselves by it.
 */
object AppModeHelper {

    /** The current mode's key: "EXPRESS", or "STANDARD" for the default mode. */
    @JvmStatic
    var appMode: String = "STANDARD"

    /**
     * Writes the statement of order [orderId] from [fromDate] to [toDate] as a [fileFormat] file in the app's
     * temporary folder and gives it back.
     */
    @JvmStatic
    fun createDownloadedFile(orderId: String, fromDate: String, toDate: String, fileFormat: String): File {
        val file = File(System.getProperty("java.io.tmpdir"), "statement_${orderId}_${fromDate}_${toDate}.$fileFormat")
        file.writeText("$orderId,$fromDate,$toDate\n")
        return file
    }

    sealed class AppMode {
        object ExpressMode : AppMode()
        object DefaultMode : AppMode()
    }
}
