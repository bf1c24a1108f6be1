/*
 * Stand-in backend (see StubServer): the supplies module's chat token for the signed-in user
 * (NetworkConstants.HP_PAYLOAD_URL; the partner app's own chat tokens are in PartnerDataRoutes), and the chat SDK's
 * own calls: each user's conversations with their messages (a sent text or bot reply is stored and listed back in
 * order, each with a server id and a chat id the next page starts after), the chat's settings (on, polling allowed
 * while no broker is set up), a conversation's session, the files uploaded for messages (each served from the
 * address user/media/getUrl gives for its key), and a group's participants (its members, the user among them), the
 * window's actions (a feedback rating...), the feedback form a resolved conversation asks for and the feedback
 * service's submissions. A chat opened without a conversation starts a new one.
 * State: the token issued to each user; each user's conversations, messages, actions, uploads and feedback.
 */
package stubserver

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.UUID

fun chatRoutes(server: StubServer) {
    val tokens = HashMap<String, String>()
    fun token(user: String) = tokens.getOrPut(user) { UUID.randomUUID().toString() }

    server.post("hp/chat/token") { call ->
        json(mapOf("token" to token(sessions.require(call))))
    }

    // A message: [user] the conversation's owner, [sender] who wrote it (the user, or an agent), [content] its body.
    class Message(val serverId: String, val clientId: String, val chatId: Long, val user: String, val sender: String, val content: Map<String, Any?>, val at: Long)
    // user -> conversation id -> messages, oldest first
    val conversations = HashMap<String, HashMap<String, MutableList<Message>>>()
    var nextChatId = 1L
    // Each conversation id belongs to the user who first opened it (or whom an agent first wrote to); another is refused.
    val owners = HashMap<String, String>()
    fun messagesOf(user: String, conversationId: String): MutableList<Message> {
        if (owners.getOrPut(conversationId) { user } != user) throw StubServer.ApiError(403, "Not your conversation")
        return conversations.getOrPut(user) { HashMap() }.getOrPut(conversationId) { mutableListOf() }
    }

    // A message is listed under the id its sender gave it (the app's own, for what it sent); the server's is internal.
    fun item(message: Message) = mapOf(
        "message_id" to message.clientId,
        "internal_message_id" to message.serverId,
        "chat_id" to message.chatId.toString(),
        "timestamp" to message.at,
        "is_read" to true,
        "status" to "sent",
        "sender_info" to mapOf("client_id" to 1, "user_id" to message.sender, "name" to message.sender),
        "type" to message.content["type"],
        "content" to message.content,
    )

    // The chat's live updates: an MQTT broker (the served moquette) on 127.0.0.1, started when a user first asks
    // for its sign-in. Each user signs in with the password issued to them and may read only their conversations'
    // topics, "chat/<user>/<conversation id>"; this server publishes each conversation's new messages there.
    val brokerPasswords = HashMap<String, String>()
    var broker: io.moquette.broker.Server? = null
    var brokerPort = 0
    fun broker(): io.moquette.broker.Server = broker ?: io.moquette.broker.Server().also { b ->
        brokerPort = java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress()).use { it.localPort }
        val config = io.moquette.broker.config.MemoryConfig(java.util.Properties())
        mapOf("host" to "127.0.0.1", "port" to "$brokerPort", "websocket_port" to "disabled", "persistence_enabled" to "false",
            "telemetry_enabled" to "false", "allow_anonymous" to "false").forEach(config::setProperty)
        val signIn = io.moquette.broker.security.IAuthenticator { _, name, password -> password != null && brokerPasswords[name] == String(password) }
        val topics = object : io.moquette.broker.security.IAuthorizatorPolicy {
            override fun canWrite(topic: io.moquette.broker.subscriptions.Topic, user: String?, client: String?) = false
            override fun canRead(topic: io.moquette.broker.subscriptions.Topic, user: String?, client: String?) =
                user != null && "$topic".startsWith("chat/${user.removePrefix("user-")}/")
        }
        b.startServer(config, emptyList(), null, signIn, topics)
        broker = b
        server.onStop { b.stopServer() }
    }
    fun topic(user: String, conversationId: String) = "chat/$user/$conversationId"
    // An event of a conversation ("message", ...) to whoever listens on its topic; none before the broker is up.
    fun publish(user: String, conversationId: String, type: String, payload: Any) {
        val b = broker ?: return
        val body = server.gson.toJson(mapOf("type" to type, "payload" to payload)).toByteArray()
        b.internalPublish(io.netty.handler.codec.mqtt.MqttMessageBuilders.publish().topicName(topic(user, conversationId))
            .qos(io.netty.handler.codec.mqtt.MqttQoS.AT_LEAST_ONCE).retained(false).payload(io.netty.buffer.Unpooled.wrappedBuffer(body)).build(), "stub-server")
    }

    // The broker's address and the user's sign-in there (user name "user-<id>", a password issued once).
    server.get("user/pubsubconfig") { call ->
        val user = sessions.require(call)
        broker()
        val name = "user-$user"
        json(mapOf("endpoint" to "tcp://127.0.0.1:$brokerPort", "username" to name,
            "password" to brokerPasswords.getOrPut(name) { UUID.randomUUID().toString() }, "keep_alive" to 60))
    }

    // A text or bot reply: stored under its conversation; the answer names the id it was stored as.
    server.post("user/users/sendMessage") { call ->
        val user = sessions.require(call)
        val body = call.json()
        val conversationId = body.get("conversation_id")?.takeUnless { it.isJsonNull }?.asString
            ?: throw StubServer.ApiError(400, "conversation_id is required")
        val clientId = body.get("message_id")?.takeUnless { it.isJsonNull }?.asString
            ?: throw StubServer.ApiError(400, "message_id is required")
        val text = body.get("text")?.takeUnless { it.isJsonNull }?.let { if (it.isJsonObject) it.asJsonObject.get("text")?.asString else it.asString }
            ?: throw StubServer.ApiError(400, "text is required")
        val messages = messagesOf(user, conversationId)
        // A message sent again (a retry) is the one already stored
        val message = messages.firstOrNull { it.clientId == clientId }
            ?: Message(UUID.randomUUID().toString(), clientId, nextChatId++, user, user, mapOf("type" to "text", "data" to mapOf("text" to text)),
                System.currentTimeMillis()).also { messages += it }
        json(mapOf("status" to true, "chat_active" to true, "conversation_id" to conversationId, "id" to message.serverId))
    }

    // The messages after the cursor (a chat id), oldest first; without one, all of them.
    server.get("user/users/messages") { call ->
        val user = sessions.require(call)
        val conversationId = call.param("conversation_id") ?: throw StubServer.ApiError(400, "conversation_id is required")
        val after = call.param("cursor")?.toLongOrNull() ?: 0L
        json(mapOf("chat_items" to messagesOf(user, conversationId).filter { it.chatId > after }.map(::item)))
    }

    server.get("user/users/config") { call ->
        sessions.require(call)
        json(mapOf("config" to mapOf("value" to true, "polling_enabled" to true,
            "attachment_options" to listOf(mapOf("type" to "camera", "icon" to mapOf("code" to "e80b")), mapOf("type" to "gallery", "icon" to mapOf("code" to "e80c"))))))
    }

    // An agent of the backend writes into a user's conversation: a text, with the quick replies offered under it
    // ("options"). Stored with the conversation's messages and published on its topic. This route is the stand-in's
    // own (the agents' side of the real backend is not the app's): tests and tries play the agent through it.
    server.post("agent/conversations/{user}/{conversationId}/messages") { call ->
        val body = call.json()
        val agent = call.header("X-Agent-Name") ?: throw StubServer.ApiError(401, "X-Agent-Name is required")
        val text = body.get("text")?.takeUnless { it.isJsonNull }?.asString ?: throw StubServer.ApiError(400, "text is required")
        val options = body.getAsJsonArray("options")?.map { it.asString }.orEmpty()
        val content = if (options.isEmpty()) mapOf("type" to "text", "data" to mapOf("text" to text))
            else mapOf("type" to "zia", "data" to mapOf("title" to mapOf("text" to text), "options" to options.map { mapOf("text" to it, "content" to mapOf("text" to it)) }))
        val user = call.pathParam("user")
        val conversationId = call.pathParam("conversationId")
        val message = Message(UUID.randomUUID().toString(), UUID.randomUUID().toString(), nextChatId++, user, agent, content, System.currentTimeMillis())
        messagesOf(user, conversationId) += message
        publish(user, conversationId, "message", item(message))
        json(mapOf("message_id" to message.serverId, "chat_id" to message.chatId.toString()))
    }

    // Call-back requests, per "user-callback id": asked for when the request's page first loads it ("requested"),
    // cancelled once, asked for again. Each has its own conversation, "callback-<id>", and that conversation's topic,
    // whose status is the request's: "chat" while it is asked for, "resolved" once cancelled.
    val callbacks = HashMap<String, String>()
    fun callbackSession(user: String, callbackId: String) = mapOf("sessionId" to "$user-callback-$callbackId", "conversationId" to "callback-$callbackId")
    fun callbackId(call: StubServer.Call) = call.param("callback_id") ?: throw StubServer.ApiError(400, "callback_id is required")
    server.get("user/users/callback/conversation") { call ->
        val user = sessions.require(call)
        val callbackId = callbackId(call)
        val state = callbacks.getOrPut("$user-$callbackId") { "requested" }
        messagesOf(user, "callback-$callbackId")
        json(callbackSession(user, callbackId) + mapOf("status" to if (state == "cancelled") "resolved" else "chat",
            "pubsubInfo" to mapOf("topic" to topic(user, "callback-$callbackId"), "qos" to 1)))
    }
    server.post("user/users/callback/closeRequest") { call ->
        val user = sessions.require(call)
        val callbackId = callbackId(call)
        when (callbacks["$user-$callbackId"]) {
            null -> throw StubServer.ApiError(404, "No call-back request $callbackId")
            "cancelled" -> throw StubServer.ApiError(409, "The call-back request is already cancelled")
        }
        callbacks["$user-$callbackId"] = "cancelled"
        json(mapOf("session" to callbackSession(user, callbackId)))
    }
    server.post("user/users/callback/requestCallAgain") { call ->
        val user = sessions.require(call)
        val callbackId = callbackId(call)
        if ("$user-$callbackId" !in callbacks) throw StubServer.ApiError(404, "No call-back request $callbackId")
        callbacks["$user-$callbackId"] = "requested"
        json(mapOf("session" to callbackSession(user, callbackId)))
    }

    // The window's tracked events (its buffer, per session), kept per user.
    val events = HashMap<String, MutableList<com.google.gson.JsonObject>>()
    server.post("user/users/events") { call ->
        events.getOrPut(sessions.require(call)) { mutableListOf() } += call.json()
        json(mapOf("status" to "success"))
    }

    // The window's actions (a rating chosen on the session's feedback row, ...), per "user-conversation"; the
    // conversations an agent resolved.
    val actions = HashMap<String, MutableList<com.google.gson.JsonObject>>()
    val resolved = HashSet<String>()

    // A conversation's participants: its user and the agents who wrote in it, each with their name (no pictures here).
    fun participants(user: String, conversationId: String) = (listOf(user to 1) + messagesOf(user, conversationId).map { it.sender }
        .filter { it != user }.distinct().map { it to 2 }).map { (id, type) ->
        mapOf("id" to id, "name" to if (type == 1) server.nameOf(id) ?: id else id, "image_url" to "", "user_type" to type) }

    // A conversation's state: its session (the conversation's own id as the session's; "resolved" once the window
    // sent its rating, else "chat") and its feed (this server attaches no actions).
    // The conversations the user restarted since they were last resolved.
    val restarted = HashSet<String>()
    fun state(user: String, conversationId: String): Map<String, Any> {
        val rated = actions["$user-$conversationId"].orEmpty().any { it.get("type")?.takeUnless { t -> t.isJsonNull }?.asString == "feedback" }
        // A closed conversation (resolved, or rated and not restarted since) offers its restart link.
        val closed = "$user-$conversationId" in resolved || (rated && "$user-$conversationId" !in restarted)
        val restart = if (closed) mapOf("chat_window_state" to mapOf("restart_text" to mapOf("text" to "This chat is closed"),
            "link_text" to mapOf("text" to "Restart chat"))) else emptyMap()
        // A conversation an agent resolved asks for the user's rating (its CSAT row) until the user rates it.
        val feedback = if ("$user-$conversationId" in resolved && !rated) mapOf("feedback" to mapOf("question" to "How was your chat with us?",
            "ratings" to listOf("Terrible", "Bad", "Okay", "Good", "Great").mapIndexed { i, text -> mapOf("key" to "csat", "rating_value" to "${i + 1}",
                "text" to text, "icon_on" to "${server.url}csat/${i + 1}-on.png", "icon_off" to "${server.url}csat/${i + 1}-off.png") })) else emptyMap()
        // its header: whom the user talks with (the participants' names; a tap on it lists them)
        val header = mapOf("title" to mapOf("text" to "Partner support"), "subtitle" to mapOf("text" to participants(user, conversationId).joinToString { "${it["name"]}" }))
        return mapOf("session" to feedback + restart + mapOf("header" to header, "conversationId" to conversationId, "sessionId" to "$user-$conversationId",
            "status" to if (closed) "resolved" else "chat", "pubsubInfo" to mapOf("topic" to topic(user, conversationId), "qos" to 1)),
            "chat_feed" to emptyList<Any>())
    }

    // An agent resolves a user's conversation: its session (now asking for a rating) goes out on its topic.
    server.post("agent/conversations/{user}/{conversationId}/resolve") { call ->
        call.header("X-Agent-Name") ?: throw StubServer.ApiError(401, "X-Agent-Name is required")
        val user = call.pathParam("user")
        val conversationId = call.pathParam("conversationId")
        messagesOf(user, conversationId)
        resolved += "$user-$conversationId"
        restarted -= "$user-$conversationId"
        publish(user, conversationId, "session", state(user, conversationId).getValue("session"))
        json(state(user, conversationId))
    }

    // The user opens their closed conversation again (mode "restart"): it is on again; the answer is its state.
    server.post("user/conversations/{conversationId}/restart") { call ->
        val user = sessions.require(call)
        val conversationId = call.pathParam("conversationId")
        if (call.param("mode") != "restart") throw StubServer.ApiError(400, "mode must be restart")
        if (state(user, conversationId)["session"].let { it as Map<*, *> }["status"] != "resolved") throw StubServer.ApiError(409, "The chat is not closed")
        resolved -= "$user-$conversationId"
        restarted += "$user-$conversationId"
        json(state(user, conversationId))
    }

    // The conversation's live session; the user's settings for it (the window asks again when it reconnects) are the same.
    // A chat opened without a conversation (from a help option) starts a new one of the user's, "support-<n>".
    var nextSupportConversation = 1
    for (path in listOf("user/users/state", "user/users/userConfig")) server.get(path) { call ->
        val user = sessions.require(call)
        val conversationId = call.param("conversation_id") ?: ("support-${nextSupportConversation++}".takeIf { path == "user/users/state" }
            ?: throw StubServer.ApiError(400, "conversation_id is required"))
        messagesOf(user, conversationId)
        json(state(user, conversationId))
    }

    // An action of the chat window: kept under its conversation; the answer is the conversation's state after it.
    server.post("user/users/action") { call ->
        val user = sessions.require(call)
        val conversationId = call.param("conversation_id") ?: throw StubServer.ApiError(400, "conversation_id is required")
        val payload = call.json().get("payload")?.takeIf { it.isJsonObject }?.asJsonObject
            ?: throw StubServer.ApiError(400, "payload is required")
        actions.getOrPut("$user-$conversationId") { mutableListOf() } += payload
        json(state(user, conversationId))
    }

    // The feedback service: a feedback id's submission (a CSAT rating, or a filled feedback form with its answers),
    // kept per "user-feedback id"; a later one replaces it.
    val feedback = HashMap<String, com.google.gson.JsonObject>()
    // A resolved conversation's feedback form (its feedback id is the conversation's id): whether the issue was
    // solved (one choice) and anything else (text).
    val chatForm = mapOf("form_id" to "chat-feedback", "form_type" to "csat", "title" to "Tell us about your chat", "questions" to listOf(
        mapOf("id" to 1, "title" to "Was your issue solved?", "type" to "singleSelect", "options" to listOf(mapOf("id" to 1, "title" to "Yes"), mapOf("id" to 2, "title" to "No"))),
        mapOf("id" to 2, "title" to "Anything else to tell us?", "type" to "text")))
    // (asked for by the feedback id, or as the conversation's CSAT form by its id)
    for ((path, key) in listOf("user/feedback-service/form" to "feedback_id", "user/users/csatForm" to "conversation_id")) server.get(path) { call ->
        val user = sessions.require(call)
        val feedbackId = call.param(key) ?: throw StubServer.ApiError(400, "$key is required")
        if ("$user-$feedbackId" !in resolved) throw StubServer.ApiError(404, "No feedback asked for $feedbackId")
        json(mapOf("form" to chatForm))
    }
    server.post("user/feedback-service/submit") { call ->
        val user = sessions.require(call)
        val body = call.json()
        val feedbackId = body.get("feedback_id")?.takeUnless { it.isJsonNull }?.asString
            ?: throw StubServer.ApiError(400, "feedback_id is required")
        // the chat's form takes exactly one answer to whether the issue was solved
        if (body.get("form_id")?.takeUnless { it.isJsonNull }?.asString == chatForm["form_id"] && body.getAsJsonArray("answers")
                ?.firstOrNull { it.asJsonObject.get("question_id")?.asInt == 1 }?.asJsonObject?.getAsJsonArray("selected_option_ids")?.size() != 1)
            throw StubServer.ApiError(400, "Tell us whether your issue was solved")
        feedback["$user-$feedbackId"] = body
        json(mapOf("status" to "success", "feedback_id" to feedbackId))
    }

    // An uploaded file (the form's one part) by the media id it was given, with its user and key.
    class Upload(val user: String, val key: String, val bytes: ByteArray)
    val uploads = LinkedHashMap<String, Upload>()
    server.post("user/media/upload") { call ->
        val user = sessions.require(call)
        val key = call.param("key") ?: throw StubServer.ApiError(400, "key is required")
        val mediaId = UUID.randomUUID().toString()
        val form = call.bytes.toResponseBody(call.header("Content-Type")?.toMediaTypeOrNull())
        uploads[mediaId] = Upload(user, key, okhttp3.MultipartReader(form).use { it.nextPart()?.body?.readByteArray() } ?: throw StubServer.ApiError(400, "file is required"))
        json(mapOf("key" to key, "media_id" to mediaId))
    }

    // The address a file of the user's is served from, by the key their messages name it by (the chat asks with it as
    // media_id; of several files under one key, the newest).
    server.get("user/media/getUrl") { call ->
        val user = sessions.require(call)
        val key = call.param("media_id") ?: throw StubServer.ApiError(400, "media_id is required")
        val mediaId = uploads.entries.lastOrNull { it.value.user == user && it.value.key == key }?.key ?: throw StubServer.ApiError(404, "No file $key")
        json(mapOf("url" to "${url}user/media/files/$mediaId"))
    }
    // The file at that address, to whoever has it (as a signed address is; the image loader sends no token).
    server.get("user/media/files/{mediaId}") { call ->
        val file = uploads[call.pathParam("mediaId")] ?: throw StubServer.ApiError(404, "No such file")
        StubServer.Reply(200, "", "application/octet-stream", bytes = file.bytes)
    }

    // An uploaded file's kind as the chat's reader knows it (its content types image, video, audio and document)
    fun kindOf(file: com.google.gson.JsonObject) = file.get("mime_type")?.takeUnless { it.isJsonNull }?.asString.orEmpty()
        .let { mime -> listOf("image", "video", "audio").firstOrNull { mime.startsWith("$it/") } ?: "document" }

    // A media message: the file uploaded for it (named by the media id its upload was given), stored as one message
    // of its conversation of the file's kind, once (a retry is the message already stored); the answer is the session's summary.
    server.post("user/media/completeUpload") { call ->
        val user = sessions.require(call)
        val media = call.json().getAsJsonArray("media")?.map { it.asJsonObject }?.takeIf { it.isNotEmpty() }
            ?: throw StubServer.ApiError(400, "media is required")
        fun field(item: com.google.gson.JsonObject, name: String) = item.get(name)?.takeUnless { it.isJsonNull }?.asString
            ?: throw StubServer.ApiError(400, "$name is required")
        media.forEach { if (field(it, "media_id") !in uploads) throw StubServer.ApiError(404, "No upload ${field(it, "media_id")}") }
        val clientId = field(media.first(), "message_id")
        val messages = messagesOf(user, field(media.first(), "conversation_id"))
        if (messages.none { it.clientId == clientId }) messages += Message(UUID.randomUUID().toString(), clientId, nextChatId++, user, user,
            mapOf("type" to kindOf(media.first()), "data" to mapOf("key" to field(media.first(), "key"), "media_id" to field(media.first(), "media_id"))),
            System.currentTimeMillis())
        json(mapOf("status" to true, "chat_active" to true))
    }

    // Several files sent at once, the typed text as their subject: stored as one message of the conversation the request
    // names (order_id), once, of the kind the chat sends them as (an email, its files the attachments); each media id
    // must be an upload's.
    server.post("user/users/sendMultimediaMessage") { call ->
        val user = sessions.require(call)
        val body = call.json()
        fun text(name: String) = body.get(name)?.takeUnless { it.isJsonNull }?.asString
        val files = body.getAsJsonArray("media")?.map { it.asJsonObject }?.takeIf { it.isNotEmpty() } ?: throw StubServer.ApiError(400, "media is required")
        val ids = files.map { it.get("media_id")?.takeUnless { m -> m.isJsonNull }?.asString ?: throw StubServer.ApiError(400, "media_id is required") }
        ids.firstOrNull { it !in uploads }?.let { throw StubServer.ApiError(404, "No upload $it") }
        val clientId = text("message_id") ?: throw StubServer.ApiError(400, "message_id is required")
        val messages = messagesOf(user, text("order_id") ?: throw StubServer.ApiError(400, "order_id is required"))
        if (messages.none { it.clientId == clientId }) messages += Message(UUID.randomUUID().toString(), clientId, nextChatId++, user, user,
            mapOf("type" to "email", "data" to mapOf("content_type" to "text/plain", "body" to text("subject"), "items" to files.mapIndexed { i, file ->
                mapOf("type" to kindOf(file), "key" to file.get("key")?.takeUnless { it.isJsonNull }?.asString, "media_id" to ids[i]) })), System.currentTimeMillis())
        json(mapOf("status" to true, "chat_active" to true))
    }

    // A group's members: the participants of the user's conversation of that id.
    server.get("alpha/group/participants") { call ->
        val user = sessions.require(call)
        val groupId = call.param("group_id") ?: throw StubServer.ApiError(400, "group_id is required")
        json(mapOf("participants" to participants(user, groupId)))
    }
}
