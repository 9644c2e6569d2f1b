// Backend stand-in routes: supplies, consumptions (monthly, smart meter daily and hourly, TCP waste
// disposals, consumption diary), meter readings and their periods, smart meter offer settings,
// value-added services and the CSV exports. Consumptions are computed from each supply's
// "consumption" settings in data.json, so every date the app asks for has its values.
package it.eldato.backend

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt

// region consumption model

private val hourShape = doubleArrayOf(0.5, 0.4, 0.35, 0.35, 0.35, 0.4, 0.6, 0.9, 1.1, 0.9, 0.8, 0.8, 1.0, 1.1, 0.9, 0.8, 0.8, 0.9, 1.3, 1.6, 1.7, 1.5, 1.1, 0.7)
private val basic: DateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE

/** A repeatable value in [0, 1) for a key and an index. */
fun noise(key: String, i: Long): Double {
    var x = key.hashCode().toLong() * 1_000_003L + i * 7_919L
    x = (x xor (x ushr 33)) * -0x61c8864680b583ebL
    x = (x xor (x ushr 29)) * -0x4b47d5b1b3a6a1d3L
    return ((x ushr 11) % 1_000_000L).toDouble() / 1_000_000.0
}

fun round3(v: Double) = (v * 1000).roundToInt() / 1000.0

private fun seasonal(cfg: J, d: LocalDate) = 1 + cfg.dbl("winterFactor") * cos(2 * PI * (d.dayOfYear - 15) / 365.0)

fun hourlyKwh(s: J, d: LocalDate, hour: Int): Double {
    val cfg = s.obj("consumption")
    val day = cfg.dbl("daily") * seasonal(cfg, d)
    return round3(day * hourShape[hour] / hourShape.sum() * (0.75 + 0.5 * noise(s.str("id"), d.toEpochDay() * 24 + hour)))
}

fun dailyUsage(s: J, d: LocalDate): Double {
    val cfg = s.obj("consumption")
    return if (cfg.bool("hourly")) round3((0..23).sumOf { hourlyKwh(s, d, it) })
    else round3(cfg.dbl("daily") * seasonal(cfg, d) * (0.85 + 0.3 * noise(s.str("id"), d.toEpochDay())))
}

fun usage(s: J, from: LocalDate, to: LocalDate) = round3(generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.sumOf { dailyUsage(s, it) })

private val bandShares = listOf("F1" to 0.45, "F2" to 0.30, "F3" to 0.25)

// endregion

