/*
 * Gives the supplies code the host's Application and thirteen process-wide java.util.Observable
 * channels, one per kind of change. Each channel is made once, when the object is first used, and
 * each getter hands out its own channel. A screen that watches a change and the code that
 * announces it must use the same getter.
 */
package com.elsavo.app.model

import android.app.Application
import com.application.services.partner.MerchantApp
import java.util.Observable

/** The supplies module's handle on the application it runs in: the partner app's. */
object WApplication {
    /**
     * Returns whatever MerchantApp.merchantApp holds at the moment of the call; nothing here
     * creates or caches it.
     */
    @JvmStatic
    fun getInstance(): Application = MerchantApp.merchantApp

    /** The module's app-wide changes (cart count, products, offers, samples, lists) that its screens watch. */
    private val cartCountObserver = Observable()
    private val refreshNotificationObserver = Observable()
    private val productUpdateObserver = Observable()
    private val refreshAllProductsObserver = Observable()
    private val refreshScreenObserver = Observable()
    private val refreshSideDrawerObserver = Observable()
    /**
     * The offers and sampling channels are separate instances for the home, catalog and cart
     * pages, so a notification on one reaches only that page's observers.
     */
    private val homePageCartOffers = Observable()
    private val catalogPageCartOffers = Observable()
    private val cartPageCartOffers = Observable()
    private val homePageSampling = Observable()
    private val catalogPageSampling = Observable()
    private val cartPageSampling = Observable()
    private val myListUpdated = Observable()

    /**
     * Every call returns the same instance, and an Observable holds strong references to its
     * observers, so one added through a getter stays referenced for the life of the process until
     * it is deleted.
     */
    @JvmStatic
    fun getCartCountObserver(): Observable = cartCountObserver

    @JvmStatic
    fun getRefreshNotificationObserver(): Observable = refreshNotificationObserver

    @JvmStatic
    fun getProductUpdateObserver(): Observable = productUpdateObserver

    @JvmStatic
    fun getRefreshAllProductsObserver(): Observable = refreshAllProductsObserver

    @JvmStatic
    fun getRefreshScreenObserver(): Observable = refreshScreenObserver

    @JvmStatic
    fun getRefreshSideDrawerObserver(): Observable = refreshSideDrawerObserver

    @JvmStatic
    fun getHomePageCartOffers(): Observable = homePageCartOffers

    @JvmStatic
    fun getCatalogPageCartOffers(): Observable = catalogPageCartOffers

    @JvmStatic
    fun getCartPageCartOffers(): Observable = cartPageCartOffers

    @JvmStatic
    fun getHomePageSampling(): Observable = homePageSampling

    @JvmStatic
    fun getCatalogPageSampling(): Observable = catalogPageSampling

    @JvmStatic
    fun getCartPageSampling(): Observable = cartPageSampling

    @JvmStatic
    fun getMyListUpdated(): Observable = myListUpdated
}
