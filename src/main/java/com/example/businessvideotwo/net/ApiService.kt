/*
 * Declares each endpoint as a form-encoded POST with the token as a form field, for Retrofit and
 * Gson to turn into suspend calls. Data replies come wrapped in Reply, paged lists in Reply of
 * Page, and replies that carry no data in OldPostResponse. Every method has at least one @Field,
 * as @FormUrlEncoded requires.
 */
package com.example.businessvideotwo.net

import com.example.businessvideotwo.date.bean.ConsultData
import com.example.businessvideotwo.date.bean.LoadingPageDate
import com.example.businessvideotwo.date.bean.RootCommentData
import com.example.businessvideotwo.date.bean.VideoDetailData
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** The video screen's endpoints on the API server, and their replies. */
interface ApiService {
    @FormUrlEncoded
    @POST("api/video/detail")
    suspend fun videoDetail(@Field("token") token: String, @Field("id") id: String): Reply<VideoDetailData>

    @FormUrlEncoded
    @POST("api/video/consultConfig")
    suspend fun consultConfig(@Field("token") token: String): Reply<ConsultData>

    @FormUrlEncoded
    @POST("api/video/guessLike")
    suspend fun guessLike(@Field("token") token: String, @Field("id") id: String): Reply<List<VideoDetailData>>

    /**
     * The form key keeps the server's spelling, vedio_id, while the parameter is named videoId.
     */
    @FormUrlEncoded
    @POST("api/video/comments")
    suspend fun comments(
        @Field("token") token: String, @Field("vedio_id") videoId: String, @Field("page") page: String
    ): Reply<Page<RootCommentData>>

    @FormUrlEncoded
    @POST("api/video/replies")
    suspend fun replies(
        @Field("token") token: String, @Field("comment_id") commentId: String, @Field("page") page: String
    ): Reply<Page<RootCommentData>>

    @FormUrlEncoded
    @POST("api/video/reply")
    suspend fun reply(
        @Field("token") token: String, @Field("comment_id") commentId: String, @Field("text") text: String
    ): OldPostResponse

    @FormUrlEncoded
    @POST("api/video/consult")
    suspend fun consult(@Field("token") token: String, @Field("vedio_id") videoId: Int): OldPostResponse

    @FormUrlEncoded
    @POST("api/video/join")
    suspend fun join(
        @Field("token") token: String, @Field("amount") amount: String,
        @Field("time") time: String, @Field("order_id") orderId: String
    ): OldPostResponse

    @FormUrlEncoded
    @POST("api/index/landingPage")
    suspend fun landingPage(@Field("token") token: String): Reply<LoadingPageDate>

    /**
     * Gson builds these without running the constructor, so a missing code reads 0 and a missing
     * data reads null despite the Kotlin types. Callers test code == 200 before they use data.
     */
    data class Reply<T>(val code: Int, val msg: String?, val data: T?)

    /**
     * VideoDetailViewModel decides whether to replace or append from the page string it sent, not
     * from current_page.
     */
    data class Page<T>(val data: List<T>?, val current_page: Int, val last_page: Int)

    data class OldPostResponse(val code: Int, val msg: String?)
}
