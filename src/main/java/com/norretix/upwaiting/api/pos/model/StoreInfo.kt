package com.norretix.upwaiting.api.pos.model

/**
 * Option is non-null, so the store's waiting settings are always present.
 */
data class StoreInfo(
    val CompanyID: String,
    val StoreCode: String,
    val StoreName: String,
    val POSSWVersion: String,
    val MiddleWareServer: String,
    val POSName: String,
    val Option: WaitingOption
)
