/*
 * Gson fills this store description from the Data field of a store-info reply.
 */
package com.norretix.upwaiting.api.pos.model

import com.google.gson.annotations.SerializedName

/**
 * Option nests the store's WaitingOption settings, whose JSON keys differ from some property
 * names.
 */
data class StoreInfo(
    @SerializedName("CompanyID") val companyID: String,
    @SerializedName("StoreCode") val storeCode: String,
    @SerializedName("StoreName") val storeName: String,
    @SerializedName("POSSWVersion") val posSWVersion: String,
    @SerializedName("MiddleWareServer") val middleWareServer: String,
    @SerializedName("POSName") val POSName: String,
    @SerializedName("Option") val option: WaitingOption
)
