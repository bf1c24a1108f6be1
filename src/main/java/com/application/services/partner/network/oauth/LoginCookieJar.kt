package com.application.services.partner.network.oauth

import com.application.services.partner.utils.AppPreferences
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Cookies of the network kit's client. Cookies the server sets are kept for the life of the process
 * (every jar shares them); the cookie set on the debug screen is sent to every host.
 */
class LoginCookieJar : CookieJar {

    companion object {
        private val cookies = LinkedHashMap<String, Cookie>()
    }

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        synchronized(LoginCookieJar.cookies) {
            cookies.forEach { LoginCookieJar.cookies[it.domain + "/" + it.name] = it }
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        val now = System.currentTimeMillis()
        val matching = synchronized(cookies) {
            cookies.values.removeAll { it.expiresAt < now }
            cookies.values.filter { it.matches(url) }
        }
        val name = AppPreferences.getPreferenceString("cookie_name")
        val value = AppPreferences.getPreferenceString("cookie_value")
        if (name.isEmpty() || value.isEmpty()) return matching
        return matching + Cookie.Builder().name(name).value(value).domain(url.host).build()
    }
}
