/*
 * Stand-in for androidx.camera's Camera (androidx.camera is not served here): a camera that use cases are bound to.
 */
package androidx.camera.core

interface Camera
