/*
 * Stand-in for the ESC/POS printer library's printer (the library is not served): prints formatted text
 * over a connection, with the markup the app's tickets use ([L], [C], [R] per line for alignment, <b> for
 * bold) turned into the matching ESC/POS commands, then a paper feed and cut.
 */
package com.dantsu.escposprinter

import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import java.io.ByteArrayOutputStream

class EscPosPrinter(private val connection: BluetoothConnection) {

    fun printFormattedText(text: String) {
        val out = ByteArrayOutputStream()
        out.write(INIT)
        text.lines().forEach { line ->
            val align = ALIGN.entries.firstOrNull { line.startsWith(it.key) }
            out.write(byteArrayOf(0x1B, 0x61, (align?.value ?: 0).toByte()))
            val body = line.removePrefix(align?.key.orEmpty()).replace("[R]", " ").replace("[L]", "").replace("[C]", "")
            BOLD.split(body).forEachIndexed { index, part ->
                out.write(byteArrayOf(0x1B, 0x45, (index % 2).toByte()))
                out.write(part.toByteArray(Charsets.ISO_8859_1))
            }
            out.write('\n'.code)
        }
        out.write(FEED_AND_CUT)
        connection.connect().write(out.toByteArray())
    }

    fun disconnectPrinter() = connection.disconnect()

    private companion object {
        val INIT = byteArrayOf(0x1B, 0x40)
        val FEED_AND_CUT = byteArrayOf(0x1B, 0x64, 4, 0x1D, 0x56, 0x01)
        val ALIGN = linkedMapOf("[L]" to 0, "[C]" to 1, "[R]" to 2)
        val BOLD = Regex("</?b>")
    }
}
