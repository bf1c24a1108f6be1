/*
 * Stand-in backend (see StubServer): the product tour end -- a newly onboarded outlet goes live, now or at a
 * date and time it picks (not in the past), once: an outlet already live, or already set to go live, is told when.
 * State: when each outlet went or goes live (none at first).
 * The tour itself (GET merchant-app/onboarding/tour): its steps in order, each naming the next, and the sample outlet,
 * menu and order its simulated screens show; an outlet already live (or set to go live) is onboarded, and its tour
 * ends without the go-online sheet.
 */
package stubserver

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

fun tourRoutes(server: StubServer) {
    val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    val liveAt = HashMap<String, LocalDateTime>()

    // The tour's steps in order: key, title (its highlighted part in the colour), message.
    val tourSteps = listOf(
        Triple("toggle_on", "Go online", "Switch your outlet on to start taking orders"),
        Triple("new_order_receive", "A new order", "New orders ring and show up here"),
        Triple("confirm_instruction", "Read the instructions", "Check what the customer asked for"),
        Triple("accept_order", "Accept the order", "Accept it so the kitchen can start"),
        Triple("preparing_tab", "Preparing", "Orders being prepared are listed here"),
        Triple("order_ready", "Mark it ready", "Tap order ready once the food is packed"),
        Triple("ready_tab", "Ready", "The rider is told the food is ready"),
        Triple("rider_temp", "Rider check", "Confirm the rider's temperature check"),
        Triple("rider_details", "Your rider", "See who picks the order up and when"),
        Triple("picked_up_tab", "Picked up", "Orders on their way are listed here"),
        Triple("rider_feedback", "Rate the rider", "Tell us how the handover went"),
        Triple("more_tab", "More options", "Open the side menu for more"),
        Triple("help_centre_tab", "Help centre", "Get help with orders, payouts and more"),
        Triple("menu_tab", "Your menu", "Manage your items from the menu tab"),
        Triple("mark_ioos", "Out of stock", "Switch an item off when it runs out"),
        Triple("marked_ioos", "Item out of stock", "Customers can't order it until you switch it on"),
        Triple("owner_hub_tab", "Owner hub", "Your reports and business numbers"),
        Triple("insights_tab", "Insights", "See how your outlet is doing"),
        Triple("growth_tab", "Grow", "Run offers and ads to reach more customers"),
        Triple("completed", "You're all set", "You have seen the whole app"),
    )

    server.get("merchant-app/onboarding/tour") { call ->
        val owned = outletsOf(sessions.require(call))
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in owned) throw StubServer.ApiError(403, "No access to outlet $resId")
        val onboarded = liveAt[resId] != null
        val steps = tourSteps.mapIndexed { i, (key, title, message) ->
            mapOf("key" to key, "stepNumber" to i + 1, "stepName" to key, "title" to title, "highlightColor" to "#EF4F5F",
                "message" to message, "nextKey" to (tourSteps.getOrNull(i + 1)?.first ?: "finish"))
        } + listOf(
            mapOf("key" to "finish", "stepName" to "finish", "pageTitle" to "Go online", "header" to "Your outlet is ready",
                "subHeader" to "Go online now or pick when", "buttonText" to "Go online now"),
            mapOf("key" to "exit", "stepName" to "exit"),
        )
        val outlet = mapOf("resName" to "Outlet $resId", "resDesc" to "Your outlet as customers see it")
        json(mapOf(
            "status" to "success",
            "steps" to steps,
            "startKey" to tourSteps.first().first,
            "isOnboarded" to onboarded,
            "resData" to outlet,
            "menuData" to mapOf(
                "categoryTitle" to "Starters", "subcategoryTitle" to "Veg starters", "resData" to outlet,
                "menuItems" to listOf(
                    mapOf("itemName" to "Paneer tikka", "itemPrice" to "₹240", "itemDesc" to "Grilled cottage cheese"),
                    mapOf("itemName" to "Veg spring roll", "itemPrice" to "₹180", "itemDesc" to "Crispy rolls with vegetables"),
                ),
            ),
            "orderDetails" to mapOf(
                "dishTitle" to "1 x Paneer tikka", "dishSubtitle" to "1 x Veg spring roll", "price" to "₹240", "addedItemsPrice" to "₹180",
                "billingTotal" to "Total bill ₹420", "orderNumber" to "ID: 1001", "deliveryTimeText" to "Deliver in 30 mins",
                "orderCountText" to "1st order", "deliveryPartnerName" to "Ravi", "processTime" to 30,
                "foodTakeoutTimerText" to "Hand over in 2 mins", "rbtFeedback" to "Did the rider arrive on time?",
            ),
        ))
    }

    server.post("merchant-app/onboarding/go-live") { call ->
        val owned = outletsOf(sessions.require(call))
        val resId = call.param("res_id")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "res_id is required")
        if (resId !in owned) throw StubServer.ApiError(403, "No access to outlet $resId")
        val now = LocalDateTime.now()
        val at = call.param("live_at")?.takeIf { it.isNotBlank() }?.let {
            try { LocalDateTime.parse(it, format) } catch (e: Exception) { throw StubServer.ApiError(400, "live_at must be yyyy-MM-dd HH:mm:ss") }
        } ?: now
        val known = liveAt[resId]
        when {
            known != null && !known.isAfter(now) -> json(mapOf("status" to "failed", "message" to "Your outlet is already live since ${known.format(format)}"))
            known != null -> json(mapOf("status" to "failed", "message" to "Your outlet already goes live at ${known.format(format)}"))
            at.isBefore(now.minusMinutes(1)) -> json(mapOf("status" to "failed", "message" to "Pick a time that is not in the past"))
            else -> {
                liveAt[resId] = at
                json(mapOf("status" to "success", "message" to if (at == now) "Your outlet is online" else "Your outlet goes online at ${at.format(format)}"))
            }
        }
    }
}
