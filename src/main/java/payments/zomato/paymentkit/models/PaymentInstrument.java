package payments.zomato.paymentkit.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A payment method picked for a payment: its type, id, the text that describes it, its status ("0": it can't be
 * used now), whether the server keeps it as the default, and the saved method itself (a card, a wallet) it stands for.
 */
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

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("should_retain_payment_method")
    private Boolean shouldRetainPaymentMethod;

    private transient Serializable defaultObject;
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

    public String getStatus() {
        return status;
    }

    public Boolean getShouldRetainPaymentMethod() {
        return shouldRetainPaymentMethod;
    }

    public Serializable getDefaultObject() {
        return defaultObject;
    }

    public void setDefaultObject(Serializable defaultObject) {
        this.defaultObject = defaultObject;
    }

    public String getPaymentMethodTypeForPromo() {
        return paymentMethodTypeForPromo;
    }
}
