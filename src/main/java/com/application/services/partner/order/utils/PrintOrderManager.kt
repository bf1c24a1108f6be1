/*
 * Prints an order's kitchen ticket or bill on a Bluetooth ESC/POS printer, and tells the user when
 * a print fails. checkBluetoothAndPrint first checks the Bluetooth adapter, then either asks the
 * user to turn Bluetooth on or calls printOrder. printOrder runs PrintOrderTask on the IO
 * dispatcher through a LiveData and observes the Boolean it emits. On failure it updates the
 * auto-print failure strip flag and can show a dialog to pick a printer or retry.
 * buildKitchenTicket and buildBill build the text with the printer library's markup: [C], [L] and
 * [R] set alignment, and <b> sets bold.
 */
package com.application.services.partner.order.utils

import android.bluetooth.BluetoothAdapter
import android.content.ActivityNotFoundException
import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.liveData
import com.application.services.partner.R
import com.application.services.partner.analytics.MerchantAppMetric
import com.application.services.partner.data.model.order.Dish
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.remoteconfig.RemoteConfigFlags
import com.application.services.partner.utils.AppPreferences
import com.application.services.partner.utils.RoleStrings
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.dantsu.escposprinter.EscPosPrinter
import com.dantsu.escposprinter.connection.bluetooth.BluetoothConnection
import kotlinx.coroutines.Dispatchers
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import com.application.services.partner.zmfeatureorder.R as OrderR

/**
 * Callers normally reach this class through the companion's getInstance, so printer, connection
 * and macAddress are shared by everyone who uses that instance.
 */
class PrintOrderManager {
    /**
     * Public and mutable; this class neither reads nor writes it.
     */
    var printer: EscPosPrinter? = null
    /**
     * Public and mutable; this class neither reads nor writes it.
     */
    var connection: BluetoothConnection? = null
    /**
     * Read when the failure dialog is built, so the title shows whatever address was last stored
     * here; before anything sets it, the title gets an empty string.
     */
    var macAddress = ""

