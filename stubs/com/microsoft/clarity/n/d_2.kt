/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The SDK's guarded call: a block run with its failure handed to a handler, then an optional last step.
 */
package com.microsoft.clarity.n

object d_2 {
    /**
     * Runs [block]; an exception it throws goes to [onError]; [onFinally] runs either way. [mask] is the
     * default-argument mask the obfuscated callers pass along (10 in every call); the stand-in has no defaults.
     */
    @JvmStatic
    fun a(block: () -> Unit, onError: ((Exception) -> Unit)?, onFinally: (() -> Unit)?, mask: Int) {
        try {
            block()
        } catch (e: Exception) {
            onError?.invoke(e)
        } finally {
            onFinally?.invoke()
        }
    }
}