fun BackendServer.supplyRoutes() {
    route("GET", "{apiMode}/v1/profile/{profileId}/contract/list") { c -> ok(jo("list" to supplies(profile(c, c.v("profileId")).str("id")))) }
    route("GET", "{apiMode}/v1/profile/{profileId}/contract/{contractNumber}") { c -> ok(supply(profile(c, c.v("profileId")).str("id"), c.v("contractNumber"))) }
    route("GET", "{apiMode}/v1/profile/{profileId}/contract/{contractNumber}/usage") { c -> ok(usageList(contractOf(c))) }
    route("GET", "{apiMode}/v1/csv/profile/{profileId}/contract/{contractNumber}/usage") { c ->
        val u = usageList(contractOf(c))
        csvReply(listOf(listOf("periodo_dal", "periodo_al", "tipo_lettura", "consumo", "media_giornaliera", "unita")) +
            u.maps("list").map { listOf(Dates.date(it.long("usageFromDate")), Dates.date(it.long("usageToDate")), it["readType"], it["totalUsage"], it["averageUsage"], it["unit"]) })
    }

    // region environment TCP
    route("GET", "mw/v1/profile/{profileId}/TCP/equipment/{contractNumber}") { c -> ok(jo("list" to contractOf(c).list("equipments"))) }
    route("GET", "mw/v1/profile/{profileId}/TCP/wastedisposal/{contractNumber}") { c ->
        val s = contractOf(c)
        val year = when (val y = c.q("year") ?: "CURRENT") { "CURRENT" -> Dates.today().year; "PREVIOUS" -> Dates.today().year - 1; else -> y.toIntOrNull() ?: Dates.today().year }
        val type = c.q("type") ?: "RSU"
        ok(jo("totalVolume" to s.long("tcpTotalVolume"), "wasteDisposals" to s.maps("disposals").filter {
            Dates.date(it.long("disposalDate")).year == year && it.str("wasteType") == type
        }))
    }
    // endregion

    // region meter readings
    route("GET", "mw/v1/profile/{profileId}/read/calendar/{contractNumber}") { c -> ok(jo("list" to contractOf(c).list("readCalendar"))) }
    route("GET", "mw/v1/profile/{profileId}/read/archive/{serviceType}") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val s = supply(p, c.q("contractId") ?: fail(400, 621, "contractId mancante"))
        ok(jo("list" to readings(s).map { r ->
            jo("serviceType" to s["serviceType"], "type" to r["type"], "status" to r["state"], "channel" to r["channel"], "meterId" to meterId(s),
                "date" to r["date"], "pod" to s["pod"], "measurements" to listOf(measurement(s, r)))
        }))
    }
    route("GET", "mw/v1/profile/{profileId}/read/turbobilling/gas") { c ->
        val s = supply(profile(c, c.v("profileId")).str("id"), c.q("contractId") ?: c.q("pdr") ?: fail(400, 621, "contractId mancante"))
        ok(jo("list" to readings(s).map { r ->
            jo("pdr" to s["pod"], "measurementDate" to r["date"], "operationType" to operation(r), "operationTypeDecod" to operation(r),
                "measurementState" to r["state"], "measurementStateDecod" to stateText(r), "readType" to r["type"],
                "installedMeterSerialNumber" to meterId(s), "meterRead" to r.obj("values").dbl("MONO").roundToInt().toString())
        }))
    }
    route("GET", "mw/v1/profile/{profileId}/read/turbobilling/electric") { c ->
        val s = supply(profile(c, c.v("profileId")).str("id"), c.q("contractId") ?: c.q("pod") ?: fail(400, 621, "contractId mancante"))
        ok(jo("list" to readings(s).map { r ->
            jo("pod" to s["pod"], "measurementDate" to r["date"], "operationType" to operation(r), "operationTypeDecod" to operation(r),
                "measurementState" to r["state"], "measurementStateDecod" to stateText(r), "dataType" to r["type"],
                "bands" to r.obj("values").map { (band, v) ->
                    jo("type" to band, "typeDesc" to "Fascia $band", "activeEnergy" to (v as Number).toLong().toString(), "reactiveEnergy" to null, "power" to null)
                })
        }))
    }
    route("GET", "mw/v1/profile/{profileId}/contract/{contractNumber}/meter/{meterId}/read/last") { c ->
        val s = contractOf(c)
        if (meterId(s) != c.v("meterId")) fail(404, 404, "Contatore ${c.v("meterId")} non trovato")
        val last = readings(s).firstOrNull() ?: fail(404, 404, "Nessuna lettura")
        ok(jo("date" to last["date"], "measurements" to listOf(measurement(s, last))))
    }
    route("GET", "mw/v1/profile/{profileId}/autolettura") { c ->
        ok(supplies(profile(c, c.v("profileId")).str("id")).filter { it.list("readCalendar").isNotEmpty() }.map { s ->
            val now = Dates.now()
            val period = s.maps("readCalendar").firstOrNull { it.long("endDate") >= now } ?: s.maps("readCalendar").last()
            jo("id" to s["id"], "readingCalendar" to period, "serviceType" to s["serviceType"], "supplyAddress" to s["supplyAddress"],
                "selfReadingTimeRange" to "dal ${Dates.date(period.long("startDate")).format(itDate)} al ${Dates.date(period.long("endDate")).format(itDate)}")
        })
    }
    route("POST", "mw/v1/profile/{profileId}/read") { c ->
        val b = c.body()
        val s = supply(profile(c, c.v("profileId")).str("id"), b.str("contractId"))
        if (b.str("meterId") != meterId(s)) fail(400, 621, "Contatore non valido")
        val now = Dates.now()
        if (s.maps("readCalendar").none { now >= it.long("startDate") && now < it.long("endDate") + 86_400_000L }) fail(400, 621, "Il periodo di autolettura è chiuso")
        val last = readings(s).firstOrNull()?.obj("values").orEmpty()
        val values = linkedMapOf<String, Any?>()
        b.maps("measurements").flatMap { it.maps("bands") }.forEach { band ->
            val type = band.str("type")
            if (band.dbl("value") < ((last[type] as? Number)?.toDouble() ?: 0.0)) fail(400, 621, "La lettura della fascia $type è inferiore all'ultima lettura")
            values[type] = band.dbl("value")
        }
        if (values.isEmpty()) fail(400, 621, "Nessuna lettura inviata")
        s.list("readings").add(0, jo("date" to now, "type" to "SELFREADING", "channel" to "APP", "state" to "IN_CHARGE", "values" to values))
        noContent()
    }
    // endregion

    // region smart meter (2G) consumptions and offer settings
    // The PUN cards and the PUN explorer ask for today and tomorrow, the consumption screens for past days.
    route("POST", "h2g/contract/consumption/get-daily-detail") { c ->
        val b = c.body()
        ok(if (LocalDate.parse(b.str("date").take(10)).isBefore(Dates.today())) dailyDetail(c, b) else punIndex(c, b))
    }
    route("POST", "h2g/contract/consumption/get-interval-detail") { c -> ok(intervalDetail(c, c.body())) }
    route("POST", "h2g/contract/consumption/get-threshold-detail") { c -> ok(thresholdDetail(c, c.body())) }
    route("POST", "mw/v1/csv/h2g/contract/consumption/get-daily-detail") { c ->
        val d = dailyDetail(c, c.body())
        csvReply(listOf(listOf("data", "ora", "kwh", "fascia_agevolata")) + d.maps("details").map { listOf(d["date"], it["hour"], it["hourlyKwh"], it["hourlyKwhDiscounted"]) })
    }
    route("POST", "mw/v1/csv/h2g/contract/consumption/get-daily-detail/pun") { c ->
        val d = dailyDetail(c, c.body())
        csvReply(listOf(listOf("data", "ora", "kwh", "pun")) + d.maps("details").map { listOf(d["date"], it["hour"], it["hourlyKwh"], it["hourlyPunIndex"]) })
    }
    route("POST", "mw/v1/csv/h2g/contract/consumption/get-interval-detail") { c ->
        val d = intervalDetail(c, c.body())
        csvReply(listOf(listOf("data", "kwh", "kwh_agevolati", "kwh_netti")) + d.maps("details").map { listOf(it["date"], it["dailyKwhTotal"], it["dailyKwhDiscount"], it["dailyKwhNet"]) })
    }
    route("POST", "mw/v1/csv/h2g/contract/consumption/get-threshold-detail") { c ->
        val d = thresholdDetail(c, c.body())
        csvReply(listOf(listOf("soglia", "kwh_totali", "kwh_soglia", "kwh_oltre_soglia")) +
            d.maps("intervalThresholdConsumptionDetails").map { listOf(it["thresholdType"], it["kwhTotal"], it["kwhThreshold"], it["kwhOverThreshold"]) })
    }
    route("POST", "h2g/contract/offer/get-config-detail") { c -> ok(offerDetail(c.body().str("contract"), c)) }
    route("PUT", "h2g/contract/offer/{band}") { c -> programConfig(c, c.body(), c.v("band")); noContent() }
    route("PUT", "h2g/contract/offer/{band}/list") { c -> c.bodyList().forEach { @Suppress("UNCHECKED_CAST") programConfig(c, it as J, c.v("band")) }; noContent() }
    route("PUT", "h2g/contract/offer/{band}/default") { c ->
        val b = c.body()
        val h2g = h2gOf(c, b.str("contract"))
        val date = LocalDate.parse(b.str("date"))
        val defaults = h2g.list("defaultConfigs")
        val config = if (isDayBand(c.v("band"))) dayConfig(h2g, date) else bandConfig(h2g, b.long("startHourBandDiscount").toInt())
        // A day's default starts with the week of the chosen day: the app adds the day's ordinal to it.
        val start = config.s("startDateWeekConfig") ?: date.toString()
        @Suppress("UNCHECKED_CAST")
        defaults.removeIf { (it as J).str("startDateConfig") == start }
        defaults.add(config.also { it["startDateConfig"] = start })
        noContent()
    }
    route("POST", "h2g/contract/offer/{band}/reset") { c ->
        val b = c.body()
        @Suppress("UNCHECKED_CAST")
        if (!h2gOf(c, b.str("contract")).list("programmedConfigs").removeIf { (it as J).str("dateConfig") == b.str("date") || inWeek(it, b.str("date")) }) h2gFail(404, "Nessuna programmazione per il ${b.str("date")}")
        noContent()
    }
    // endregion

    // region consumption diary
    route("POST", "ddc/GetBPContracts") { c ->
        val b = c.body()
        val csn = b.s("bpCode") ?: b.s("clientCode")
        val p = profilesOf(c.requireUser()).firstOrNull { it.str("csn") == csn } ?: fail(404, 404, "Cliente $csn non trovato")
        ok(supplies(p.str("id")).filter { it.containsKey("ddc") && (b.s("contractID") == null || it.s("id") == b.s("contractID")) }.map { s ->
            val ddc = s.obj("ddc")
            jo("consumptionDateStart" to Dates.today().minusYears(2).withDayOfMonth(1).atStartOfDay().toString() + ":00",
                "consumptionDateEnd" to Dates.today().minusDays(1).atStartOfDay().toString() + ":00",
                "contractDateStart" to Dates.date(s.long("activationDate")).atStartOfDay().toString() + ":00",
                "podOrPdrOccupants" to ddc.long("occupants"), "podOrPdrSurface" to ddc.dbl("surface"))
        })
    }
    route("POST", "ddc/ConsumptionDetails") { c -> ok(ddcDetails(c, c.body())) }
    route("POST", "mw/v1/csv/ddc/ConsumptionDetails") { c ->
        csvReply(listOf(listOf("periodo", "fascia", "consumo", "consumo_anno_precedente")) + ddcDetails(c, c.body()).map { listOf(it["periodDate"], it["sliceCode"], it["consumptionValue"], it["consumptionValuePY"]) })
    }
    route("POST", "ddc/ConsumptionSummary") { c ->
        val b = c.body()
        val s = userSupply(c, b.str("podOrPdrCode"))
        val from = LocalDate.parse(b.str("startDate"), basic)
        val to = minOf(LocalDate.parse(b.str("endDate"), basic), Dates.today().minusDays(1))
        val value = usage(s, from, to)
        val py = usage(s, from.minusYears(1), to.minusYears(1))
        val ddc = s.obj("ddc")
        ok(jo("podOrPdrCode" to s["pod"], "periodFrom" to from.atStartOfDay().toString() + ":00", "periodTo" to to.atStartOfDay().toString() + ":00",
            "consumptionValue" to value, "consumptionType" to "REAL", "consumptionValueDest" to round3(value * 1.05), "consumptionValuePY" to py, "consumptionTypePY" to "REAL",
            "simConsumptionValue" to round3(value * ddc.dbl("similarFactor")), "simTopConsumptionValue" to round3(value * ddc.dbl("similarFactor") * 0.8),
            // The footprint's value is the saving on last year's emission (negative when it rose), as the diary reads it.
            "carbonFootprintValuePY" to round3(py * 0.3), "carbonFootprintValue" to round3((py - value) * 0.3), "carbonFootprintMU" to "kg CO2",
            "carbonFootprintDescr" to "Emissioni di CO2 stimate", "comparisonSimValuePerc" to percent(value, value * ddc.dbl("similarFactor")),
            "comparisonSimValueDescr" to if (ddc.dbl("similarFactor") < 1) "Consumi più delle case simili" else "Consumi meno delle case simili",
            "comparisonPYPerc" to percent(value, py)))
    }
    route("POST", "ddc/Reports") { c ->
        val b = c.body()
        val s = userSupply(c, b.str("podOrPdrCode"))
        val csn = store.coll("profiles").first { it.str("id") == s.str("profileId") }.str("csn")
        val year = b.long("year").toInt()
        val months = if (year > 0) (1..12).map { LocalDate.of(year, it, 1) } else (1..12).map { Dates.today().withDayOfMonth(1).minusMonths(it.toLong()) }
        ok(months.filter { !it.plusMonths(1).isAfter(Dates.today()) }.map { m ->
            jo("bpCode" to csn, "podOrPdrCode" to s["pod"], "contractCode" to s["id"], "reportId" to m.year * 100 + m.monthValue,
                "periodFrom" to m.atStartOfDay().toString() + ":00", "periodTo" to m.plusMonths(1).minusDays(1).atStartOfDay().toString() + ":00")
        })
    }
    route("GET", "ddc/GetReportFile/{podOrPdrCode}/{reportId}") { c ->
        val s = userSupply(c, c.v("podOrPdrCode"))
        val id = c.v("reportId")
        val from = LocalDate.of(id.take(4).toInt(), id.drop(4).toInt(), 1)
        pdfReply("Report dei consumi ${s.str("id")}", listOf("Periodo dal ${from.format(itDate)} al ${from.plusMonths(1).minusDays(1).format(itDate)}",
            "Consumo: ${usage(s, from, from.plusMonths(1).minusDays(1))} ${s.obj("consumption").str("unit")}"))
    }
    route("POST", "ddc/Tips_ForCustomer") { c ->
        val s = userSupply(c, c.body().str("podOrPdrCode"))
        ok(store.state.obj("ddc").maps("tips").filter { it.list("services").isEmpty() || s["serviceType"] in it.list("services") })
    }
    route("POST", "ddc/Banner") { c ->
        val b = c.body()
        val s = userSupply(c, b.s("contractID") ?: b.str("contractId"))
        val banner = store.state.obj("ddc").obj("banner").copyDeep()
        banner["showBanner"] = s.maps("vas").any { it.str("referer") == "ORS" && it.str("status") == "activatable" }
        ok(banner)
    }
    // endregion

    // region value-added services
    route("GET", "mw/v1/profile/{profileId}/vas/list") { c ->
        ok(jo("list" to supplies(profile(c, c.v("profileId")).str("id")).filter { it.list("vas").isNotEmpty() }.map {
            jo("contractId" to it["id"], "service" to it["serviceType"], "vasList" to it["vas"])
        }))
    }
    route("POST", "mw/v1/profile/{profileId}/vas/consumption-analysis-activation") { c ->
        val b = c.body()
        val s = supply(profile(c, c.v("profileId")).str("id"), b.str("contractId"))
        val vas = s.maps("vas").firstOrNull { it.str("referer") == "ORS" } ?: fail(404, 404, "Servizio non disponibile per la fornitura")
        if (vas.str("status") != "activatable") fail(400, 910, "Servizio già attivato")
        if (b.long("surface") <= 0 || b.long("people") <= 0) fail(400, 621, "Dati dell'abitazione non validi")
        vas["status"] = "active"
        s.obj("ddc").apply { this["surface"] = b.long("surface").toDouble(); this["occupants"] = b.long("people"); this["homeType"] = b["homeType"]; this["email"] = b["email"] }
        noContent()
    }
    route("GET", "mw/v1/profile/{profileId}/vas/consumption-analysis-activation/{contractNumber}") { c ->
        val vas = contractOf(c).maps("vas").firstOrNull { it.str("referer") == "ORS" } ?: fail(404, 404, "Servizio non disponibile per la fornitura")
        ok(jo("activationStatus" to vas["status"]))
    }
    // endregion
}

