package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** A payment method picked for a payment: its type, id and the text that describes it. */
public class PaymentInstrument implements Serializable {
    @Expose
    @SerializedName("payment_method_type")
    private String paymentMethodType;

    @Expose
    @SerializedName("payment_method_id")
    private String paymentMethodId;

    @Expose
    @SerializedName("description")
    private String description;

    /** The method's type as offers name it. */
    @Expose
    @SerializedName("payment_method_type_for_promo")
    private String paymentMethodTypeForPromo;

    public String getPaymentMethodType() {
        return paymentMethodType;
    }

    public String getPaymentMethodId() {
        return paymentMethodId;
    }

    public String getDescription() {
        return description;
    }

    public String getPaymentMethodTypeForPromo() {
        return paymentMethodTypeForPromo;
    }
}
