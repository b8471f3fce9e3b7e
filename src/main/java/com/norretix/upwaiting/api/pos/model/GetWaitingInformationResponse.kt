package com.norretix.upwaiting.api.pos.model

import com.google.gson.annotations.SerializedName

/* 대기 정보 데이터 class */
data class GetWaitingInformationResponse(
    @SerializedName("ResponseCode") val responseCode: Int,
    @SerializedName("ResponseMessage") val responseMessage: String,
    @SerializedName("Data") val data: WaitingInfo?,
)
