package com.norretix.upwaiting.webserver.model

/**
 * Field names are capitalised to match the wire format.
 */
data class BaseResponse(
    val ResultCode: Int = 0,
    val ResultMessage: String? = null
)
