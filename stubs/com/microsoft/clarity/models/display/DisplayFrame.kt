/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * One captured frame of the screen (the stand-in keeps when it was taken), and its protobuf form.
 */
package com.microsoft.clarity.models.display

import java.io.ByteArrayOutputStream

class DisplayFrame(val timestamp: Long) {

    fun toProtobufInstance(): Message = Message(timestamp)

    /** The frame's protobuf message: field 1, the timestamp (varint). */
    class Message(private val timestamp: Long) {
        fun toByteArray(): ByteArray {
            val out = ByteArrayOutputStream()
            writeVarint(out, (1 shl 3).toLong())
            writeVarint(out, timestamp)
            return out.toByteArray()
        }

        private fun writeVarint(out: ByteArrayOutputStream, value: Long) {
            var v = value
            while (v and 0x7FL.inv() != 0L) {
                out.write(((v and 0x7F) or 0x80).toInt())
                v = v ushr 7
            }
            out.write(v.toInt())
        }
    }
}
