// Backend stand-in routes: bills (list with its filters and report, last bill, PDFs), payment
// modes and payments (a small payment page on the server stands in for the gateway), bank
// transfer data, installment plans, bill groupings (delivery method, direct debit, electronic
// invoicing), refunds, bill configuration and IBAN look-ups.
package it.eldato.backend

import java.math.BigInteger
import java.time.LocalTime
import java.time.format.DateTimeFormatter

// region state helpers

private fun BackendServer.bills(profileId: String) = store.coll("bills").filter { it.str("profileId") == profileId }
private fun BackendServer.installments(profileId: String) = store.coll("installments").filter { it.str("profileId") == profileId }
private fun BackendServer.groupings(profileId: String) = store.coll("groupings").filter { it.str("profileId") == profileId }

private fun BackendServer.grouping(profileId: String, id: String) =
    groupings(profileId).firstOrNull { it.str("groupingContractsId") == id } ?: fail(404, 404, "Raggruppamento $id non trovato")

fun invoiceIds(ids: String) = ids.split(",").map { it.trim() }.filter { it.isNotEmpty() }.toSet()

private fun BackendServer.bill(profileId: String, id: String) =
    bills(profileId).firstOrNull { b -> b.str("bulletinNumber") == id || invoiceIds(b.str("billIdRefs")).intersect(invoiceIds(id)).isNotEmpty() }
        ?: fail(404, 404, "Bolletta $id non trovata")

private val statusText = mapOf("PAID" to "Pagata", "UNPAID" to "Da pagare", "EXPIRED" to "Scaduta", "NOT_TO_PAY" to "Non da pagare", "NONE" to "")

/** UNPAID and EXPIRED follow the due date. */
private fun status(stored: String, expire: Long) =
    if (stored == "UNPAID" || stored == "EXPIRED") (if (Dates.date(expire).isBefore(Dates.today())) "EXPIRED" else "UNPAID") else stored

/** A bill as the app reads it: its state plus what follows from the due date and its grouping. */
private fun BackendServer.billView(b: J): J = b.copyDeep().also { v ->
    val st = status(b.str("paymentStatus"), b.long("expireDate"))
    v["paymentStatus"] = st
    v["paymentStatusTranscoding"] = jo("customerTranscoding" to statusText[st], "testata" to statusText[st])
    v["onlinePaymentEnabled"] = (st == "UNPAID" || st == "EXPIRED") && !b.bool("installmentParent")
    groupings(b.str("profileId")).firstOrNull { it.str("groupingContractsId") == b.str("groupingContractsId") }?.let { g ->
        v["domiciliationType"] = g["domiciliationType"]
        v["paymentType"] = when (g.str("domiciliationType")) { "RID" -> "Domiciliazione bancaria"; "SPOT" -> "Carta di credito"; else -> "Bollettino" }
        v["deliveryTypes"] = g["deliveryTypes"]
        v["deliveryEmail"] = g["deliveryEmail"]
        v["deliveryAddress"] = g["deliveryAddress"]
    }
}

private fun installmentView(i: J): J = i.copyDeep().also { v ->
    val st = status(i.str("status"), i.long("expireDate"))
    v["onlinePaymentEnabled"] = st != "PAID"
    v["paymentStatusTranscoding"] = jo("cmsId" to "INST_$st", "customerTranscoding" to statusText[st], "macroStatus" to jo("description" to statusText[st], "name" to st),
        "note" to null, "onlinePaymentEnabled" to (st != "PAID"), "testata" to statusText[st], "transcoding" to statusText[st])
}

private fun markBillPaid(b: J, channel: String) {
    b["paymentStatus"] = "PAID"; b["residual"] = 0.0; b["paymentChannel"] = channel
    b["paymentDate"] = Dates.today().format(DateTimeFormatter.BASIC_ISO_DATE)
    b["paymentTime"] = LocalTime.now().format(DateTimeFormatter.ofPattern("HHmmss"))
}

private fun markInstallmentPaid(i: J, channel: String) {
    i["status"] = "PAID"; i["residual"] = 0.0; i["paymentChannel"] = channel
    i["paymentDate"] = Dates.today().format(DateTimeFormatter.ofPattern("MM/dd/yyyy"))
    i["paymentTime"] = LocalTime.now().withNano(0).toString()
}

