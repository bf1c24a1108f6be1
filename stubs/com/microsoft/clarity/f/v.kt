/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * One pass of the loop over [x.a]: waits for the next queued job and runs it.
 */
package com.microsoft.clarity.f

class v(private val worker: x) : () -> Unit {
    override fun invoke() {
        worker.a.take().invoke()
    }
}
