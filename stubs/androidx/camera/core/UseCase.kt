/*
 * Stand-in for androidx.camera's UseCase (androidx.camera is not served here): what a camera is bound for
 * (capture, analysis).
 */
package androidx.camera.core

abstract class UseCase
