/*
 * Holds an error payload; every field has a default, so it can be built without arguments.
 */
package hu.belreto.app.domain.network.error

data class NetworkError(
    val success: Boolean = false,
    val message: String = "Unknown Error",
    val code: Int = -1,
    val error: String = "Unknown Error"
)
