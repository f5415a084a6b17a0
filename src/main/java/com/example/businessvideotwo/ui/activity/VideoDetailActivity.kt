/*
 * Runs the video detail screen. It injects the routed id, asks the view model for the video,
 * consult settings, likes and comments, and then redraws from the LiveData observers registered in
 * initListeners. The screen also drives the player: back handling, auto-rotation into and out of
 * fullscreen, and pausing when the screen is left. Payment results from the pay dialog lead to
 * joinRequest. On server code 200 or 505 it marks the video paid, opens the web video page and
 * schedules PaySuccessRunnable; on -1 it clears the token and restarts at login.
 */
package com.example.businessvideotwo.ui.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import cn.jzvd.Jzvd
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.example.businessvideotwo.AGVideo.AGVideo
import com.example.businessvideotwo.AGVideo.ScreenRotateUtils
import com.example.businessvideotwo.AppConfig
import com.example.businessvideotwo.application.EApplication
import app.base.BaseActivity
import app.binding.ActivityVideoDetailsBinding
import com.example.businessvideotwo.date.bean.RootCommentData
import com.example.businessvideotwo.net.ApiRepository
import app.ui.dialog.ShareDialog
import com.example.businessvideotwo.ui.adapter.CommentAdapter
import com.example.businessvideotwo.ui.adapter.LikesAdapter
import app.ui.comment.AgeDialog
import app.ui.comment.CommentDetailsFragment
import app.ui.comment.ConfirmDialog
import app.ui.comment.WriteCommentFragment
import com.example.businessvideotwo.app.ui.viewmodel.VideoDetailViewModel
import common.app.utils.AppUtils
import com.example.businessvideotwo.utils.ToastUtils
import com.xuao.suxue.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The route string is the one navigateToDetail builds when AppConfig.detailStyle is 0, so the two
 * must stay identical.
 */