val itDate: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yyyy")

private fun BackendServer.contractOf(c: Call) = supply(profile(c, c.v("profileId")).str("id"), c.v("contractNumber"))

private fun usageList(s: J): J {
    if (!s.containsKey("consumption")) fail(404, 404, "Consumi non disponibili per questa fornitura")
    val cfg = s.obj("consumption")
    val firstMonth = Dates.today().withDayOfMonth(1).minusMonths(cfg.long("months").coerceAtLeast(1))
    // A fix/var offer's monthly threshold per read type ("thresholds": {"F1": 110}); null where it has none.
    val thresholds = cfg["thresholds"].asJ().orEmpty()
    val list = (0 until cfg.long("months").coerceAtLeast(1)).map { i ->
        val from = firstMonth.plusMonths(i)
        val to = from.plusMonths(1).minusDays(1)
        val total = usage(s, from, to)
        val reads = mutableListOf<Any?>(jo("type" to "F0", "value" to total, "percentage" to 100.0, "threshold" to thresholds["F0"]))
        if (cfg.bool("bands")) bandShares.forEach { (band, share) -> reads += jo("type" to band, "value" to round3(total * share), "percentage" to share * 100, "threshold" to thresholds[band]) }
        jo("documentId" to "U-${s.str("id")}-${from.year}${from.monthValue.toString().padStart(2, '0')}", "usageFromDate" to Dates.millis(from), "usageToDate" to Dates.millis(to),
            "readType" to if (i == cfg.long("months") - 1) "ESTIMATED" else "REAL", "reads" to reads, "totalUsage" to total,
            "averageUsage" to round3(total / to.dayOfMonth), "unit" to cfg.str("unit"))
    }.reversed()
    val total = round3(list.sumOf { it.dbl("totalUsage") })
    val days = list.sumOf { Dates.date(it.long("usageToDate")).dayOfMonth }
    return jo("list" to list, "total" to total, "dayAverage" to round3(total / days))
}

