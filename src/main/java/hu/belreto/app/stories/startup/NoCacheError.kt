/*
 * Wraps a load failure that happened while no cached data existed.
 */
package hu.belreto.app.stories.startup

internal data class NoCacheError(private val rootError: Throwable) : IllegalStateException()
