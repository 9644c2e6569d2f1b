// Backend stand-in routes: support (categories, requests, reports, callback, chat and WhatsApp
// checks, suggestions), office bookings with free slots and tickets, notifications and their
// settings, documents (lists, uploads, downloads), service points, water quality by position and
// charging stations.
package it.eldato.backend

import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/** Distance in km between two positions. */
fun distanceKm(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
    val r = Math::toRadians
    val a = sin(r(lat2 - lat1) / 2).pow(2) + cos(r(lat1)) * cos(r(lat2)) * sin(r(lon2 - lon1) / 2).pow(2)
    return 6371 * 2 * asin(sqrt(a))
}

/** The profile id the app sends on support calls for a prospect account, which has no profile. */
private const val PROSPECT = "prospect"

/** The profile of a support call: the caller's own, or [PROSPECT] for an account with no profile. */
private fun BackendServer.supportProfile(c: Call): String = c.v("profileId").let { id ->
    if (id == PROSPECT && c.requireUser().list("profiles").isEmpty()) id else profile(c, id).str("id")
}

private val weekDays = listOf("Lunedì", "Martedì", "Mercoledì", "Giovedì", "Venerdì", "Sabato", "Domenica")

fun BackendServer.supportRoutes() {
    // region categories and requests
    val categories = { store.coll("categories") }
    fun category(id: String?) = categories().firstOrNull { it.str("id") == id }?.let { categoryView(it) } ?: fail(404, 404, "Categoria $id non trovata")
    route("GET", "mw/v1/profile/{profileId}/help/category/list") { c ->
        val p = supportProfile(c)
        val kinds = supplies(p).map { it.str("serviceType") }.toSet()
        // A prospect has no supplies yet: every category is offered.
        ok(jo("list" to categories().filter { it["parent"] == null && it.str("section") == c.q("section") }
            .filter { p == PROSPECT || it.list("services").isEmpty() || it.list("services").any { s -> s in kinds } }.map { categoryView(it) }))
    }
    route("GET", "mw/v1/profile/{profileId}/help/category") { c -> supportProfile(c); ok(category(c.q("id"))) }
    route("GET", "mw/v1/profile/{profileId}/help/subcategory/list") { c ->
        supportProfile(c)
        ok(jo("list" to categories().filter { it.s("parent") == c.q("parent") }.map { categoryView(it) }))
    }
    route("GET", "mw/v1/profile/{profileId}/help/subcategory") { c -> supportProfile(c); ok(category(c.q("id"))) }
    route("GET", "mw/v1/profile/{profileId}/request/list") { c ->
        val p = supportProfile(c)
        ok(jo("list" to store.coll("requests").filter { it.str("profileId") == p }.sortedByDescending { it.long("openDate") }))
    }
    route("POST", "mw/v1/profile/{profileId}/request/clarification") { c ->
        val p = supportProfile(c)
        val b = c.body()
        if (b.str("detail").isBlank() || b.str("phoneNumber").isBlank()) fail(400, 621, "Descrizione e telefono sono obbligatori")
        b.s("contractId")?.takeIf { it.isNotEmpty() }?.let { supply(p, it) }
        addRequest(p, b.s("contractId"), "Supporto", "Richiesta informazioni", b.str("service"), b.str("reason"), "${b.str("detail")} (tel. ${b.str("phoneNumber")})")
        noContent()
    }
    route("POST", "mw/v2/profile/{profileId}/request/environment") { c ->
        val p = supportProfile(c)
        val b = c.body()
        if (b.str("completeAddress").isBlank() || b.str("phoneNumber").isBlank()) fail(400, 621, "Indirizzo e telefono sono obbligatori")
        addRequest(p, null, "Supporto", "Segnalazioni", "ENVIRONMENT", b.str("service"), "${b.str("detail")} - ${b.str("completeAddress")}")
        noContent()
    }
    route("POST", "mw/v1/callback/request/{profileId}") { c ->
        val p = supportProfile(c)
        val b = c.body()
        if (b.str("phoneNumber").isBlank()) fail(400, 621, "Numero di telefono obbligatorio")
        if (!optionOpen("callback")) fail(400, 621, "Servizio di richiamata non disponibile ora")
        store.add("callbacks", jo("profileId" to p, "date" to Dates.now()).apply { putAll(b) })
        noContent()
    }
    route("POST", "mw/v1/feedback/send/{profileId}") { c ->
        val p = supportProfile(c)
        val b = c.body()
        if (b.str("feedbackMessage").isBlank()) fail(400, 621, "Messaggio vuoto")
        store.add("feedbacks", jo("profileId" to p, "date" to Dates.now(), "type" to b["type"], "message" to b["feedbackMessage"]))
        noContent()
    }
    route("GET", "mw/v1/profile/{profileId}/environment/check") { c ->
        ok(jo("environmentCheck" to supplies(supportProfile(c)).any { it.str("serviceType") == "ENVIRONMENT" }))
    }
    route("GET", "mw/v1/profile/{profileId}/comune/{city}/environment") { c ->
        val p = supportProfile(c)
        val city = c.v("city").trim()
        val served = store.state.obj("places").maps("cities").any { it.bool("environment") && it.str("cityName").equals(city, true) }
        val contracts = supplies(p).filter { it.str("serviceType") == "ENVIRONMENT" && it.str("city").equals(city, true) }
        ok(jo("coverage" to when { !served -> "NOT_COVERED"; contracts.isEmpty() -> "NO_CONTRACTS"; else -> "OK" }, "contractList" to contracts))
    }
    route("GET", "mw/v2/profile/{profileId}/request/environment/city/{city}") { c ->
        supportProfile(c)
        ok(store.state.obj("places").maps("cities").filter { it.bool("environment") && it.str("cityName").contains(c.v("city").trim(), true) }
            .map { jo("cityCode" to it["cityCode"], "city" to it["cityName"], "province" to it["provinceCode"]) })
    }
    for (kind in listOf("callback", "whatsapp")) route("GET", "mw/v1/$kind/check/{profileId}") { c ->
        supportProfile(c)
        val o = store.state.obj("support").obj("options").obj(kind)
        val open = optionOpen(kind)
        // One answer per support type of the categories (ASSISTENZA, COMMERCIALE), as the app looks them up.
        ok(listOf("ASSISTENZA", "COMMERCIALE").map { type -> jo("type" to type, "enabled" to open, "openingDays" to openingDays(kind), "disabledReason" to if (open) null else closedReason(kind),
            "takeInChargeMessage" to o["takeInChargeMessage"], "isCallbackExtended" to false, "privacy" to o["privacy"], "phoneNumber" to o["phoneNumber"], "isWhatsappExtended" to false) })
    }
    route("GET", "mw/v1/chat/check/{profileId}") { c ->
        supportProfile(c)
        val open = optionOpen("chat")
        ok(listOf(jo("enabled" to open, "disabledReason" to if (open) null else closedReason("chat"), "openingDays" to openingDays("chat"), "categoryTitle" to c.q("categoryTitle"))))
    }
    // endregion

    // region bookings
    val agencies = { store.coll("agencies") }
    fun agency(idExt: String?) = agencies().firstOrNull { it.str("idExt") == idExt || it.str("id") == idExt } ?: fail(404, 404, "Sportello $idExt non trovato")
    route("GET", "mw/v1/profile/{profileId}/booking/agency") { c ->
        profile(c, c.v("profileId"))
        ok(jo("list" to agencies().map { a -> a.filterKeys { it != "slots" && it != "service" } }))
    }
    route("GET", "mw/v1/profile/{profileId}/booking/service") { c -> profile(c, c.v("profileId")); ok(agency(c.q("agencyIdExt")).obj("service")) }
    route("GET", "mw/v1/profile/{profileId}/booking/timeslot") { c ->
        profile(c, c.v("profileId"))
        val a = agency(c.q("agencyIdExt"))
        if (c.q("serviceId") != a.obj("service").str("serviceId")) fail(404, 404, "Servizio non disponibile nello sportello")
        ok(freeSlots(a).map { (id, start) -> jo("id" to id, "timeSlotStart" to Dates.withOffset(start), "timeSlotEnd" to Dates.withOffset(start.plusMinutes(a.long("slotMinutes")))) })
    }
    route("POST", "mw/v1/profile/{profileId}/booking/request") { c ->
        val p = profile(c, c.v("profileId"))
        val b = c.body()
        val a = agency(b.str("agencyIdExt"))
        val start = freeSlots(a).firstOrNull { it.first == b.str("bookingTimeId") }?.second ?: fail(400, 910, "L'orario scelto non è più disponibile")
        val id = store.newId("BK")
        val ticket = "T" + id.takeLast(6)
        val user = b.obj("userData")
        store.add("bookings", jo("profileId" to p["id"], "id" to id, "name" to a["name"], "address" to "${a.str("street")}, ${a.str("streetNumber")} - ${a.str("city")}",
            "date" to Dates.millis(start), "number" to ticket, "channel" to "APP", "state" to "CONFIRMED", "reason" to b.str("contactReason"),
            "ticketCode" to ticket, "agencyIdExt" to a["idExt"], "slotId" to b["bookingTimeId"], "email" to user["email"]))
        ok(jo("agencyInfo" to a.filterKeys { it != "slots" && it != "service" }.toMutableMap().also { it["notificationTypeList"] = a.maps("notificationTypeList").map { n -> n["notificationTypeId"] } },
            "barcode" to ticket, "contactReason" to b["contactReason"], "theme" to a.obj("service")["name"], "pdfUrl" to "${c.baseUrl}mw/v1/profile/${p.str("id")}/booking/ticket/$ticket",
            "ticketInfo" to jo("id" to ticket, "bookingExpireDate" to Dates.withOffset(start.plusMinutes(a.long("slotMinutes"))), "bookingId" to id,
                "bookingTime" to Dates.withOffset(start), "serviceName" to a.obj("service")["name"], "ticketCode" to ticket)))
    }
    route("DELETE", "mw/v1/profile/{profileId}/booking/delete/{bookingId}") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val booking = store.coll("bookings").firstOrNull { it.str("profileId") == p && it.str("id") == c.v("bookingId") && it.str("state") == "CONFIRMED" }
            ?: fail(404, 404, "Appuntamento non trovato")
        booking["state"] = "CANCELED"
        noContent()
    }
    route("GET", "mw/v1/profile/{profileId}/booking/list") { c -> ok(bookings(profile(c, c.v("profileId")).str("id"))) }
    route("GET", "mw/v1/profile/{profileId}/dashboard/booking") { c ->
        ok(bookings(profile(c, c.v("profileId")).str("id")).filter { it["state"] == "CONFIRMED" }.sortedBy { it.long("date") }.take(1))
    }
    route("GET", "mw/v1/profile/{profileId}/booking/ticket/{ticketId}") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val b = store.coll("bookings").firstOrNull { it.str("profileId") == p && it.str("ticketCode") == c.v("ticketId") } ?: fail(404, 404, "Biglietto non trovato")
        pdfReply("Appuntamento ${b.str("ticketCode")}", listOf("Sportello: ${b.str("name")}", "Indirizzo: ${b.str("address")}",
            "Data: ${Dates.date(b.long("date")).format(itDate)} ore ${java.time.Instant.ofEpochMilli(b.long("date")).atZone(Dates.zone).toLocalTime()}", "Motivo: ${b.str("reason")}", "Stato: ${b.str("state")}"))
    }
    // endregion

    // region notifications
    route("GET", "mw/v1/profile/{profileId}/notification/list") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val list = store.coll("notifications").filter { it.str("profileId") == p }.sortedByDescending { it.long("date") }
        ok(jo("list" to list, "hasNext" to false, "total" to list.size, "toRead" to list.count { !it.bool("isRead") }))
    }
    route("PUT", "mw/v1/profile/{profileId}/notification/{notificationId}") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        (store.coll("notifications").firstOrNull { it.str("profileId") == p && it.str("id") == c.v("notificationId") } ?: fail(404, 404, "Notifica non trovata"))["isRead"] = true
        noContent()
    }
    route("GET", "mw/v1/profile/{profileId}/notification/configuration/list") { c ->
        val p = profile(c, c.v("profileId"))
        ok(p.obj("notificationConfig").copyDeep().also {
            it["profileEmail"] = p.str("email"); it["profileMobilePhone1"] = p.str("mobilePhone1"); it["profileMobilePhone2"] = p.str("mobilePhone2")
        })
    }
    route("PATCH", "mw/v1/profile/{profileId}/notification/configuration") { c ->
        val cfg = profile(c, c.v("profileId")).obj("notificationConfig")
        val b = c.body()
        cfg["pushEnabled"] = b.bool("pushEnabled")
        b.maps("notifyConfigurationUpdateList").forEach { u ->
            val conf = cfg.maps("configurations").firstOrNull { it.str("id") == u.str("id") } ?: fail(404, 404, "Configurazione ${u.str("id")} non trovata")
            conf["enabled"] = u.bool("enabled")
            u.maps("channels").forEach { ch -> conf.maps("channels").firstOrNull { it.str("type") == ch.str("type") && !it.bool("readOnly") }?.set("enabled", ch.bool("enabled")) }
        }
        noContent()
    }
    // endregion

    // region documents
    fun docs(c: Call, kind: String) = store.coll("documents").filter { it.str("profileId") == profile(c, c.v("profileId")).str("id") && it.str("kind") == kind }
    route("GET", "mw/v1/profile/{profileId}/document/request/list") { c -> ok(jo("list" to docs(c, c.q("documentType") ?: "CONTRACT"))) }
    route("GET", "mw/v1/document/old/renewals/list/{profileId}") { c -> ok(jo("list" to docs(c, "COMMUNICATION"))) }
    route("GET", "mw/v1/document/old/ceased/list/{profileId}") { c -> ok(jo("list" to docs(c, "CEASED"))) }
    route("GET", "mw/v1/profile/{profileId}/document/request/{contractNumber}/list") { c ->
        val doc = (docs(c, "CONTRACT") + docs(c, "ESTIMATE")).firstOrNull { it.str("number") == c.v("contractNumber") } ?: fail(404, 404, "Pratica non trovata")
        ok(jo("page" to jo("list" to doc.list("attachments"), "download" to store.settings["fileProvider"])))
    }
    route("POST", "mw/v1/profile/{profileId}/document") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val files = multipartFiles(c)
        if (files.isEmpty()) fail(400, 621, "Nessun documento allegato")
        val doc = store.coll("documents").filter { it.str("profileId") == p && it.str("kind") in setOf("CONTRACT", "ESTIMATE") }.maxByOrNull { it.long("openDate") }
            ?: fail(404, 404, "Nessuna pratica a cui allegare i documenti")
        files.forEach { (name, size) ->
            doc.list("attachments").add(jo("id" to store.newId("ATT"), "description" to "$name ($size byte)", "status" to "UNKNOWN",
                "dataIdentificativaDocumento" to Dates.today().toString(), "idPlico" to doc.list("idPlichi").firstOrNull()))
        }
        noContent()
    }
    route("GET", "mw/v1/document/old/renewals/download/{provider}/{id}") { c ->
        val d = store.coll("documents").firstOrNull { it.str("kind") == "COMMUNICATION" && it.str("id") == c.v("id") && it.str("profileId") in c.requireUser().list("profiles") } ?: fail(404, 404, "Documento non trovato")
        pdfReply(d.str("typology"), listOf("Comunicazione ${d.str("id")} del ${d.str("date").take(10)}", "File: ${d.str("fileDownload")}"))
    }
    route("GET", "mw/v1/document/old/ceased/download/{provider}/{filename}") { c ->
        val d = store.coll("documents").firstOrNull { it.str("kind") == "CEASED" && it.str("fileDownload") == c.v("filename") && it.str("profileId") in c.requireUser().list("profiles") } ?: fail(404, 404, "Documento non trovato")
        pdfReply("Contratto cessato ${d.str("id")}", listOf("File: ${d.str("fileDownload")}"))
    }
    route("GET", "mw/v1/profile/{profileId}/document/request/export/{provider}/{parcelIds}") { c ->
        val ids = c.v("parcelIds").split(",")
        val d = (docs(c, "CONTRACT") + docs(c, "ESTIMATE")).firstOrNull { doc -> doc.list("idPlichi").any { it in ids } } ?: fail(404, 404, "Documento non trovato")
        pdfReply("Documenti da firmare ${d.str("number")}", listOf("Pratica ${d.str("number")} - ${d.str("requestType")}", "Plichi: ${ids.joinToString(", ")}"))
    }
    route("GET", "mw/v1/profile/{profileId}/document/request/{number}/export/{provider}/{id}/{parcelId}/{date}") { c ->
        val d = (docs(c, "CONTRACT") + docs(c, "ESTIMATE")).firstOrNull { it.str("number") == c.v("number") } ?: fail(404, 404, "Pratica non trovata")
        val a = d.maps("attachments").firstOrNull { it.str("id") == c.v("id") } ?: fail(404, 404, "Documento non trovato")
        pdfReply(a.str("description"), listOf("Pratica ${d.str("number")}", "Documento ${a.str("id")} del ${a.str("dataIdentificativaDocumento")}"))
    }
    // endregion

    // region service points, water quality, charging stations
    route("GET", "mw/v1/location/service/list", public = true) { _ -> ok(store.state.list("services")) }
    route("GET", "mw/v1/waterquality/readings", public = true) { c ->
        val lat = c.q("lat")?.replace(',', '.')?.toDoubleOrNull() ?: fail(400, 621, "Posizione mancante")
        val lon = c.q("long")?.replace(',', '.')?.toDoubleOrNull() ?: fail(400, 621, "Posizione mancante")
        val zone = store.coll("waterQuality").map { it to distanceKm(lat, lon, it.dbl("lat"), it.dbl("long")) }
            .filter { (z, d) -> d <= z.dbl("radiusKm") }.minByOrNull { it.second }?.first ?: fail(404, 404, "Nessuna zona di fornitura per la posizione")
        ok(jo("info" to zone["info"], "readings" to zone["readings"]))
    }
    route("GET", "mw/v1/cu-data/map", public = true) { c -> ok(jo("chargingStationData" to stations(c).map { it.obj("map") }, "statusCode" to okStatus())) }
    route("GET", "mw/v1/cu-data", public = true) { c -> ok(jo("chargingStationData" to stations(c).map { it.obj("detail") }, "statusCode" to okStatus())) }
    route("GET", "mw/v1/cu-data/status", public = true) { c ->
        ok(jo("chargingStationsEvseStatus" to stations(c).map { s ->
            jo("operatorId" to "IT-OP", "operatorName" to s.obj("map")["operatorName"], "evseStatusRecords" to s.obj("map").maps("evseData").map { e ->
                jo("evseId" to e["evseId"], "evseStatus" to e["evseStatus"], "plugStatus" to listOf(jo("plugId" to e["plugTypeId"], "status" to e["evseStatus"])))
            })
        }, "statusCode" to okStatus()))
    }
    // endregion
}

