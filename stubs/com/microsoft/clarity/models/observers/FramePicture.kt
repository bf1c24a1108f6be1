/*
 * Stand-in for Microsoft Clarity (com.microsoft.clarity), the session-recording SDK; no registry here serves it.
 * Clarity ships obfuscated, so the short names are the ones the code calls. Called members only.
 * A picture of the screen taken for one frame: when it was taken.
 */
package com.microsoft.clarity.models.observers

class FramePicture(val timestamp: Long)
