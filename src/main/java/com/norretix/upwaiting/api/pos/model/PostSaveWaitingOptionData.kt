package com.norretix.upwaiting.api.pos.model

/* 대기 옵션 제출 데이터*/
data class PostSaveWaitingOptionData(

    val WaitingCustomerCntOption : String, //인원제한옵션
    val WaitingTime : Int, // 팀당대기시간옵션 : 팀당대기시간(분)
    val WaitingEntryNotifier : Int, //대기입장알림옵션
    val WaitingLimitCallCnt : Int, // 입장확인제한옵션
    val UseWaitingSmartOrder : Boolean // 스마트오더 사용 여부

)
