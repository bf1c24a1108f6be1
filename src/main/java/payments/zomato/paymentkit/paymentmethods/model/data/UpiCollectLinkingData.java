package payments.zomato.paymentkit.paymentmethods.model.data;

import java.io.Serializable;

/** How a UPI app is linked for collect requests, as the server sends it with the method. */
public class UpiCollectLinkingData implements Serializable {
}
