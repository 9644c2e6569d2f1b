// Backend stand-in: a small HTTP server on loopback that replaces the app's REST backend, which
// can't be had here. It answers every call the app makes (the Retrofit interfaces under
// it/eldato/app/data/source/remote/api and the URLs the code builds itself) from an in-memory
// state loaded at start from stubs/backend/data.json and changed by the requests for the run.
// This file holds the plumbing: start/stop/main, the router, JSON, tokens, dates, PDF and CSV.
package it.eldato.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import java.util.concurrent.Executors

/**
 * Serves HTTP on the loopback address from one JSON state tree: start parses the data file into
 * nested maps, and Store copies each entry of "defaults" into the items of the matching collection
 * where a key is missing, then turns relative "@…d" date strings into values for today. Requests
 * are handled one at a time under a lock on the server: each is matched against the registered
 * routes (HEAD also matches GET, and the match with the most literal segments wins, else 404),
 * given the user of an unexpired bearer token, and passed to its handler. A route not marked
 * public answers 401 without such a user. A handler returns a Reply or throws Fail, and any other
 * exception becomes a 500 JSON reply. Before sending, "{base}" in JSON and text bodies is replaced
 * by the server's base URL, and 204, HEAD and empty replies go out without a body.
 */
typealias J = MutableMap<String, Any?>
typealias JL = MutableList<Any?>

/** Starts the server on 127.0.0.1:[port] with the state of [dataFile]. */
fun start(
    port: Int = System.getProperty("backend.port")?.toInt() ?: 8080,
    dataFile: File = defaultDataFile(),
): BackendServer = BackendServer(port, Json.parse(dataFile.readText()).asJ()!!).also { it.start() }

fun defaultDataFile(): File =
    System.getProperty("backend.data")?.let(::File)
        ?: listOf("stubs/backend/data.json", "../stubs/backend/data.json", "data.json").map(::File).firstOrNull { it.exists() }
        ?: error("stubs/backend/data.json not found: run from the repository root or set -Dbackend.data")

fun main(args: Array<String>) {
    val server = start(args.getOrNull(0)?.toInt() ?: System.getProperty("backend.port")?.toInt() ?: 8080)
    println("Backend stand-in listening on ${server.baseUrl}")
}

/** A failed call: HTTP [code] with the error body the app parses (errcode, message, ...). */
class Fail(val code: Int, val body: Any? = null) : RuntimeException("HTTP $code")

fun fail(code: Int, errcode: Int? = null, message: String = "Errore", extra: Map<String, Any?> = emptyMap()): Nothing =
    throw Fail(code, linkedMapOf<String, Any?>("errcode" to (errcode ?: code), "message" to message, "title" to "Attenzione").apply { putAll(extra) })

class Reply(val code: Int, val body: ByteArray? = null, val type: String = "application/json; charset=utf-8")

fun ok(value: Any?, code: Int = 200) = Reply(code, Json.write(value).toByteArray())
fun noContent() = Reply(204)
fun pdfReply(title: String, lines: List<String>) = Reply(200, Pdf.make(title, lines), "application/pdf")
fun csvReply(rows: List<List<Any?>>) =
    Reply(200, rows.joinToString("\n") { r -> r.joinToString(";") { it?.toString() ?: "" } }.toByteArray(), "text/csv; charset=utf-8")
fun htmlReply(html: String) = Reply(200, "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>$html</body></html>".toByteArray(), "text/html; charset=utf-8")

/** One request: path variables, query, body and, when the route needs it, the logged user. */
class Call(val method: String, val path: String, val vars: Map<String, String>, val query: Map<String, List<String>>, val headers: Map<String, List<String>>, val raw: ByteArray) {
    var user: J? = null
    val baseUrl get() = "http://${header("Host") ?: "127.0.0.1"}/"
    fun v(name: String) = vars.getValue(name)
    fun q(name: String) = query[name]?.firstOrNull()?.takeIf { it.isNotEmpty() }
    fun qs(name: String) = query[name].orEmpty().filter { it.isNotEmpty() }
    fun header(name: String) = headers.entries.firstOrNull { it.key.equals(name, true) }?.value?.firstOrNull()
    val text get() = String(raw, Charsets.UTF_8)
    fun body(): J = runCatching { Json.parse(text) }.getOrNull().asJ() ?: linkedMapOf()
    fun bodyList(): JL = runCatching { Json.parse(text) }.getOrNull().asJL() ?: mutableListOf()
    fun requireUser(): J = user ?: fail(401, message = "Sessione non valida")
}