private fun okStatus() = jo("additionalInfo" to "", "code" to "000", "description" to "OK")

private fun BackendServer.stations(c: Call): List<J> {
    val lat = c.q("lat")?.replace(',', '.')?.toDoubleOrNull()
    val lon = c.q("lon")?.replace(',', '.')?.toDoubleOrNull()
    val rad = c.q("rad")?.toDoubleOrNull()
    val radMin = c.q("radMin")?.toDoubleOrNull() ?: 0.0
    return store.coll("chargingStations").filter { s ->
        val (sLat, sLon) = s.obj("map").str("geoCoordinates").split(",").map { it.trim().toDouble() }
        val d = if (lat != null && lon != null) distanceKm(lat, lon, sLat, sLon) else 0.0
        (c.q("sn") == null || s.obj("map").str("serialNumber") == c.q("sn")) && (rad == null || lat == null || (d <= rad && d >= radMin))
    }
}

private fun BackendServer.addRequest(profileId: String, contractId: String?, category: String, type: String, service: String, competence: String, details: String) {
    store.add("requests", jo("profileId" to profileId, "id" to store.newId("REQ"), "contractId" to contractId, "status" to "OPEN", "type" to type,
        "serviceType" to service, "category" to category, "details" to details, "openDate" to Dates.now(), "closeDate" to null, "competence" to competence))
}

