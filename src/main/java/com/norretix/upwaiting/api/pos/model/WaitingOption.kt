package com.norretix.upwaiting.api.pos.model

import json.JsonName

/**
 * Three properties differ from their JSON keys, which end in "Option". Change the JsonName values
 * only together with the payload, not when renaming properties.
 */
data class WaitingOption(

    @JsonName("UseWaiting")
    val UseWaiting: Boolean, //대기접수 설정 여부

    @JsonName("WaitingCustomerCntOption")
    val WaitingCustomerCntOption: String, //인원제한옵션

    @JsonName("WaitingTimePerTeamOption")
    val WaitingTime: Int, // 팀당대기시간옵션 : 팀당대기시간(분)

    @JsonName("WaitingEntryNotifierOption")
    val WaitingEntryNotifier: Int, //대기입장알림옵션

    @JsonName("WaitingLimitCallCntOption")
    val WaitingLimitCallCnt: Int, // 입장확인제한옵션

    @JsonName("UseWaitingSmartOrder")
    val UseWaitingSmartOrder: Boolean // 스마트오더 사용 여부
)
