/*
 * Bundles company id, store code, name, IP address and a WaitingOption.
 */
package com.norretix.upwaiting.data

import com.norretix.upwaiting.api.pos.model.WaitingOption

data class PosItem(
    val companyId:String,
    val storeCode:String,
    val name: String,
    val ipAddress:String,
    val posOption: WaitingOption
)
