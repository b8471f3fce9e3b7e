/*
 * Gson maps the reply to a waiting-option save into this envelope of code, message and optional
 * data.
 */
package com.norretix.upwaiting.api.pos.model

import com.google.gson.annotations.SerializedName

import java.util.Objects

data class PostSaveWaitingOptionResponse (
    @SerializedName("ResponseCode") val responseCode: Int,// 응답 코드
    @SerializedName("ResponseMessage") val responseMessage: String, //응답 메시지
    @SerializedName("Data") val data: Objects?, //응답 데이터
)
