package com.norretix.upwaiting.api.pos.model

/**
 * Data is nullable, so callers must handle a response without StoreInfo.
 */
data class GetStoreInfoResponse(
    val ResponseCode : Int,
    val ResponseMessage : String,
    val Data : StoreInfo?
)