private fun BackendServer.categoryView(cat: J): J = cat.copyDeep().also { v ->
    v["hasChildren"] = store.coll("categories").any { it.s("parent") == cat.str("id") }
    for (kind in listOf("chat", "callback", "whatsapp")) {
        val o = store.state.obj("support").obj("options").obj(kind)
        v[kind] = jo("enabled" to optionOpen(kind), "takeInChargeMessage" to o["takeInChargeMessage"], "isCallbackExtended" to false,
            "timeStart" to o["start"], "timeEnd" to o["end"], "phoneNumber" to o["phoneNumber"])
    }
}

/** Whether a contact option is open now: its days and hours, unless the settings keep it always open. */
private fun BackendServer.optionOpen(kind: String): Boolean {
    if (store.settings.bool("supportAlwaysOpen")) return true
    val o = store.state.obj("support").obj("options").obj(kind)
    val now = LocalDateTime.now(Dates.zone)
    return now.dayOfWeek.value.toLong() in o.list("days").map { (it as Number).toLong() } &&
        now.toLocalTime() >= LocalTime.parse(o.str("start")) && now.toLocalTime() < LocalTime.parse(o.str("end"))
}

private fun BackendServer.closedReason(kind: String): String {
    val o = store.state.obj("support").obj("options").obj(kind)
    return if (LocalDateTime.now(Dates.zone).dayOfWeek.value.toLong() in o.list("days").map { (it as Number).toLong() }) "OUT_OF_TIME" else "DAY_OFF"
}

