package com.norretix.upwaiting.api.pos.model

import com.google.gson.annotations.SerializedName

/* 대기 등록 제출 데이터 */
data class PostSaveWaitingData (
    @SerializedName("CallNumber") val callNumber:String,
    @SerializedName("AdultCnt") val adultCnt:Int,
    @SerializedName("ChildrenCnt") val childrenCnt:Int
)
