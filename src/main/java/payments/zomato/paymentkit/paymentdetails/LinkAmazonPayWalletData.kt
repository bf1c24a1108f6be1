package payments.zomato.paymentkit.paymentdetails

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The data the server hands with an Amazon Pay wallet to link: the wallet type and the link call's parameters. */
class LinkAmazonPayWalletData(
    @Expose @SerializedName("wallet_type") val walletType: String? = null,
    @Expose @SerializedName("post_body") val postBody: String? = null
) : Serializable