private fun BackendServer.openingDays(kind: String): List<J> {
    val o = store.state.obj("support").obj("options").obj(kind)
    return DayOfWeek.entries.map { d ->
        val open = d.value.toLong() in o.list("days").map { (it as Number).toLong() }
        jo("label" to weekDays[d.value - 1], "isOpen" to open, "startTime" to if (open) o.str("start") else "", "endTime" to if (open) o.str("end") else "")
    }
}

private fun BackendServer.bookings(profileId: String) = store.coll("bookings").filter { it.str("profileId") == profileId }.map { b ->
    b.copyDeep().also { if (it["state"] == "CONFIRMED" && it.long("date") < Dates.now()) it["state"] = "EXPIRED" }
}.sortedByDescending { it.long("date") }

/** Free slots of an office in the next working days: its day hours less the confirmed bookings. */
private fun BackendServer.freeSlots(a: J): List<Pair<String, LocalDateTime>> {
    val taken = store.coll("bookings").filter { it.str("agencyIdExt") == a.str("idExt") && it.str("state") == "CONFIRMED" }.map { it.long("date") }.toSet()
    val now = LocalDateTime.now(Dates.zone)
    return (1..store.settings.long("bookingDays")).map { Dates.today().plusDays(it) }.filter { it.dayOfWeek.value <= 5 }.flatMap { day ->
        a.list("slots").map { day.atTime(LocalTime.parse(it.toString())) }
    }.filter { it.isAfter(now) && Dates.millis(it) !in taken }.map { "${a.str("idExt")}-${it.toLocalDate()}-${it.toLocalTime()}".replace(":", "") to it }
}

/** The files of a multipart/form-data body: part name (or file name) and size. */
private fun multipartFiles(c: Call): List<Pair<String, Int>> {
    val boundary = c.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyList()
    val text = String(c.raw, Charsets.ISO_8859_1)
    return text.split("--$boundary").drop(1).filter { !it.startsWith("--") }.mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n")
        val name = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        name to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").length
    }
}
