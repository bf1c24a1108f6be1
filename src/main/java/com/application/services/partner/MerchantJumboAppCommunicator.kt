/*
 * Supplies Jumbo with app data on request: the app instance, user id, role, city id, app id,
 * version and a remote-config flag. Every value is read at call time from AppPreferences,
 * NetworkConstants or Firebase Remote Config. MerchantApp.onCreate fills the companion instance
 * when it is null and passes it to Jumbo. Most other members have empty bodies.
 */
package com.application.services.partner

import com.application.services.partner.network.NetworkConstants
import com.application.services.partner.utils.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.application.services.partner.utils.logException
import java.util.HashMap

class MerchantJumboAppCommunicator : com.library.zomato.jumbo2.e_2 {
    companion object {
        /**
         * Assigned only by MerchantApp.onCreate when it is still null.
         */
        var instance: MerchantJumboAppCommunicator? = null
    }
    override fun x(): MerchantApp {
        // Reads the lateinit app reference, so calling this before MerchantApp.onCreate throws.
        return MerchantApp.merchantApp
    }

    override fun s(): Boolean {
        // Any Throwable, for example when Firebase is not set up, makes this return false instead
        // of propagating.
        try {
            return FirebaseRemoteConfig.getInstance().getValue("should_disable_ssl_pinning_metrics").asBoolean()
        }
       catch (ex: Throwable){}
        return false
    }

    override fun getAppVersion(): String {
        return NetworkConstants.appVersion
    }

    override fun getVersionString() {

    }

    override fun y(): HashMap<String, String> {
        val parameters = HashMap<String, String>()
        // The role is the only entry in the returned map.
        parameters["role"] = AppPreferences.getUserRole()

        return parameters
    }

    override fun u() {

    }

    override fun p() {

    }

    override fun z() {

    }

    override fun t(): Int {

        // Falls back to 0 when no city_id is stored.
        return AppPreferences.getPreferenceInt("city_id", 0)

    }

    override fun getUserId(): String {

        return AppPreferences.getUserId()
    }

    override fun getSource() {

    }

    override fun F() {

    }

    override fun v() {

    }

    override fun B() {

    }

    override fun r() {
        com.library.zomato.jumbo2.tables.i_2.DEVICE_PERFORMANCE_UNSPECIFIED
    }

    override fun logAndPrintException(e: Throwable?) {
        e?.let { "MerchantLogger".logException(it, "Error occured") }
    }

    override fun D() {

    }

    override fun A() {

    }

    override fun E() {

    }

    override fun w() {

    }

    override fun C() {

    }

    override fun q(): String? {
        // Returns the app_id that MerchantApp.onCreate generates once per install.
        return AppPreferences.getAppId()
    }

}
