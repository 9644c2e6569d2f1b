/*
 * An unchecked exception that wraps a failed call and tags it with an ErrorKind, built through
 * three static factories. HTTP errors keep the response and the base URL. Network and unexpected
 * errors keep only the cause and its message.
 */
package com.quadano.quadano.network;

import java.io.IOException;

import retrofit2.k_2;
import retrofit2.l_2;

public class RetrofitException extends RuntimeException {

	private final k_2 response;
	private final String url;
	private final ErrorKind kind;
	
	RetrofitException(String message, String url, k_2 response, ErrorKind kind, Throwable exception, l_2 retrofit) {
		super(message, exception);
		this.response = response;
		this.url = url;
		this.kind = kind;
	}
	
    public static RetrofitException fromHttpError(String baseUrl, k_2 response, l_2 retrofit) {
        // The message joins two values read from the response with a space, and no cause is
        // attached.
        String message = response.b() + " " + response.f();
        return new RetrofitException(message, baseUrl, response, ErrorKind.HTTP, null, retrofit);
    }

    public static RetrofitException fromNetworkError(IOException exception) {
        return new RetrofitException(exception.getMessage(), null, null, ErrorKind.NETWORK, exception, null);
    }

    public static RetrofitException fromUnexpected(Throwable throwable) {
        return new RetrofitException(throwable.getMessage(), null, null, ErrorKind.UNEXPECTED, throwable, null);
    }

    /**
     * Null unless the kind is HTTP; the same holds for getUrl.
     */
    public k_2 getResponse() {
        return response;
    }

    public String getUrl() {
        return url;
    }

    public ErrorKind getKind() {
        return kind;
    }
	
    public enum ErrorKind {
        NETWORK,
        HTTP,
        UNEXPECTED
    }
	
}
