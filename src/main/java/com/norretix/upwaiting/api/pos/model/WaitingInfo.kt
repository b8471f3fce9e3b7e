package com.norretix.upwaiting.api.pos.model

/* 대기 정보를 가지는 데이터 */
data class WaitingInfo(
    val OrderCnt: Int, // 대기팀 수
    val WaitTime: Int // 평균 대기 분 count
)
