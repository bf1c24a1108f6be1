/*
 * Snippet response that Gson builds through PaymentsSnippetJsonDeserializer, adding snippet and
 * load-more config to the inherited fields.
 */
package payments.zomato.paymentkit.deserializer

import com.google.gson.annotations.JsonAdapter
import com.zomato.ui.atomiclib.snippets.LoadMoreConfig
import com.zomato.ui.atomiclib.snippets.SnippetConfig
import com.zomato.ui.lib.snippets.SnippetResponseData

@JsonAdapter(PaymentsSnippetJsonDeserializer::class)
class PaymentsSnippetResponseData : SnippetResponseData() {
    var snippetConfig: SnippetConfig? = null
    var loadMoreConfig: LoadMoreConfig? = null
}
