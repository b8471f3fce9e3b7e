package com.norretix.upwaiting.api.pos.model

import java.util.Objects

/**
 * Data is nullable; ResponseCode and ResponseMessage carry the result.
 */
data class PostSaveWaitingOptionResponse (
    val ResponseCode: Int,// 응답 코드
    val ResponseMessage: String, //응답 메시지
    val Data: Objects?, //응답 데이터
)