class Route(val method: String, val template: List<String>, val public: Boolean, val handler: (Call) -> Reply) {
    val literals = template.count { !it.startsWith("{") }
    fun match(method: String, segments: List<String>): Map<String, String>? {
        if (method != this.method && !(method == "HEAD" && this.method == "GET")) return null
        if (segments.size != template.size) return null
        val vars = HashMap<String, String>()
        template.forEachIndexed { i, t ->
            if (t.startsWith("{")) vars[t.trim('{', '}')] = segments[i] else if (t != segments[i]) return null
        }
        return vars
    }
}

class BackendServer(val port: Int, val state: J) {
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val executor = Executors.newFixedThreadPool(4)
    val routes = mutableListOf<Route>()
    val baseUrl = "http://127.0.0.1:$port/"
    val store = Store(state)

    fun route(method: String, path: String, public: Boolean = false, handler: (Call) -> Reply) {
        routes += Route(method, path.split("/"), public, handler)
    }

    fun start() {
        installRoutes()
        http.createContext("/") { ex -> synchronized(this) { serve(ex) } }
        http.executor = executor
        http.start()
    }

    fun stop() {
        http.stop(0)
        executor.shutdownNow()
    }

    private fun serve(ex: HttpExchange) {
        val reply = try {
            val segments = (ex.requestURI.rawPath ?: "/").trim('/').split("/").map(::decode)
            val query = parseQuery(ex.requestURI.rawQuery)
            val method = ex.requestMethod.uppercase()
            val found = routes.mapNotNull { r -> r.match(method, segments)?.let { r to it } }.maxByOrNull { it.first.literals }
                ?: throw Fail(404, mapOf("errcode" to 404, "message" to "Risorsa non trovata", "severity" to "ERROR", "title" to "Non trovato"))
            val call = Call(method, segments.joinToString("/"), found.second, query, ex.requestHeaders, ex.requestBody.readBytes())
            store.bearer(call.header("Authorization"))?.let { call.user = it }
            if (!found.first.public && call.user == null) fail(401, message = "Sessione scaduta")
            found.first.handler(call)
        } catch (f: Fail) {
            Reply(f.code, f.body?.let { Json.write(it).toByteArray() })
        } catch (e: Exception) {
            e.printStackTrace()
            Reply(500, Json.write(mapOf("errcode" to 500, "message" to (e.message ?: e.toString()))).toByteArray())
        }
        val body = reply.body?.let { if (reply.type.startsWith("application/json") || reply.type.startsWith("text/")) String(it, Charsets.UTF_8).replace("{base}", baseUrl).toByteArray() else it }
        if (body != null) ex.responseHeaders.add("Content-Type", reply.type)
        val noBody = reply.code == 204 || body == null || ex.requestMethod.equals("HEAD", true)
        ex.sendResponseHeaders(reply.code, if (noBody) -1 else body.size.toLong())
        if (!noBody) ex.responseBody.use { it.write(body) } else ex.close()
    }

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), "UTF-8")

    private fun parseQuery(raw: String?): Map<String, List<String>> =
        raw.orEmpty().split("&").filter { it.isNotEmpty() }.map { it.split("=", limit = 2) }
            .groupBy({ decode(it[0]) }, { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") })
}

/** Accessors over the JSON maps. */
fun J.s(key: String): String? = this[key]?.toString()
fun J.str(key: String): String = this[key]?.toString() ?: ""
fun J.long(key: String): Long = (this[key] as? Number)?.toLong() ?: this[key]?.toString()?.toLongOrNull() ?: 0L
fun J.dbl(key: String): Double = (this[key] as? Number)?.toDouble() ?: this[key]?.toString()?.toDoubleOrNull() ?: 0.0
fun J.bool(key: String): Boolean = this[key] == true || this[key] == "true"
@Suppress("UNCHECKED_CAST")
fun J.obj(key: String): J = this.getOrPut(key) { linkedMapOf<String, Any?>() } as J
@Suppress("UNCHECKED_CAST")
fun J.list(key: String): JL = this.getOrPut(key) { mutableListOf<Any?>() } as JL
@Suppress("UNCHECKED_CAST")
fun J.maps(key: String): List<J> = list(key).map { it as J }
fun jo(vararg pairs: Pair<String, Any?>): J = linkedMapOf(*pairs)
@Suppress("UNCHECKED_CAST")
fun Any?.asJ(): J? = this as? J
@Suppress("UNCHECKED_CAST")
fun Any?.asJL(): JL? = this as? JL
@Suppress("UNCHECKED_CAST")
fun J.copyDeep(): J = Json.parse(Json.write(this)) as J

/** Minimal JSON reader and writer over LinkedHashMap, ArrayList, String, Long, Double, Boolean, null. */
object Json {
    fun parse(text: String): Any? = Reader(text).run { value().also { skipWs(); require(pos == s.length) { "trailing data at $pos" } } }

    fun write(v: Any?): String = StringBuilder().also { write(v, it) }.toString()

    private fun write(v: Any?, sb: StringBuilder) {
        when (v) {
            null, Unit -> sb.append("null")
            is String -> quote(v, sb)
            is Boolean, is Int, is Long -> sb.append(v)
            is Number -> v.toDouble().let { d -> if (d.isNaN() || d.isInfinite()) sb.append("null") else sb.append(d) }
            is Map<*, *> -> {
                sb.append('{')
                v.entries.forEachIndexed { i, e -> if (i > 0) sb.append(','); quote(e.key.toString(), sb); sb.append(':'); write(e.value, sb) }
                sb.append('}')
            }
            is Iterable<*> -> {
                sb.append('[')
                v.forEachIndexed { i, e -> if (i > 0) sb.append(','); write(e, sb) }
                sb.append(']')
            }
            else -> quote(v.toString(), sb)
        }
    }

    private fun quote(s: String, sb: StringBuilder) {
        sb.append('"')
        for (c in s) when {
            c == '"' -> sb.append("\\\"")
            c == '\\' -> sb.append("\\\\")
            c == '\n' -> sb.append("\\n")
            c == '\r' -> sb.append("\\r")
            c == '\t' -> sb.append("\\t")
            c < ' ' -> sb.append(String.format("\\u%04x", c.code))
            else -> sb.append(c)
        }
        sb.append('"')
    }

    private class Reader(val s: String) {
        var pos = 0
        fun skipWs() { while (pos < s.length && s[pos].isWhitespace()) pos++ }
        fun value(): Any? {
            skipWs()
            return when (val c = s[pos]) {
                '{' -> { pos++; val m = linkedMapOf<String, Any?>(); skipWs()
                    if (s[pos] == '}') { pos++; return m }
                    while (true) { skipWs(); val k = string(); skipWs(); expect(':'); m[k] = value(); skipWs()
                        if (s[pos++] == '}') return m }
                    @Suppress("UNREACHABLE_CODE") m }
                '[' -> { pos++; val l = mutableListOf<Any?>(); skipWs()
                    if (s[pos] == ']') { pos++; return l }
                    while (true) { l += value(); skipWs(); if (s[pos++] == ']') return l }
                    @Suppress("UNREACHABLE_CODE") l }
                '"' -> string()
                't' -> { pos += 4; true }
                'f' -> { pos += 5; false }
                'n' -> { pos += 4; null }
                else -> { val start = pos; while (pos < s.length && (s[pos].isDigit() || s[pos] in "+-.eE")) pos++
                    val n = s.substring(start, pos); require(n.isNotEmpty()) { "bad JSON char '$c' at $start" }
                    n.toLongOrNull() ?: n.toDouble() }
            }
        }
        fun expect(c: Char) { require(s[pos] == c) { "expected $c at $pos" }; pos++ }
        fun string(): String {
            expect('"'); val sb = StringBuilder()
            while (true) {
                val c = s[pos++]
                when (c) {
                    '"' -> return sb.toString()
                    '\\' -> when (val e = s[pos++]) {
                        'n' -> sb.append('\n'); 't' -> sb.append('\t'); 'r' -> sb.append('\r'); 'b' -> sb.append('\b'); 'f' -> sb.append('\u000c')
                        'u' -> { sb.append(s.substring(pos, pos + 4).toInt(16).toChar()); pos += 4 }
                        else -> sb.append(e)
                    }
                    else -> sb.append(c)
                }
            }
        }
    }
}

/** Dates: the data file writes them relative to today ("@-40d", "@+3dT09:30", with a ":iso"-like form). */
object Dates {
    val zone: ZoneId = ZoneId.systemDefault()
    private val relative = Regex("""^@([+-]?\d+)d(?:T(\d{2}):(\d{2}))?(?::(\w+))?$""")
    val offsetFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    fun today(): LocalDate = LocalDate.now(zone)
    fun millis(d: LocalDate) = d.atStartOfDay(zone).toInstant().toEpochMilli()
    fun millis(dt: LocalDateTime) = dt.atZone(zone).toInstant().toEpochMilli()
    fun date(millis: Long): LocalDate = java.time.Instant.ofEpochMilli(millis).atZone(zone).toLocalDate()
    fun now() = java.time.Instant.now().toEpochMilli()
    fun withOffset(dt: LocalDateTime): String = dt.atZone(zone).toInstant().atOffset(ZoneOffset.UTC).format(offsetFormat)

    /** Replaces every relative date string of the tree by its value for today. */
    fun resolve(v: Any?): Any? = when (v) {
        is MutableMap<*, *> -> { @Suppress("UNCHECKED_CAST") (v as J).replaceAll { _, x -> resolve(x) }; v }
        is MutableList<*> -> { @Suppress("UNCHECKED_CAST") (v as JL).replaceAll { resolve(it) }; v }
        is String -> relative.matchEntire(v)?.let { m ->
            val dt = today().plusDays(m.groupValues[1].toLong()).atTime(m.groupValues[2].ifEmpty { "0" }.toInt(), m.groupValues[3].ifEmpty { "0" }.toInt())
            when (m.groupValues[4]) {
                "iso" -> dt.toLocalDate().toString()
                "basic" -> dt.format(DateTimeFormatter.BASIC_ISO_DATE)
                "us" -> dt.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
                "dt" -> dt.format(DateTimeFormatter.ISO_LOCAL_DATE_TIME)
                "off" -> withOffset(dt)
                else -> millis(dt)
            }
        } ?: v
        else -> v
    }
}

/** A one-page PDF with a title and text lines, built byte by byte. */
object Pdf {
    fun make(title: String, lines: List<String>): ByteArray {
        fun esc(s: String) = s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)").map { if (it.code > 126) '?' else it }.joinToString("")
        val text = buildString {
            append("BT /F1 16 Tf 50 790 Td (${esc(title)}) Tj /F1 11 Tf")
            lines.forEach { append(" 0 -18 Td (${esc(it)}) Tj") }
            append(" ET")
        }
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }
}

