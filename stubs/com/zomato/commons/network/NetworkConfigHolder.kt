/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the
 * configurations by tag, the app's communicator and context, as the app sets them at start.
 */
package com.zomato.commons.network

import android.content.Context
import com.zomato.commons.common.e_2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.retrofit.RetrofitHelper

object NetworkConfigHolder {
    var context: Context
        get() = CommonsContextHolder.context
        set(value) { CommonsContextHolder.context = value }
    var communicator: e_2? = null
    var defaultConfig: CommonsNetworkConfig? = null
    private val configs = HashMap<String, CommonsNetworkConfig>()

    /** Sets up the kit: [config] serves [tag] and every tag without its own configuration. */
    fun initialize(context: Context, config: CommonsNetworkConfig, communicator: e_2, tag: String) {
        this.context = context.applicationContext ?: context
        ResourceUtils.context = this.context
        this.communicator = communicator
        defaultConfig = config
        configs[tag] = config
    }

    /** Sets up the kit without an app of its own (a module such as the chat SDK): [config], if any, serves every tag. */
    fun initialize(config: CommonsNetworkConfig?) {
        defaultConfig = config
    }

    fun hasConfig(tag: String): Boolean = configs.containsKey(tag)

    fun addConfig(tag: String, config: CommonsNetworkConfig) {
        configs[tag] = config
    }

    /** The configurations by tag. */
    val networkConfigMap: Map<String, CommonsNetworkConfig> get() = configs

    /** The headers the calls of [tag] carry: the app's, from its communicator, and the tag's access token when signed in. */
    fun getHeaders(tag: String?): MutableMap<String, String> = HashMap(communicator?.D() ?: emptyMap()).apply {
        (configs[tag] ?: defaultConfig)?.preferences?.accessToken?.takeIf { it.isNotEmpty() }
            ?.let { put(RetrofitHelper.ACCESS_TOKEN_HEADER, it) }
    }

    fun getNetworkConfig(tag: String?): CommonsNetworkConfig =
        configs[tag] ?: defaultConfig ?: throw IllegalStateException("Network kit not initialised")
}
