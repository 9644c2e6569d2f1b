/*
 * Tests that JsonInjectorInterceptor, added to the OkHttp client behind Retrofit, answers a call
 * from a mock file only when injection is enabled and the service method carries @JsonMock. In
 * every other case the call goes through to a MockWebServer. A recording BodyFactory shows which
 * files were opened, and the server's request count shows whether the call left the client.
 */
package it.eldato.jsoninjector

import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET

class JsonInjectorInterceptorTest {

    interface Api {
        /**
         * Names the mock file and the 201 status the injected response must carry.
         */
        @JsonMock("bills.json", latency = 0, responseCode = 201)
        @GET("bills")
        fun mocked(): Call<ResponseBody>

        @GET("profile")
        fun notMocked(): Call<ResponseBody>
    }

    /**
     * A single queued reply, so any call that reaches the server reads "from server".
     */
    private val server = MockWebServer().apply { enqueue(MockResponse().setBody("from server")) }
    private val opened = mutableListOf<String>()
    /**
     * Records each file name it is asked for and returns JSON that embeds that name, so the body
     * shows which file was served.
     */
    private val bodyFactory = object : BodyFactory {
        override fun create(input: String) = "{\"mock\": \"$input\"}".byteInputStream().also { opened += input }
    }

    /**
     * Builds a new Retrofit and client for each call, differing only in the injection flag.
     */
    private fun api(enableInjection: Boolean) = Retrofit.Builder()
        .baseUrl(server.url("/"))
        .client(OkHttpClient.Builder().addInterceptor(JsonInjectorInterceptor(bodyFactory, enableInjection)).build())
        .build()
        .create(Api::class.java)

    /**
     * Stops the server after each test.
     */
    @After
    fun tearDown() = server.shutdown()

    @Test
    fun `when enabled an annotated call gets the mock file and never reaches the server`() {
        val response = api(enableInjection = true).mocked().execute()

        assertEquals(201, response.code())
        assertEquals("{\"mock\": \"bills.json\"}", response.body()!!.string())
        assertEquals(listOf("bills.json"), opened)
        // A request count of 0 shows the interceptor answered without passing the call on.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun `when enabled a call without the annotation goes to the server`() {
        assertEquals("from server", api(enableInjection = true).notMocked().execute().body()!!.string())
        assertEquals("/profile", server.takeRequest().path)
    }

    @Test
    fun `when disabled even an annotated call goes to the server`() {
        assertEquals("from server", api(enableInjection = false).mocked().execute().body()!!.string())
        assertEquals(1, server.requestCount)
        // The factory was never asked for a file.
        assertEquals(emptyList<String>(), opened)
    }
}
