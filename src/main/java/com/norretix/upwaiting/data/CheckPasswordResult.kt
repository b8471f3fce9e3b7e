/*
 * Mutable result code and message, starting at -1 and an empty string.
 */
package com.norretix.upwaiting.data

data class CheckPasswordResult(
    var resultCode: Int = -1,
    var resultMessage: String = ""
)
