/*
 * Declares the contract for turning any Throwable into an ApiException.
 */
package hu.belreto.app.domain.network.adapters

import hu.belreto.app.domain.network.error.ApiException

interface ErrorMapper {

    fun mapError(throwable: Throwable): ApiException
}
