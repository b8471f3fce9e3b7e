/*
 * Holds one required id string, with no default value.
 */
package com.norretix.upwaiting.api.usms.model

data class GetEncryptStore(
    val id: String
)
