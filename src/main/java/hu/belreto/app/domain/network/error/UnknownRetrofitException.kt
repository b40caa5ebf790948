/*
 * Fixed-message exception that ApiException.fromResponse sets as the cause of HTTP errors.
 */
package hu.belreto.app.domain.network.error

class UnknownRetrofitException : RuntimeException("Unknown Retrofit Exception")
