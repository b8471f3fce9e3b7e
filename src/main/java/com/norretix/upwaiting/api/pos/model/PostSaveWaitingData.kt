package com.norretix.upwaiting.api.pos.model

/* 대기 등록 제출 데이터 */
data class PostSaveWaitingData (
    val CallNumber:String,
    val AdultCnt:Int,
    val ChildrenCnt:Int
)
