/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * A background worker with two job queues, [a] and [b]; a thread loops over each, running its jobs in turn.
 */
package com.microsoft.clarity.f

import java.util.concurrent.LinkedBlockingQueue

class x {
    val a = LinkedBlockingQueue<() -> Unit>()
    val b = LinkedBlockingQueue<() -> Unit>()
}
