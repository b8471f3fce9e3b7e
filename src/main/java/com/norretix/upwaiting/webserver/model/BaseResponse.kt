/*
 * Gson reads ResultCode and ResultMessage into these fields, defaulting to 0 and null.
 */
package com.norretix.upwaiting.webserver.model

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("ResultCode") val resultCode: Int = 0,
    @SerializedName("ResultMessage") val resultMessage: String? = null
)
