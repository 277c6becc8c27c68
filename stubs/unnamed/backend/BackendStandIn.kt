// Stands in for the app's Supabase project: PostgREST (the tables and RPCs the app calls), auth
// (email links, Google, PKCE and implicit sessions) and storage (the avatars bucket), in memory.
package unnamed.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.longOrNull
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Base64
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * A row maps column names to values; lookups hand back the stored map itself, so a caller that
 * edits a found row changes the table in place.
 */
typealias Row = MutableMap<String, Any?>

/** A non-2xx answer whose JSON body is [body]. */
class Fail(val status: Int, val body: Map<String, Any?>) : Exception(body.toString())

/**
 * The backend on a free port of this machine: [start] gives its base URL (the app's
 * challenge.backend.url), [key] is its API key. Login links it would email are written to [log]
 * as "email to <address>: <link>" ([lastLink] reads the newest). Google's sign-in signs in
 * [googleEmail]. Tables live in [table]; [shift] moves the clock that starts and ends challenges.
 */
class BackendStandIn(
    val key: String = "local-anon-key",
    val googleEmail: String = "player@gmail.example",
    /** Login emails one address may be sent a minute. */
    val emailsPerMinute: Int = 3,
    private val echo: (String) -> Unit = {},
) {
    // Bound to the loopback address on port 0, so the system picks a free port; the real port is
    // only known after start().
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
    // A fresh random HMAC key for each instance, so access tokens signed by one instance never
    // verify on another.
    private val secret = ByteArray(32).also { SecureRandom().nextBytes(it) }
    private val tables = HashMap<String, MutableList<Row>>()
    private val objects = HashMap<String, Pair<String, ByteArray>>()
    // One-time PKCE codes, each holding the user id, the code challenge and the wall-clock millis
    // it was issued at.
    private val codes = HashMap<String, Row>()
    // Refresh tokens to their user and session; a token is removed when used, so each one works
    // once.
    private val refreshTokens = HashMap<String, Row>()
    // Live session ids; claims() rejects any token whose session is gone, so logout and account
    // deletion end access tokens before they expire.
    private val sessions = HashSet<Any?>()
    // Per address, the wall-clock millis of recent login emails, for the per-minute limit in the
    // otp branch.
    private val sends = HashMap<String, MutableList<Long>>()
    // A copy-on-write list, so note() can append from request threads while a caller reads or
    // searches it.
    val log: MutableList<String> = CopyOnWriteArrayList()
    // Only now() applies this; token expiry, PKCE code age, the email rate limit and user
    // timestamps read the real clock, so shifting time ends challenges but never expires a
    // session.
    @Volatile var shift: Duration = Duration.ZERO
    // Set by start(); reading it earlier throws UninitializedPropertyAccessException.
    lateinit var url: String
        private set

    // One catch-all context sends every path through handle(); a second call throws, since
    // HttpServer refuses a context for "/" that already exists.
    fun start(): String {
        server.createContext("/") { handle(it) }
        server.start()
        url = "http://127.0.0.1:${server.address.port}"
        note("backend stand-in at $url")
        return url
    }

    // A delay of 0 stops at once without waiting for exchanges in flight.
    fun stop() = server.stop(0)

    // Holds the same monitor as the lock in handle(), but only for the lookup: the list returned
    // is the live one, and a missing table is created empty.
    @Synchronized
    fun table(name: String): MutableList<Row> = tables.getOrPut(name) { ArrayList() }

    fun lastLink(email: String): String? =
        log.lastOrNull { it.startsWith("email to ${email.lowercase()}: ") }?.substringAfter(": ")

    private fun note(line: String) {
        log += line
        echo(line)
    }

    // The clock challenges run by: real time moved by shift.
    private fun now() = Instant.now().plus(shift)

    // ---- HTTP ----

    private class Res(val status: Int, val body: Any?, val type: String = "application/json", val location: String? = null)

    // Built inside the lock in handle(); the body is read eagerly here, the JSON and the token
    // only when first asked for.
    private inner class Req(x: HttpExchange) {
        val method: String = x.requestMethod
        // Percent-decoded, so routing and object names see the decoded path.
        val path: String = URLDecoder.decode(x.requestURI.rawPath, Charsets.UTF_8)
        // Each key and value is URL-decoded ('+' becomes a space); a key without '=' maps to "",
        // and a repeated key keeps its last value.
        val query = x.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8)
        }
        val headers = x.requestHeaders
        val bytes: ByteArray = x.requestBody.readBytes()
        // An empty body or one that is not a JSON object gives an empty map; unparsable JSON
        // throws and ends as a 500 in handle().
        val json: Row by lazy {
            if (bytes.isEmpty()) HashMap() else fromJson(Json.parseToJsonElement(bytes.decodeToString())) as? Row ?: HashMap()
        }
        // Strips a "Bearer " prefix; the bare API key sent as a bearer is no signed token, so it
        // gives null claims.
        val claims by lazy { claims(headers.getFirst("Authorization")?.removePrefix("Bearer ")) }
        val me: String
            get() = claims?.get("sub") as String? ?: throw Fail(401, pgErr("PGRST301", "Sign in required: the JWT is missing, invalid or expired"))
    }

    // Every request runs under this instance's lock, so the plain maps above are only touched by
    // one request at a time. A Fail keeps its status and body; any other exception becomes a 500
    // with code XX000 and the exception's text.
    private fun handle(x: HttpExchange) {
        val res = try {
            synchronized(this) { route(Req(x)) }
        } catch (f: Fail) {
            Res(f.status, f.body)
        } catch (e: Exception) {
            Res(500, pgErr("XX000", e.toString()))
        }
        // Logged after routing, so a failed request is logged with its error status.
        note("${x.requestMethod} ${x.requestURI.path} ${res.status}")
        // Null sends no body, raw bytes (a downloaded avatar) go out as they are, anything else is
        // written as JSON.
        val bytes = when (val b = res.body) {
            null -> ByteArray(0)
            is ByteArray -> b
            else -> toJson(b).toString().toByteArray()
        }
        x.responseHeaders.add("Content-Type", res.type)
        res.location?.let { x.responseHeaders.add("Location", it) }
        // A length of -1 tells HttpServer there is no body, as a 204 needs; JSON bodies are never
        // empty, since an empty map prints as "{}".
        x.sendResponseHeaders(res.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        // Closing the response stream completes the exchange.
        x.responseBody.use { it.write(bytes) }
    }

    // Order matters: public avatar downloads and the Google authorize page are served with no API
    // key (a browser or image loader calls them); everything after needs the apikey header and
    // runs tick() first, so each handler sees statuses brought up to the clock.
    private fun route(r: Req): Res {
        val p = r.path
        if (p.startsWith("/storage/v1/object/public/avatars/")) {
            // Everything after the bucket prefix is the object name, e.g.
            // "/storage/v1/object/public/avatars/u1/a.png" reads "u1/a.png"; a missing object
            // answers HTTP 400 with statusCode 404 in the body.
            val (type, bytes) = objects[p.removePrefix("/storage/v1/object/public/avatars/")]
                ?: throw Fail(400, storageErr(404, "not_found", "Object not found"))
            return Res(200, bytes, type)
        }
        if (p == "/auth/v1/authorize") return authorize(r)
        if (r.headers.getFirst("apikey") != key) throw Fail(401, mapOf("message" to "Invalid API key"))
        tick()
        return when {
            p.startsWith("/auth/v1/") -> auth(r, p.removePrefix("/auth/v1/"))
            // r.me runs first, so every RPC needs a live token (401 otherwise); a Unit result
            // answers 204 with no body, anything else 200 with its JSON, and a null result gives
            // 200 with an empty body.
            p.startsWith("/rest/v1/rpc/") -> rpc(r.me, p.removePrefix("/rest/v1/rpc/"), r.json).let { Res(if (it == Unit) 204 else 200, it.takeIf { it != Unit }) }
            p.startsWith("/rest/v1/") -> rest(r, p.removePrefix("/rest/v1/"))
            p.startsWith("/storage/v1/object/") -> storage(r, p.removePrefix("/storage/v1/object/"))
            else -> throw Fail(404, pgErr("PGRST000", "No route for $p"))
        }
    }

    // ---- auth ----

    private fun authFail(status: Int, code: String, msg: String) = Fail(status, mapOf("code" to status, "error_code" to code, "msg" to msg))

    // The ops the auth client calls: otp sends a login link, token trades a PKCE code or refresh
    // token for a session, user reads the caller, logout ends sessions.
    private fun auth(r: Req, op: String): Res = when (op) {
        "otp" -> {
            // Trimmed and lowercased before the '@' check, so lookups, rate limits and lastLink
            // all see one spelling.
            val email = (r.json["email"] as? String)?.trim()?.lowercase()?.takeIf { '@' in it }
                ?: throw authFail(400, "validation_failed", "Unable to validate email address: invalid format")
            // A sliding one-minute window on the real clock: sends older than 60 s are dropped,
            // and with the default of 3 the fourth request within a minute gets 429.
            val recent = sends.getOrPut(email) { ArrayList() }.apply { removeIf { it < System.currentTimeMillis() - 60_000 } }
            if (recent.size >= emailsPerMinute) throw authFail(429, "over_email_send_rate_limit", "Email rate limit exceeded")
            // Recorded before the user lookup, so a refused unknown address still uses up one of
            // its sends.
            recent += System.currentTimeMillis()
            // Only a JSON false for create_user refuses a new address; a missing flag signs the
            // address up with provider "email".
            val user = table("users").find { it["email"] == email }
                ?: if (r.json["create_user"] == false) throw authFail(422, "otp_disabled", "Signups not allowed for otp") else newUser(email, "email")
            // redirect_to comes from the query and code_challenge from the body; with no challenge
            // the link carries a full session.
            note("email to $email: " + link(user, r.query["redirect_to"], r.json["code_challenge"] as String?))
            Res(200, emptyMap<String, Any>())
        }
        "token" -> Res(200, when (r.query["grant_type"]) {
            "pkce" -> {
                // Removed before any check, so a code is spent even when the expiry or verifier
                // check below refuses it.
                val code = codes.remove(r.json["auth_code"])
                    ?: throw authFail(404, "flow_state_not_found", "invalid flow state, no valid flow state found")
                // 300_000 ms is five minutes on the real clock.
                if (System.currentTimeMillis() - code["at"] as Long > 300_000) throw authFail(400, "flow_state_expired", "Flow state has expired")
                // The S256 check: the unpadded base64url SHA-256 of the verifier must equal the
                // stored challenge; a missing verifier is hashed as the empty string and so fails.
                if (b64(sha256((r.json["code_verifier"] as? String).orEmpty().toByteArray())) != code["challenge"]) {
                    throw authFail(400, "bad_code_verifier", "code challenge does not match previously saved code verifier")
                }
                session(user(code["user_id"]))
            }
            "refresh_token" -> {
                // The old token is spent even when its session has ended; a live one yields a new
                // token pair under the same session id, so logout scopes still reach it.
                val old = refreshTokens.remove(r.json["refresh_token"])?.takeIf { it["session_id"] in sessions }
                    ?: throw authFail(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
                session(user(old["user_id"]), old["session_id"] as String)
            }
            else -> throw authFail(400, "validation_failed", "Unsupported grant type")
        })
        "user" -> Res(200, userJson(user(r.claims?.get("sub"))))
        "logout" -> {
            // Needs a live signed token; the bare API key is refused with 401.
            val claims = r.claims ?: throw authFail(401, "bad_jwt", "invalid JWT: unable to parse or verify signature")
            // The caller's sessions that still hold a refresh token.
            val mine = refreshTokens.values.filter { it["user_id"] == claims["sub"] }.map { it["session_id"] }.toSet()
            // Scope "local" ends only this token's session, "others" every other session of the
            // user, and any other value (the global default) all of them including this one; e.g.
            // sessions {s1, s2} called from s1 give {s1}, {s2} and {s1, s2}.
            val ended = when (r.query["scope"]) {
                "local" -> setOf(claims["session_id"])
                "others" -> mine - claims["session_id"]
                else -> mine + claims["session_id"]
            }
            sessions.removeAll(ended)
            // Dropping the refresh tokens too keeps an ended session from being revived by a
            // refresh.
            refreshTokens.values.removeIf { it["session_id"] in ended }
            Res(204, null)
        }
        else -> throw authFail(404, "not_found", "Not found: $op")
    }

    /** Google's consent page, standing in: signs in [googleEmail] and redirects to the app. */
    private fun authorize(r: Req): Res {
        // Needs no API key, as a browser opens it; only provider=google is accepted.
        if (r.query["provider"] != "google") throw authFail(400, "validation_failed", "Unsupported provider: provider is not enabled")
        // An existing user with this email is signed in as they are, keeping the provider they
        // signed up with.
        val user = table("users").find { it["email"] == googleEmail } ?: newUser(googleEmail, "google")
        // Here code_challenge comes from the query, unlike otp, which reads it from the body.
        val to = link(user, r.query["redirect_to"], r.query["code_challenge"])
        note("google sign-in as $googleEmail: $to")
        // A 302 with an empty body; the Location header carries the app link.
        return Res(302, null, location = to)
    }

    // created_at uses the real clock, not the shifted one.
    private fun newUser(email: String, provider: String): Row =
        row("id" to uuid(), "email" to email, "provider" to provider, "created_at" to Instant.now().toString()).also { table("users") += it }

    // An unknown id, including null claims from the user op or a deleted account, answers 403
    // bad_jwt.
    private fun user(id: Any?): Row = table("users").find { it["id"] == id }
        ?: throw authFail(403, "bad_jwt", "invalid JWT: unable to parse or verify signature, token is expired or invalid")

    // email_confirmed_at repeats created_at, so each user reads as confirmed.
    private fun userJson(u: Row) = mapOf(
        "id" to u["id"], "aud" to "authenticated", "role" to "authenticated", "email" to u["email"],
        "email_confirmed_at" to u["created_at"], "created_at" to u["created_at"], "last_sign_in_at" to u["last_sign_in_at"],
        "app_metadata" to mapOf("provider" to u["provider"], "providers" to listOf(u["provider"])), "user_metadata" to emptyMap<String, Any>(),
    )

    /** The login link: a one-time code to exchange when [challenge] came (PKCE), else the session itself. */
    private fun link(user: Row, redirect: String?, challenge: String?): String {
        // Used when the request names no redirect_to.
        val base = redirect ?: "challengeapp://login-callback"
        // Implicit flow: a session starts when the link is made, and its tokens travel in the URL
        // fragment.
        if (challenge == null) {
            val s = session(user)
            return "$base#access_token=${s["access_token"]}&refresh_token=${s["refresh_token"]}&expires_in=3600&token_type=bearer"
        }
        // PKCE flow: the link carries only a random code, later traded at token with
        // grant_type=pkce.
        val code = uuid()
        codes[code] = row("user_id" to user["id"], "challenge" to challenge, "at" to System.currentTimeMillis())
        return "$base?code=$code"
    }

    // A new session id unless a refresh passes the one it continues.
    private fun session(user: Row, sessionId: String = uuid()): Map<String, Any?> {
        // 24 random bytes, 32 base64url characters.
        val refresh = b64(ByteArray(24).also { SecureRandom().nextBytes(it) })
        refreshTokens[refresh] = row("user_id" to user["id"], "session_id" to sessionId)
        sessions += sessionId
        // Set on every session, refreshes included.
        user["last_sign_in_at"] = Instant.now().toString()
        // iat and exp are in seconds; exp is one hour later, matching expires_in 3600.
        val iat = System.currentTimeMillis() / 1000
        val claims = mapOf(
            "sub" to user["id"], "email" to user["email"], "role" to "authenticated", "aud" to "authenticated",
            "session_id" to sessionId, "iat" to iat, "exp" to iat + 3600,
        )
        // A compact JWT: base64url header and claims joined by '.', then an HMAC-SHA256 of that
        // text with secret as the third part.
        val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(toJson(claims).toString().toByteArray())
        return mapOf(
            "access_token" to "$unsigned.${b64(sign(unsigned))}", "token_type" to "bearer", "expires_in" to 3600,
            "expires_at" to iat + 3600, "refresh_token" to refresh, "user" to userJson(user),
        )
    }

    /** The claims of a live access token this server signed, else null (e.g. the bare API key). */
    @Suppress("UNCHECKED_CAST")
    private fun claims(token: String?): Map<String, Any?>? {
        // Anything other than three dot-separated parts is no token.
        val parts = token?.split('.')?.takeIf { it.size == 3 } ?: return null
        val signature = runCatching { Base64.getUrlDecoder().decode(parts[2]) }.getOrNull() ?: return null
        // MessageDigest.isEqual compares in constant time; the header is covered by the signature
        // but not read.
        if (!MessageDigest.isEqual(sign("${parts[0]}.${parts[1]}"), signature)) return null
        // fromJson turns JSON integers into Long, which the exp cast below needs.
        val claims = fromJson(Json.parseToJsonElement(Base64.getUrlDecoder().decode(parts[1]).decodeToString())) as Map<String, Any?>
        // Expiry is checked against the real clock, and the session must still be in sessions.
        return claims.takeIf { it["exp"] as Long > System.currentTimeMillis() / 1000 && it["session_id"] in sessions }
    }

    private fun sign(text: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(text.toByteArray())

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes)
    // URL-safe base64 without padding, as JWT parts and PKCE challenges use.
    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    // ---- PostgREST tables ----

    private class Sel(val alias: String, val name: String, val hint: String?, val sub: List<Sel>?)

    /** A select list: `a,b:c!hint(d,e),*`. */
    private fun parseSelect(s: String): List<Sel> {
        // Recursive descent over the shared index i.
        // "id,creator:profiles!challenges_creator_id_fkey(display_name),challenge_participants(user_id)"
        // gives id; alias creator for profiles with that hint and sub-list [display_name]; and
        // challenge_participants with [user_id].
        var i = 0
        fun list(): List<Sel> {
            val out = ArrayList<Sel>()
            while (true) {
                val start = i
                // A head runs up to the next ',', '(' or ')'.
                while (i < s.length && s[i] !in ",()") i++
                val head = s.substring(start, i)
                var sub: List<Sel>? = null
                if (i < s.length && s[i] == '(') {
                    // Steps past '(' and parses the nested list, which stops on its ')'; the
                    // second step skips that ')'.
                    i++
                    sub = list()
                    i++
                }
                // The name sits after an optional "alias:" and before an optional "!hint".
                val name = head.substringAfter(':').substringBefore('!')
                out += Sel(if (':' in head) head.substringBefore(':') else name, name, head.substringAfter('!', "").ifEmpty { null }, sub)
                // A ',' continues this level; a ')' or the end returns without consuming it, so
                // the caller one level up can step past the ')'.
                if (i < s.length && s[i] == ',') i++ else return out
            }
        }
        return list()
    }

    private fun rest(r: Req, name: String): Res {
        // Read first, so an unsigned request gets 401 even for an unknown table.
        val me = r.me
        // Only these four tables are reachable over REST; blocks, rivals, invites, rounds and
        // health data go through RPCs.
        if (name !in listOf("challenges", "challenge_participants", "challenge_results", "profiles")) {
            throw Fail(404, pgErr("PGRST205", "Could not find the table 'public.$name' in the schema cache"))
        }
        // Every query parameter other than select, limit, order and offset is a filter on the rows
        // that row-level security lets the caller see; limit keeps the first n of what is left,
        // and a non-numeric limit throws and ends as a 500.
        val rows = visible(name, me).filter { row -> r.query.all { (k, v) -> k in listOf("select", "limit", "order", "offset") || matches(row, k, v) } }
            .take(r.query["limit"]?.toInt() ?: Int.MAX_VALUE)
        val select = parseSelect(r.query["select"] ?: "*")
        return when (r.method) {
            "GET" -> Res(200, rows.map { project(name, it, select, me) })
            "PATCH" -> {
                // Row-level security: only the caller's own profile can be written.
                val own = if (name == "profiles") rows.filter { it["id"] == me } else emptyList()
                // The rows are the stored maps, so putAll writes through to the table; a PATCH to
                // any other table changes nothing.
                own.forEach { it.putAll(r.json) }
                // With Prefer: return=representation the changed rows come back projected,
                // otherwise a 204.
                if ("return=representation" in r.headers.getFirst("Prefer").orEmpty()) Res(200, own.map { project(name, it, select, me) }) else Res(204, null)
            }
            else -> throw Fail(405, pgErr("PGRST117", "Unsupported HTTP method: ${r.method}"))
        }
    }

    /** Row-level security: a challenge and its rows are seen by its creator and participants. */
    private fun visible(name: String, me: String): List<Row> = when (name) {
        "challenges" -> table(name).filter { member(it, me) }
        "challenge_participants", "challenge_results" -> table(name).filter { challenge(it["challenge_id"])?.let { c -> member(c, me) } == true }
        else -> table(name)
    }

    // Embedded rows pass through visible() as well, so an embed cannot reveal rows the caller
    // could not list. For table "challenges", hint "challenges_creator_id_fkey" follows column
    // creator_id to one row, and "challenge_participants(...)" lists rows whose challenge_id
    // equals this row's id.
    private fun project(table: String, row: Row, select: List<Sel>, me: String): Map<String, Any?> = buildMap {
        for (s in select) when {
            s.name == "*" -> putAll(row)
            s.sub == null -> put(s.alias, row[s.name])
            // "!<table>_<column>_fkey" follows the row's column to one row; otherwise the embedded
            // table's rows that point back here (<singular table>_id) are listed.
            s.hint != null -> put(s.alias, visible(s.name, me).find { it["id"] == row[s.hint.removePrefix("${table}_").removeSuffix("_fkey")] }
                ?.let { project(s.name, it, s.sub, me) })
            else -> put(s.alias, visible(s.name, me).filter { it[table.removeSuffix("s") + "_id"] == row["id"] }.map { project(s.name, it, s.sub, me) })
        }
    }

    // or=(status.eq.active,title.ilike."a,b") splits on commas outside quotes and parentheses into
    // "status.eq.active" and "title.ilike.\"a,b\""; the row passes when any part's column passes
    // its test.
    private fun matches(row: Row, key: String, filter: String): Boolean {
        if (key != "or") return test(row[key], filter)
        val parts = ArrayList<String>()
        var depth = 0
        var quoted = false
        val part = StringBuilder()
        // The outer parentheses are stripped only when both are present.
        for (ch in filter.removeSurrounding("(", ")")) {
            if (ch == '"') quoted = !quoted
            if (!quoted) depth += if (ch == '(') 1 else if (ch == ')') -1 else 0
            if (ch == ',' && depth == 0 && !quoted) parts += part.toString().also { part.clear() } else part.append(ch)
        }
        parts += part.toString()
        // Each part is "<column>.<operator>.<argument>"; the column is cut at the first '.'.
        return parts.any { test(row[it.substringBefore('.')], it.substringAfter('.')) }
    }

    // Values are compared as text, so a Double column scored 0.0 matches "eq.0.0" but not "eq.0".
    private fun test(value: Any?, filter: String): Boolean {
        // "not." negates whatever test follows, e.g. "not.is.null" passes for any non-null value.
        if (filter.startsWith("not.")) return !test(value, filter.removePrefix("not."))
        val op = filter.substringBefore('.')
        var arg = filter.substringAfter('.')
        // A quoted argument loses its quotes and has \" and \\ unescaped.
        if (arg.startsWith('"')) arg = arg.removeSurrounding("\"").replace("\\\"", "\"").replace("\\\\", "\\")
        val text = value?.toString()
        // "is.null" passes only for null; like and ilike turn each '%' into ".*", escape the rest
        // literally and must match the whole text, ilike ignoring case.
        return when (op) {
            "eq" -> text == arg
            "neq" -> text != arg
            "is" -> text == arg.takeIf { it != "null" }
            "like", "ilike" -> text != null && Regex(arg.split('%').joinToString(".*") { Regex.escape(it) },
                if (op == "ilike") setOf(RegexOption.IGNORE_CASE, RegexOption.DOT_MATCHES_ALL) else setOf(RegexOption.DOT_MATCHES_ALL)).matches(text)
            else -> throw Fail(400, pgErr("PGRST100", "Unsupported filter operator: $op"))
        }
    }

    // ---- RPCs ----

    /** Runs the function; one that returns nothing answers Unit. */
    private fun rpc(me: String, fn: String, a: Row): Any? {
        // Branches that fall through end at the Unit below and answer 204; the rest return their
        // JSON result.
        when (fn) {
            "challenge_open_account" -> profile(me)
            "delete_my_account" -> return deleteAccount(me)
            "challenge_list_blocks" -> return table("blocks").filter { it["blocker_id"] == me }
                .map { mapOf("blocked_id" to it["blocked_id"], "display_name" to profileOf(it["blocked_id"])?.get("display_name"), "username" to profileOf(it["blocked_id"])?.get("username")) }
            "challenge_set_user_block" -> {
                // The old block row is removed first, so blocking twice leaves one row and
                // unblocking removes it.
                table("blocks").removeIf { it["blocker_id"] == me && it["blocked_id"] == arg(a, "blocked_id") }
                if (a["blocked"] == true) table("blocks") += row("blocker_id" to me, "blocked_id" to arg(a, "blocked_id"), "created_at" to now().toString())
            }
            "challenge_report" -> {
                table("reports") += row("reporter_id" to me, "target_id" to arg(a, "target_id"), "target_type" to arg(a, "target_type"),
                    "reason" to arg(a, "reason"), "details" to a["details"], "created_at" to now().toString())
            }
            "set_my_rival" -> {
                // Rows are compared by content, so remove() drops an equal existing row and a
                // second "rival" call does not add a duplicate.
                val rival = row("user_id" to me, "target_user_id" to arg(a, "target_user_id"), "timeframe" to arg(a, "timeframe"))
                table("rivals").remove(rival)
                if (a["is_rival"] == true) table("rivals") += rival
            }
            "list_my_rivals" -> return run {
                // A non-blank challenge id keeps the rivals taking part in that challenge.
                val among = (a["challenge_id"] as String?)?.takeIf { it.isNotBlank() }?.let { id -> parts(id).map { it["user_id"] } }
                // Matches the caller, the requested timeframe and, when among is set, targets
                // taking part in that challenge with any participant status.
                table("rivals").filter { it["user_id"] == me && it["timeframe"] == arg(a, "timeframe") && (among == null || it["target_user_id"] in among) }.map {
                    val p = profileOf(it["target_user_id"])
                    mapOf("user_id" to it["target_user_id"], "display_name" to p?.get("display_name"), "username" to p?.get("username"), "timeframe" to it["timeframe"])
                }
            }
            "create_challenge_with_participants_v4" -> return createChallenge(me, a)
            "create_golf_challenge" -> return createChallenge(me, a + mapOf("metric" to "golf", "challenge_type" to "highest_total", "verification" to "friend_approval", "scoring_mode" to "total"))
            "create_challenge_invite" -> return uuid().also {
                // mine() requires the caller to be the creator or a participant; the code is a
                // random UUID, which invited() compares after lowercasing the entered code.
                table("challenge_invites") += row("code" to it, "challenge_id" to mine(me, arg(a, "challenge_id"))["id"], "created_by" to me, "created_at" to now().toString())
            }
            "preview_challenge_invite" -> return invited(a).let { c ->
                mapOf("challenge_id" to c["id"], "title" to c["title"], "metric" to c["metric"], "creator_name" to profileOf(c["creator_id"])?.let { it["display_name"] ?: it["username"] },
                    "starts_at" to c["starts_at"], "ends_at" to c["ends_at"])
            }
            "join_challenge_invite" -> return invited(a).let { c ->
                profile(me)
                // Accepts the caller even when they had been invited or had declined, and opens
                // their profile first.
                join(c["id"], me, "accepted")
                c["id"]
            }
            "respond_to_challenge_invite" -> {
                // Only a user with a participant row can answer; the answer overwrites whatever
                // status the row had.
                val p = parts(arg(a, "challenge_id")).find { it["user_id"] == me } ?: fail("You have no invitation to this challenge.")
                p["participant_status"] = if (a["accept"] == true) "accepted" else "declined"
            }
            "sync_my_health_days" -> {
                // Each daily value is "<ISO date>=<value>"; the score is the sum over the challenge's
                // days, each day capped at the daily cap where the challenge scores with one.
                val metric = arg<String>(a, "metric")
                // A day already stored for this user and metric is replaced, so syncing the same
                // day twice keeps the newer value.
                for (entry in arg<List<*>>(a, "daily_values").map { it.toString() }) {
                    // Parsing and printing normalises the date; a malformed one throws and ends as
                    // a 500.
                    val day = LocalDate.parse(entry.substringBefore('=')).toString()
                    table("health_days").removeIf { it["user_id"] == me && it["metric"] == metric && it["day"] == day }
                    table("health_days") += row("user_id" to me, "metric" to metric, "day" to day, "value" to entry.substringAfter('=').toDouble(), "time_zone" to a["time_zone"])
                }
                // The challenge's time zone, else the request's, else UTC, decides which local
                // days fall inside it.
                score(me, metric, arg(a, "synced_at")) { c ->
                    val zone = ZoneId.of((c["time_zone"] ?: a["time_zone"] ?: "UTC") as String)
                    val first = Instant.parse(c["starts_at"] as String).atZone(zone).toLocalDate()
                    // ends_at is exclusive, so a challenge ending at local midnight stops on the
                    // day before. With a daily cap of 10000, days of 12000 and 8000 score 10000 +
                    // 8000 = 18000.
                    val last = Instant.parse(c["ends_at"] as String).minusNanos(1).atZone(zone).toLocalDate()
                    table("health_days").filter { it["user_id"] == me && it["metric"] == metric && LocalDate.parse(it["day"] as String) in first..last }
                        .sumOf { minOf(it["value"] as Double, if (c["scoring_mode"] == "daily_cap") num(c["daily_cap"]) ?: Double.MAX_VALUE else Double.MAX_VALUE) }
                }
            }
            "sync_my_recorded_health" -> {
                val metric = arg<String>(a, "metric")
                table("health_samples") += row("user_id" to me, "metric" to metric, "unit" to arg(a, "unit"), "recorded_at" to arg(a, "recorded_at"),
                    "value" to num(arg(a, "value")), "count" to a["count"], "time_zone" to a["time_zone"])
                // Samples count from starts_at inclusive to ends_at exclusive and are summed with
                // no cap.
                score(me, metric, arg(a, "recorded_at")) { c ->
                    table("health_samples").filter { it["user_id"] == me && it["metric"] == metric && Instant.parse(it["recorded_at"] as String).let { t -> t >= Instant.parse(c["starts_at"] as String) && t < Instant.parse(c["ends_at"] as String) } }
                        .sumOf { it["value"] as Double }
                }
            }
            "record_my_health_connect_score" -> score(me, arg(a, "metric"), now().toString()) { num(arg(a, "score"))!! }
            "list_golf_rounds" -> return mine(me, arg(a, "challenge_id")).let { c -> table("golf_rounds").filter { it["challenge_id"] == c["id"] }.map(::round) }
            "submit_golf_round" -> {
                // The caller must be a member of the challenge.
                val c = mine(me, arg(a, "challenge_id"))
                if (c["metric"] != "golf") fail("Rounds can only be submitted to golf challenges.")
                // An unparsable or non-object strokes_json gives an empty card, which then fails
                // the strokes check.
                val card = (a["strokes_json"] as String?)?.let { fromJson(Json.parseToJsonElement(it)) as? Map<*, *> }.orEmpty()
                // Strokes must be a positive number; it is stored as an Int, which the review's
                // cast relies on.
                val strokes = num(card["strokes"])?.toInt()?.takeIf { it > 0 } ?: fail("The round needs its number of strokes.")
                val verifier = card["verifier_id"]
                // The verifier must be another participant who accepted; a missing verifier_id is
                // null, matches no one and is refused.
                if (verifier == me || parts(c["id"]).none { it["user_id"] == verifier && it["participant_status"] == "accepted" }) {
                    fail("Choose another player in this challenge to verify the round.")
                }
                val round = row("id" to uuid(), "challenge_id" to c["id"], "user_id" to me, "verifier_id" to verifier, "status" to "pending", "strokes" to strokes,
                    "played_at" to (card["played_at"] ?: now().toString()), "notes" to a["note"], "review" to null, "course" to a["course"], "tees" to a["tees"],
                    "holes_played" to a["holes_played"], "screenshot_url" to a["screenshot_url"])
                table("golf_rounds") += round
                return round(round)
            }
            "review_golf_round" -> {
                // The round must match all three ids at once.
                val round = table("golf_rounds").find { it["id"] == arg(a, "round_id") && it["challenge_id"] == arg(a, "challenge_id") && it["user_id"] == arg(a, "user_id") }
                    ?: fail("Round not found.")
                // Only the named verifier may review, and only while the round is pending.
                if (round["verifier_id"] != me) throw Fail(403, pgErr("42501", "Only the round's verifier can review it."))
                if (round["status"] != "pending") fail("This round was already reviewed.")
                round["status"] = if (a["approve"] == true) "approved" else "rejected"
                round["review"] = a["notes"]
                // The verified score is the player's lowest approved round.
                val best = table("golf_rounds").filter { it["challenge_id"] == round["challenge_id"] && it["user_id"] == round["user_id"] && it["status"] == "approved" }
                    .minOfOrNull { (it["strokes"] as Int).toDouble() }
                // Recomputed on every review, so a rejection never lowers it; with no approved
                // round both verified fields go back to null.
                parts(round["challenge_id"]).find { it["user_id"] == round["user_id"] }?.let {
                    it["verified_score"] = best
                    it["verified_source"] = best?.let { "golf_round" }
                }
            }
            "register_push_device" -> {
                // A device id is replaced whoever registered it, and the new row stores every
                // argument plus the caller and time.
                table("push_devices").removeIf { it["device_id"] == arg(a, "device_id") }
                table("push_devices") += (a + mapOf("user_id" to me, "updated_at" to now().toString())).toMutableMap()
            }
            "unregister_push_device" -> table("push_devices").removeIf { it["device_id"] == arg(a, "device_id") && it["user_id"] == me }
            else -> throw Fail(404, pgErr("PGRST202", "Could not find the function public.$fn in the schema cache"))
            }
        // The answer of each branch that fell through: a 204 with no body.
        return Unit
    }

    // Validates before writing: a blank title or an end not after its start fails with 400 and
    // creates nothing.
    private fun createChallenge(me: String, a: Map<String, Any?>): String {
        val title = arg<String>(a, "title").trim().ifEmpty { fail("A challenge needs a title.") }
        val start = Instant.parse(arg(a, "starts_at"))
        val end = Instant.parse(arg(a, "ends_at"))
        if (!end.isAfter(start)) fail("A challenge must end after it starts.")
        profile(me)
        val id = uuid()
        // A new challenge keeps the current scoring rules, version 3.
        table("challenges") += row("id" to id, "title" to title, "status" to "scheduled", "scoring_version" to 3, "creator_id" to me,
            "starts_at" to start.toString(), "ends_at" to end.toString(), "created_at" to now().toString()).apply {
            // Options the request leaves out are stored as null.
            for (k in listOf("challenge_type", "metric", "verification", "goal", "scoring_mode", "daily_cap", "time_zone", "golf_course", "golf_holes", "golf_tees")) put(k, a[k])
        }
        // The creator joins as accepted; a creator also listed in participant_ids is skipped,
        // everyone else is invited.
        join(id, me, "accepted")
        arg<List<*>>(a, "participant_ids").forEach { if (it != me) join(id, it, "invited") }
        // Sets the new status at once; a challenge whose end has already passed on the shifted
        // clock is completed and gets results straight away.
        tick()
        return id
    }

    // An existing participant row only changes status; the return leaves join() early, so no
    // second row is added.
    private fun join(challengeId: Any?, userId: Any?, status: String) {
        parts(challengeId).find { it["user_id"] == userId }?.let { it["participant_status"] = status; return }
        table("challenge_participants") += row("challenge_id" to challengeId, "user_id" to userId, "participant_status" to status, "score" to 0.0,
            "verified_score" to null, "verified_source" to null, "last_synced_at" to null)
    }

    /** Sets the caller's score, worked out by [score], in each active challenge of [metric] they accepted. */
    private fun score(me: String, metric: String, syncedAt: String, score: (Row) -> Double) {
        // Only active challenges of this metric count, and tick() has already run for this
        // request, so the status matches the shifted clock.
        for (c in table("challenges").filter { it["metric"] == metric && it["status"] == "active" }) {
            val p = parts(c["id"]).find { it["user_id"] == me && it["participant_status"] == "accepted" } ?: continue
            p["score"] = score(c)
            p["last_synced_at"] = syncedAt
        }
    }

    private fun invited(a: Row): Row {
        // The entered code is lowercased before matching the lowercase UUID; a code whose
        // challenge is gone also gives 404.
        val c = table("challenge_invites").find { it["code"] == arg<String>(a, "code").lowercase() }?.let { challenge(it["challenge_id"]) }
            ?: throw Fail(404, pgErr("P0002", "This invitation code is not valid."))
        // Scheduled and active challenges can still be previewed and joined.
        if (c["status"] == "completed" || c["status"] == "cancelled") fail("This challenge has already ended.")
        return c
    }

    // The fields the app reads for a golf round; course, tees, holes and screenshot stay stored
    // but are not returned.
    private fun round(r: Row) = r.filterKeys { it in listOf("id", "user_id", "verifier_id", "status", "strokes", "played_at", "notes", "review") }

    // Removes, in every table, rows that name the caller in one of these columns, rows whose id is
    // the caller (user and profile), and every row of challenges they created; then their avatar
    // folder, sessions and refresh tokens.
    private fun deleteAccount(me: String): Boolean {
        val theirs = table("challenges").filter { it["creator_id"] == me }.map { it["id"] }
        for (rows in tables.values) rows.removeIf { r ->
            listOf("user_id", "creator_id", "blocker_id", "blocked_id", "target_user_id", "reporter_id").any { r[it] == me } ||
                (r["id"] == me) || r["challenge_id"] in theirs
        }
        objects.keys.removeIf { it.startsWith("$me/") }
        sessions.removeAll(refreshTokens.values.filter { it["user_id"] == me }.map { it["session_id"] }.toSet())
        refreshTokens.values.removeIf { it["user_id"] == me }
        return true
    }

    // ---- challenges over time ----

    /** Brings each challenge's status up to the clock; a challenge that ends gets its results. */
    private fun tick() {
        // Read once, so every challenge is judged against the same instant.
        val now = now()
        for (c in table("challenges")) {
            // Completed and cancelled challenges are skipped, so finish() runs at most once per
            // challenge.
            if (c["status"] == "cancelled" || c["status"] == "completed") continue
            c["status"] = when {
                now < Instant.parse(c["starts_at"] as String) -> "scheduled"
                now < Instant.parse(c["ends_at"] as String) -> "active"
                else -> "completed".also { finish(c) }
            }
        }
    }

    /** Results over the accepted participants: highest score first, golf lowest strokes first (none last); tied firsts are winners and ties. */
    private fun finish(c: Row) {
        // A participant's score is the verified score, else the synced score, else 0; only
        // accepted participants are ranked.
        val scores = parts(c["id"]).filter { it["participant_status"] == "accepted" }.map { it to (num(it["verified_score"]) ?: num(it["score"]) ?: 0.0) }
        // Golf prefers fewer strokes, and 0 (no approved round) loses to any positive count; other
        // metrics prefer the higher score.
        fun better(x: Double, y: Double) = if (c["metric"] == "golf") x > 0 && (y <= 0 || x < y) else x > y
        // A place is one more than the number of strictly better scores: scores 10, 10, 7 give
        // places 1, 1, 3, and golf 72, 80, 0 gives 1, 2, 3.
        val places = scores.map { (_, s) -> 1 + scores.count { better(it.second, s) } }
        // More than one first place marks each of them as both winner and tie.
        val firsts = places.count { it == 1 }
        scores.forEachIndexed { i, (p, s) ->
            table("challenge_results") += row("challenge_id" to c["id"], "user_id" to p["user_id"], "final_score" to s, "placement" to places[i],
                "is_winner" to (places[i] == 1), "is_tie" to (places[i] == 1 && firsts > 1), "verified" to (p["verified_score"] != null),
                "verified_source" to p["verified_source"])
        }
    }

    // ---- storage ----

    private fun storageErr(status: Int, error: String, message: String) = mapOf("statusCode" to status, "error" to error, "message" to message)

    private fun storage(r: Req, path: String): Res {
        // Storage errors go out as HTTP 400 with the storage status in the body's statusCode.
        val me = r.claims?.get("sub") as String? ?: throw Fail(400, storageErr(403, "Unauthorized", "Invalid JWT"))
        if (path.substringBefore('/') != "avatars") throw Fail(400, storageErr(404, "Bucket not found", "Bucket not found"))
        // The object name after the bucket, e.g. "avatars/u1/a.png" gives "u1/a.png".
        val name = path.substringAfter('/', "")
        // DELETE removes only listed names in the caller's folder that exist and returns those;
        // other names are skipped without error.
        return when (r.method) {
            "POST", "PUT" -> {
                // Storage policy: each user writes in their own folder.
                if (!name.startsWith("$me/")) throw Fail(400, storageErr(403, "Unauthorized", "new row violates row-level security policy"))
                // Overwriting needs the header x-upsert: true, otherwise a 409 in the body.
                if (name in objects && r.headers.getFirst("x-upsert") != "true") throw Fail(400, storageErr(409, "Duplicate", "The resource already exists"))
                // 1_048_576 bytes is 1 MiB.
                if (r.bytes.size > 1_048_576) throw Fail(400, storageErr(413, "Payload too large", "The object exceeded the maximum allowed size"))
                objects[name] = (r.headers.getFirst("Content-Type") ?: "application/octet-stream") to r.bytes
                // Key carries the bucket too, as "avatars/<name>".
                Res(200, mapOf("Key" to path, "Id" to uuid()))
            }
            "DELETE" -> Res(200, arg<List<*>>(r.json, "prefixes").map { it.toString() }
                .filter { it.startsWith("$me/") && objects.remove(it) != null }.map { mapOf("name" to it, "bucket_id" to "avatars") })
            else -> throw Fail(400, storageErr(405, "Method not allowed", "Method not allowed"))
        }
    }

    // ---- rows and JSON ----

    private fun challenge(id: Any?) = table("challenges").find { it["id"] == id }
    // The stored participant maps, so edits through this list persist.
    private fun parts(challengeId: Any?) = table("challenge_participants").filter { it["challenge_id"] == challengeId }
    // Any participant row counts, whether invited, accepted or declined.
    private fun member(c: Row, me: String) = c["creator_id"] == me || parts(c["id"]).any { it["user_id"] == me }
    // An existing challenge the caller is not in gives the same "Challenge not found." as a
    // missing one.
    private fun mine(me: String, id: String) = challenge(id)?.takeIf { member(it, me) } ?: fail("Challenge not found.")
    private fun profileOf(id: Any?) = table("profiles").find { it["id"] == id }

    /** The caller's profile, opened on first use with the name of their email address. */
    private fun profile(me: String): Row = profileOf(me) ?: row(
        "id" to me, "display_name" to (user(me)["email"] as String).substringBefore('@'), "username" to null, "avatar_url" to null,
        "created_at" to now().toString(),
    ).also { table("profiles") += it }

    // Function errors go out as 400 with Postgres code P0001 and the message.
    private fun fail(message: String): Nothing = throw Fail(400, pgErr("P0001", message))
    private fun pgErr(code: String, message: String) = mapOf("code" to code, "message" to message, "details" to null, "hint" to null)

    // Missing or null arguments fail with 400; the cast to T is unchecked, so a value of the wrong
    // type only throws where the caller uses it, and ends as a 500.
    @Suppress("UNCHECKED_CAST")
    private fun <T> arg(a: Map<String, Any?>, name: String): T = a[name] as T ?: fail("Missing argument $name")
    // Null stays null; Long and Double both become Double.
    private fun num(v: Any?) = (v as Number?)?.toDouble()
    private fun uuid() = UUID.randomUUID().toString()
    // A LinkedHashMap, so JSON output keeps the column order given here.
    private fun row(vararg pairs: Pair<String, Any?>): Row = linkedMapOf(*pairs)

    // Types without a case, such as Instant, are written as their string form.
    private fun toJson(v: Any?): JsonElement = when (v) {
        null -> JsonNull
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is Map<*, *> -> JsonObject(v.entries.associate { it.key.toString() to toJson(it.value) })
        is Iterable<*> -> JsonArray(v.map(::toJson))
        else -> JsonPrimitive(v.toString())
    }

    // Strings stay strings, true and false become Boolean, integers Long and other numbers Double;
    // so 10000 arrives as a Long, and num() converts it where a Double is needed.
    private fun fromJson(e: JsonElement): Any? = when (e) {
        is JsonNull -> null
        is JsonObject -> e.mapValuesTo(LinkedHashMap()) { fromJson(it.value) }
        is JsonArray -> e.map(::fromJson)
        is JsonPrimitive -> if (e.isString) e.content else e.booleanOrNull ?: e.longOrNull ?: e.content.toDouble()
    }
}
