/*
 * Receives ACTION_VIEW intents and routes them by URI host. Common-link URIs go to the splash
 * screen for the current auth state. Chat URIs are decoded into push data for
 * RedirectionController. Web URLs are resolved through a redirection endpoint inside the view
 * model's scope, and the result comes back through the view model's events to NavigateHomeAction
 * or CommonLinkLauncher. Any other host or action leaves this screen open on its layout.
 */
package com.elsavo.app.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.login.MerchantSplashActivity
import com.elsavo.app.login.SplashActivity
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.beans.FireBaseData
import com.elsavo.app.v2.beans.ResponseActionPOJO
import com.elsavo.app.v2.network.ApiErrorHandler
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.DimensionUtils
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.network.ApiServiceHolder
import com.elsavo.network.GsonHolder
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.launch

class HPDeepLinkRouterActivity : BaseHPActivity() {
    lateinit var viewModel: DeepLinkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_deeplink_activity)
        viewModel = ViewModelProvider(this)[DeepLinkViewModel::class.java]

        // Observers are registered before routing so that the events posted by the web lookup
        // reach this activity, and they are bound to its lifecycle.
        viewModel.loadingFinishedEvent.observe(this, NavigateHomeAction(this))
        viewModel.ctaActionEvent.observe(this, CommonLinkLauncher(this))

        if (Intent.ACTION_VIEW != intent.action) return
        val data = intent.data
        val host = data?.host
        if (data == null || host == null) return
        when (host) {
            "common-link" -> {
                // This makes the same auth-state choice as CommonLinkLauncher, but the incoming
                // URI is passed on unchanged. getLaunchIntentForPackage can return null, hence the
                // safe call when attaching data.
                val intent = when (ElsaVoManager.authState) {
                    is ElsaVoManager.AuthState.ConsumerSession -> Intent(
                        this,
                        SplashActivity::class.java
                    )
                    is ElsaVoManager.AuthState.LoggedInState -> Intent(
                        this, MerchantSplashActivity::class.java
                    )
                    else -> packageManager.getLaunchIntentForPackage(packageName)
                }
                intent?.data = data
                startActivity(intent)
                finish()
            }
            "chat" -> {
                // A missing parameter or malformed JSON leaves model null. FireBaseData is still
                // built, with every field null.
                val uriString = data.getQueryParameter("data")

                val model = uriString?.let {
                    try {
                        GsonProvider.getGson().fromJson<ElsaVoManager.FireBaseDataDeepLink>(
                            it,
                            object : TypeToken<ElsaVoManager.FireBaseDataDeepLink>() {}.type
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                }

                // imageUrl, buttonText and actionData are serialised again to JSON text. Title,
                // url, tag and actionType pass through as they are.
                val pushData = FireBaseData(
                    model?.title,
                    model?.url,
                    JsonUtils.toJson(model?.imageUrl),
                    JsonUtils.toJson(model?.buttonText),
                    model?.tag, actionType = model?.actionType, actionData = JsonUtils.toJson(model?.actionData)
                )
                RedirectionController.redirect(this, pushData)
                finish()
            }
            "www.elsavo.com" -> {
                // The whole URL is sent as the slug. The referrer's authority is included only
                // when Android reports one.
                val rawSlug = data.toString()
                val referer = referrer?.authority
                viewModel.viewModelScope.launch(viewModel.launchContext) {
                    viewModel.showLoading()
                    val finalResult = requestLpLauncherLinkModel(
                        rawSlug,
                        referer
                    )
                    // This runs on success too, in which case the error passed is whatever the
                    // response holds.
                    ApiErrorHandler.logApiError(NetworkConstants.BaseUrlConstants.redirectionEndpoint, finalResult.error)
                    // If the request failed, or no action URL came back, loadingFinishedEvent
                    // sends the user home. Only an action with a non-blank URL goes to
                    // CommonLinkLauncher.
                    if (!finalResult.success) {
                        viewModel.loadingFinishedEvent.postValue(true)
                    }
                    val action = finalResult.data?.data?.action
                    if (action == null || action.url.isNullOrBlank()) {
                        viewModel.loadingFinishedEvent.postValue(true)
                    } else {
                        viewModel.ctaActionEvent.postValue(action)
                    }
                }
            }
        }
    }


    /**
     * Wraps every outcome in an HPResponse instead of throwing. A successful HTTP status gives
     * parsed data, a non-success status gives an HPError built from the error body, and an
     * exception gives an error with no headers.
     */
    private suspend fun requestLpLauncherLinkModel(rawSlug: String, referrer: String?): HPResponse<ResponseActionPOJO?> {
        val endpoint = NetworkConstants.BaseUrlConstants.redirectionEndpoint
        // The referer key is added only when it is present, since the map's value type does not
        // allow nulls.
        val params = hashMapOf<String, Any>().apply {
            put("rawSlug", rawSlug)
            if (referrer != null) {
                put("referer", referrer)
            }
        }
        return try {
            val response = ApiServiceHolder.apiService.get(endpoint, params,hashMapOf())
            if (response.isSuccessful) {
                // The body is serialised with the shared Gson and then parsed as
                // ResponseActionPOJO. A null body or a parse failure yields null data with no
                // error. The Gson instance is created on first use and stored in GsonHolder.
                val responseString = (GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }).toJson(response.body())
                val responsePojo: ResponseActionPOJO? = try {
                    (GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }).fromJson(
                        responseString,
                        object : TypeToken<ResponseActionPOJO>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(responsePojo, null, DimensionUtils.headersToMap(response.headers()))
            } else {
                // An absent body falls back to a default HPError. The code fields are then
                // overwritten from the HTTP status; for example, 404 gives errorCodeInt 404 and
                // the mapped errorCode.
                val errorBody = response.errorBody()?.string()
                val error: HPError = errorBody?.let {
                    (GsonHolder.gson ?: Gson().also { GsonHolder.gson = it }).fromJson(it, HPError::class.java)
                } ?: HPError()
                error.errorCode = ApiErrorHandler.mapErrorCode(response.code())
                error.requestType = endpoint
                error.errorCodeInt = response.code()
                HPResponse(null, error, DimensionUtils.headersToMap(response.headers()))
            }
        } catch (e: Exception) {
            // Network failures, and malformed error bodies that make Gson throw, end up here as an
            // error response with no headers.
            val error = ApiErrorHandler.buildError(endpoint, e)
            HPResponse(null, error, null)
        }
    }

}