// region meter readings helpers

private fun readings(s: J) = s.maps("readings").sortedByDescending { it.long("date") }

private fun meterId(s: J) = s.maps("meters").firstOrNull()?.str("id") ?: fail(404, 404, "Nessun contatore per la fornitura")

private fun operation(r: J) = if (r.str("type") == "SELFREADING") "AUTOLETTURA" else "LETTURA"

private fun stateText(r: J) = if (r.str("state") == "OK") "Lettura validata" else "Lettura in lavorazione"

private fun measurement(s: J, r: J): J {
    val type = when (s.str("serviceType")) { "ELECTRIC" -> "ELE_MULTI_ATTIVA"; "GAS" -> "GAS_VOLUMETRICO"; "HEATING" -> "TELE"; else -> "WATER" }
    return jo("id" to "MIS-${meterId(s)}", "type" to type, "title" to if (type == "ELE_MULTI_ATTIVA") "Energia attiva" else "Lettura",
        "meterId" to meterId(s), "bands" to r.obj("values").map { (band, v) ->
            jo("id" to "B-$band", "type" to band, "title" to if (band == "MONO") "Lettura" else "Fascia $band", "value" to v)
        })
}

// endregion

// region smart meter helpers

private fun h2gFail(code: Int, message: String): Nothing = fail(code, code, message, mapOf("severity" to "ERROR"))

