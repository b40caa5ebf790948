/*
 * Turns failures from network calls into ApiException. An ApiException passes through unchanged.
 * An HTTP error becomes a response-based exception when its error body parses as a NetworkError
 * with Moshi; otherwise it is wrapped generically. I/O failures and everything else go to their
 * own factory methods.
 */
package hu.belreto.app.domain.network.adapters

import com.logging.core.Logger
import com.squareup.moshi.Moshi
import hu.belreto.app.domain.network.error.ApiException
import hu.belreto.app.domain.network.error.NetworkError
import java.io.IOException
import okhttp3.ResponseBody
import retrofit2.HttpException

internal class ThrowableErrorMapper(
    private val moshi: Moshi
) : ErrorMapper {

    private fun parseErrorBody(responseBody: ResponseBody?): NetworkError? {
        if (responseBody == null) {
            return null
        }

        val networkErrorAdapter = moshi.adapter(NetworkError::class.java)

        return try {
            // string() consumes the whole body. Any read or parse failure is logged and yields
            // null, so the caller falls back to the generic wrapper.
            networkErrorAdapter.fromJson(responseBody.string())

        } catch (e: Exception) {
            Logger.log("Unable to parse network error, $e")
            null
        }
    }

    override fun mapError(throwable: Throwable): ApiException = when (throwable) {

        is ApiException -> throwable

        is HttpException -> {
            val response = throwable.response()
            // A missing, unreadable or unparsable error body leaves the HTTP error wrapped like
            // any other throwable.
            parseErrorBody(response.errorBody())?.let { networkError ->
                ApiException.fromResponse(response, networkError)

            } ?: ApiException.fromThrowable(throwable)
        }

        is IOException -> ApiException.fromIOException(throwable)

        else -> ApiException.fromThrowable(throwable)
    }
}
