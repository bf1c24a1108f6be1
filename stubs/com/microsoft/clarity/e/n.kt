/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * A background service: the items it is handed wait in [e] until its thread takes them one by one.
 */
package com.microsoft.clarity.e

import java.util.concurrent.LinkedBlockingQueue

class n {
    val e = LinkedBlockingQueue<() -> Unit>()
}
