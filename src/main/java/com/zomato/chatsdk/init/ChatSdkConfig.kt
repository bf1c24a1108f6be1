/*
 * Host-supplied chat settings and actions; the getter-named methods return Unit, so calling them
 * only runs the host's side effects.
 */
package com.zomato.chatsdk.init

interface ChatSdkConfig {
    val isStagingServerEnabled: Boolean
    val userToken: String
    fun refreshZdevAuth()
    fun enableForceServer()
    fun getApiKey()
    fun getSSLPinningState()
    fun getClientVersionCode()
    fun getDeeplink()
    fun getSupportNumber()
    fun clearCache()
}
