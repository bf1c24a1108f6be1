/*
 * View model that lazily builds an orders service client and a repository that wraps it, each
 * created at most once per instance.
 */
package com.application.services.partner.order

import android.app.Application
import com.application.services.partner.BaseAndroidViewModel
import com.application.services.partner.database.MxAppDatabase
import com.application.services.partner.order.repos.NewOrdersRepo
import com.application.services.partner.order.repos.OrdersAPI
import com.zomato.commons.network.retrofit.RetrofitHelper

class OrderApiPresenter(app: Application) : BaseAndroidViewModel(app) {

    val ordersApi by lazy { RetrofitHelper.createService(OrdersAPI::class.java, "Zomato-Android-Merchant") }

    /**
     * The first read of this also creates ordersApi, and pairs it with the order DAO of the shared
     * database instance.
     */
    val ordersRepo by lazy { NewOrdersRepo(ordersApi, MxAppDatabase.instance.orderDao()) }
}
