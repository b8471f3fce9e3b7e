package com.norretix.upwaiting.api.pos.model

import com.google.gson.annotations.SerializedName

/* 대기 옵션 제출 데이터*/
data class PostSaveWaitingOptionData(

    @SerializedName("WaitingCustomerCntOption") val waitingCustomerCntOption : String, //인원제한옵션
    @SerializedName("WaitingTime") val waitingTime : Int, // 팀당대기시간옵션 : 팀당대기시간(분)
    @SerializedName("WaitingEntryNotifier") val waitingEntryNotifier : Int, //대기입장알림옵션
    @SerializedName("WaitingLimitCallCnt") val waitingLimitCallCnt : Int, // 입장확인제한옵션
    @SerializedName("UseWaitingSmartOrder") val useWaitingSmartOrder : Boolean // 스마트오더 사용 여부

)