private fun BackendServer.h2gOf(c: Call, contract: String): J =
    userSupply(c, contract)["h2g"].asJ() ?: h2gFail(404, "Il contratto $contract non ha un'offerta con contatore 2G")

private fun bandConfig(h2g: J, start: Int): J {
    val size = h2g.long("hourSizeBandDiscount").toInt()
    if (start < 0 || start + size > 24) h2gFail(400, "Fascia oraria non valida")
    return jo("startHourBandDiscount" to start, "endHourBandDiscount" to start + size, "percDiscount" to h2g.dbl("percDiscount"),
        "specialDay" to null, "contributionBonusFactor" to null)
}

private fun BackendServer.programConfig(c: Call, b: J, band: String) {
    val h2g = h2gOf(c, b.str("contract"))
    val date = LocalDate.parse(b.str("date"))
    if (!date.isAfter(Dates.today())) h2gFail(400, "Si possono programmare solo i giorni futuri")
    val programmed = h2g.list("programmedConfigs")
    @Suppress("UNCHECKED_CAST")
    programmed.removeIf { (it as J).str("dateConfig") == date.toString() || inWeek(it, date.toString()) }
    programmed.add(if (isDayBand(band)) dayConfig(h2g, date) else bandConfig(h2g, b.long("startHourBandDiscount").toInt()).also { it["dateConfig"] = date.toString() })
}

