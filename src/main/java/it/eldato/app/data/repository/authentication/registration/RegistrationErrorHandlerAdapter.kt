package it.eldato.app.data.repository.authentication.registration

import com.ey.androidutils.network.ErrorBodyHandler

import okhttp3.ResponseBody

/**
 * Wraps a function into an [ErrorBodyHandler]
 */
fun RegistrationErrorHandlerAdapter(errorBodyHandler: (responseCode: Int, errorBody: ResponseBody) -> Unit) =
    ErrorBodyHandler { responseCode: Int, errorBody: ResponseBody ->
        return@ErrorBodyHandler errorBodyHandler(
            responseCode, errorBody
        )
    }
