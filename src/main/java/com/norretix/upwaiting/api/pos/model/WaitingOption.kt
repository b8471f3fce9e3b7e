package com.norretix.upwaiting.api.pos.model

import com.google.gson.annotations.SerializedName

/**
 * Three properties differ from their JSON keys, which end in "Option". Change the SerializedName values
 * only together with the payload, not when renaming properties.
 */
data class WaitingOption(

    @SerializedName("UseWaiting")
    var useWaiting: Boolean, //대기접수 설정 여부

    @SerializedName("WaitingCustomerCntOption")
    var waitingCustomerCntOption: String, //인원제한옵션

    @SerializedName("WaitingTimePerTeamOption")
    var waitingTime: Int, // 팀당대기시간옵션 : 팀당대기시간(분)

    @SerializedName("WaitingEntryNotifierOption")
    var waitingEntryNotifier: Int, //대기입장알림옵션

    @SerializedName("WaitingLimitCallCntOption")
    var waitingLimitCallCnt: Int, // 입장확인제한옵션

    @SerializedName("UseWaitingSmartOrder")
    var useWaitingSmartOrder: Boolean // 스마트오더 사용 여부
)
