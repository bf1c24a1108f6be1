package com.elsavo.app.v2.quicklinksdetail

import com.elsavo.app.v2.base.BaseHPInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * The quick link page's model side: where its page is read from ([apiEndpoint], with the link's
 * [dataReferenceParams] as the query) and the page's sections turned into widgets ([curate]).
 */
class QuickLinksDetailRepo(scope: CoroutineScope? = null) : BaseHPInteractor(scope) {

    var apiEndpoint: String? = null

    var dataReferenceParams: HashMap<*, *>? = null

    /** The link's parameters as the page request's query. */
    fun queryParams(): Map<String, Any?> =
        dataReferenceParams?.entries?.associate { it.key.toString() to it.value }.orEmpty()
}