/** The state and the session tokens. */
class Store(val state: J) {
    private class Session(var username: String, var access: String, var refresh: String, var expiresAt: Long)
    private val sessions = mutableListOf<Session>()

    init {
        @Suppress("UNCHECKED_CAST")
        state["defaults"].asJ()?.forEach { (collection, defaults) ->
            (state[collection] as? JL)?.forEach { item -> (defaults as J).forEach { (k, v) -> if (!(item as J).containsKey(k)) item[k] = Json.parse(Json.write(v)) } }
        }
        Dates.resolve(state)
    }

    val settings get() = state.obj("settings")
    fun coll(name: String) = state.maps(name)
    fun add(name: String, item: J) { state.list(name).add(item) }
    fun newId(prefix: String) = prefix + UUID.randomUUID().toString().substring(0, 8).uppercase()

    fun users() = coll("users")
    fun user(username: String) = users().firstOrNull { it.obj("account").str("userName").equals(username, true) }

    fun login(username: String): Pair<String, String> {
        sessions.removeAll { it.username.equals(username, true) && it.expiresAt < Dates.now() }
        val s = Session(username, "at-" + UUID.randomUUID(), "rt-" + UUID.randomUUID(), expiry())
        sessions += s
        return s.access to s.refresh
    }

    /** A new token pair; the earlier access tokens stay valid until they expire. */
    fun refresh(refreshToken: String): Pair<String, String>? {
        val s = sessions.firstOrNull { it.refresh == refreshToken } ?: return null
        return login(s.username)
    }

    fun logout(token: String) = sessions.removeAll { it.access == token }
    fun logoutAll(username: String) = sessions.removeAll { it.username.equals(username, true) }
    fun rename(old: String, new: String) = sessions.filter { it.username.equals(old, true) }.forEach { it.username = new }

    /** The user of a valid, unexpired access token. */
    fun bearer(header: String?): J? {
        val token = header?.takeIf { it.startsWith("Bearer ", true) }?.substring(7)?.trim() ?: return null
        val s = sessions.firstOrNull { it.access == token && it.expiresAt > Dates.now() } ?: return null
        return user(s.username)
    }

    private fun expiry() = Dates.now() + settings.long("tokenTtlSeconds").coerceAtLeast(1) * 1000
}
