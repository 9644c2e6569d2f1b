// Backend stand-in routes: login and tokens, account, registration, consents, device, maintenance
// and health flags, label transcodings, banners, profiles and addresses, places, loyalty, referral
// campaigns, partner sessions and the plain web pages the app opens.
package it.eldato.backend

fun BackendServer.installRoutes() {
    accountRoutes()
    profileRoutes()
    supplyRoutes()
    billRoutes()
    supportRoutes()
}

// region shared look-ups

fun BackendServer.profilesOf(user: J): List<J> = user.list("profiles").mapNotNull { id -> store.coll("profiles").firstOrNull { it.str("id") == id } }

fun BackendServer.profile(c: Call, id: String): J = profilesOf(c.requireUser()).firstOrNull { it.str("id") == id } ?: fail(404, message = "Profilo $id non trovato")

fun BackendServer.supplies(profileId: String): List<J> = store.coll("supplies").filter { it.str("profileId") == profileId }

/** A supply of the profile by contract number, activation request id or POD/PDR. */
fun BackendServer.supply(profileId: String, code: String): J =
    supplies(profileId).firstOrNull { code in supplyCodes(it) } ?: fail(404, message = "Fornitura $code non trovata")

/** A supply of any profile of the logged user. */
fun BackendServer.userSupply(c: Call, code: String): J =
    profilesOf(c.requireUser()).flatMap { supplies(it.str("id")) }.firstOrNull { code in supplyCodes(it) } ?: fail(404, message = "Fornitura $code non trovata")

fun supplyCodes(s: J) = listOfNotNull(s.s("id"), s.s("pod"), s["activationTracking"].asJ()?.s("requestId"), s["activationTracking"].asJ()?.s("podPdr"))

fun account(user: J) = user.obj("account")

/** Enrolled in the loyalty programme: the account's portal ends in GL. */
fun enrolled(user: J) = account(user).str("userPortal").uppercase().endsWith("GL")

fun isLoyaltyHeader(c: Call) = c.header("X-Bwb-PlatformId") == "greenLoyalty"

// endregion

