/*
 * Carries SoftwareType and MasterVersion, defaulting to "Android3" and "1" when omitted.
 */
package com.norretix.upwaiting.api.usms.model

data class GetLastSWVersion(
    val SoftwareType: String = "Android3",
    val MasterVersion: String = "1"
)
