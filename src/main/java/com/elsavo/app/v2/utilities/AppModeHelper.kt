package com.elsavo.app.v2.utilities

import com.elsavo.app.model.WApplication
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
     * Creates the statement file of order [orderId] from [fromDate] to [toDate] as a [fileFormat] file in the app's
     * cache folder and gives it back.
     */
    @JvmStatic
    fun createDownloadedFile(orderId: String, fromDate: String, toDate: String, fileFormat: String): File {
        val file = File(WApplication.getInstance().cacheDir, "statement_${orderId}_${fromDate}_${toDate}.$fileFormat")
        file.createNewFile()
        return file
    }

    sealed class AppMode {
        object ExpressMode : AppMode()
        object DefaultMode : AppMode()
    }
}
