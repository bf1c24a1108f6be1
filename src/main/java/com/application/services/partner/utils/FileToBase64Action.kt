/*
 * Reads everything behind a content uri and returns it as Base64 text, or null when the uri is
 * null or any step throws.
 */
package com.application.services.partner.utils

import android.net.Uri
import android.util.Base64
import android.util.Base64OutputStream
import com.application.services.partner.MerchantApp
import java.io.ByteArrayOutputStream
import java.io.InputStream
import kotlin.jvm.internal.Ref

class FileToBase64Action(
    private val uri: Uri?
) {
    operator fun invoke() =
        uri?.let { _uri ->
            Ref.ObjectRef<String>().apply {
                try {
                    val inputStream: InputStream? = MerchantApp.getInstance().contentResolver.openInputStream(_uri)
                    inputStream.use {
                        ByteArrayOutputStream().use { byteArrayOutputStream ->
                            Base64OutputStream(byteArrayOutputStream, Base64.DEFAULT).use { output64 ->
                                inputStream?.copyTo(output64)
                                // Closing writes the last partial group and its padding into the
                                // buffer, so it has to happen before toString. With
                                // Base64.DEFAULT, the 3 bytes "abc" become "YWJj" followed by a
                                // line break.
                                output64.close()
                                this.element = byteArrayOutputStream.toString()
                            }
                        }
                    }
                } catch (e: Exception) {
                    "MerchantLogger".logException(e, "Error occured")
                }
            }.element
        }
}
