package com.application.services.partner.data

/**
 * The state of a request as screens observe it: loading, success with its data, or error with a
 * message (and possibly the data held before the error, and the failure that caused it).
 */
open class Resource<out T>(
    val status: ResourceStatus,
    val data: T?,
    val message: String?,
    val throwable: Throwable? = null,
) {

    enum class ResourceStatus { SUCCESS, ERROR, LOADING }

    typealias Status = ResourceStatus

    class Success<out T>(data: T?, message: String? = null) : Resource<T>(ResourceStatus.SUCCESS, data, message)

    companion object {
        /** The state a screen starts from, before any request has answered. */
        @JvmField
        val DEFAULT_STATE = ResourceStatus.LOADING

        fun <T> success(data: T?, message: String? = null): Resource<T> = Success(data, message)

        fun <T> error(message: String?, data: T? = null, throwable: Throwable? = null): Resource<T> =
            Resource(ResourceStatus.ERROR, data, message, throwable)

        fun <T> loading(data: T? = null): Resource<T> = Resource(ResourceStatus.LOADING, data, null)

        fun <T> of(status: ResourceStatus): Resource<T> = Resource(status, null, null)

        /** A success that keeps the [data] held before and carries [message]: nothing new, only word of why. */
        fun <T> updated(message: String?, data: T? = null): Resource<T> = Success(data, message)

        /** Success when there is no error message, else an error carrying the data. */
        fun <T> create(data: T?, errorMessage: String?): Resource<T> =
            if (errorMessage == null) success(data) else error(errorMessage, data)
    }
}