/** IBAN check digits (ISO 13616, mod 97). */
fun validIban(iban: String): Boolean {
    val s = iban.replace(" ", "").uppercase()
    // The pattern accepts any length from 15 to 34 characters for every country code, unlike ISO
    // 13616, whose registry fixes one length per country (27 for Italy). So a string with valid
    // check digits but the wrong length for its country still passes here.
    if (!Regex("[A-Z]{2}\\d{2}[A-Z0-9]{11,30}").matches(s)) return false
    val digits = (s.substring(4) + s.substring(0, 4)).map { if (it.isLetter()) (it - 'A' + 10).toString() else it.toString() }.joinToString("")
    return BigInteger(digits).mod(BigInteger.valueOf(97)) == BigInteger.ONE
}

private fun BackendServer.bank(iban: String): J {
    val s = iban.replace(" ", "").uppercase()
    if (!validIban(s)) fail(400, 621, "IBAN non valido")
    val abi = if (s.startsWith("IT") && s.length >= 15) s.substring(5, 10) else ""
    return store.state.obj("banks")[abi].asJ() ?: jo("bankName" to "Banca ${s.take(2)}", "agencyName" to "Sede")
}

// endregion

fun BackendServer.billRoutes() {
    route("GET", "{apiMode}/v1/profile/{profileId}/bill/list") { c ->
        val p = profile(c, c.v("profileId"))
        val statuses = c.qs("paymentStatus")
        val contracts = listOfNotNull(c.q("contractId"), c.q("podOrPdr")?.let { code -> supplies(p.str("id")).firstOrNull { code in supplyCodes(it) }?.str("id") ?: "-" })
        val list = bills(p.str("id")).map { billView(it) }.filter { b ->
            (c.q("id") == null || invoiceIds(b.str("billIdRefs")).intersect(invoiceIds(c.q("id")!!)).isNotEmpty()) &&
                contracts.all { it in b.list("contracts") } &&
                (c.q("groupingContractsId") == null || b.str("groupingContractsId") == c.q("groupingContractsId")) &&
                (c.q("emissionDateFrom") == null || b.long("emissionDate") >= c.q("emissionDateFrom")!!.toLong()) &&
                (c.q("emissionDateTo") == null || b.long("emissionDate") <= c.q("emissionDateTo")!!.toLong()) &&
                (statuses.isEmpty() || b.str("paymentStatus") in statuses)
        }.sortedByDescending { it.long("emissionDate") }
        val report = if (c.q("report") != "true") null else {
            val all = bills(p.str("id")).map { billView(it) }
            val expired = all.count { it["paymentStatus"] == "EXPIRED" }
            val unpaid = all.count { it["paymentStatus"] == "UNPAID" }
            when {
                c.v("apiMode") == "bc" || c.header("X-Bwb-BusinessContinuity") == "true" -> jo("status" to "BUSINESS_CONTINUITY", "billNumber" to 0)
                expired > 0 -> jo("status" to "EXPIRED", "billNumber" to expired)
                unpaid > 0 -> jo("status" to "EXPIRING", "billNumber" to unpaid)
                else -> jo("status" to "PAID", "billNumber" to 0)
            }
        }
        ok(jo("list" to list, "report" to report))
    }
    route("GET", "{apiMode}/v1/profile/{profileId}/bill/last") { c ->
        ok(bills(profile(c, c.v("profileId")).str("id")).maxByOrNull { it.long("emissionDate") }?.let { billView(it) } ?: fail(404, 404, "Nessuna bolletta"))
    }
    route("GET", "mw/v1/profile/{profileId}/bill/export/pdf/{billId}") { c -> billPdf(c, false) }
    route("GET", "mw/v1/profile/{profileId}/bill/detail/export/pdf/{billId}") { c -> billPdf(c, true) }
    route("GET", "mw/v1/profile/{profileId}/bill/configuration") { c ->
        profile(c, c.v("profileId"))
        val cfg = store.state.obj("billConfiguration")
        ok(jo("billDownloadDate" to cfg["billDownloadDate"], "billMessageList" to cfg["billMessageList"], "payPalAmountLimit" to cfg["payPalAmountLimit"]))
    }

    // region payment
    route("GET", "{apiMode}/v1/profile/{profileId}/bill/payment/list") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val id = c.q("id") ?: fail(400, 621, "id mancante")
        val (expire, groupingId, ref) = if (c.q("billType") == "INSTALLMENT") {
            val inst = installments(p).filter { it.str("installmentPlan") == id || it.str("bulletinNumber") == c.q("bulletinId") }
                .firstOrNull { it.str("bulletinNumber") == c.q("bulletinId") } ?: installments(p).firstOrNull { it.str("installmentPlan") == id } ?: fail(404, 404, "Rata non trovata")
            Triple(inst.long("expireDate"), inst.str("groupingContractsId"), inst.str("installmentPlan"))
        } else {
            val b = bill(p, id)
            Triple(b.long("expireDate"), b.str("groupingContractsId"), b.str("billIdRefs"))
        }
        val modes = store.settings.list("onlinePaymentModes").toMutableList()
        if (groupings(p).firstOrNull { it.str("groupingContractsId") == groupingId }?.str("domiciliationType") == "SPOT") modes.add(0, "SPOT")
        ok(jo("list" to listOf(jo("id" to ref, "expirationDate" to expire, "onlinePaymentMode" to modes, "billSpotPaymentDayLimit" to store.settings.long("spotPaymentDayLimit"),
            "pagoPaEnabled" to true, "bankTransferEnabled" to true))))
    }
    route("GET", "mw/v1/profile/{profileId}/bill/{bulletinId}/payment") { c ->
        val p = profile(c, c.v("profileId"))
        val mode = c.q("mode") ?: "SPOT"
        val installment = c.q("parentId")?.let { _ ->
            installments(p.str("id")).firstOrNull { it.str("bulletinNumber") == c.v("bulletinId") } ?: fail(404, 404, "Rata non trovata")
        }
        val bill = if (installment == null) bill(p.str("id"), c.q("id") ?: c.v("bulletinId")) else null
        val target = installment ?: bill!!
        val paid = if (installment != null) installment.str("status") == "PAID" else bill!!.str("paymentStatus") == "PAID"
        if (paid) fail(400, 672, "Il documento risulta già pagato")
        val amount = target.dbl("residual")
        if (mode == "SPOT") {
            if (groupings(p.str("id")).firstOrNull { it.str("groupingContractsId") == target.str("groupingContractsId") }?.str("domiciliationType") != "SPOT") {
                fail(400, 621, "Nessuna carta registrata per il pagamento con un click")
            }
            // An installment's one-click payment goes through the payment page, as the app reads it.
            if (installment == null) {
                markBillPaid(bill!!, "SPOT")
                return@route ok(jo("data" to "OK"))
            }
        }
        val orderId = store.newId("ORD")
        store.add("orders", jo("orderId" to orderId, "profileId" to p["id"], "installment" to (installment != null),
            "ref" to (installment?.str("bulletinNumber") ?: bill!!.str("billIdRefs")), "amount" to amount, "mode" to mode, "status" to "OPEN"))
        val gateway = "${c.baseUrl}mw/v1/payment/gateway/$orderId"
        val acc = account(c.requireUser())
        ok(jo("url" to gateway, "paymentDetail" to jo(
            "AMOUNT" to Math.round(amount * 100).toString(), "CURRENCY" to "978", "ORDERID" to orderId, "SHOPID" to "SHOP-DEMO",
            "URLBACK" to "$gateway/back", "URLDONE" to "$gateway/done", "URLMS" to "$gateway/notify", "ACCOUNTINGMODE" to "I", "AUTHORMODE" to "I",
            "CAUSATION" to "Pagamento ${if (installment != null) "rata" else "bolletta"} ${c.v("bulletinId")}", "OPTIONS" to "", "MAC" to Integer.toHexString((orderId + amount).hashCode()),
            "LANG" to "ITA", "LOCKCARD" to "", "EMAIL" to acc.s("email"), "USERID" to acc.s("userName"), "NAME" to acc.s("firstName"), "SURNAME" to acc.s("lastName"),
            "PAYMENTMODE" to mode,
        )))
    }
    for (method in listOf("GET", "POST")) route(method, "mw/v1/payment/gateway/{orderId}", public = true) { c ->
        val order = order(c.v("orderId"))
        htmlReply("<h1>Pagamento</h1><p>Ordine ${order.str("orderId")}: € ${"%.2f".format(order.dbl("amount"))} (${order.str("mode")})</p>" +
            "<p><a id=\"pay\" href=\"${c.v("orderId")}/done\">Paga</a> <a id=\"cancel\" href=\"${c.v("orderId")}/back\">Annulla</a></p>")
    }
    for (end in listOf("done", "notify")) route(if (end == "done") "GET" else "POST", "mw/v1/payment/gateway/{orderId}/$end", public = true) { c ->
        val order = order(c.v("orderId"))
        if (order.str("status") == "OPEN") {
            val p = order.str("profileId")
            if (order.bool("installment")) installments(p).firstOrNull { it.str("bulletinNumber") == order.str("ref") }?.let { markInstallmentPaid(it, order.str("mode")) }
            else markBillPaid(bill(p, order.str("ref")), order.str("mode"))
            order["status"] = "PAID"
        }
        htmlReply("<h1>Pagamento eseguito</h1><p>Ordine ${order.str("orderId")}</p>")
    }
    route("GET", "mw/v1/payment/gateway/{orderId}/back", public = true) { c ->
        order(c.v("orderId")).takeIf { it.str("status") == "OPEN" }?.set("status", "CANCELED")
        htmlReply("<h1>Pagamento annullato</h1>")
    }
    route("GET", "mw/v1/profile/{profileId}/bill/bank/transfer/{billIdList}") { c ->
        val p = profile(c, c.v("profileId"))
        val ids = invoiceIds(c.v("billIdList"))
        val selected = bills(p.str("id")).filter { invoiceIds(it.str("billIdRefs")).intersect(ids).isNotEmpty() || it.str("bulletinNumber") in ids }
        if (selected.isEmpty()) fail(404, 404, "Bollette non trovate")
        ok(jo("beneficiary" to store.settings["transferBeneficiary"], "iban" to store.settings["transferIban"],
            "totalAmount" to round3(selected.sumOf { it.dbl("residual") }), "bankTransferId" to "BT-" + selected.joinToString("-") { it.str("bulletinNumber") }, "csn" to p["csn"]))
    }
    // endregion

    // region installment plans
    route("GET", "{apiMode}/v1/profile/{profileId}/bill/installment/list") { c ->
        ok(jo("list" to installments(profile(c, c.v("profileId")).str("id")).map { installmentView(it) }))
    }
    route("POST", "mw/v1/profile/{profileId}/bill/{billId}/installment") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val b = bill(p, c.v("billId"))
        if (b.bool("installmentParent")) fail(400, 910, "Rateizzazione già richiesta")
        if (b["installmentEnabled"] != true || status(b.str("paymentStatus"), b.long("expireDate")) == "PAID") fail(400, 621, "Bolletta non rateizzabile")
        val planId = store.newId("IP")
        val count = 3
        val amount = b.dbl("residual")
        (1..count).forEach { n ->
            store.add("installments", jo(
                "profileId" to p, "installmentPlan" to planId, "installmentProgressiveNumber" to n, "bulletinNumber" to "$planId-$n", "payableId" to "$planId-$n",
                "groupingContractsId" to b["groupingContractsId"], "invoiceNumberList" to invoiceIds(b.str("billIdRefs")).toList(),
                "amount" to round3(amount / count), "residual" to round3(amount / count), "installmentType" to "R", "bankTransferEnabled" to true,
                "companyName" to store.settings["companyName"], "domicilied" to false, "emissionDate" to Dates.now(),
                "expireDate" to Dates.millis(Dates.today().plusMonths(n.toLong())), "insidePagoPaDelay" to true, "pagoPaEnabled" to true,
                "paymentChannel" to null, "paymentDate" to null, "paymentTime" to null, "status" to "UNPAID",
            ))
        }
        b["installmentParent"] = true; b["installmentId"] = planId; b["paymentStatus"] = "NOT_TO_PAY"
        val approval = amount > store.settings.dbl("installmentApprovalAbove")
        ok(jo("requestId" to planId, "type" to "RATEIZZAZIONE", "docExpected" to approval), if (approval) 202 else 200)
    }
    route("GET", "mw/v1/profile/{profileId}/bill/installment/plan/export/pdf") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val list = installments(p).filter { it.str("groupingContractsId") == c.q("groupingContractsId") }
        if (list.isEmpty()) fail(404, 404, "Piano di rateizzazione non trovato")
        pdfReply("Piano di rateizzazione - ${c.q("companyName") ?: store.settings.str("companyName")}", list.map {
            "Rata ${it.long("installmentProgressiveNumber")}: EUR ${"%.2f".format(it.dbl("amount"))} scadenza ${Dates.date(it.long("expireDate")).format(itDate)}"
        })
    }
    // endregion

    // region groupings
    route("GET", "{apiMode}/v1/profile/{profileId}/bill/grouping/list") { c -> ok(jo("list" to groupings(profile(c, c.v("profileId")).str("id")))) }
    for (action in listOf("switch", "update")) route("PUT", "mw/v1/profile/{profileId}/bill/grouping/{billGroupingId}/delivery/$action") { c ->
        val g = grouping(profile(c, c.v("profileId")).str("id"), c.v("billGroupingId"))
        val b = c.body()
        when (val type = b.str("deliveryType")) {
            "EMAIL", "PEC" -> {
                val mail = b.str("deliveryEmail").trim()
                if (!mail.contains('@') || (b.s("deliveryMailConfirm") != null && b.str("deliveryMailConfirm").trim() != mail)) fail(400, 621, "Indirizzo email non valido")
                g["deliveryTypes"] = mutableListOf<Any?>(type); g["deliveryEmail"] = mail
            }
            "PAPER" -> {
                val address = b.s("deliveryAddress")?.ifBlank { null } ?: b["newDeliveryPlace"].asJ()?.s("completeAddress") ?: fail(400, 621, "Indirizzo mancante")
                g["deliveryTypes"] = mutableListOf<Any?>("PAPER"); g["deliveryAddress"] = address
            }
            else -> fail(400, 621, "Modalità di recapito $type non gestita")
        }
        noContent()
    }
    route("POST", "mw/v1/profile/{profileId}/bill/grouping/{billGroupingId}/domiciliation") { c ->
        val g = grouping(profile(c, c.v("profileId")).str("id"), c.v("billGroupingId"))
        val b = c.body()
        val type = b.str("type").ifEmpty { "RID" }
        if (type !in setOf("RID", "SPOT")) fail(400, 621, "Tipo di domiciliazione non valido")
        val bank = bank(b.str("iban"))
        g["domiciliationType"] = type
        g["domiciliationData"] = jo("iban" to b.str("iban").replace(" ", "").uppercase(), "bankName" to bank["bankName"])
        b["contractAccountHolder"].asJ()?.let { g["debitHolder"] = it }
        noContent()
    }
    route("PUT", "mw/v1/profile/{profileId}/bill/grouping/{billGroupingId}/eiData/update") { c ->
        val g = grouping(profile(c, c.v("profileId")).str("id"), c.v("billGroupingId"))
        val b = c.body()
        if (b.str("eiPEC").isNotEmpty() && b.str("eiPEC") != b.str("confirm_eiPEC")) fail(400, 621, "Gli indirizzi PEC non coincidono")
        if (b.str("eiPEC").isEmpty() && b.str("eiOfficeId").length != 7) fail(400, 621, "Codice destinatario non valido")
        for (k in listOf("eiPEC", "eiOfficeId", "eiXmlType", "eiMode")) g[k] = b.str(k)
        noContent()
    }
    // endregion

    route("POST", "mw/v1/profile/{profileId}/bill/{billId}/refund") { c ->
        val p = profile(c, c.v("profileId")).str("id")
        val b = bill(p, c.v("billId"))
        val body = c.body()
        if (!b.bool("refundEnabled")) fail(400, 910, "Rimborso già richiesto o non disponibile")
        bank(body.str("iban"))
        b["refundEnabled"] = false
        store.add("requests", jo("profileId" to p, "id" to store.newId("REQ"), "contractId" to b.list("contracts").firstOrNull(), "status" to "OPEN",
            "type" to "Rimborso", "serviceType" to (b.maps("companyServices").firstOrNull()?.str("type") ?: "ELECTRIC"), "category" to "Forniture",
            "details" to "Rimborso credito bolletta ${b.str("bulletinNumber")} su IBAN ${body.str("iban")}", "openDate" to Dates.now(), "closeDate" to null, "competence" to "Rimborsi"))
        noContent()
    }
    route("GET", "mw/v1/bank/{iban}") { c -> ok(bank(c.v("iban"))) }
    route("GET", "mw/v1/bank/{iban}/check") { c -> bank(c.v("iban")); noContent() }
}

