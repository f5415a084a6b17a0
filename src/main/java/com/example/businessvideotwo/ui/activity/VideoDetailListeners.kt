/*
 * Small observer and listener classes for the video detail screen, each holding that activity and
 * writing to its binding or view model. The view model's live data drives the observers: loading
 * state, the video itself, consult settings, related videos and comments. The listeners turn taps,
 * tab changes, pulls and player state into calls on the activity or its view model. payPending is
 * set when the pay dialog opens and is cleared by PaySuccessRunnable.
 */
package com.example.businessvideotwo.ui.activity

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.comment.AgeDialog
import app.ui.comment.ConfirmDialog
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.example.businessvideotwo.AGVideo.AGVideo
import com.example.businessvideotwo.date.bean.ConsultData
import com.example.businessvideotwo.date.bean.RootCommentData
import com.example.businessvideotwo.date.bean.VideoDetailData
import com.example.businessvideotwo.ui.adapter.LikesAdapter
import com.google.android.material.tabs.TabLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

// The video screen's observers and listeners.

/** The pull indicator shows while the video loads. */
class LoadingObserver(private val activity: VideoDetailActivity) : Observer<Boolean> {
    override fun onChanged(loading: Boolean?) {
        // A null value counts as not loading, so the indicator hides.
        activity.binding.smartRefresh.isRefreshing = loading == true
    }
}

/** The title, the player's source and its cover. */
class VideoDataObserver(private val activity: VideoDetailActivity) : Observer<VideoDetailData> {
    override fun onChanged(video: VideoDetailData?) {
        // A null video leaves the screen as it was.
        video ?: return
        activity.binding.tvVideoTitle.text = video.title
        activity.binding.agPlayer.setUp(video.address, video.title)
        // coverUrl gets an empty string when there is no cover, while Glide below is given the raw
        // value.
        activity.coverUrl = video.feng_image.orEmpty()
        activity.shareContent = video.jieshao
        Glide.with(activity).load(video.feng_image).into(activity.binding.agPlayer.posterImageView)
    }
}

/** New consult settings hide the tip until the progress passes them again. */
class ConsultObserver(private val activity: VideoDetailActivity) : Observer<ConsultData> {
    override fun onChanged(consult: ConsultData?) {
        // Every change hides the tip, whatever the new settings are.
        activity.binding.llTip.visibility = View.GONE
    }
}

class LikesObserver(private val activity: VideoDetailActivity) : Observer<List<VideoDetailData>> {
    override fun onChanged(videos: List<VideoDetailData>?) {
        // The adapter is built on the first list only and kept on the activity, so later lists
        // reuse it and only replace its rows.
        val adapter = activity.likesAdapter ?: LikesAdapter().also {
            it.listener = activity
            activity.likesAdapter = it
            activity.binding.rvLikes.layoutManager = LinearLayoutManager(activity)
            activity.binding.rvLikes.adapter = it
        }
        // A null list clears the rows, since setData treats null as empty.
        adapter.setData(videos)
    }
}

class CommentsObserver(private val activity: VideoDetailActivity) : Observer<List<RootCommentData>> {
    override fun onChanged(comments: List<RootCommentData>?) {
        activity.commentAdapter.setData(comments)
        // Once the new comments are in place, this ends the pull-to-refresh that RefreshListener
        // started.
        activity.binding.smartRefresh.finishRefresh()
    }
}

/** At the end of an unpaid video the join tip shows. */
class VideoStateListener(private val activity: VideoDetailActivity) : AGVideo.OnVideoStateListener {
    override fun onStateChanged(state: Int) {
        // Only a natural end of playback counts; pausing never shows the tip, and a user who has
        // paid never sees it.
        if (state == Jzvd.STATE_AUTO_COMPLETE && !activity.viewModel.hasPaid) {
            activity.binding.llTip.visibility = View.VISIBLE
        }
    }
}

/** The join button: the age check, then the pay dialog. */
class JoinClickListener(private val activity: VideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showAgeDialog()
    }
}

class AgeConfirmListener(private val activity: VideoDetailActivity, private val dialog: AgeDialog) : AgeDialog.Listener {
    override fun onConfirm() {
        // The flag is set before the dialog opens and stays set until PaySuccessRunnable clears
        // it, whether or not the dialog is completed.
        activity.viewModel.payPending = true
        val payDialog = ConfirmDialog(activity, "pay")
        // With no video loaded, the dialog shows an amount of 0.
        payDialog.amount = activity.viewModel.videoData.value?.price ?: 0
        payDialog.show()
    }

    /**
     * Cancelling the age check does nothing: no dialog opens and payPending is unchanged.
     */
    override fun onCancel() {
    }
}

class ConsultImageClickListener(private val activity: VideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // Sends the activity's ids, turned into a string, as the id to ask about.
        activity.requestConsultation(activity.ids.toString())
    }
}

/** Opens the consultation screen. */
object OpenConsultingClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        // A single shared instance is enough, since it keeps no state.
        ARouter.getInstance().build("/main/ConsultingActivity").navigation()
    }
}

class ShareClickListener(private val activity: VideoDetailActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.shareClick()
    }
}

/** Pull to refresh reloads the comments. */
class RefreshListener(private val activity: VideoDetailActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel.loadComments()
    }
}

/** Tab 0 shows the details, tab 1 the comments. */
class TabSelectedListener(private val activity: VideoDetailActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        // Any position other than 1 shows the details.
        val comments = tab.position == 1
        activity.binding.llDetails.visibility = if (comments) View.GONE else View.VISIBLE
        // The two panes always swap, so exactly one of them is visible after any selection.
        activity.binding.smartRefresh.visibility = if (comments) View.VISIBLE else View.GONE
    }

    /**
     * Unselect and reselect need no action, since each select sets both panes.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}

/** After a join (made now or before): the pay is done and the button says so. */
class PaySuccessRunnable(private val activity: VideoDetailActivity) : Runnable {
    override fun run() {
        // Clearing the flag ends the pending state that was set when the pay dialog opened.
        activity.viewModel.payPending = false
        activity.binding.btnConsultJoin.text = "已报名"
    }
}
