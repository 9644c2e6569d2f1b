/*
 * Answers Retrofit calls locally when their service method carries JsonMock, so no network request
 * is made. intercept reads the Retrofit Invocation tag and checks the method for the annotation.
 * It then takes the body text from BodyFactory and the latency and status code from the
 * annotation, falling back to the constructor defaults. After a blocking sleep it builds an
 * HTTP/1.1 response around the original request. Untagged or unannotated calls, and every call
 * when injection is disabled, go through chain.proceed unchanged.
 */
package it.eldato.jsoninjector

import java.io.IOException
import kotlin.io.readText
import kotlin.io.use

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Invocation

import timber.log.Timber

/**
 * With enableInjection false the interceptor only passes requests on. apiResponseLatencyMs is the
 * wait used when the annotation gives a negative latency; it must not be negative, because
 * Thread.sleep rejects negative values.
 */
class JsonInjectorInterceptor(
    private val bodyFactory: BodyFactory,
    private val enableInjection: Boolean = true,
    private val apiResponseLatencyMs: Long = DEFAULT_LATENCY_MS
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()

        // interceptor disabilitato
        if(!enableInjection) {
            return chain.proceed(originRequest)
        }

        // Retrofit tags each request it builds with an Invocation. Requests sent straight through
        // OkHttp have no tag and go to the network.
        val invocation = chain.request().tag(Invocation::class.java)
            ?: return chain.proceed(chain.request())

        // quando non esiste l'annotazione JsonMock, non si fa alcun inject
        if (!hasJsonInjectRequest(invocation)) {
            return chain.proceed(chain.request())
        }

        // From here on chain.proceed is never called, so the mocked call sends nothing.
        val json = getJsonfileOrNull(invocation)
        val url = originRequest.url.toString()
        val latency = getLatency(invocation)
        val responseCode = getResponseCode(invocation)

        Timber.i("JsonMock: inject with file '$json' url $url")

        // Obtain response JSON.
        val responseJson = getMockJsonOrNull(json)

        // Simulated latency before returning the mock response.
        Thread.sleep(latency)

        // Return our new response
        return buildNewResponse(originRequest, responseJson, responseCode)
    }

    private fun hasJsonInjectRequest(invocation: Invocation): Boolean {
        return invocation.method().isAnnotationPresent(JsonMock::class.java)
    }

    private fun getJsonfileOrNull(invocation: Invocation): String? {
        return invocation.method().getAnnotation(JsonMock::class.java)?.data
    }

    private fun getLatency(invocation: Invocation): Long {
        val latency = invocation.method().getAnnotation(JsonMock::class.java)?.latency ?: -1L
        // A negative latency, including the annotation default of -1, falls back to the
        // interceptor's configured latency. A latency of 0 is kept and skips the wait.
        return if (latency >= 0) latency else apiResponseLatencyMs
    }

    private fun getResponseCode(invocation: Invocation): Int {
        val responseCode = invocation.method().getAnnotation(JsonMock::class.java)?.responseCode ?: -1
        // The annotation default of -1 gives 200. Any code from 0 up is kept, so responseCode =
        // 404 yields a 404 whose message is still OK.
        return if (responseCode >= 0) responseCode else DEFAULT_RESPONSE_CODE
    }

    private fun buildNewResponse(request: Request, json: String, responseCode: Int): Response {
        val mediaType = MEDIA_TYPE.toMediaTypeOrNull()
        val body = json.toResponseBody(mediaType)
        return Response.Builder()
            .body(body)
            .request(request)
            .message(RESPONSE_MESSAGE)
            .protocol(Protocol.HTTP_1_1)
            .code(responseCode)
            .build()
    }

    /**
     * Always returns a String, never null. An empty data value gives an empty body and logs a
     * warning. Otherwise the stream from BodyFactory is read whole and closed by use, and an
     * IOException from it propagates out of intercept.
     */
    private fun getMockJsonOrNull(fileName: String?): String {
        return if (!fileName.isNullOrEmpty()) {
            bodyFactory.create(fileName).bufferedReader().use { it.readText() }
        } else {
            Timber.w("JsonMock: File $fileName is not found, will be returned empty body")
            ""
        }
    }

    companion object {
        private const val DEFAULT_LATENCY_MS = 150L
        private const val DEFAULT_RESPONSE_CODE = 200

        private const val RESPONSE_MESSAGE = "OK"
        private const val MEDIA_TYPE = "application/json"
    }
}
