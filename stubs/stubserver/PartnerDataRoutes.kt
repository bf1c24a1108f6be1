/*
 * Stand-in backend (see StubServer): the partner data endpoints -- the signed-in user's profile and outlet,
 * app configuration, chat tokens, the outlet's rider voice note, OTPs, contact-detail verification, staff invites,
 * the onboarding cards of a new outlet, growth approvals, server-driven pages, uploaded documents and test notifications. State: a small directory of users
 * and outlets, and what the app stores through these calls.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID

fun partnerDataRoutes(server: StubServer) {
    class User(val id: String, var name: String, var email: String, var phone: String, val outlets: MutableMap<String, String>, var photo: String = "")
    class Outlet(val id: String, val details: JsonObject)
    class VoiceNote(val id: String, val audio: String)

    val outlets = HashMap<String, Outlet>()
    fun addOutlet(id: String, name: String, live: Boolean, pos: String? = null) {
        outlets[id] = Outlet(id, JsonObject().apply {
            addProperty("name", name)
            pos?.let { addProperty("pos", it) }
            addProperty("address", "12 Market Road")
            addProperty("city", "Bengaluru")
            addProperty("locality", "Indiranagar")
            addProperty("latitude", 12.9719)
            addProperty("longitude", 77.6412)
            addProperty("is_offline", false)
            addProperty("is_live", live)
            addProperty("is_on_hold", false)
            addProperty("is_onboarded", true)
            addProperty("is_placeholder_enabled", !live)
            addProperty("is_diy_enabled", live) // a live outlet edits its own name and location
            add("schedule_off_reason", JsonArray().apply {
                scheduleOffReasons.forEach { (id, text) -> add(JsonObject().apply { addProperty("id", id); addProperty("message", text) }) }
            })
        })
    }
    addOutlet("101", "Spice Route", live = true)
    addOutlet("202", "Green Bowl", live = false)
    addOutlet("303", "Tandoor House", live = true, pos = "Billing Desk")
    // Outlet 101's account manager, as its details carry one (the account manager page and support's card read it).
    outlets.getValue("101").details.add("am_details", JsonObject().apply {
        addProperty("id", "7"); addProperty("name", "Kavya Menon"); addProperty("phone_number", "9000000007")
        addProperty("email", "kavya.menon@example.com"); addProperty("escalation_email", "escalations@example.com")
    })
    // user id -> user; outlets maps each outlet the user may run to their permission group there
    val users = mapOf(
        "1" to User("1", "Asha Rao", "asha@example.com", "9876543210", mutableMapOf("101" to "OWNER", "202" to "OWNER")),
        "2" to User("2", "Ravi Kumar", "ravi@example.com", "9123456780", mutableMapOf("101" to "STAFF")),
        "3" to User("3", "Meera Shah", "meera@example.com", "9988776655", mutableMapOf("303" to "OWNER")),
    )
    server.outletsOf = { users[it]?.outlets?.keys?.toSet().orEmpty() }
    server.posOf = { outlets[it]?.details?.get("pos")?.asString }
    server.hasManager = { outlets[it]?.details?.has("am_details") == true }
    server.nameOf = { users[it]?.name }
    val voiceNotes = HashMap<String, VoiceNote>()          // res id -> the outlet's note
    val otps = HashMap<Pair<String, String>, String>()     // (user, source) -> code last sent
    server.sentOtp = { user, source -> otps[user to source] }
    val pendingVerifications = HashMap<String, String>()   // token -> "email" or "landline"

    val devices = HashMap<String, Map<String, String>>()    // device id -> what the app last registered

    fun StubServer.user(call: StubServer.Call): User {
        val id = sessions.require(call)
        return users[id] ?: throw StubServer.ApiError(404, "Unknown user")
    }
    fun StubServer.outletOf(call: StubServer.Call, resId: String?): Outlet {
        val user = user(call)
        val outlet = outlets[resId] ?: throw StubServer.ApiError(404, "Unknown outlet")
        if (resId !in user.outlets) throw StubServer.ApiError(403, "No access to this outlet")
        return outlet
    }
    fun ok(message: String) = mapOf("status" to "success", "message" to message)
    // One's own contact, or a contact of an outlet one owns, may be edited.
    fun checkCanEdit(user: User, target: User) {
        if (target.id != user.id && target.outlets.keys.none { user.outlets[it] == "OWNER" })
            throw StubServer.ApiError(403, "You can't edit this contact")
    }
    // India's numbers (country code 91) have ten digits; others (or with no code given) six to fourteen.
    fun validPhone(phone: String, countryCode: Int?) =
        phone.all(Char::isDigit) && if (countryCode == 91) phone.length == 10 else phone.length in 6..14
    fun validEmail(email: String) = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)
    // Fields the legacy edit page saved beyond name, phone, email and photo (user id -> field -> value).
    val contactFields = HashMap<String, MutableMap<String, String>>()

    server.get("merchant-app/restaurant/details") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        json(outlet.details.deepCopy().apply { addProperty("delivery_enabled", !offlineOf(outlet.id)) })
    }
    server.get("merchant-app/user/profile") { call ->
        val user = user(call)
        val resId = call.param("res_id")
        json(mapOf(
            "user" to contactFields[user.id].orEmpty() + mapOf("user_id" to user.id, "name" to user.name, "email" to user.email,
                "phone" to user.phone, "profile_image" to user.photo.takeIf { it.isNotEmpty() }),
            "permission_group" to (user.outlets[resId] ?: user.outlets.values.first()),
        ))
    }
    // The outlet picker's list: the outlets the user may run; someone who signed up and
    // runs none yet gets the page that says so.
    server.get("merchant-app/restaurants") { call ->
        val mine = users[sessions.require(call)]?.outlets?.keys.orEmpty().mapNotNull { outlets[it] }
        json(mapOf("count" to mine.size, "entities" to mine.map {
            mapOf("id" to it.id.toInt(), "name" to it.details["name"].asString, "subzone" to it.details["locality"].asString)
        }, "no_outlet_config" to if (mine.isNotEmpty()) null else mapOf(
            "title" to "No outlet yet",
            "subtitle" to "No outlet is linked to this account",
            "image_footer" to "Register your outlet to take orders",
            "primary_button_title" to "Register your outlet",
            "secondary_button_title" to "Log in with a different account",
        )))
    }
    server.get("merchant-app/config/secondary") { call ->
        user(call)
        json(mapOf("status" to "success", "message" to "", "config" to mapOf("profile_meta" to mapOf("icon_path" to "profile/${call.param("config_id")}"))))
    }
    server.get("merchant-app/chat/access-token") { call ->
        json(mapOf("token" to sessions.require(call).let { sessions.issue(it, "chat-$it-") }, "log_level" to 2, "language" to "en"))
    }
    for (kind in listOf("messaging", "kam", "mx", "ticket")) {
        server.post("merchant-app/chat/$kind-token") { call ->
            json(mapOf("token" to sessions.require(call).let { sessions.issue(it, "$kind-$it-") }, "log_level" to 2, "language" to "en"))
        }
    }

    server.post("merchant-app/device/details") { call ->
        val user = user(call)
        val fields = call.form()
        val deviceId = fields["device_id"]?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "device_id missing")
        outletOf(call, fields["res_id"])
        devices[deviceId] = fields + ("user_id" to user.id)
        json(ok("Device registered"))
    }
    // How many devices run an outlet now, by what each last registered (the outlet picker asks before the last one leaves it).
    server.get("merchant-app/restaurant/devices") { call ->
        val resId = call.param("res_id")
        outletOf(call, resId)
        json(mapOf("status" to "success", "data" to mapOf("device_count" to devices.values.count { it["res_id"] == resId })))
    }

    // The rider voice note: one per outlet, replaced on save, served back by its URL.
    server.get("merchant-app/restaurant/voice-instruction/get") { call ->
        val resId = call.param("res_id") ?: user(call).outlets.keys.first()
        val note = voiceNotes[outletOf(call, resId).id]
        json(JsonObject().apply {
            addProperty("status", "success")
            add("response", JsonObject().apply {
                note?.let { addProperty("audio_url", "${server.url}merchant-app/restaurant/voice-instruction/file/${it.id}") }
                add("config", JsonObject().apply {
                    add("instruction", JsonObject().apply {
                        addProperty("title", if (note == null) "No voice note yet" else "Your voice note")
                        addProperty("instruction_text", "Tap and hold to record directions for riders")
                        addProperty("max_duration", 60)
                        addProperty("min_duration", 3)
                    })
                })
            })
        })
    }
    server.post("merchant-app/restaurant/voice-instruction/save") { call ->
        val parts = multipart(call)
        val resId = parts["res_id"] ?: throw StubServer.ApiError(400, "res_id missing")
        val audio = parts["file"]?.takeIf { it.isNotEmpty() } ?: throw StubServer.ApiError(400, "Recording missing")
        outletOf(call, resId)
        voiceNotes[resId] = VoiceNote(UUID.randomUUID().toString(), audio)
        json(ok("Voice note saved"))
    }
    server.get("merchant-app/restaurant/voice-instruction/file/{id}") { call ->
        val note = voiceNotes.values.firstOrNull { it.id == call.pathParam("id") } ?: throw StubServer.ApiError(404, "No such recording")
        StubServer.Reply(200, note.audio, "audio/mp4")
    }
    server.post("merchant-app/restaurant/voice-instruction/delete") { call ->
        val resId = call.param("res_id") ?: user(call).outlets.keys.first()
        if (voiceNotes.remove(outletOf(call, resId).id) == null) throw StubServer.ApiError(404, "No voice note to delete")
        json(JsonObject().apply { addProperty("status", "success"); addProperty("message", "Voice note deleted"); add("response", JsonObject()) })
    }

    // OTPs: a new 6-digit code per (user, flow), sent to the user's phone.
    server.post("merchant-app/otp/send") { call ->
        val user = user(call)
        val source = call.param("source") ?: throw StubServer.ApiError(400, "source missing")
        otps[user.id to source] = (100000 + kotlin.random.Random.nextInt(900000)).toString()
        json(ok("OTP sent to ******${user.phone.takeLast(4)}"))
    }

    // Documents: a single-use pre-signed address per file; what is put there is served from its CDN link.
    val uploadSlots = HashMap<String, String>()   // upload token -> the file path it fills
    val documents = HashMap<String, String>()     // file path -> uploaded content
    server.post("merchant-app/document/presigned-url") { call ->
        val user = user(call)
        val name = call.param("file_name")?.takeIf { it.isNotBlank() } ?: throw StubServer.ApiError(400, "file_name missing")
        if (call.param("media_type").isNullOrBlank()) throw StubServer.ApiError(400, "media_type missing")
        val token = UUID.randomUUID().toString()
        val path = "documents/${user.id}/$token/$name"
        uploadSlots[token] = path
        json(mapOf("presigned_url" to "${url}uploads/$token", "file_path" to path, "cdn_link" to "${url}cdn/$path"))
    }
    server.put("uploads/{token}") { call ->
        val path = uploadSlots.remove(call.pathParam("token")) ?: throw StubServer.ApiError(403, "Upload address expired")
        documents[path] = call.body
        StubServer.Reply(200, "", "text/plain")
    }
    server.get("cdn/documents/{user}/{token}/{name}") { call ->
        val path = "documents/${call.pathParam("user")}/${call.pathParam("token")}/${call.pathParam("name")}"
        StubServer.Reply(200, documents[path] ?: throw StubServer.ApiError(404, "No such document"), "application/octet-stream")
    }

    // Contact details waiting for verification: a token per saved email or landline.
    server.post("merchant-app/contact-details/verify/resend-email") { call ->
        user(call)
        if (pendingVerifications[call.param("token")] != "email") throw StubServer.ApiError(404, "Nothing to verify")
        json(ok("Verification email sent"))
    }
    server.post("merchant-app/contact-details/verify/call-landline") { call ->
        user(call)
        if (pendingVerifications[call.param("token")] != "landline") throw StubServer.ApiError(404, "Nothing to verify")
        json(ok("Calling again"))
    }

    // A new phone number or email for the signed-in user: a code goes to it, and the entered code
    // (checked against the verification's token) makes it the user's. One that another user holds is
    // refused with a warning; confirmed (show_otp), the verified change takes it from that user.
    class ContactChange(val userId: String, val entity: String, val value: String, val code: String, val takenFrom: User?)
    val contactChanges = HashMap<String, ContactChange>()   // reference token -> change waiting for its code
    fun contactOf(user: User, entity: String) = if (entity == "phone") user.phone else user.email
    fun StubServer.startContactChange(call: StubServer.Call, entity: String, value: String): Any {
        val user = user(call)
        if (value.equals(contactOf(user, entity), ignoreCase = true)) throw StubServer.ApiError(400, "This is already your $entity")
        val holder = users.values.firstOrNull { it.id != user.id && value.equals(contactOf(it, entity), ignoreCase = true) }
        if (holder != null && call.param("show_otp") != "true") return mapOf(
            "status" to "failed", "message" to "This $entity is linked to another account", "is_popup_required" to false,
            "popup_responses" to listOf(mapOf(
                "primary_component" to mapOf("text" to "Already in use"),
                "secondary_component" to mapOf("text" to "This $entity is linked to another account"),
                "tertiary_component" to mapOf("subtitle" to "Using it here removes it from that account"),
                "footer_component" to mapOf("text" to "Use it here"),
                "quaternary_component" to mapOf("text" to "Cancel"),
            )),
        )
        val token = UUID.randomUUID().toString()
        contactChanges[token] = ContactChange(user.id, entity, value, (100000 + kotlin.random.Random.nextInt(900000)).toString(), holder)
        val shown = if (entity == "phone") "******${value.takeLast(4)}" else value
        return mapOf(
            "header" to mapOf("title" to mapOf("text" to "Verify $entity")),
            "subtitle" to mapOf("text" to "Enter the code sent to $shown"),
            "security_info" to mapOf("text" to "Never share this code with anyone"),
            "button" to mapOf("text" to "Continue"),
            "results" to mapOf("entity_type" to entity, "reference_token" to token,
                "settings_redirect" to (call.param("settings_redirect") == "true"), "operation" to (call.param("operation") ?: "update")),
        )
    }
    server.post("merchant-app/contact-details/phone/initiate") { call ->
        val countryCode = call.param("country_code")?.toIntOrNull() ?: throw StubServer.ApiError(400, "country_code missing")
        val phone = call.param("phone").orEmpty()
        if (!validPhone(phone, countryCode)) throw StubServer.ApiError(400, "Enter a valid phone number")
        json(startContactChange(call, "phone", phone))
    }
    server.post("merchant-app/contact-details/email/initiate") { call ->
        val email = call.param("email").orEmpty().trim()
        if (!validEmail(email)) throw StubServer.ApiError(400, "Enter a valid email address")
        json(startContactChange(call, "email", email))
    }
    server.post("merchant-app/contact-details/{entity}/verify") { call ->
        val user = user(call)
        val change = contactChanges[call.param("reference_token")]
        if (change == null || change.userId != user.id || change.entity != call.pathParam("entity"))
            throw StubServer.ApiError(404, "This verification has expired, ask for a new code")
        if (call.param("otp") != change.code) throw StubServer.ApiError(400, "Incorrect code")
        contactChanges.remove(call.param("reference_token"))
        if (change.entity == "phone") user.phone = change.value else user.email = change.value
        change.takenFrom?.let { if (change.entity == "phone") it.phone = "" else it.email = "" }
        json(ok(if (change.entity == "phone") "Phone number updated" else "Email updated"))
    }

    // The second factor a change of one's own phone or email (request) asks first: a code goes to the
    // phone the user holds now (the email when there is none), to be checked against its token.
    class SecondFactor(val userId: String, val entity: String, val code: String)
    val secondFactors = HashMap<String, SecondFactor>()   // reference token -> code waiting for its entry
    server.post("merchant-app/sfa/initiate") { call ->
        val user = user(call)
        val entity = call.param("request")?.takeIf { it == "phone" || it == "email" }
            ?: throw StubServer.ApiError(400, "Nothing to verify")
        val sentTo = if (user.phone.isNotBlank()) "******${user.phone.takeLast(4)}" else user.email.ifBlank { throw StubServer.ApiError(400, "No phone or email to send the code to") }
        val token = UUID.randomUUID().toString()
        secondFactors[token] = SecondFactor(user.id, entity, (100000 + kotlin.random.Random.nextInt(900000)).toString())
        json(mapOf(
            "header" to mapOf("title" to mapOf("text" to "Verify it's you")),
            "subtitle" to mapOf("text" to "Enter the code sent to $sentTo"),
            "security_info" to mapOf("text" to "Never share this code with anyone"),
            "button" to mapOf("text" to "Continue"),
            "results" to mapOf("entity_type" to entity, "reference_token" to token, "settings_redirect" to false, "operation" to "update"),
        ))
    }

    // Editing a contact: renaming oneself or a contact of an outlet one owns, taking a contact other than
    // oneself off an outlet one owns, and closing one's own account (every session of it ends).
    server.post("merchant-app/contact-details/update-name") { call ->
        val user = user(call)
        val target = users[call.param("user_id") ?: user.id] ?: throw StubServer.ApiError(404, "Unknown contact")
        checkCanEdit(user, target)
        val name = call.param("name")?.trim().orEmpty()
        if (name.isEmpty()) throw StubServer.ApiError(400, "Enter a name")
        target.name = name
        json(ok("Name updated"))
    }
    // A contact's photo: one of the signed-in user's uploaded documents (its CDN link), for oneself or a contact of
    // an outlet one owns.
    server.post("merchant-app/contact-details/update-photo") { call ->
        val user = user(call)
        val target = users[call.param("user_id") ?: user.id] ?: throw StubServer.ApiError(404, "Unknown contact")
        checkCanEdit(user, target)
        val path = call.param("photo_url")?.removePrefix("${url}cdn/")
        if (path == null || !path.startsWith("documents/${user.id}/") || path !in documents)
            throw StubServer.ApiError(400, "Upload the photo first")
        target.photo = "${url}cdn/$path"
        json(ok("Photo updated"))
    }

    // The legacy edit page's save: per contact id, each edited field's new value. Name, phone and email are
    // checked and become the contact's; any other field (photo, landline...) is kept as sent. Nothing is
    // saved when one edit is refused.
    server.post("merchant-app/contact-details/update") { call ->
        val user = user(call)
        val edits = call.json().entrySet().map { (id, fields) ->
            val target = users[id] ?: throw StubServer.ApiError(404, "Unknown contact")
            checkCanEdit(user, target)
            target to fields.asJsonObject.entrySet().map { (key, value) ->
                val text = value.asString.trim()
                val valid = when (key) {
                    "name" -> text.isNotEmpty()
                    "phone" -> validPhone(text, null)
                    "email" -> validEmail(text)
                    else -> true
                }
                if (!valid) throw StubServer.ApiError(400, "Enter a valid $key")
                key to text
            }
        }
        if (edits.isEmpty()) throw StubServer.ApiError(400, "Nothing to save")
        var newEmail: String? = null
        for ((target, fields) in edits) for ((key, text) in fields) when (key) {
            "name" -> target.name = text
            "phone" -> target.phone = text
            "email" -> { if (!text.equals(target.email, ignoreCase = true)) newEmail = text; target.email = text }
            "photo" -> target.photo = text
            else -> contactFields.getOrPut(target.id) { HashMap() }[key] = text
        }
        // A new email is saved and waits for its verification (the link mailed to it; resend-email sends it again).
        val verification = newEmail?.let { email ->
            val token = UUID.randomUUID().toString().also { pendingVerifications[it] = "email" }
            mapOf("type" to "email", "token" to token, "title" to "Verify your email", "subtitle" to "We sent a link to $email",
                "resend_text" to "Resend email")
        }
        json(ok("Contact details updated") + ("dialog" to mapOf("title" to "Saved", "message" to "Contact details updated")) +
            listOfNotNull(verification?.let { "verification" to it }))
    }
    server.post("merchant-app/contact-details/delete-user") { call ->
        val user = user(call)
        val outlet = outletOf(call, call.param("res_id"))
        if (user.outlets[outlet.id] != "OWNER") throw StubServer.ApiError(403, "Only owners can remove contacts")
        val target = users[call.param("user_id")]?.takeIf { outlet.id in it.outlets }
            ?: throw StubServer.ApiError(404, "Unknown contact")
        if (target.id == user.id) throw StubServer.ApiError(400, "You can't remove yourself")
        target.outlets.remove(outlet.id)
        json(ok("${target.name} removed"))
    }
    server.post("merchant-app/contact-details/delete-account") { call ->
        sessions.revokeAll(user(call).id)
        json(ok("Your account is being deleted"))
    }

    // Staff invites: an outlet's add-staff page (its phone field, note and roles; inviting an owner
    // needs the OTP last sent for the invite flow) and the invites it sends, one per phone or email.
    class StaffRole(val id: String, val title: String, val needsOtp: Boolean)
    val staffRoles = listOf(StaffRole("OWNER", "Owner", true), StaffRole("MANAGER", "Manager", false), StaffRole("STAFF", "Staff", false))
    val invites = HashMap<String, MutableSet<String>>()    // res id -> phones and emails invited
    server.get("merchant-app/contact-details/add-user") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        json(mapOf("status" to "success", "data" to mapOf(
            "phone_config" to mapOf("max_length" to 10, "country_code" to "91", "country_name" to "India"),
            "info_section" to mapOf("text" to "The invite lets them sign in to ${outlet.details["name"].asString}"),
            "role_section" to mapOf("roles" to staffRoles.map {
                mapOf("role_id" to it.id, "role_key" to it.id.lowercase(), "title" to it.title, "is_otp_required" to it.needsOtp)
            }),
        )))
    }
    server.post("merchant-app/contact-details/invite-user") { call ->
        val user = user(call)
        val outlet = outletOf(call, call.param("res_id"))
        if (user.outlets[outlet.id] == "STAFF") throw StubServer.ApiError(403, "Only owners and managers can invite staff")
        val role = staffRoles.firstOrNull { it.id == call.param("role_id") } ?: throw StubServer.ApiError(400, "Pick a role")
        val byEmail = call.param("invite_method") == "email"
        val contact = (if (byEmail) call.param("email") else call.param("phone")).orEmpty().trim()
        val valid = if (byEmail) validEmail(contact) else validPhone(contact, call.param("country_code")?.toIntOrNull())
        if (!valid) throw StubServer.ApiError(400, if (byEmail) "Enter a valid email address" else "Enter a valid phone number")
        if (role.needsOtp) {
            if (call.param("otp") != otps[user.id to "source_invite_user_screen"]) throw StubServer.ApiError(400, "Incorrect code")
            otps.remove(user.id to "source_invite_user_screen")
        }
        val onOutlet = users.values.any { outlet.id in it.outlets && contact.equals(if (byEmail) it.email else it.phone, ignoreCase = true) }
        if (onOutlet || !invites.getOrPut(outlet.id) { HashSet() }.add(contact.lowercase()))
            throw StubServer.ApiError(400, "$contact already has access to this outlet")
        json(ok("Invite sent to $contact as ${role.title}"))
    }

    // A test notification the troubleshooting screen asks for, pushed to the user for an outlet they run.
    server.post("merchant-app/troubleshoot/test-notification") { call ->
        val user = user(call)
        val outlet = outletOf(call, call.param("res_id"))
        json(ok("Test notification sent to ${user.name} for ${outlet.details["name"].asString}"))
    }

    // The page of one troubleshooting check the app found failing: what it means and the steps that set it right,
    // the last one a link to the app's own setting where there is one.
    val checks = mapOf(
        "battery_optimisation" to Triple("Battery optimisation", listOf("Open your phone's battery settings", "Set this app to \"Don't optimise\""), null),
        "notification_settings" to Triple("Notifications are off", listOf("Open the app's notification settings", "Allow notifications"), "partner-app://notifications"),
        "overlay_permission" to Triple("Display over other apps", listOf("Open the app's settings", "Allow display over other apps, so new orders show at once"), null),
        "background_restrictions" to Triple("Background restrictions", listOf("Open the app's battery settings", "Allow background activity"), null),
        "google_play_services" to Triple("Google Play services", listOf("Install or update Google Play services from the Play Store"), null),
    )
    server.get("merchant-app/troubleshoot/details") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val (title, steps, link) = checks[call.param("type")] ?: throw StubServer.ApiError(404, "No help for this check yet")
        val results = JsonArray()
        steps.forEachIndexed { i, step -> results.add(JsonObject().apply {
            addProperty("type", "v3_image_text_snippet_type_12")
            add("v3_image_text_snippet_type_12", JsonObject().apply {
                add("title1", JsonObject().apply { addProperty("text", "Step ${i + 1}") })
                add("subtitle1", JsonObject().apply { addProperty("text", step) })
            })
        }) }
        link?.let { url -> results.add(JsonObject().apply {
            addProperty("type", "button")
            add("button", JsonObject().apply {
                addProperty("text", "Open settings")
                add("click_action", JsonObject().apply { addProperty("type", "deeplink"); add("deeplink", JsonObject().apply { addProperty("url", url) }) })
            })
        }) }
        json(JsonObject().apply {
            addProperty("status", "success")
            addProperty("page_title", "$title on ${outlet.details["name"].asString}'s phone")
            add("results", results)
        })
    }

    // Server-driven pages: the outlet's awareness tips, one per step it has left, under an accordion
    // the page opens collapsed; the posted res_id (else the user's first outlet) picks the outlet.
    server.post("merchant-app/generic-page/{page}") { call ->
        if (call.pathParam("page") != "mx-awareness") throw StubServer.ApiError(404, "No such page")
        val resId = call.json().get("res_id")?.asString ?: user(call).outlets.keys.first()
        val outlet = outletOf(call, resId)
        val tips = JsonArray()
        fun tip(text: String, link: String) = tips.add(JsonObject().apply {
            addProperty("type", "button")
            add("button", JsonObject().apply {
                addProperty("text", text)
                add("click_action", JsonObject().apply { addProperty("type", "deeplink"); add("deeplink", JsonObject().apply { addProperty("url", link) }) })
            })
        })
        if (outlet.id !in voiceNotes) tip("Record directions for riders", "partner-app://audio-instructions")
        if (!outlet.details["is_live"].asBoolean) tip("Go live", "partner-app://trouble-shoot")
        json(JsonObject().apply {
            addProperty("status", "success")
            addProperty("page_title", "Tips for ${outlet.details["name"].asString}")
            val results = JsonArray()
            // The outlet's card: its name and where it stands.
            results.add(JsonObject().apply {
                addProperty("type", "v3_image_text_snippet_type_12")
                add("v3_image_text_snippet_type_12", JsonObject().apply {
                    addProperty("id", outlet.id)
                    add("title1", JsonObject().apply { addProperty("text", outlet.details["name"].asString) })
                    add("subtitle1", JsonObject().apply { addProperty("text", if (outlet.details["is_live"].asBoolean) "Live" else "Not live yet") })
                })
            })
            // A user running several outlets can switch the page to another one: a sheet of their outlets.
            val user = user(call)
            if (user.outlets.size > 1) results.add(JsonObject().apply {
                addProperty("type", "button")
                add("button", JsonObject().apply {
                    addProperty("text", "Switch outlet")
                    add("click_action", JsonObject().apply {
                        addProperty("type", "open_bottom_sheet")
                        add("data", JsonObject().apply {
                            add("page_title", JsonObject().apply { addProperty("text", "Pick an outlet") })
                            add("primary_button", JsonObject().apply { addProperty("text", "Show tips") })
                            add("snippets", JsonArray().apply {
                                user.outlets.keys.forEach { id -> add(JsonObject().apply {
                                    addProperty("type", "radio_snippet_type_1")
                                    add("radio_snippet_type_1", JsonObject().apply {
                                        add("label", JsonObject().apply { addProperty("text", "res_id") })
                                        add("subtitle", JsonObject().apply { addProperty("text", outlets.getValue(id).details["name"].asString) })
                                        add("identity", JsonObject().apply { addProperty("key", "res_id"); addProperty("value", id) })
                                        addProperty("is_selected", id == outlet.id)
                                    })
                                }) }
                            })
                        })
                    })
                })
            })
            if (tips.size() == 0) {
                add("empty_state", JsonObject().apply { addProperty("state", 3); addProperty("title", "You are all set") })
            } else results.add(JsonObject().apply {
                add("layout_config", JsonObject().apply { addProperty("snippet_type", "accordion_snippet_type_1"); addProperty("id", "tips") })
                add("accordion_snippet_type_1", JsonObject().apply {
                    addProperty("collapsed_state_count", 0)
                    add("collapsed_state_button", JsonObject().apply { addProperty("text", "Show ${tips.size()} tips") })
                    add("expanded_state_button", JsonObject().apply { addProperty("text", "Hide tips") })
                    add("items", tips)
                })
            })
            add("results", results)
        })
    }

    // Onboarding cards for an outlet that is not live yet: one card per step left.
    server.get("merchant-app/onboarding/placeholder") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val steps = JsonArray()
        // Each card is a button snippet: its data under its type's key, as the snippet reader takes it.
        fun step(text: String, link: String) = steps.add(JsonObject().apply {
            addProperty("type", "button")
            add("button", JsonObject().apply { addProperty("text", text); addProperty("deeplink", link) })
        })
        if (outlet.id !in voiceNotes) step("Record directions for riders", "partner-app://audio-instructions")
        if (!outlet.details["is_live"].asBoolean) step("Go live", "partner-app://trouble-shoot")
        json(JsonObject().apply { addProperty("status", "success"); add("snippets", steps) })
    }

    // Growth approvals: the offers and ads set up for each outlet that its owner approves, and
    // where each stands. The tracking page lists them, by status (its filters) or one by its id.
    class Approval(val id: String, val refId: String, val title: String, val kind: String, val detail: Pair<String, String>, var status: String)
    val approvals = mapOf(
        "101" to listOf(
            Approval("5001", "OFR-1", "20% off up to 100", "Offer", "Valid till" to "31 Jan", "pending"),
            Approval("5002", "ADS-7", "Ad campaign, 7 days", "Ad", "Budget" to "3500", "approved"),
            Approval("5003", "OFR-2", "Free dessert over 499", "Offer", "Valid till" to "15 Feb", "rejected"),
        ),
    )
    val approvalFilters = listOf("" to "All", "pending" to "Pending", "approved" to "Approved", "rejected" to "Rejected")
    server.get("merchant-app/growth/approval/tracking") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val action = call.param("action").orEmpty()
        if (approvalFilters.none { it.first == action }) throw StubServer.ApiError(400, "Unknown action")
        val requestId = call.param("request_id").orEmpty()
        val all = approvals[outlet.id].orEmpty()
        val shown = all.filter { (requestId.isEmpty() || it.id == requestId) && (action.isEmpty() || it.status == action) }
        json(mapOf("status" to "success", "data" to mapOf(
            "info" to "${shown.size} of ${all.size} requests",
            "filters" to approvalFilters.map { (id, text) -> mapOf("id" to id, "text" to text, "is_selected" to (id == action)) },
            "items" to shown.map {
                mapOf(
                    "id" to it.id, "ref_id" to it.refId, "status" to it.status.replaceFirstChar { c -> c.uppercase() },
                    "title" to it.title, "subtitle1" to it.kind, "subtitle2" to "Ref ${it.refId}",
                    "details" to listOf(mapOf("title" to it.detail.first, "value" to it.detail.second)),
                )
            },
        )))
    }
    // The pending approvals page: the outlet's offers (compact: ticked and approved together) or its
    // ads still waiting on it, each with the actions it takes.
    server.get("merchant-app/growth/approval/pending") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val offers = call.param("compact") == "true"
        val kind = if (offers) "Offer" else "Ad"
        val pending = approvals[outlet.id].orEmpty().filter { it.kind == kind && it.status == "pending" }
        val buttons = if (offers) listOf("Reject" to "reject", "Approve" to "approve") else listOf("View details" to "ad_details")
        json(mapOf(
            "type" to if (offers) "offers" else "ads",
            "header" to mapOf("title" to "${kind}s awaiting approval", "subtitle" to "${pending.size} pending"),
            "models" to pending.map {
                mapOf(
                    "id" to it.id, "ref_id" to it.refId, "title" to it.title, "subtitle" to "Ref ${it.refId}",
                    "details" to listOf(mapOf("key" to it.detail.first, "value" to it.detail.second)),
                    "buttons" to buttons.map { (text, action) -> mapOf("text" to text, "button" to mapOf("actionType" to action)) },
                    "ad_details" to if (offers) null else mapOf("selected_requests" to listOf(mapOf("id" to it.id, "ref_id" to it.refId))),
                )
            },
        ))
    }
    // The ad details page: the outlet's ad requests asked for (ids joined with ","), a section each,
    // with the actions the pending ones take; an action approves or rejects pending requests.
    server.get("merchant-app/growth/approval/ad-details") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val ids = call.param("request_ids").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val ads = approvals[outlet.id].orEmpty().filter { it.kind == "Ad" && it.id in ids }
        if (ads.isEmpty()) throw StubServer.ApiError(404, "No such ad request")
        json(mapOf("status" to "success", "data" to mapOf<String, Any?>(
            "title" to if (ads.size == 1) ads[0].title else "${ads.size} ads",
            "sections" to ads.map {
                mapOf("title" to it.title, "rows" to listOf(
                    mapOf("title" to "Request", "value" to it.refId),
                    mapOf("title" to it.detail.first, "value" to it.detail.second),
                    mapOf("title" to "Status", "value" to it.status.replaceFirstChar { c -> c.uppercase() }),
                ))
            },
            "buttons" to if (ads.any { it.status == "pending" }) listOf(
                mapOf("text" to "Reject", "action_type" to "reject", "button_type" to 1),
                mapOf("text" to "Approve", "action_type" to "approve", "button_type" to 0),
            ) else emptyList(),
            "tnc_text" to "I accept the ads terms and the charges of these campaigns",
        )))
    }
    // The growth tab: a card per feature (the ads card knows whether an approved ad of the outlet runs)
    // and a link to each kind of approval still waiting on the outlet.
    server.get("merchant-app/growth/home") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val own = approvals[outlet.id].orEmpty()
        val pending = own.filter { it.status == "pending" }.groupBy { it.kind }
        json(mapOf(
            "cards" to listOf(
                mapOf("cardType" to 0, "title" to "Promos", "subtitle" to "Run a promo for new customers"),
                mapOf("cardType" to 1, "title" to "Ads", "subtitle" to "Reach more customers",
                    "isAdDelivered" to own.any { it.kind == "Ad" && it.status == "approved" }),
                mapOf("cardType" to 2, "title" to "Offers", "subtitle" to "Set up an offer"),
            ),
            "links" to pending.map { (kind, list) ->
                mapOf("title" to "${list.size} ${kind.lowercase()}(s) awaiting approval", "subtitle" to "Approve or reject",
                    "deeplink" to "partner-app://growth/approval?type=${if (kind == "Ad") "ads" else "offers"}")
            },
        ))
    }
    server.post("merchant-app/growth/approval/action") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val body = call.json()
        val action = body.get("action")?.asString
        val status = when (action) { "approve" -> "approved"; "reject" -> "rejected"; else -> throw StubServer.ApiError(400, "Unknown action") }
        val ids = body.getAsJsonArray("requests")?.mapNotNull { it.asJsonObject.get("id")?.asString }.orEmpty()
        val picked = approvals[outlet.id].orEmpty().filter { it.id in ids }
        if (picked.isEmpty() || picked.size != ids.size) throw StubServer.ApiError(404, "No such request")
        if (picked.any { it.status != "pending" }) throw StubServer.ApiError(409, "Already decided")
        picked.forEach { it.status = status }
        val message = "${picked.size} request(s) $status"
        json(mapOf("status" to "success", "message" to message, "dialog_data" to mapOf("title" to message)))
    }

    // Offers (v2): the config form and the preview of an offer an outlet sets up (its type, its
    // discount, and for a percentage its cap, and its minimum order), and its activation with the OTP
    // last sent for the preview (source "offer_preview_v2"); an outlet runs one offer of a type at a time.
    val offerTypes = mapOf("flat" to "Flat discount", "percentage" to "Percentage discount")
    val liveOffers = HashMap<String, MutableMap<String, String>>()   // outlet -> offer type -> its summary
    class OfferSetup(val type: String, val discount: Int?, val cap: Int?, val minOrder: Int)
    fun offerSetup(params: Map<String, String>): OfferSetup {
        val type = params["offer_type"]?.takeIf { it in offerTypes } ?: throw StubServer.ApiError(400, "Unknown offer type")
        val discount = params["discount"]?.let { it.toIntOrNull()?.takeIf { d -> d > 0 } ?: throw StubServer.ApiError(400, "Discount must be a positive number") }
        if (type == "percentage" && discount != null && discount > 100) throw StubServer.ApiError(400, "A percentage is at most 100")
        val cap = params["cap"]?.let { it.toIntOrNull()?.takeIf { c -> c > 0 } ?: throw StubServer.ApiError(400, "Cap must be a positive number") }
        val minOrder = params["min_order"]?.let { it.toIntOrNull()?.takeIf { m -> m >= 0 } ?: throw StubServer.ApiError(400, "Minimum order must be a number") } ?: 0
        return OfferSetup(type, discount, cap, minOrder)
    }
    fun OfferSetup.summary(): String = when {
        discount == null -> offerTypes.getValue(type)
        type == "flat" -> "Flat ₹$discount off"
        cap != null -> "$discount% off up to ₹$cap"
        else -> "$discount% off"
    }
    fun row(id: String, title: String, subtitle: String) = mapOf(
        "layout_config" to mapOf("snippet_type" to "v3_image_text_snippet_type_12"),
        "v3_image_text_snippet_type_12" to mapOf("id" to id, "title1" to mapOf("text" to title), "subtitle1" to mapOf("text" to subtitle)),
    )
    fun OfferSetup.rows() = listOfNotNull(
        row("offer_type", "Offer type", offerTypes.getValue(type)),
        row("discount", "Discount", discount?.let { if (type == "flat") "₹$it" else "$it%" } ?: "Not set"),
        cap?.let { row("cap", "Maximum discount", "₹$it") },
        row("min_order", "Minimum order", if (minOrder == 0) "None" else "₹$minOrder"),
    )
    // The kinds of offer with what running each charges; a kind the outlet runs says so.
    val offerCharges = mapOf("flat" to "No listing fee; you fund the discount", "percentage" to "No listing fee; you fund the discount up to its cap")
    server.get("merchant-app/growth/offers/types") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        json(mapOf("types" to offerTypes.map { (type, name) ->
            val live = liveOffers[outlet.id]?.get(type)
            mapOf("id" to type, "title" to name, "charge" to (live?.let { "Live: $it" } ?: offerCharges.getValue(type)),
                "deeplink" to "partner-app://offers/offer-config-v2?offer_type=$type")
        }))
    }
    server.get("merchant-app/growth/offers/config-v2") { call ->
        outletOf(call, call.param("res_id"))
        val setup = offerSetup(call.query)
        json(mapOf(
            "title" to "Set up ${offerTypes.getValue(setup.type).lowercase()}",
            "header" to mapOf("title" to mapOf("text" to setup.summary())),
            "results" to setup.rows(),
            "buttons" to listOf(mapOf("text" to "Preview offer")),
        ))
    }
    server.get("merchant-app/growth/offers/preview-v2") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val setup = offerSetup(call.query)
        if (setup.discount == null) throw StubServer.ApiError(400, "Set the discount first")
        val live = liveOffers[outlet.id]?.get(setup.type)
        json(mapOf(
            "status" to "success",
            "header" to mapOf("title" to setup.summary(), "subtitle" to if (setup.minOrder == 0) "On all orders" else "On orders above ₹${setup.minOrder}",
                "gradient" to mapOf("colors" to listOf(mapOf("tint" to "#2B6CB0"), mapOf("tint" to "#63B3ED")))),
            "results" to setup.rows() + listOfNotNull(live?.let { row("replaces", "Replaces", it) }),
            "tnc_text" to "By activating you agree to fund this offer's discount",
            "buttons" to listOf(mapOf("text" to "Activate offer"), mapOf("text" to "Edit")),
        ))
    }
    server.post("merchant-app/growth/offers/activate") { call ->
        val user = user(call)
        val outlet = outletOf(call, call.param("res_id"))
        val body = call.json()
        val params = body.entrySet().filter { it.value.isJsonPrimitive }.associate { it.key to it.value.asString }
        val setup = offerSetup(params)
        if (setup.discount == null) throw StubServer.ApiError(400, "Set the discount first")
        if (params["otp"] == null || params["otp"] != otps[user.id to "offer_preview_v2"]) {
            return@post json(mapOf("status" to "failed", "message" to "That code is not right"))
        }
        otps.remove(user.id to "offer_preview_v2")
        liveOffers.getOrPut(outlet.id) { HashMap() }[setup.type] = setup.summary()
        json(mapOf(
            "status" to "success",
            "message" to "${setup.summary()} is live",
            "success_button" to mapOf("text" to "Track offers", "click_action" to mapOf("type" to "deeplink", "deeplink" to mapOf("url" to "partner-app://offers/track"))),
        ))
    }
    // Offer tracking: the outlet's offers as rate cards, live ones first and then those it stopped,
    // by filter ("live", "stopped", all when empty), ten a page; a live offer is stopped with the OTP
    // last sent for the tracking page (source "growth_track_offers_page").
    val stoppedOffers = HashMap<String, MutableMap<String, String>>()   // outlet -> offer type -> its summary
    val trackFilters = listOf("" to "All", "live" to "Live", "stopped" to "Stopped")
    server.get("merchant-app/growth/offers/track") { call ->
        val outlet = outletOf(call, call.param("res_id"))
        val filter = call.param("filter").orEmpty()
        if (trackFilters.none { it.first == filter }) throw StubServer.ApiError(400, "Unknown filter")
        val page = call.param("page")?.toIntOrNull()?.takeIf { it >= 0 } ?: 0
        val live = liveOffers[outlet.id].orEmpty().map { Triple(it.key, it.value, true) }
        val stopped = stoppedOffers[outlet.id].orEmpty().filterKeys { it !in liveOffers[outlet.id].orEmpty() }.map { Triple(it.key, it.value, false) }
        val byFilter = mapOf("" to live + stopped, "live" to live, "stopped" to stopped)
        val shown = byFilter.getValue(filter)
        val pageSize = 10
        json(mapOf(
            "offers" to shown.drop(page * pageSize).take(pageSize).map { (type, summary, isLive) ->
                mapOf(
                    "offer_id" to type, "campaign_id" to "${outlet.id}-$type", "promo_name" to summary,
                    "title" to summary, "subtitle" to offerTypes.getValue(type),
                    "offer_type_tag" to mapOf("text" to offerTypes.getValue(type)),
                    "status_tag" to if (isLive) mapOf("key" to "active", "value" to "Live") else mapOf("key" to "inactive", "value" to "Stopped"),
                    "action_buttons" to if (isLive) listOf(mapOf("text" to "Stop offer", "type" to "stop_offer", "enabled" to true))
                        else listOf(mapOf("text" to "Set up again", "type" to "deeplink", "enabled" to true, "deeplink" to "partner-app://offers/offer-config-v2?offer_type=$type")),
                )
            },
            "filters" to trackFilters.map { (id, text) -> mapOf("id" to id, "text" to text, "count" to byFilter.getValue(id).size) },
            "has_more" to (shown.size > (page + 1) * pageSize),
            "active_count" to live.size,
            "dialog_data" to mapOf("tag" to "stop_offer", "title" to "Stop this offer?", "message" to "Customers will no longer see it.",
                "positive_button" to mapOf("text" to "Stop offer"), "negative_button" to mapOf("text" to "Keep it")),
        ))
    }
    server.post("merchant-app/growth/offers/stop") { call ->
        val user = user(call)
        val outlet = outletOf(call, call.param("res_id"))
        val body = call.json()
        val type = body.get("offer_id")?.takeIf { !it.isJsonNull }?.asString ?: throw StubServer.ApiError(400, "offer_id is required")
        val summary = liveOffers[outlet.id]?.get(type) ?: throw StubServer.ApiError(404, "No such live offer")
        val otp = body.get("otp")?.takeIf { !it.isJsonNull }?.asString
        if (otp == null || otp != otps[user.id to "growth_track_offers_page"]) {
            return@post json(mapOf("status" to "failed", "message" to "That code is not right"))
        }
        otps.remove(user.id to "growth_track_offers_page")
        liveOffers.getValue(outlet.id).remove(type)
        stoppedOffers.getOrPut(outlet.id) { HashMap() }[type] = summary
        json(mapOf("status" to "success", "message" to "$summary is stopped"))
    }
}

/** The parts of a multipart/form-data body by name. */
internal fun multipart(call: StubServer.Call): Map<String, String> {
    val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
    if (boundary.isNullOrEmpty()) return emptyMap()
    return call.body.split("--$boundary").mapNotNull { part ->
        val headerEnd = part.indexOf("\r\n\r\n").takeIf { it >= 0 } ?: return@mapNotNull null
        val name = Regex("name=\"([^\"]*)\"").find(part.substring(0, headerEnd))?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substring(headerEnd + 4).removeSuffix("\r\n")
    }.toMap()
}
