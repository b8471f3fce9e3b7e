package com.norretix.upwaiting.api.pos.model

/* 대기 정보 데이터 class */
data class GetWaitingInformationResponse(
    val ResponseCode: Int,
    val ResponseMessage: String,
    val Data: WaitingInfo?,
)
