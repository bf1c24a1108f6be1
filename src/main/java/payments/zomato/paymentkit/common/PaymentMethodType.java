package payments.zomato.paymentkit.common;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A payment method the server lists (card, wallet, bank, UPI...): the params it sends with its own requests and the
 * params the options page posts back when it is picked.
 */
public class PaymentMethodType implements Serializable {
    @SerializedName("additional_params")
    @Expose
    private String additionalParams;

    @SerializedName("post_params")
    @Expose
    private String postParams;

    public String getAdditionalParams() {
        return additionalParams;
    }

    public String getPostParams() {
        return postParams;
    }

    public void setPostParams(String postParams) {
        this.postParams = postParams;
    }
}
