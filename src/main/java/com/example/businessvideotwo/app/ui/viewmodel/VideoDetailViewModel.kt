/*
 * Backs the video screen with LiveData fed by ApiRepository calls. Each call is started through
 * load on viewModelScope and the main dispatcher, so values are set on the main thread and the
 * work stops when the view model is cleared. loadVideoDetail must run first, because it stores
 * videoId, which loadLikes, loadComments and the pay ids read later. A failed request is only
 * logged, and in the data loads a code other than 200 changes nothing.
 */
package com.example.businessvideotwo.app.ui.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.comment.WriteCommentFragment
import com.example.businessvideotwo.application.EApplication
import com.example.businessvideotwo.date.bean.ConsultData
import com.example.businessvideotwo.date.bean.RootCommentData
import com.example.businessvideotwo.date.bean.VideoDetailData
import com.example.businessvideotwo.net.ApiRepository
import com.example.businessvideotwo.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The video screen's data, loaded from the API server. */
class VideoDetailViewModel(application: Application) : AndroidViewModel(application), WriteCommentFragment.Listener {
    val loadingState = MutableLiveData<Boolean>()
    val videoData = MutableLiveData<VideoDetailData>()
    val consultData = MutableLiveData<ConsultData>()
    val likesData = MutableLiveData<List<VideoDetailData>>()
    val commentsData = MutableLiveData<List<RootCommentData>>()
    @JvmField
    val replyList = MutableLiveData<List<RootCommentData>>()
    var hasPaid = false
    var payPending = false
    var videoId = ""
    /** The order a join pays for, and the product the video page opens: the video's id. */
    val payId get() = videoId
    val productId get() = videoId

    /**
     * Read afresh on every request, so a newly stored token is used without rebuilding the view
     * model.
     */
    private val token: String
        get() = EApplication.getInstance().preferences.get("token", "").toString()

    /** Runs block after the current call returns, so that it reads the ids that call set. */
    private fun load(block: suspend () -> Unit) = viewModelScope.launch(Dispatchers.Main) {
        try {
            block()
        } catch (e: Exception) {
            // Retrofit's suspend calls throw on an HTTP error status or a failed connection, so
            // those failures end up here and the LiveData keeps its old value.
            Log.e("VideoDetailViewModel", "request failed", e)
        }
    }

    fun loadVideoDetail(id: String) {
        videoId = id
        // loadingState goes true at once and goes false once a reply arrives, whatever its code.
        loadingState.value = true
        load {
            val reply = ApiRepository.videoDetail(token, id)
            if (reply.code == 200) videoData.value = reply.data
            loadingState.value = false
        }
    }

    fun loadConsult() = load {
        val reply = ApiRepository.consultConfig(token)
        if (reply.code == 200) consultData.value = reply.data
    }

    /** Reloads "guess you like" for the current video. */
    fun loadLikes() = load {
        val reply = ApiRepository.guessLike(token, videoId)
        if (reply.code == 200) likesData.value = reply.data.orEmpty()
    }

    fun loadComments() = loadCommentsPage("1")

    /** Page "1" replaces the comments; a later page appends to them. */
    fun loadCommentsPage(page: String) = load {
        val reply = ApiRepository.comments(token, videoId, page)
        if (reply.code == 200) {
            val list = reply.data?.data.orEmpty()
            // With 10 comments shown, page "2" bringing 10 more makes 20, while page "1" bringing
            // 5 leaves exactly 5. A null page counts as empty, so page "1" with no data clears the
            // list.
            commentsData.value = if (page == "1") list else commentsData.value.orEmpty() + list
        }
    }

    fun loadReplies(commentId: String, page: String) = load {
        val reply = ApiRepository.replies(token, commentId, page)
        // Unlike the comments, each page replaces replyList rather than appending to it.
        if (reply.code == 200) replyList.value = reply.data?.data.orEmpty()
    }

    /** Asks for a consultation about the video; the server's answer is shown. */
    fun consultRequest(id: Int) = load {
        val reply = ApiRepository.consult(token, id)
        // The toast shows on every code, and a null msg shows as empty text.
        ToastUtils.show(getApplication(), reply.msg.orEmpty())
    }

    /** The reply dialog open now: its content is the id of the comment it answers. */
    var replyDialog: WriteCommentFragment? = null

    /** Posts the typed reply; the server's answer is shown, and on success the comments reload. */
    override fun onSend() {
        val dialog = replyDialog ?: return
        // The dialog and its text are read now, before the launch, so edits made while the request
        // runs are not sent.
        val text = dialog.binding.inputEdit.text.toString()
        load {
            val reply = ApiRepository.reply(token, dialog.content, text)
            ToastUtils.show(getApplication(), reply.msg.orEmpty())
            // Reloading page 1 replaces the comment list rather than adding to it.
            if (reply.code == 200) loadComments()
        }
    }

    override fun onCancel() {
    }
}
