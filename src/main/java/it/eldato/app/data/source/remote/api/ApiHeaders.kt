package it.eldato.app.data.source.remote.api

/**
 * Headers shared by the API interfaces; NEEDS_TOKEN asks the access-token request modifier to add
 * the user's token.
 */
const val CONTENT_TYPE_APPLICATION_JSON = "Content-Type: application/json"
const val ACCEPT_APPLICATION_JSON = "Accept: application/json"
const val NEEDS_TOKEN = "Needs-Access-Token: true"
