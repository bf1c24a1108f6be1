/*
 * Stand-in for Cronet's API (org.chromium.net), which is not on the build's class path: the engine that the
 * OkHttp-over-Cronet interceptor's builder is given. No member is called in the tree.
 */
package org.chromium.net

abstract class CronetEngine