private fun BackendServer.order(id: String) =
    store.coll("orders").firstOrNull { it.str("orderId") == id } ?: fail(404, 404, "Ordine $id non trovato")

private fun BackendServer.billPdf(c: Call, detail: Boolean): Reply {
    val p = profile(c, c.v("profileId"))
    val b = billView(bill(p.str("id"), c.v("billId")))
    if (detail && !b.bool("hasDetail")) fail(404, 404, "Dettaglio non disponibile")
    return pdfReply((if (detail) "Dettaglio bolletta " else "Bolletta ") + b.str("bulletinNumber"), listOf(
        "Intestatario: ${p.str("firstName")} ${p.str("lastName")} - codice cliente ${p.str("csn")}",
        "Fornitura: ${b.str("supplyAddress")}",
        "Emessa il ${Dates.date(b.long("emissionDate")).format(itDate)}, scadenza ${Dates.date(b.long("expireDate")).format(itDate)}",
        "Importo: EUR ${"%.2f".format(b.dbl("amount"))} - da pagare: EUR ${"%.2f".format(b.dbl("residual"))}",
        "Stato: ${statusText[b.str("paymentStatus")]}",
    ) + b.maps("companyServices").map { "${it.s("description") ?: it.str("type")}: EUR ${"%.2f".format(it.dbl("amount"))}" })
}

