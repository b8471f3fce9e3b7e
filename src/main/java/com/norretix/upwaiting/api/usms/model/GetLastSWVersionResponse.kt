package com.norretix.upwaiting.api.usms.model

import com.google.gson.annotations.SerializedName

/**
 * The update server's answer to GetLastSWVersion: the latest version and the address of its file
 * (an .apk, or a .zip holding the .apk).
 */
data class GetLastSWVersionResponse(
    @SerializedName("Version") val version: String?,
    @SerializedName("FileUrl") val fileUrl: String?
)
