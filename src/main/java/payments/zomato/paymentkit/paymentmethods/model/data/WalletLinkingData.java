package payments.zomato.paymentkit.paymentmethods.model.data;

import java.io.Serializable;

/** How a wallet is linked, as the server sends it with the method. */
public class WalletLinkingData implements Serializable {
}
