/*
 * Loads landing-page data for the stored token, then shows its image in a non-zoomable scale image
 * view with a pay button that opens a confirm dialog, and handles that dialog's results as its
 * listener. In onCreate a main-thread coroutine makes the request: a reply code of -1 sends the
 * user to re-login, a failed request or missing data closes the page, and otherwise loadingPage is
 * stored before setupLandingPage reads it. The order matters, because setupLandingPage
 * dereferences loadingPage with !!.
 */
package com.example.businessvideotwo.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import app.base.BaseActivity
import app.binding.ActivityFrenchWindowBinding
import com.example.businessvideotwo.date.bean.LoadingPageDate
import app.ui.comment.ConfirmDialog
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.model.GlideUrl
import com.example.businessvideotwo.net.ApiRepository
import com.example.businessvideotwo.utils.ToastUtils
import common.app.utils.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

@com.alibaba.android.arouter.facade.annotation.Route(path = "/main/FrenchWindowActivity")
class FrenchWindowActivity : BaseActivity<ActivityFrenchWindowBinding>(Inflater),
    ConfirmDialog.Listener {
    /**
     * Assigned only from the landing-page reply in onCreate, and always before setupLandingPage
     * reads it.
     */
    var loadingPage: LoadingPageDate? = null
    /**
     * Passed with the order number to submitPayment after a successful payment.
     */
    var orderId = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        // Stays hidden until setupLandingPage gives it a label, so it can't be tapped before the
        // data arrives.
        binding.pay.visibility = View.GONE
        val token = AppUtils.getValue(this,"token","").toString()
        // Logs only whether the token is empty, never its value.
        Log.d("dbgActivity","token is ${if (token.isEmpty()) "empty" else "set"}")
        Log.d("dbgActivity","applicationId is ${applicationInfo.processName}")
        CoroutineScope(Dispatchers.Main).launch {
            // Any exception becomes a null reply; a null reply fails the -1 check below and
            // reaches the finish path.
            val reply = try { ApiRepository.landingPage(token) } catch (e: Exception) { null }
            // Re-login takes over and the coroutine returns, so nothing is stored or shown.
            if (reply?.code == -1) return@launch LoginActivity.reLogin(this@FrenchWindowActivity)
            // With no landing page (a failed request or no data) the page closes.
            loadingPage = reply?.data ?: return@launch finish()
            setupLandingPage(this@FrenchWindowActivity)
        }
    }

    /**
     * Logs the bill and order numbers on the main thread and does nothing else.
     */
    fun submitPayment(billNo: String, orderId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            Log.d("dbgActivity", "payment $billNo, order $orderId")
        }
    }

    override fun initView() {
        binding.skip.setOnClickListener {
            finish()
        }
    }

    /**
     * Codes 1 and 2 each show their own toast, and any other code returns without showing
     * anything.
     */
    override fun onError(errorCode: Int) {
        val message: String
        when (errorCode) {
            1 -> {
                message = "报名费已经支付过了"
            }
            2 -> {
                message = "支付失败！"
            }
            else -> return
        }
        ToastUtils.show(this, message)
    }

    override fun onSuccess(orderNo: Int) {
        ToastUtils.showSuccess(this, "支付成功")
        // The integer order number is passed as the bill number string.
        submitPayment(orderNo.toString(), orderId)
    }

    override fun onCancel() {
        ToastUtils.show(this, "支付取消")
    }

    companion object {
        const val DEFAULT_VALUE = 0

        @JvmStatic
        fun setupLandingPage(activity: FrenchWindowActivity) {
            val imgUrl = activity.loadingPage!!.landing_image
            if (imgUrl.isNullOrEmpty()) {
                activity.finish()
            } else {
                // download yields a RequestBuilder<File>, so the target receives a local file
                // rather than a decoded bitmap.
                val requestBuilder: RequestBuilder<File> = Glide.with(activity).download(GlideUrl(imgUrl))
                requestBuilder.load(imgUrl)
                requestBuilder.into(ScaleImageViewTarget(activity.binding.imageView))
            }
            activity.binding.pay.visibility = View.VISIBLE
            activity.binding.pay.text = activity.loadingPage?.btn_desc
            activity.binding.imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
            // Turning zoom off, together with the minimum scale type above, keeps the image at a
            // fixed scale.
            activity.binding.imageView.setZoomEnabled(false)
            activity.binding.pay.setOnClickListener {
                // The activity is passed to the dialog and implements ConfirmDialog.Listener.
                ConfirmDialog(activity, "pay").show()
            }
        }
    }

    // Inflates the layout and binds its required views, failing on any missing one.
    private object Inflater : (LayoutInflater) -> ActivityFrenchWindowBinding {
        override fun invoke(inflater: LayoutInflater): ActivityFrenchWindowBinding {
            // Inflated with no parent and unattached, so the root is handed to the binding as it
            // is.
            val root = inflater.inflate(com.xuao.suxue.R.layout.activity_french_window, null, false)
            // Tracks the ID looked up most recently, so the exception names the first missing
            // view. If pay is absent, the check stops with missingId set to R.id.pay.
            var missingId = com.xuao.suxue.R.id.imageView
            val imageView = root.findViewById<SubsamplingScaleImageView>(com.xuao.suxue.R.id.imageView)
            if (imageView != null) {
                missingId = com.xuao.suxue.R.id.pay
                val pay = root.findViewById<Button>(com.xuao.suxue.R.id.pay)
                if (pay != null) {
                    missingId = com.xuao.suxue.R.id.skip
                    val skip = root.findViewById<ImageView>(com.xuao.suxue.R.id.skip)
                    if (skip != null) {
                        // Casting the root to ConstraintLayout throws if the layout's root is a
                        // different type.
                        return ActivityFrenchWindowBinding(
                            root as ConstraintLayout,
                            imageView,
                            pay,
                            skip
                        )
                    }
                }
            }
            val resourceName = root.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

    }
}
