/*
 * Holds one payment method subtype read from a JSON response: Gson fills each field from the
 * snake_case key in its @SerializedName, and the screen code reads it back through the getters.
 * Only the two linking-data objects can be replaced after parsing, through their setters, while
 * addWalletData is public and is read or written directly. Java serialization of an instance also
 * needs its non-null ZWallet, UpiCollectLinkingData and WalletLinkingData values, and any state
 * inherited from PaymentMethodType, to be serializable, or it throws NotSerializableException.
 */
package payments.zomato.paymentkit.paymentmethods.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import payments.zomato.paymentkit.common.PaymentMethodType;
import payments.zomato.paymentkit.wallets.ZWallet;

public class Subtype extends PaymentMethodType implements Serializable {

    @SerializedName("add_wallet_data")
    @Expose
    public String addWalletData;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("description_color")
    @Expose
    private String mDescriptionColor;

    @SerializedName("display_text")
    @Expose
    private String mDisplayText;

    @SerializedName("id")
    @Expose
    private Long mId;

    @SerializedName("image_url")
    @Expose
    private String mImageUrl;

    @SerializedName("linked_wallet")
    @Expose
    private ZWallet mLinkedWallet;

    @SerializedName("offer_text")
    @Expose
    private String mOfferText;

    @SerializedName("offer_text_color")
    @Expose
    private String mOfferTextColor;

    @SerializedName("payment_category")
    @Expose
    private String mPaymentCategory;

    /**
     * A primitive, so a key missing from the JSON leaves it at 0 rather than null, and callers
     * cannot tell an absent value from an explicit 0.
     */
    @SerializedName("recharge_available")
    @Expose
    private int mRechargeAvailable;

    @SerializedName("status")
    @Expose
    private int mStatus;

    @SerializedName("subtext")
    @Expose
    private String mSubtext;

    @SerializedName("subtext_color")
    @Expose
    private String mSubtextColor;

    @SerializedName("subtitle")
    @Expose
    private String mSubtitle;

    @SerializedName("subtitle_color")
    @Expose
    private String mSubtitleColor;

    @SerializedName("type")
    @Expose
    private String mType;

    @SerializedName("version")
    @Expose
    private String mVersion;

    /**
     * Boxed, unlike the int flags, so an absent visible key stays null, and unboxing it into a
     * long throws NullPointerException.
     */
    @SerializedName("visible")
    @Expose
    private Long mVisible;

    @SerializedName("upi_collect_linking_data")
    @Expose
    private UpiCollectLinkingData upiCollectLinkingData;

    @SerializedName("wallet_linking_info")
    @Expose
    private WalletLinkingData walletLinkingData;

    public String getDescription() {
        return description;
    }

    public String getDescriptionColor() {
        return mDescriptionColor;
    }

    public String getDisplayText() {
        return mDisplayText;
    }

    /**
     * Returns null when the payload had no id, since the field is a boxed Long, so callers must
     * check before unboxing.
     */
    public Long getId() {
        return mId;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPaymentCategory() {
        return mPaymentCategory;
    }

    /**
     * Returns 0 when the payload had no status key, because the field is a primitive int.
     */
    public int getStatus() {
        return mStatus;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getSubtitleColor() {
        return mSubtitleColor;
    }

    public String getType() {
        return mType;
    }

    public UpiCollectLinkingData getUpiCollectLinkingData() {
        return upiCollectLinkingData;
    }

    public String getVersion() {
        return mVersion;
    }

    public WalletLinkingData getWalletLinkingData() {
        return walletLinkingData;
    }

    public void setUpiCollectLinkingData(UpiCollectLinkingData upiCollectLinkingData) {
        this.upiCollectLinkingData = upiCollectLinkingData;
    }

    public void setWalletLinkingData(WalletLinkingData walletLinkingData) {
        this.walletLinkingData = walletLinkingData;
    }
}
