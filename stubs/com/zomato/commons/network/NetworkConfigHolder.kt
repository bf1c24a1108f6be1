/*
 * Stand-in for the in-house network kit (com.zomato.commons.network), which no registry serves: the
 * configurations by tag, the app's communicator and context, as the app sets them at start.
 */
package com.zomato.commons.network

import android.content.Context
import com.zomato.commons.common.e_2
import com.zomato.commons.helpers.ResourceUtils

object NetworkConfigHolder {
    lateinit var context: Context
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

    fun getNetworkConfig(tag: String?): CommonsNetworkConfig =
        configs[tag] ?: defaultConfig ?: throw IllegalStateException("Network kit not initialised")
}