/** The offers by day (GG, PNG: "day", "punDay") program one discounted day a week instead of an hour band. */
private fun isDayBand(band: String) = band == "day" || band == "punDay"

private fun dayConfig(h2g: J, date: LocalDate): J {
    val monday = date.minusDays(date.dayOfWeek.value - 1L)
    return jo("startDateWeekConfig" to monday.toString(), "endDateWeekConfig" to monday.plusDays(6).toString(),
        "specialDay" to date.dayOfWeek.name.take(3).lowercase(), "percDiscount" to h2g["percDiscount"], "contributionBonusFactor" to h2g["contributionBonusFactor"])
}

private fun inWeek(config: Any?, date: String) = (config as J).s("startDateWeekConfig")?.let { it <= date && date <= config.str("endDateWeekConfig") } == true

/** The discounted band on a date: the programmed one of that day, else the default in force. */
private fun bandOn(h2g: J, d: LocalDate): J? =
    h2g.maps("programmedConfigs").firstOrNull { it.str("dateConfig") == d.toString() }
        ?: h2g.maps("defaultConfigs").filter { it.str("startDateConfig") <= d.toString() }.maxByOrNull { it.str("startDateConfig") }

private fun BackendServer.offerDetail(contract: String, c: Call): J {
    val s = userSupply(c, contract)
    val h2g = h2gOf(c, contract)
    val today = Dates.today().toString()
    return h2g.copyDeep().also { o ->
        o["contract"] = s["id"]; o["pod"] = s["pod"]
        o["programmedConfigs"] = h2g.maps("programmedConfigs").filter { (it.s("dateConfig") ?: it.str("endDateWeekConfig")) >= today }.sortedBy { it.s("dateConfig") ?: it.str("startDateWeekConfig") }
            .map { it.copyDeep().also { p -> p["isActiveToday"] = p.str("dateConfig") == today || inWeek(p, today); p.putIfAbsent("startDateWeekConfig", null); p.putIfAbsent("endDateWeekConfig", null) } }
    }
}

