/*
 * Extends the JzvdStd player with five extra buttons and passes their clicks, the back press,
 * playback position and every state change to two optional listeners. onClick sends the five known
 * ids to the click listener and leaves all other ids to the parent, so the standard controls keep
 * working. With no listener set, the extra buttons do nothing.
 */
package com.example.businessvideotwo.AGVideo

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.jzvd.JzvdStd
import com.xuao.suxue.R

/** The course player: JzvdStd with its own controls (parts, speed, cast, next, share) reported to a listener. */
class AGVideo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : JzvdStd(context, attrs) {
    interface JzVideoListener {
        fun backClick()
        fun ProgressClick(progress: Long)
        fun selectPartsClick()
        fun speedClick()
        fun throwingScreenClick()
        fun nextClick()
        fun shareClick()
    }

    interface OnVideoStateListener {
        fun onStateChanged(state: Int)
    }

    private var jzVideoListener: JzVideoListener? = null
    private var videoStateListener: OnVideoStateListener? = null

    fun setJzVideoListener(listener: JzVideoListener?) {
        jzVideoListener = listener
    }

    fun setOnVideoStateListener(listener: OnVideoStateListener?) {
        videoStateListener = listener
    }

    override fun getLayoutId() = R.layout.ag_video

    override fun init(context: Context) {
        super.init(context)
        // Runs after super.init, and the layout from getLayoutId must hold all five ids, because
        // findViewById's result is used without a null check.
        for (id in intArrayOf(R.id.select_parts, R.id.speed, R.id.throwing_screen, R.id.next, R.id.ag_share)) {
            findViewById<View>(id).setOnClickListener(this)
        }
    }

    override fun onClick(v: View) {
        val listener = jzVideoListener
        when (v.id) {
            R.id.select_parts -> listener?.selectPartsClick()
            R.id.speed -> listener?.speedClick()
            R.id.throwing_screen -> listener?.throwingScreenClick()
            R.id.next -> listener?.nextClick()
            R.id.ag_share -> listener?.shareClick()
            else -> super.onClick(v)
        }
    }

    override fun clickBack() {
        // backClick returns Unit, which is never null, so super.clickBack runs only when no
        // listener is set.
        jzVideoListener?.backClick() ?: super.clickBack()
    }

    override fun onProgress(progress: Int, position: Long, duration: Long) {
        super.onProgress(progress, position, duration)
        // Only the position is passed on, after the parent's own handling; progress and duration
        // are dropped.
        jzVideoListener?.ProgressClick(position)
    }

    override fun setState(state: Int) {
        super.setState(state)
        videoStateListener?.onStateChanged(state)
    }
}
