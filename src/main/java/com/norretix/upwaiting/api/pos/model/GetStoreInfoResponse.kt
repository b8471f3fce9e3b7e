/*
 * Gson maps the store-info reply here: a code, a message and nullable StoreInfo data.
 */
package com.norretix.upwaiting.api.pos.model

import com.google.gson.annotations.SerializedName

data class GetStoreInfoResponse(
    @SerializedName("ResponseCode") val responseCode : Int,
    @SerializedName("ResponseMessage") val responseMessage : String,
    @SerializedName("Data") val data : StoreInfo?
)