private fun BackendServer.dailyDetail(c: Call, b: J): J {
    val s = userSupply(c, b.str("contract"))
    val h2g = h2gOf(c, b.str("contract"))
    val d = LocalDate.parse(b.str("date").take(10))
    if (d.isAfter(Dates.today())) h2gFail(404, "Consumi non ancora disponibili per il $d")
    val band = bandOn(h2g, d)
    val perc = band?.dbl("percDiscount") ?: 0.0
    val details = (0..23).map { h ->
        val inBand = band != null && h >= band.long("startHourBandDiscount") && h < band.long("endHourBandDiscount")
        jo("hour" to h, "hourlyKwh" to hourlyKwh(s, d, h), "hourlyKwhDiscounted" to inBand, "hourlyPunIndex" to punPrice(d, h),
            "hourlyCost" to round3(hourlyKwh(s, d, h) * 0.22))
    }
    val total = round3(details.sumOf { it.dbl("hourlyKwh") })
    val discount = round3(details.filter { it.bool("hourlyKwhDiscounted") }.sumOf { it.dbl("hourlyKwh") } * perc / 100)
    val max = details.maxBy { it.dbl("hourlyKwh") }
    return jo("contract" to s["id"], "pod" to s["pod"], "date" to d.toString(), "offerFamilyId" to h2g["offerFamilyId"],
        "dailyKwhTotal" to total, "dailyKwhDiscount" to discount, "dailyKwhNet" to round3(total - discount),
        "dailyMaxKwh" to jo("hour" to max["hour"], "hourlyKwh" to max["hourlyKwh"]), "dailyCost" to round3(total * 0.22), "details" to details,
        "startHourIntervalPunIndex" to null, "endHourIntervalPunIndex" to null, "startHourLowerPunIndex" to null, "endHourLowerPunIndex" to null,
        "isReal" to d.isBefore(Dates.today()), "isBonus" to h2g.bool("isBonus"), "percDiscount" to perc, "arrayValoreSoglie" to null, "arrayFasceSoglie" to null)
}

/**
 * Prices here come from a hash of the date and hour, so they fall between about 0.09 and 0.15 and
 * repeat for the same hour. The real PUN is the hourly price published by the Italian day-ahead
 * electricity market.
 */
private fun punPrice(d: LocalDate, hour: Int) = round3(0.09 + 0.06 * noise("pun", d.toEpochDay() * 24 + hour))

/**
 * The PUN index of today or tomorrow (published a day ahead), family "INX": the hourly prices, the day as the
 * interval and in it the offer's band hours (hourSizeBandDiscount) with the lowest prices.
 */
private fun BackendServer.punIndex(c: Call, b: J): J {
    val s = userSupply(c, b.str("contract"))
    val size = h2gOf(c, b.str("contract")).long("hourSizeBandDiscount").toInt()
    val d = LocalDate.parse(b.str("date").take(10))
    if (d.isAfter(Dates.today().plusDays(1))) h2gFail(404, "PUN non ancora pubblicato per il $d")
    val prices = (0..23).map { punPrice(d, it) }
    val lower = (0..24 - size).minBy { prices.subList(it, it + size).sum() }
    return jo("contract" to s["id"], "pod" to s["pod"], "date" to d.toString(), "offerFamilyId" to "INX",
        "details" to prices.mapIndexed { h, price -> jo("hour" to h, "hourlyPunIndex" to price) }, "startHourIntervalPunIndex" to 0,
        "endHourIntervalPunIndex" to 24, "startHourLowerPunIndex" to lower, "endHourLowerPunIndex" to lower + size, "isReal" to true)
}