    fun checkBluetoothAndPrint(
        orderItem: OrderItem,
        enableBluetoothLauncher: ActivityResultLauncher<Pair<OrderItem, String?>>,
        context: Context,
        coroutineContext: CoroutineContext,
        lifecycleOwner: LifecycleOwner,
        orderNoteAction: String?,
        fragmentManager: FragmentManager
    ) {
        // The platform returns null when the device has no Bluetooth hardware; that case ends with
        // a toast and nothing is printed.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            ViewUtils2.showToast(
                context,
                ResourceUtils2.getString(R.string.bluetooth_required_msg)
            )
        } else if (!bluetoothAdapter.isEnabled) {
            try {
                // The order and its note action go along as the launcher's input, so they stay
                // with the enable-Bluetooth request.
                enableBluetoothLauncher.launch(Pair(orderItem, orderNoteAction), null)
            } catch (e: ActivityNotFoundException) {
                ViewUtils2.showToast(
                    context,
                    ResourceUtils2.getString(R.string.enable_bluetooth)
                )
            }
        } else {
            // Bluetooth is already on, so printing starts at once, and the failure dialog is
            // allowed.
            printOrder(
                orderItem = orderItem,
                context = context,
                coroutineContext = coroutineContext,
                lifecycleOwner = lifecycleOwner,
                orderNoteAction = orderNoteAction,
                fragmentManager = fragmentManager,
                suppressDialog = false
            )
        }
    }

    /**
     * Each call builds a new LiveData, so each call starts its own print job once the owner is at
     * least started. Passing suppressDialog as true still updates the failure strip flag but skips
     * the dialog.
     */
    fun printOrder(
        orderItem: OrderItem,
        context: Context,
        coroutineContext: CoroutineContext,
        lifecycleOwner: LifecycleOwner,
        orderNoteAction: String?,
        fragmentManager: FragmentManager,
        suppressDialog: Boolean,
    ) {
        // Runs the print job on a background dispatcher and emits whether it succeeded
        val liveData = liveData(
            coroutineContext.plus(Dispatchers.IO),
            block = PrintOrderTask(orderItem, this, fragmentManager, orderNoteAction, suppressDialog)
        )
        // The strip flag is rewritten on every emission. It is true only when the remote flag and
        // the local auto-print preference are both on and the result is false. A true or null
        // result clears it.
        liveData.observe(lifecycleOwner) { isSuccess: Boolean? ->
            AppPreferences.setShowAutoPrintFailureStrip(RemoteConfigFlags.isAutoKotPrintingEnabled() &&
                    AppPreferences.isAutoPrintKotEnabled() &&
                    isSuccess == false)
            // Only an explicit false counts as a failure here; a null emission shows no dialog.
            if (isSuccess == false && !suppressDialog) {
                // The retry action captures the same arguments as this call, so Retry prints the
                // same order with the same context and lifecycle owner.
                val retryPrintAction = PrintOrderAction(
                    this@PrintOrderManager,
                    orderItem,
                    context,
                    coroutineContext,
                    lifecycleOwner,
                    orderNoteAction,
                    fragmentManager
                )
                val boxDialog = BoxDialog(
                    context = context,
                    title = ResourceUtils2.getFormattedString(
                        OrderR.string.could_not_connect_msg,
                        macAddress
                    ),
                    subtitle = ResourceUtils2.getString(
                        OrderR.string.printer_in_range_msg
                    )
                )
                // The positive button opens printer selection through SelectPrinterListener,
                // scoped to the same lifecycle owner and fragment manager.
                boxDialog.setPositiveButton(
                    text = ResourceUtils2.getString(
                        OrderR.string.select_printer_device
                    ),
                    listener = SelectPrinterListener(lifecycleOwner, fragmentManager)
                )
                val retryText = ResourceUtils2.getString(R.string.retry)
                val retryListener = RetryPrintListener(retryPrintAction)
                boxDialog.extraButtonText = retryText
                // Null is passed as the retry button's colour.
                boxDialog.extraButtonColor = null
                boxDialog.extraListener = retryListener
                // The Cancel button gets no listener of its own.
                boxDialog.setNegativeButton(
                    text = ResourceUtils2.getString(R.string.cancel)
                )
                boxDialog.show()
            }
        }
    }

    /** Turns automatic KOT printing on, from the orders tab's dialog opened on [sourceScreen]. */
    fun enableAutoPrint(context: Context, sourceScreen: String) {
        AppPreferences.storeBoolean("is_auto_print_kot_enabled", true)
    }

    /**
     * The order ID falls back to item.id when there is no display ID. The header is printed
     * centred, then a separator that ends its line.
     */
    fun buildKitchenTicket(item: OrderItem): String {
        val viewModel = item.orderItemViewModel
        val printData = StringBuilder()
        printData
            .appendLine("[C]${viewModel.restaurantName}")
            .appendLine(
                "[C]<b>${ResourceUtils2.getString(R.string.zomato_order_with_id)
                    .uppercase()} ${item.orderDisplayId ?: item.id}</b>"
            )
            .appendSeparator(newLine = true)
        // A non-blank order message is printed bold and centred. A null or blank message leaves an
        // empty left-aligned line instead, because appendLine returns a non-null builder and the
        // run branch is reached only when the chain yields null.
        item.orderMessage?.text?.takeIf { it.isNotBlank() }?.let {
            printData.appendLine("[C]<b>${it}</b>")
        } ?: run {
            printData.appendLine("[L]")
        }
        // Dishes come from the cart here, unlike buildBill, which reads them from the view model.
        // A null list prints no dishes, and null entries are skipped.
        val dishes: Iterable<Dish?>? = item.cart?.items?.dishes
        dishes?.forEach {
            if (it != null) {
                printData
                    .appendLine("[L]<b>${it.name}</b>")
                    .appendLine("[L][<b>${it.unitCost}</b>][R]<b>${it.quantity}</b>")
                    .appendCustomisations(it)
                // A spacer line goes in unless this dish equals the list's last element, so the
                // dish block does not end with a blank line.
                if (dishes.lastOrNull() != it) {
                    printData.appendLine("[L]")
                }
            }
        }
        // The separator has no newline. In block mode appendInstructions starts with an empty
        // appendLine, which ends that separator line. Without instructions the ticket ends on the
        // bare separator.
        printData
            .appendSeparator()
            .appendInstructions(item, shouldBlock = true)
        return printData.toString()
    }

    fun buildBill(item: OrderItem): String {
        val viewModel = item.orderItemViewModel
        val printData = StringBuilder()
        printData.appendSeparator(newLine = true)
        // Picks the self-delivery or platform-delivery label; it is printed later in the payment
        // and OTP line.
        val deliveryPartnerName = if (viewModel.isSelfDelivery) {
            ResourceUtils2.getString(R.string.filter_self_delivery)
        } else {
            ResourceUtils2.getString(R.string.filter_zomato_delivery)
        }
        printData
            .appendLine(
                "[C]<b>${ResourceUtils2.getString(R.string.zomato_order_with_id)
                    .uppercase()} ${item.orderDisplayId ?: item.id}</b>"
            )
        // The address line prints only when a stored restaurant exists.
        val restaurant = AppPreferences.restaurant
        restaurant?.run {
            printData.appendLine("[C]$address, $city")
        }
        // The restaurant's FSSAI number is printed only when the preference is on (it defaults to
        // off) and the number is not blank.
        if (AppPreferences.getPreferenceBoolean("should_show_fssai_on_bill", false)) {
            restaurant?.fssaiNumber?.takeIf { it.isNotBlank() }?.let {
                printData.appendLine("[C]${ResourceUtils2.getFormattedString(R.string.fssai_license_number, it)}")
            }
        }
        printData
            .appendSeparator(newLine = true)
            .appendLine("[C]${viewModel.restaurantName}")
            .appendSeparator(newLine = true)
        // The payment method is upper-cased with the device's default locale.
        item.paymentDetails?.let {
            printData.appendLine(
                "[C]${it.method?.uppercase(Locale.getDefault())}"
            )
        }
        // When deliveredBy() is true, the OTP is added in bold; a null OTP prints as empty text.
        if (item.deliveredBy()) {
            printData.appendLine(
                "[C]$deliveryPartnerName | <b>${ResourceUtils2.getString(R.string.order_otp_without_format)} ${item.otp.orEmpty()}</b>"
            )
        } else {
            printData.appendLine("[C]$deliveryPartnerName")
        }
        printData.appendSeparator(newLine = true)
        item.creator?.let { creator ->
            printData.appendLine("[L]<b>${ResourceUtils2.getString(R.string.customer_name)}: </b> ${creator.name}")
            // Self-delivery bills print the customer's full address line; other bills print only
            // the locality. The phone line is added only when it is not blank.
            if (viewModel.isSelfDelivery) {
                printData.appendLine(
                    "[L]<b>${ResourceUtils2.getString(R.string.address)}: </b> ${creator.address?.line}"
                )
            } else {
                printData.appendLine(
                    "[L]<b>${ResourceUtils2.getString(OrderR.string.locality)}: </b> ${creator.address?.locality}"
                )
            }
            creator.phone?.takeIf { it.isNotBlank() }?.let {
                printData.appendLine(
                    "[L]<b>${ResourceUtils2.getString(R.string.phone)}: </b> $it"
                )
            }
        }
        printData
            .appendSeparator(newLine = true)
            .appendLine("[C]<b>${ResourceUtils2.getString(OrderR.string.summary)}</b>")
            .appendLine("[L]")
        val dishes = viewModel.dishes
        // Each dish gets its name, then a formatted quantity and unit-price line on the left with
        // its total cost on the right.
        dishes.forEach {
            printData
                .appendLine("[L]<b>${it.name}</b>")
                .appendLine(
                    "[L]${
                        ResourceUtils2.getFormattedString(
                            R.string.item_qty_with_price, it.quantity, it.unitCost
                        )
                    }[R]<b>${it.totalCost}</b>"
                )
                .appendCustomisations(it)
            if (dishes.lastOrNull() != it) {
                printData.appendLine("[L]")
            }
        }
        printData.appendSeparator(newLine = true)
        // Without a cart, the charges, discounts, total and taxes sections are all left out, and
        // only the separators around them remain.
        item.cart?.let { cart ->
            cart.deliveryCharge?.details?.let {
                printData
                    .appendLine("[L]${it.name} [R]${it.amount}")
                    .appendLine("[L]")
            }
            // Null charge entries, and entries without details, are skipped. Charge and discount
            // names go through RoleStrings.wrapText before printing.
            cart.charges?.forEach { charges ->
                charges?.details?.let {
                    printData.appendLine("[L]${it.name?.let { name -> RoleStrings.wrapText(name) }} [R]${it.amount}")
                }
            }
            cart.discounts?.discountList?.forEach { discount ->
                discount.details?.let {
                    printData.appendLine("[L]${it.name?.let { name -> RoleStrings.wrapText(name) }} [R]${it.totalDiscountAmount}")
                }
            }
            printData.appendSeparator(newLine = true)
            cart.total?.details?.let {
                printData.appendLine(
                    "[L]<b>${ResourceUtils2.getString(R.string.total)} [R]${it.amount}</b>"
                )
            }
            // Taxes are printed after the bold total line.
            cart.taxes?.details?.let {
                printData.appendLine("[L]${RoleStrings.wrapText(it.name.orEmpty())} [R]${it.amount}")
            }
        }
        printData
            .appendSeparator(newLine = true)
            .appendInstructions(item)
        printData.appendLine("[L]${ResourceUtils2.getString(OrderR.string.this_is_not_a_bill)}")
        // The platform's own FSSAI number is read from preferences, under the same flag as the
        // restaurant's number.
        if (AppPreferences.getPreferenceBoolean("should_show_fssai_on_bill", false)) {
            AppPreferences.getPreferenceString("zomato_fssai_number", "").takeIf { it.isNotBlank() }?.let {
                printData
                    .appendLine("[L]")
                    .appendLine("[L]${ResourceUtils2.getString(R.string.zomato_txt)}")
                    .append("[L]${ResourceUtils2.getFormattedString(R.string.fssai_license_number, it)}")
            }
        }
        return printData.toString()
    }

    /**
     * Does nothing when the order has no instruction. In block mode it adds a plain empty line
     * first. The section always ends with a separator that ends its line.
     */
    private fun StringBuilder.appendInstructions(
        item: OrderItem,
        shouldBlock: Boolean = false
    ) {
        item.instruction?.run {
            if (shouldBlock) {
                this@appendInstructions.appendLine()
            }
            this@appendInstructions.appendLine(
                "[L]<b>${ResourceUtils2.getString(R.string.cooking_instructions)}</b>"
            )
            // The first action whose type is in the allowed set is used. The set defaults to
            // CAKE_MESSAGE alone when the preference is absent. The action prints only if its
            // title or its text is not blank.
            actions?.find { action ->
                AppPreferences.getPreferenceStringSet("allowed_order_actions", setOf("CAKE_MESSAGE")).orEmpty()
                    .contains(action.type)
            }?.takeIf { !it.title.isNullOrBlank() || !it.text.isNullOrBlank() }?.let {
                this@appendInstructions.appendLine("[L]<b>${it.title}</b>: ${it.text}")
                    .appendSeparator(newLine = true)
            }
            text?.takeIf { it.isNotBlank() }?.let {
                this@appendInstructions.appendLine("[L]<b>$it</b>")
            }
            this@appendInstructions.appendSeparator(newLine = true)
        }
    }

    /**
     * Null customisations are removed first, so index and lastIndex count only the ones that are
     * printed.
     */
    private fun StringBuilder.appendCustomisations(dish: Dish) {
        val customisations = dish.customisations?.asSequence()?.filterNotNull()?.toList()
        customisations?.forEachIndexed { index, customisation ->
            val priceText = if (customisation.quantity > 1 && customisation.count > 0) {
                "${customisation.count} x ${customisation.price}"
            } else {
                customisation.price.toString()
            }
            this.appendLine("[L]${customisation.name.orEmpty()}: $priceText")
            // Spacers are placed by index, so only the last customisation has no empty line after
            // it.
            if (index != customisations.lastIndex) {
                this.appendLine("[L]")
            }
        }
        // Uses the same allowed-action rule as appendInstructions, but without bold and without a
        // following separator.
        dish.instruction?.run {
            actions?.find { action ->
                AppPreferences.getPreferenceStringSet("allowed_order_actions", setOf("CAKE_MESSAGE")).orEmpty()
                    .contains(action.type)
            }?.takeIf { !it.title.isNullOrBlank() || !it.text.isNullOrBlank() }?.let {
                this@appendCustomisations.appendLine("[L]${it.title}: ${it.text}")
            }
        }
        dish.instruction?.text?.takeIf { it.isNotBlank() }?.let { instruction ->
            this.appendLine("[L]${ResourceUtils2.getFormattedString(OrderR.string.kot_instructions, instruction)}")
        }
    }

    /**
     * Returns the builder so it can be chained. With newLine false, the caller must end the line
     * itself.
     */
    private fun StringBuilder.appendSeparator(newLine: Boolean = false): StringBuilder {
        return this.append(if (newLine) "[C]--------------------------------\n" else "[C]--------------------------------")
    }

    companion object {

        private var instance: PrintOrderManager? = null

        /**
         * Creates the instance on the first call and returns that same object after that; the
         * non-null assertion holds because the field is assigned just above.
         */
        fun getInstance(): PrintOrderManager {
            if (instance == null) {
                instance = PrintOrderManager()
            }
            return instance!!
        }

        /**
         * Records an order-print metric marked as a test print, with the current restaurant ID;
         * the device name and address are passed on as given, nulls included.
         */
        fun trackTestPrint(name: String?, address: String?) {
            MerchantAppMetric(
                eventType = MerchantAppMetric.EventType.EVENT_TYPE_ORDER_PRINT,
                resId = AppPreferences.resId,
                deviceName = name,
                deviceAddress = address,
                operationType = MerchantAppMetric.OperationType.OPERATION_TYPE_TEST_ORDER_PRINT
            ).track()
        }
    }
}