private fun BackendServer.accountRoutes() {
    route("POST", "auth/v1/login", public = true) { c ->
        val b = c.body()
        val user = store.user(b.str("username").trim())
        if (user == null || user.str("password") != b.str("password").trim()) {
            fail(401, 401, "Username o password non corretti", mapOf("user_status" to "INVALID_CREDENTIALS"))
        }
        user.str("status").takeIf { it != "ACTIVE" }?.let { fail(403, 403, "Utenza non attiva", mapOf("user_status" to it)) }
        val (access, refresh) = store.login(account(user).str("userName"))
        ok(jo("status" to "OK", "correlation_id" to store.newId("corr-"), "access_token" to access, "refresh_token" to refresh))
    }
    route("POST", "auth/v1/login/refresh", public = true) { c ->
        val (access, refresh) = store.refresh(c.body().str("refresh_token")) ?: fail(401, 401, "Refresh token non valido")
        ok(jo("status" to "OK", "correlation_id" to store.newId("corr-"), "access_token" to access, "refresh_token" to refresh))
    }
    route("POST", "auth/v1/logout") { c ->
        store.logout(c.header("Authorization")!!.substring(7).trim())
        noContent()
    }
    route("GET", "mw/v1/user") { c ->
        val user = c.requireUser()
        ok(account(user).also { it["prospect"] = user.list("profiles").isEmpty() })
    }
    route("PUT", "mw/v1/user/address") { c ->
        val b = c.body()
        account(c.requireUser()).apply {
            this["favoriteAddress"] = b.s("completeAddress")
            this["favoriteAddressDetail"] = b["address"].asJ()?.also { it.putIfAbsent("id", "NOT_USED") }
        }
        noContent()
    }
    route("PUT", "mw/v1/user/username") { c ->
        val b = c.body()
        val username = b.str("username").trim()
        if (username.isEmpty() || username != b.str("usernameConfirmation").trim()) fail(400, 621, "Gli indirizzi email non coincidono")
        if (store.user(username) != null) fail(400, 606, "Username già in uso")
        val acc = account(c.requireUser())
        store.rename(acc.str("userName"), username)
        acc["userName"] = username
        acc["email"] = username
        noContent()
    }
    route("PUT", "mw/v1/user/condition") { c ->
        val user = c.requireUser()
        val b = c.body()
        if (isLoyaltyHeader(c)) {
            if (!b.bool("general") || !b.bool("approval") || !b.bool("privacy")) fail(400, 621, "Consensi obbligatori mancanti")
            user.obj("loyalty")["consents"] = b
            account(user)["userPortal"] = "GL"
        } else {
            if (!b.bool("privacy") || !b.bool("general")) fail(400, 621, "Consensi obbligatori mancanti")
            account(user)["termsAndCond"] = jo(
                "privacy" to b.bool("privacy"), "general" to b.bool("general"), "approval" to b.bool("approval"),
                "commercial" to b["commercial"], "profiling" to b["profiling"],
            )
            account(user)["newConditionsAcceptance"] = true
            // The account holder's own profiles (same fiscal code) carry the account's consents.
            profilesOf(user).filter { it.str("fiscalCode").equals(account(user).str("fiscalCode"), true) }
                .forEach { it["termsAndCond"] = account(user)["termsAndCond"] }
        }
        noContent()
    }
    route("POST", "mw/v1/identity/updatePasswordExpire") { c ->
        account(c.requireUser()).apply { this["renewPassword"] = false; this["pwdChangedTime"] = Dates.now() }
        noContent()
    }
    route("DELETE", "mw/v1/user") { c ->
        val user = c.requireUser()
        if (c.body().str("password") != user.str("password")) fail(422, 422, "Password non corretta")
        store.state.list("users").remove(user)
        store.logoutAll(account(user).str("userName"))
        noContent()
    }

    // region registration and credentials recovery
    route("POST", "auth/v1/login/check/email", public = true) { c ->
        val b = c.body()
        ok(jo("exists" to (store.user((b.s("email") ?: b.s("username")).orEmpty().trim()) != null)))
    }
    route("POST", "auth/v1/login/check", public = true) { c ->
        val b = c.body()
        val fiscalCode = b.str("fiscalCode").uppercase()
        val vat = b.s("vatNumber").orEmpty()
        val registered = store.users().map(::account).firstOrNull {
            it.str("fiscalCode").equals(fiscalCode, true) || (vat.isNotEmpty() && it.str("vatNumber") == vat)
        }
        val type = when {
            registered == null -> "NONE"
            vat.isNotEmpty() && registered.str("vatNumber") == vat -> "PIVA"
            registered.str("type") == "COMPANY" -> "CFCOMPANY"
            else -> "CFPRIVATE"
        }
        val hasContracts = store.coll("profiles").any { it.str("fiscalCode").equals(fiscalCode, true) || (vat.isNotEmpty() && it.str("vatNumber") == vat) }
        ok(jo("hasContracts" to hasContracts, "alreadyRegisteredType" to type))
    }
    route("POST", "auth/v1/login/check/contract", public = true) { c ->
        val b = c.body()
        findProfileByCode(b.str("value"), b.str("taxCode")) ?: fail(400, 642, "Il codice <b>${b.str("value")}</b> non corrisponde a nessuna fornitura intestata a ${b.str("taxCode")}")
        noContent()
    }
    route("POST", "auth/v1/register", public = true) { c ->
        val b = c.body()
        val username = b.str("username").trim()
        if (store.user(username) != null) fail(400, 606, "Username già registrato")
        if (b.str("password").isEmpty() || b.str("password") != b.str("confirmPassword")) fail(400, 621, "Le password non coincidono")
        val profileData = b["profileData"].asJ()
        val linked = profileData?.let { pd ->
            val code = pd["supplyCode"].asJ()?.str("code").orEmpty()
            // As in check/contract: a company's supply is checked against its VAT number (piva).
            findProfileByCode(code, b.s("piva")?.ifEmpty { null } ?: pd.str("fiscalCode")) ?: fail(400, 642, "Fornitura $code non trovata")
        }
        val consents = b["termsAndCond"].asJ() ?: jo()
        val favourite = b["favoriteAddressDetail"].asJ()
        store.add("users", jo(
            "password" to b.str("password"), "status" to "ACTIVE",
            "profiles" to listOfNotNull(linked?.str("id")).toMutableList<Any?>(), "defaultProfile" to linked?.str("id"),
            "account" to jo(
                "id" to store.newId("U"), "type" to if (b.str("piva").isEmpty()) "PRIVATE" else "COMPANY", "prospect" to (linked == null),
                "firstName" to b.str("firstName"), "lastName" to b.str("lastName"), "businessName" to "", "userName" to username,
                "fiscalCode" to b.str("fiscalCode").uppercase(), "vatNumber" to b.s("piva")?.ifEmpty { null }, "email" to username,
                "pwdChangedTime" to Dates.now(), "telephoneNumber" to null,
                "termsAndCond" to jo("privacy" to consents.bool("privacy"), "general" to consents.bool("general"), "approval" to consents.bool("approval"), "commercial" to false, "profiling" to false),
                "newConditionsAcceptance" to true, "userPortal" to "UNKNOWN", "renewPasswordDays" to 180, "renewPassword" to false, "sfdcConsent" to false,
                "favoriteAddress" to favourite?.s("address"), "favoriteAddressDetail" to favourite,
            ),
        ))
        ok(jo("title" to "Registrazione completata", "message" to "Benvenuto <b>${b.str("firstName")}</b>, ora puoi accedere con <b>$username</b>."))
    }
    route("POST", "auth/v1/login/recovery/username", public = true) { c ->
        val b = c.body()
        val code = (b.s("fiscalCode") ?: b.s("piva")).orEmpty().uppercase()
        val acc = store.users().map(::account).firstOrNull { it.str("fiscalCode").uppercase() == code || it.str("vatNumber") == code }
            ?: fail(404, 404, "Nessuna utenza registrata con il codice $code")
        val mail = acc.str("email")
        ok(jo("title" to "Username inviato", "message" to "Abbiamo inviato il tuo username a ${mail.take(2)}***${mail.substringAfter('@', "").let { "@$it" }}"))
    }
    // endregion

    route("GET", "auth/v1/condition/list", public = true) { c ->
        ok(store.state.list(if (isLoyaltyHeader(c)) "loyaltyConsents" else "consents"))
    }
    for (method in listOf("POST", "PATCH")) route(method, "mw/v1/device", public = true) { c ->
        val b = c.body()
        val devices = store.state.list("devices")
        @Suppress("UNCHECKED_CAST")
        val device = devices.map { it as J }.firstOrNull { it.str("deviceId") == b.str("deviceId") }
            ?: jo("deviceId" to b.str("deviceId"), "installationId" to store.newId("inst-")).also { devices.add(it) }
        device["pushId"] = b.s("pushId")
        device["pushProvider"] = b.s("pushProvider")
        ok(jo("installationId" to device["installationId"]))
    }

    // region maintenance, health and the settings the job tests may change
    route("GET", "mw/v1/maintenance/check", public = true) { _ ->
        val m = store.settings.obj("maintenance")
        if (m.bool("enabled")) ok(m) else noContent()
    }
    route("GET", "mw/v1/maintenance/content", public = true) { _ ->
        val m = store.settings.obj("maintenance")
        ok(jo("data" to jo("maintenanceList" to jo("items" to listOf(jo(
            "title" to m.str("title"), "body" to jo("html" to "<p>${m.str("body")}</p>"),
            "firstContactLabel" to m.str("firstContactLabel"), "firstContactValue" to m.str("firstContactValue"),
            "secondContactLabel" to m.str("secondContactLabel"), "secondContactValue" to m.str("secondContactValue"),
        ))))))
    }
    route("GET", "mw/v1/health", public = true) { _ -> if (store.settings.bool("healthy")) ok(jo("status" to "UP")) else fail(503, 503, "Servizi non disponibili") }
    route("GET", "_backend/settings", public = true) { _ -> ok(store.settings) }
    route("POST", "_backend/settings", public = true) { c -> merge(store.settings, c.body()); ok(store.settings) }
    // endregion

    route("GET", "mw/v1/transcoding") { _ -> ok(store.state.list("transcodings")) }

    // region banners
    route("GET", "mw/v1/banner/guest", public = true) { _ -> ok(banners("GUEST", null)) }
    route("GET", "mw/v1/banner/prospect") { _ -> ok(banners("PROSPECT", null)) }
    route("GET", "mw/v1/banner/match/{profileId}") { c -> ok(banners("CLIENT", profile(c, c.v("profileId")))) }
    // endregion

    // region loyalty, referral and partner sessions
    route("GET", "mw/v1/loyalty/status") { c ->
        if (store.settings.bool("loyaltyMaintenance")) fail(503, 503, "Programma in manutenzione")
        if (enrolled(c.requireUser())) fail(409, 409, "Utente già iscritto")
        noContent()
    }
    route("GET", "mw/v1/loyalty/user-profile") { c ->
        if (store.settings.bool("loyaltyMaintenance")) fail(503, 503, "Programma in manutenzione")
        profile(c, c.q("profileId") ?: fail(400, 621, "profileId mancante"))
        val user = c.requireUser()
        if (!enrolled(user)) fail(404, 404, "Utente non iscritto")
        val l = user.obj("loyalty")
        ok(jo("wekit_code" to "0", "wekit_message" to "OK", "wekit_data" to listOf(jo("coins" to l.long("coins"), "avatar" to l.s("avatar"), "user_level" to l.str("level")))))
    }
    route("GET", "mw/v1/mgm/all-campaigns") { _ ->
        ok(store.state.obj("referral").maps("campaigns").map { jo("campaignId" to it["id"], "page" to it["page"]) })
    }
    route("GET", "mw/v1/mgm/{profileClientCode}/campaign") { c ->
        val csn = c.v("profileClientCode")
        val p = profilesOf(c.requireUser()).firstOrNull { it.str("csn") == csn } ?: fail(404, 404, "Cliente $csn non trovato")
        val campaigns = store.state.obj("referral").maps("campaigns")
        ok(jo(
            // A profile that is not eligible has no campaigns of its own.
            "campaigns" to campaigns.filter { csn in store.state.obj("referral").list("eligibleCsn") }.map { camp ->
                jo("id" to camp["id"], "startDate" to camp["startDate"], "endDate" to camp["endDate"], "friendCode" to "${camp.str("codePrefix")}${p.str("csn").takeLast(5)}",
                    "invitedFriends" to camp.maps("invitedFriends").filter { it.str("sponsorCsn") == csn })
            },
            "actualCampaignsId" to campaigns.filter { Dates.today().toString() in it.str("startDate")..it.str("endDate") }.map { it["id"] },
        ))
    }
    route("PUT", "mw/v1/session") { c ->
        val b = c.body()
        profile(c, b.str("profileId"))
        b.s("contractId")?.let { userSupply(c, it) }
        val token = store.newId("ps-")
        store.state.list("partnerSessions").add(jo("token" to token, "profileId" to b["profileId"], "referer" to b["referer"], "service" to b["service"], "contractId" to b["contractId"], "user" to account(c.requireUser()).str("userName")))
        ok(jo("token" to token, "sessionId" to token))
    }
    route("GET", "partner/loyalty", public = true) { c ->
        @Suppress("UNCHECKED_CAST")
        val session = store.state.list("partnerSessions").map { it as J }.firstOrNull { s -> c.query.values.any { s.str("token") in it } }
            ?: fail(401, 401, "Sessione partner non valida")
        val user = store.user(session.str("user")) ?: fail(401, 401, "Sessione partner non valida")
        val l = user.obj("loyalty")
        htmlReply("<h1>Programma fedeltà</h1><p id=\"user\">${account(user).str("firstName")} ${account(user).str("lastName")}</p><p id=\"level\">Livello: ${l.str("level")}</p><p id=\"coins\">Punti: ${l.long("coins")}</p>")
    }
    route("GET", "partner/loyalty/maintenance", public = true) { _ -> htmlReply("<h1>Programma fedeltà</h1><p>Il programma è in manutenzione, riprova più tardi.</p>") }
    route("GET", "partner/fastcheckup", public = true) { c ->
        val user = store.bearer(c.q("auth")) ?: fail(401, 401, "Sessione non valida")
        htmlReply("<h1>Check-up casa</h1><p id=\"user\">${account(user).str("firstName")} ${account(user).str("lastName")}</p><p>Rispondi alle domande per ricevere i consigli di risparmio.</p>")
    }
    route("GET", "img/{name}", public = true) { _ -> Reply(200, java.util.Base64.getDecoder().decode(PNG_1PX), "image/png") }
    route("GET", "web/{page}", public = true) { c ->
        val title = c.v("page").replace('_', ' ').replace('-', ' ').replaceFirstChar { it.uppercase() }
        htmlReply("<h1>$title</h1><p>Pagina informativa: $title.</p>")
    }
    // endregion
}

