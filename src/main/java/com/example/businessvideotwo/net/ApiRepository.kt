/*
 * Forwards each suspend call unchanged to ApiService, so callers get the same Reply types and the
 * same exceptions. joinVideo is the only renamed call: it calls join.
 */
package com.example.businessvideotwo.net

import com.zhy.http.okhttp.OkHttpUtils
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The video screen's calls to the API server, on the app's HTTP client (and so its api.base). */
object ApiRepository {
    /**
     * This is a getter, not a stored value: every call builds a new Retrofit and service around
     * the current shared client. The fixed base URL ends in a slash, which Retrofit needs to
     * resolve the relative paths in ApiService.
     */
    private val service: ApiService
        get() = Retrofit.Builder()
            .baseUrl("https://api.example/")
            .client(OkHttpUtils.getInstance().okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)

    suspend fun videoDetail(token: String, id: String) = service.videoDetail(token, id)

    suspend fun consultConfig(token: String) = service.consultConfig(token)

    suspend fun guessLike(token: String, id: String) = service.guessLike(token, id)

    suspend fun comments(token: String, videoId: String, page: String) = service.comments(token, videoId, page)

    suspend fun replies(token: String, commentId: String, page: String) = service.replies(token, commentId, page)

    suspend fun reply(token: String, commentId: String, text: String) = service.reply(token, commentId, text)

    suspend fun consult(token: String, videoId: Int) = service.consult(token, videoId)

    suspend fun landingPage(token: String) = service.landingPage(token)

    suspend fun joinVideo(token: String, amount: String, time: String, orderId: String) =
        service.join(token, amount, time, orderId)
}
