package com.norretix.upwaiting.api.pos.model

import com.google.gson.annotations.SerializedName

/* 대기 정보를 가지는 데이터 */
data class WaitingInfo(
    @SerializedName("OrderCnt") val orderCnt: Int, // 대기팀 수
    @SerializedName("WaitTime") val waitTime: Int // 평균 대기 분 count
)