/** Writes [from] into [into], object by object. */
@Suppress("UNCHECKED_CAST")
fun merge(into: J, from: J) {
    from.forEach { (k, v) -> if (v is MutableMap<*, *> && into[k] is MutableMap<*, *>) merge(into[k] as J, v as J) else into[k] = v }
}

fun BackendServer.findProfileByCode(code: String, fiscalCode: String): J? {
    val c = code.trim().uppercase()
    return store.coll("profiles").firstOrNull { p ->
        (p.str("fiscalCode").equals(fiscalCode.trim(), true) || p.str("vatNumber") == fiscalCode.trim()) &&
            supplies(p.str("id")).any { s -> supplyCodes(s).any { it.uppercase() == c } }
    }
}

/** The banners of an audience; for a client, those aimed at the kinds of supply the profile has. */
private fun BackendServer.banners(audience: String, profile: J?): List<J> {
    val kinds = profile?.let { p -> supplies(p.str("id")).map { it.str("serviceType") }.toSet() }.orEmpty()
    val referral = store.state.obj("referral")
    return store.coll("banners").filter { b ->
        audience in b.list("audience") && (profile == null || b.list("fornituraDestinazione").isEmpty() || b.list("fornituraDestinazione").any { it in kinds })
    }.map { b ->
        b.copyDeep().also {
            if (it["bannerType"] == "MGM") {
                it["idCampagna"] = referral.maps("campaigns").firstOrNull()?.get("id")
                it["eligible"] = profile != null && profile.str("csn") in referral.list("eligibleCsn")
            }
        }
    }
}