@Route(path = "/main/VideoDetailsActivity")
class VideoDetailActivity : BaseActivity<ActivityVideoDetailsBinding>(
    ActivityVideoDetailsBinding::inflate
), AGVideo.JzVideoListener,
    ScreenRotateUtils.OrientationChangeListener, ConfirmDialog.Listener , CommentAdapter.Listener,
    LikesAdapter.Listener {
    var isFirstPage = true
    lateinit var commentAdapter: CommentAdapter
    /**
     * Created on first access and scoped to this activity, so the same instance outlives
     * configuration changes and holds the loaded data and payment flags.
     */
    val viewModel: VideoDetailViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        )[VideoDetailViewModel::class.java]
    }
    /**
     * Rebuilt from scratch in initView; its order gives the tab order, details first and comments
     * second.
     */
    val tabTitles = mutableListOf<String>()
    /**
     * Passed unchanged to the share dialog as its content.
     */
    var shareContent: String? = ""
    var coverUrl: String = ""
    var likesAdapter: LikesAdapter? = null

    /**
     * ARouter fills this from the "ids" extra during inject; loadVideoById overwrites it when
     * another video is chosen on this screen.
     */
    @Autowired
    @JvmField
    var ids: String? = null

    companion object {
        @JvmField
        val DEFAULT_MODE = 0

        /**
         * 跳转详情页
         */
        @JvmStatic
        fun navigateToDetail(id: String) {
            // Both routes pass the id under the "ids" key, which the @Autowired field of the
            // target reads; any detailStyle other than 0 opens the vertical screen.
            if (AppConfig.detailStyle == 0) {
                ARouter.getInstance().build("/main/VideoDetailsActivity")
                    .withString("ids", id)
                    .navigation()
            } else {
                ARouter.getInstance().build("/main/VideoDetailVerActivity")
                    .withString("ids", id)
                    .navigation()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //1,初始化context
        mContext = this

        /**
         * 自动注入
         */
        ARouter.getInstance().inject(this)

        // Must come after inject so ids holds the routed value; a null ids becomes the text "null"
        // through toString.
        viewModel.loadVideoDetail(ids.toString())
        // Observers use this activity as lifecycle owner, so they only receive values while it is
        // started and are removed on destroy.
        initListeners()
        viewModel.loadConsult()
        viewModel.loadLikes()
        viewModel.loadComments()
    }

    override fun backClick() {
        // In fullscreen, back only leaves fullscreen; the page closes on the next back.
        if (binding.agPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.backPress()
        } else {
            finish()
        }
    }

    override fun ProgressClick(progress: Long) {
        // Progress arrives in milliseconds and is truncated to whole seconds, e.g. 95400 ms gives
        // 95. With status "normal" and xian_tim 90, the tip is shown. If consultData is null,
        // status is null and the check stops before xian_tim is read.
        val progressSeconds = (progress / 1000).toInt()
        if (viewModel.consultData.value?.status == "normal" &&
            progressSeconds > viewModel.consultData.value?.xian_tim!!
        ) {
            binding.llTip.visibility = View.VISIBLE
        }

    }

    override fun selectPartsClick() {

    }

    override fun speedClick() {

    }

    override fun throwingScreenClick() {

    }

    /**
     * Wires player, rotation, button, refresh and tab listeners, and attaches the comment adapter
     * before any comment data arrives.
     */
    override fun initView() {
        binding.agPlayer.setJzVideoListener(this)
        binding.agPlayer.setOnVideoStateListener(VideoStateListener(this))
        //全屏旋转监测
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(this)
        //报名参与按钮
        binding.btnConsultJoin.setOnClickListener(JoinClickListener(this))
        binding.imgConsult.setOnClickListener(ConsultImageClickListener(this))
        binding.open.setOnClickListener(OpenConsultingClickListener)
        //分享
        binding.share.setOnClickListener(ShareClickListener(this))

        // 初始化评论列表
        commentAdapter = CommentAdapter()
        commentAdapter.listener = this
        binding.rvComment.layoutManager = LinearLayoutManager(this)
        binding.rvComment.adapter = commentAdapter

        // 刷新监听
        binding.smartRefresh.setOnRefreshListener(RefreshListener(this))

        // Clearing both the titles and the tabs first keeps a repeated call from adding duplicate
        // tabs.
        tabTitles.clear()
        binding.tabsPending.removeAllTabs()
        tabTitles.add("详情 ")
        tabTitles.add("评论 ")

        // 初始化时加载所有标签并设置监听
        tabTitles.forEach { title ->
            binding.tabsPending.addTab(
                binding.tabsPending.newTab().setText(title)
            )
        }
        binding.tabsPending.addOnTabSelectedListener(TabSelectedListener(this))
    }

    /**
     * Switches this screen to another video without starting a new activity, keeping ids in step
     * for sharing.
     */
    override fun loadVideoById(id: String) {
        ids = id

        // Stops and releases the current player before the new video's detail arrives.
        Jzvd.releaseAllVideos()

        viewModel.loadLikes()
        viewModel.loadComments()
        viewModel.loadLikes()
        viewModel.loadComments()
        viewModel.loadConsult()
        viewModel.loadConsult()
        viewModel.loadVideoDetail(id)
        //调用分页
        viewModel.loadCommentsPage("1")

    }

    override fun requestConsultation(id: String) {
        // The id must be numeric text; toInt throws NumberFormatException otherwise.
        viewModel.consultRequest(id.toInt())
    }

    /**
     * Opens the write dialog with the view model as its listener. The dialog is stored in
     * replyDialog so the view model can reach the open dialog later.
     */
    override fun showPayDialog(id: String) {
        val dialog = WriteCommentFragment(this)
        dialog.content = id
        dialog.maxLength = 1
        dialog.listener = this.viewModel
        viewModel.replyDialog = dialog
        dialog.show(supportFragmentManager,"");
    }

    /**
     * Sets hasPaid and clears payPending before the join call, then sends the paid price as amount
     * and the view model's payId as order id.
     */
    override fun onSuccess(price: Int) {
        viewModel.hasPaid = true
        viewModel.payPending = false
        ToastUtils.showSuccess(this, "支付成功")
        joinRequest(price.toString(),viewModel.payId)
    }

    override fun onError(resultCode: Int) {
        // Only codes 1 and 2 produce a message; any other code returns from onError with no toast.
        val message = when (resultCode) {
            1 -> "报名费已经支付过了"
            2 -> "支付失败！"
            else -> return
        }
        ToastUtils.show(this, message)
    }

    override fun onCommentData(commentData: RootCommentData) {
        val dialog = CommentDetailsFragment(this)
        dialog.comment = commentData
        dialog.showDialog(supportFragmentManager)
    }

    override fun onCancel() {
        ToastUtils.show(this, "支付取消")
    }

    /**
     * Works only when a player exists, is playing or paused and is not in tiny mode.
     */
    override fun orientationChange(rotationAngle: Int) {
        if (Jzvd.CURRENT_JZVD == null) return

        //横竖屏切转判断
        if ((binding.agPlayer.state == Jzvd.STATE_PLAYING ||
                    binding.agPlayer.state == Jzvd.STATE_PAUSE) &&
            binding.agPlayer.screen != Jzvd.SCREEN_TINY
                ) {

            when {
                // Angles 45 to 315 inclusive in normal mode enter fullscreen, e.g. 90. The shared
                // lastAutoFullscreenTime allows this at most once every 2000 ms, so sensor jitter
                // cannot toggle it repeatedly.
                rotationAngle >= 45 && rotationAngle <= 315 && binding.agPlayer.screen == Jzvd.SCREEN_NORMAL -> {
                    val orientation = ScreenRotateUtils.orientationDirection
                    if (binding.agPlayer != null &&
                        binding.agPlayer.screen != Jzvd.SCREEN_FULLSCREEN &&
                        System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime > 2000
                    ) {
                        binding.agPlayer.autoFullscreen(orientation)
                        Jzvd.lastAutoFullscreenTime = System.currentTimeMillis()
                    }
                }
                (rotationAngle in 0..44 || rotationAngle > 315) &&
                        binding.agPlayer.screen == Jzvd.SCREEN_FULLSCREEN -> {
                    binding.agPlayer.apply {
                        if (screen == Jzvd.SCREEN_FULLSCREEN) {
                            autoQuitFullscreen()
                        }
                    }
                }
            }
        }
    }

    override fun nextClick() {

    }

    override fun shareClick() {
        // The trim removes every character up to and including the space, so leading and trailing
        // control characters go too.
        val title = binding.tvVideoTitle.text.toString().trim { it <= ' ' }
        ShareDialog.showShareDialog(
            this,
            null,
            title,
            shareContent,
            ids
        )
    }

    /**
     * Each observer is its own class holding this activity, and each redraws one section when its
     * LiveData changes.
     */
    override fun initListeners() {
        // 加载状态观察
        viewModel.loadingState.observe(
            this,
            LoadingObserver(this)
        )

        // 视频数据观察
        viewModel.videoData.observe(this, VideoDataObserver(this))
        // 配置数据观察
        viewModel.consultData.observe(this, ConsultObserver(this))
        // 点赞数据观察
        viewModel.likesData.observe(this, LikesObserver(this))

        // 评论数据观察
        viewModel.commentsData.observe(this, CommentsObserver(this))

    }

    /**
     * Runs on the main dispatcher in a scope of its own rather than the activity's. Codes other
     * than 200, 505 and -1 do nothing, and any thrown exception shows the retry toast.
     */
    fun joinRequest(amount: String?, orderId: String?) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // A missing token is read as the empty default and is sent as is.
                val token = EApplication.getInstance().preferences.get("token", "") as String
                // amount and orderId must be non-null. A null makes !! throw, and the catch below
                // tells the user that the join failed.
                val joinResult = ApiRepository.joinVideo(
                    token,
                    amount!!,
                    "00:01",
                    orderId!!
                )
                val code: Int = joinResult.code
                Log.d("LOGVideo_D","the return code "+code)
                if (code != -1) {
                    if (code != 200) {
                        if (code == 505) {
                            Log.d("LOGVideo_D","the return code 500 s")
                            // 计算最终延迟时间
                            val isJumpHttp = viewModel.videoData.value?.is_jump_web==1
                            //isJumpMiniProgram 表示跳转小程序的字段的值 也是1
                            val isJumpMiniProgram = viewModel.videoData.value?.is_jump_miniprogram==1
                            // With is_jump_web or is_jump_miniprogram equal to 1 the runnable
                            // waits 500 ms after the page opens; otherwise it runs on the next
                            // main loop pass.
                            val delayTime = if (isJumpHttp || isJumpMiniProgram) 500L else 0L
                            viewModel.hasPaid=true
                            // productId must be numeric text, or toInt throws and the catch shows
                            // the failure toast.
                            WebviewActivity.launcher.openVideoPage(
                                viewModel.productId.toInt(),
                                getString(R.string.app_name),
                                isJumpHttp,
                                isJumpMiniProgram
                            )
                            val runnable = PaySuccessRunnable(this@VideoDetailActivity)
                            Handler(Looper.getMainLooper()).postDelayed(runnable, delayTime)
                        }
                    } else {
                        Log.d("LOGVideo_D","the return code 200 s")
                        viewModel.hasPaid=true
                        // 计算最终延迟时间
                        val isJumpHttp = viewModel.videoData.value?.is_jump_web==1
                        //isJumpMiniProgram 表示跳转小程序的字段的值 也是1
                        val isJumpMiniProgram = viewModel.videoData.value?.is_jump_miniprogram==1
                        val delayTime = if (isJumpHttp || isJumpMiniProgram) 500L else 0L
                        WebviewActivity.launcher.openVideoPage(
                            viewModel.productId.toInt(),
                            getString(R.string.app_name),
                            isJumpHttp,
                            isJumpMiniProgram
                        )
                        val runnable = PaySuccessRunnable(this@VideoDetailActivity)
                        Handler(Looper.getMainLooper()).postDelayed(runnable, delayTime)
                    }
                } else {
                    Log.d("LOGVideo_D","the return code -1 s")
                    // The token is cleared before login starts, and NEW_TASK with CLEAR_TASK
                    // removes the existing task so login becomes its only screen.
                    AppUtils.putValue(hostContext, "token", "")
                    startActivity(
                        Intent(
                            hostContext,
                            LoginActivity::class.java
                        ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    ToastUtils.show(hostContext, "账号在其他设备登录")
                    return@launch
                }
            } catch (e: Exception) {
                ToastUtils.show(hostContext, "报名失败，请稍后重试")
            }
        }
    }

    /**
     * The age limit comes from the loaded video and may be null if no detail has arrived yet; the
     * listener gets the dialog so it can act on it.
     */
    fun showAgeDialog() {
        val dialog = AgeDialog(this)
        dialog.minAge = viewModel.videoData.value?.min_age
        dialog.listener = AgeConfirmListener(this, dialog)
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()

        // ScreenRotateUtils is obtained with the application context and keeps its listener, so
        // detaching here stops it calling into a destroyed activity.
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(null)
        // Releasing all players frees playback before backPress clears any remaining fullscreen
        // state.
        Jzvd.releaseAllVideos()
        Jzvd.backPress()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back in fullscreen leaves fullscreen; other keys (volume) go on to the platform.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.agPlayer.screen == Jzvd.SCREEN_FULLSCREEN) {
            Jzvd.backPress()
            return true
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Outside fullscreen, back closes the page directly and consumes the event.
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        // Closes the page, then returns whatever the base handler returns for the home item.
        android.R.id.home -> {
            finish()
            super.onOptionsItemSelected(item)
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the current player when the page leaves the foreground, then backPress leaves
        // fullscreen if it was open.
        Jzvd.goOnPlayOnPause()
        Jzvd.backPress()
    }

    override fun onResume() {
        super.onResume()
    }

}
