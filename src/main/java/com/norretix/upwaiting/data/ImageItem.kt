/*
 * Pairs a type string with a path that may be null.
 */
package com.norretix.upwaiting.data

data class ImageItem(val type: String, val path:String?)