private fun BackendServer.profileRoutes() {
    route("GET", "mw/v1/profile/list") { c ->
        val user = c.requireUser()
        ok(jo("list" to profilesOf(user).map { p ->
            jo("id" to p["id"], "type" to p["type"], "csn" to p["csn"], "firstName" to p["firstName"], "lastName" to p["lastName"],
                "fiscalCode" to p["fiscalCode"], "vatNumber" to p["vatNumber"], "isDefault" to (p.str("id") == user.s("defaultProfile")))
        }))
    }
    route("GET", "mw/v2/profile/{profileId}") { c -> ok(profile(c, c.v("profileId"))) }
    route("PUT", "mw/v2/profile/{profileId}") { c ->
        val p = profile(c, c.v("profileId"))
        val b = c.body()
        for (k in listOf("email", "fixedPhone1", "fixedPhone2", "mobilePhone1", "mobilePhone2", "fax", "referent1", "referent2")) b.s(k)?.let { p[k] = it }
        b.s("piva")?.takeIf { it.isNotEmpty() }?.let { p["vatNumber"] = it }
        b.s("contactChannel")?.let { p["contactChannel"] = it }
        noContent()
    }
    route("PUT", "mw/v2/profile/{profileId}/address") { c ->
        val p = profile(c, c.v("profileId"))
        val b = c.body()
        if (b.str("cityName").isEmpty() || b.str("address").isEmpty()) fail(400, 621, "Indirizzo incompleto")
        p["completeAddress"] = b.str("completeAddress")
        p["residentialAddress"] = jo("street" to b["address"], "city" to b["cityName"], "postalCode" to b["postalCode"], "province" to b["provinceCode"],
            "houseNumber" to b["streetNumber"], "streetNumberSuffix" to b["streetNumberSuffix"])
        noContent()
    }
    route("DELETE", "mw/v2/profile/{profileId}") { c ->
        val user = c.requireUser()
        val id = profile(c, c.v("profileId")).str("id")
        user.list("profiles").remove(id)
        if (user.s("defaultProfile") == id) user["defaultProfile"] = user.list("profiles").firstOrNull()
        noContent()
    }
    route("POST", "mw/v1/profile") { c ->
        val user = c.requireUser()
        val b = c.body()
        val code = b["supplyCode"].asJ()?.str("code").orEmpty()
        val byCode = store.coll("profiles").firstOrNull { p -> supplies(p.str("id")).any { s -> supplyCodes(s).any { it.equals(code.trim(), true) } } }
            ?: fail(400, 642, "Nessuna fornitura trovata con il codice $code")
        if (!byCode.str("fiscalCode").equals(b.str("fiscalCode").trim(), true) && byCode.str("vatNumber") != b.str("fiscalCode").trim() &&
            byCode.str("csn") != b.str("fiscalCode").trim()) {
            fail(400, 648, "Il codice fiscale non corrisponde all'intestatario della fornitura")
        }
        if (byCode.str("id") in user.list("profiles")) fail(400, 647, "Profilo già associato alla tua utenza")
        user.list("profiles").add(byCode.str("id"))
        if (user.s("defaultProfile") == null) user["defaultProfile"] = byCode.str("id")
        account(user)["prospect"] = false
        val own = byCode.str("fiscalCode").equals(account(user).str("fiscalCode"), true)
        ok(jo("title" to "Profilo aggiunto", "message" to "Il profilo <b>${byCode.str("csn")}</b> è stato associato alla tua utenza.", "profileOwner" to if (own) "SELF" else "OTHER"))
    }
    route("PATCH", "mw/v1/profile/{profileId}/default") { c ->
        c.requireUser()["defaultProfile"] = profile(c, c.v("profileId")).str("id")
        noContent()
    }
    route("GET", "mw/v1/profile/{profileId}/users") { c ->
        ok(jo("list" to profile(c, c.v("profileId")).maps("managers")))
    }
    route("DELETE", "mw/v1/profile/{profileId}/users/{username}") { c ->
        val managers = profile(c, c.v("profileId")).list("managers")
        @Suppress("UNCHECKED_CAST")
        if (!managers.removeIf { (it as J).str("username").equals(c.v("username"), true) }) fail(404, 404, "Gestore non trovato")
        noContent()
    }
    route("GET", "mw/v1/profile/addresses/list") { c ->
        val user = c.requireUser()
        val wanted = c.q("profileId")?.let { listOf(profile(c, it)) } ?: profilesOf(user)
        // The default profile's residence is the default address, whatever the account's favourite.
        val defaultProfile = user.s("defaultProfile")
        ok(wanted.map { p ->
            val grouping = c.q("groupingCode")
            val supplyAddresses = supplies(p.str("id")).filter { grouping == null || it.s("groupingCode") == grouping }
                .map { it.str("supplyAddress") }.distinct()
                .map { jo("isDefault" to false, "completeAddress" to it, "type" to "supply", "address" to null) }
            val residence = jo("isDefault" to (p.str("id") == defaultProfile), "completeAddress" to p.str("completeAddress"), "type" to "residence", "address" to p["residentialAddress"])
            jo("profileId" to p["id"], "firstname" to p["firstName"], "lastname" to p["lastName"], "addresses" to listOf(residence) + supplyAddresses)
        })
    }

    // region places
    val cities = { store.state.obj("places").maps("cities") }
    route("GET", "mw/v2/place/search/{city}", public = true) { c ->
        ok(jo("data" to cities().filter { it.str("cityName").contains(c.v("city").trim(), true) }
            .map { jo("cityName" to it["cityName"], "cityCode" to it["cityCode"], "provinceCode" to it["provinceCode"]) }))
    }
    route("GET", "mw/v2/place/search/{cityCode}/{address}", public = true) { c ->
        val city = cities().firstOrNull { it.str("cityCode") == c.v("cityCode") } ?: fail(404, 404, "Comune non trovato")
        ok(jo("data" to city.maps("streets").filter { it.str("name").contains(c.v("address").trim(), true) }
            .map { jo("id" to it["id"], "name" to it["name"], "addressCode" to it["id"], "address" to it["name"]) }))
    }
    route("GET", "mw/v2/place/search/{cityCode}/{addressCode}/{houseNumber}", public = true) { c ->
        val city = cities().firstOrNull { it.str("cityCode") == c.v("cityCode") } ?: fail(404, 404, "Comune non trovato")
        val street = city.maps("streets").firstOrNull { it.str("id") == c.v("addressCode") } ?: fail(404, 404, "Via non trovata")
        val number = c.v("houseNumber").trim()
        if (number !in street.list("numbers")) fail(404, 404, "Civico $number non trovato")
        val suffix = c.q("streetNumberSuffix").orEmpty()
        ok(jo("cityName" to city["cityName"], "provinceCode" to city["provinceCode"], "address" to street["name"], "streetNumber" to number,
            "streetNumberSuffix" to suffix, "postalCode" to street["postalCode"],
            "completeAddress" to "${street.str("name")} $number$suffix, ${street.str("postalCode")} ${city.str("cityName")} (${city.str("provinceCode")})"))
    }
    // endregion
}

/** A 1x1 PNG that stands in for every picture the banners and avatars point at. */
private const val PNG_1PX = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="
