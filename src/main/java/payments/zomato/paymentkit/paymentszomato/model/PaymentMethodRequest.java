package payments.zomato.paymentkit.paymentszomato.model;

import java.io.Serializable;

/**
 * The payment a method is asked for (the cart's amount, city and user); the retry sheet only hands it on. Its
 * fields come with the cart's pay helper (basePaymentHelper), which fills it.
 */
public class PaymentMethodRequest implements Serializable {
}
