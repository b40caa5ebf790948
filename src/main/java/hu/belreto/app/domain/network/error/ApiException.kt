/*
 * Wraps network failures in one exception type that carries an ErrorType. Both constructors are
 * private, so instances come only from the companion factories.
 */
package hu.belreto.app.domain.network.error

import retrofit2.Response
import java.io.IOException

class ApiException private constructor(
    text: String,
    private val url: String?,
    private val networkError: NetworkError?,
    private val response: Response<*>?,
    val type: ErrorType,
    cause: Throwable?
) : RuntimeException(text, cause) {
    private constructor(text: String, type: ErrorType, cause: Throwable?) : this(
        text,
        null,
        null,
        null,
        type,
        cause
    )

    enum class ErrorType {
        NETWORK, HTTP, UNEXPECTED, AUTH_NEEDED
    }

    companion object {
        /**
         * The message is the status code plus the reason phrase, e.g. "404 Not Found". The request
         * URL is kept, and the cause is a new UnknownRetrofitException.
         */
        fun fromResponse(response: Response<*>, networkError: NetworkError) = ApiException(
            "${response.code()} ${response.message()}",
            response.raw().request().url().toString(), networkError, response, ErrorType.HTTP,
            UnknownRetrofitException()
        )

        /**
         * A null exception message becomes "Unknown", and the original IOException is kept as the
         * cause.
         */
        fun fromIOException(exception: IOException) =
            ApiException(exception.message ?: "Unknown", ErrorType.NETWORK, exception)

        fun fromThrowable(exception: Throwable) =
            ApiException(exception.message ?: "Unknown", ErrorType.UNEXPECTED, exception)
    }
}
