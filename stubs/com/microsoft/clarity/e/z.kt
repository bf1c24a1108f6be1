/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * The service [n]'s work on one [item] it took: runs it.
 */
package com.microsoft.clarity.e

class z(service: n, private val item: () -> Unit) : () -> Unit {
    override fun invoke() {
        item()
    }
}