private fun BackendServer.intervalDetail(c: Call, b: J): J {
    val s = userSupply(c, b.str("contract"))
    val h2g = h2gOf(c, b.str("contract"))
    val from = LocalDate.parse(b.str("startDate").take(10))
    val to = minOf(LocalDate.parse(b.str("endDate").take(10)), Dates.today())
    if (to.isBefore(from)) h2gFail(404, "Nessun consumo nel periodo richiesto")
    val details = generateSequence(from) { it.plusDays(1) }.takeWhile { !it.isAfter(to) }.map { d ->
        val daily = dailyDetail(c, jo("contract" to b["contract"], "date" to d.toString()))
        jo("date" to d.toString(), "dailyCost" to daily["dailyCost"], "dailyKwhTotal" to daily["dailyKwhTotal"], "dailyKwhDiscount" to daily["dailyKwhDiscount"],
            "dailyKwhNet" to daily["dailyKwhNet"], "isSpecialDay" to false, "isReal" to daily["isReal"])
    }.toList()
    val total = round3(details.sumOf { it.dbl("dailyKwhTotal") })
    val discount = round3(details.sumOf { it.dbl("dailyKwhDiscount") })
    val max = details.maxBy { it.dbl("dailyKwhTotal") }
    return jo("contract" to s["id"], "pod" to s["pod"], "startDate" to from.toString(), "endDate" to to.toString(), "intervalKwhTotal" to total,
        "intervalKwhDiscount" to discount, "intervalKwhNet" to round3(total - discount), "intervalAvgKwhTotal" to round3(total / details.size),
        "intervalCost" to round3(total * 0.22), "intervalMaxKwh" to jo("date" to max["date"], "dailyKwhTotal" to max["dailyKwhTotal"]),
        "offerFamilyId" to h2g["offerFamilyId"], "details" to details, "isBonus" to h2g.bool("isBonus"))
}

private fun BackendServer.thresholdDetail(c: Call, b: J): J {
    val interval = intervalDetail(c, b)
    val total = interval.dbl("intervalKwhTotal")
    val thresholds = h2gOf(c, b.str("contract")).list("thresholds").map { (it as Number).toDouble() }
    return jo("contract" to interval["contract"], "pod" to interval["pod"], "startDate" to interval["startDate"], "endDate" to interval["endDate"],
        "intervalKwhTotal" to total, "offerFamilyId" to interval["offerFamilyId"],
        "intervalThresholdConsumptionDetails" to thresholds.mapIndexed { i, t ->
            jo("kwhTotal" to total, "kwhThreshold" to t, "kwhOverThreshold" to round3(maxOf(0.0, total - t)), "thresholdType" to "SOGLIA_${i + 1}", "showPosition" to i + 1)
        })
}

// endregion

private fun percent(value: Double, reference: Double) = if (reference == 0.0) 0 else ((value - reference) / reference * 100).roundToInt()

private fun BackendServer.ddcDetails(c: Call, b: J): List<J> {
    val s = userSupply(c, b.str("podOrPdrCode"))
    val from = LocalDate.parse(b.str("startDate"), basic).withDayOfMonth(1)
    val to = minOf(LocalDate.parse(b.str("endDate"), basic), Dates.today().minusDays(1))
    val months = generateSequence(from) { it.plusMonths(1) }.takeWhile { !it.isAfter(to) }.toList()
    return months.flatMap { m ->
        val end = minOf(m.plusMonths(1).minusDays(1), to)
        val value = usage(s, m, end)
        val py = usage(s, m.minusYears(1), end.minusYears(1))
        val slices = if (b.bool("isBySlice") && s.obj("consumption").bool("bands")) bandShares else listOf(null to 1.0)
        slices.map { (slice, share) ->
            jo("podOrPdrCode" to s["pod"], "sliceCode" to slice, "periodDate" to m.atStartOfDay().toString() + ":00",
                "consumptionValue" to round3(value * share), "consumptionValuePY" to round3(py * share),
                "consumptionValuePerc" to percent(value, py), "consumptionValuePercPY" to 0)
        }
    }
}
