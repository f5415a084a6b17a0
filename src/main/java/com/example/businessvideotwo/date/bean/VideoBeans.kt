package com.example.businessvideotwo.date.bean

/** A comment or a reply of the video screen. */
data class RootCommentData(
    val id: Int,
    val nickName: String?,
    val content: String?,
    val zan_number: Int,
    val zan_status: Int
)

/** A video as the detail screen and its "guess you like" list show it. */
data class VideoDetailData(
    val id: Int,
    val title: String?,
    val jieshao: String?,
    val feng_image: String?,
    val address: String?,
    val price: Int,
    val is_jump_web: Int,
    val is_jump_miniprogram: Int,
    val min_age: Int?
)

/** The consult settings: with status "normal" the join tip shows past xian_tim seconds of play. */
data class ConsultData(val status: String?, val xian_tim: Int?)
