/*
 * Privacy consent dialog. It renders a fixed HTML notice and swaps each HTML link for an
 * AgreementLinkSpan, so taps open the in-app web view instead of the default browser handling. It
 * also colors the links and wires the agree and disagree buttons to listeners that receive this
 * fragment.
 */
package app.ui.comment;

import android.content.Context;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import app.base.BaseDialogFragment;
import app.binding.ConfirmDialogBinding;
import com.xuao.suxue.R;

/**-----隐私弹窗------*/
public final class PrivacyFragment extends BaseDialogFragment<ConfirmDialogBinding> {

    /**
     * Callback for the user's choice; it is reachable through this fragment, which the button
     * listeners receive.
     */
    public Listener listener;

    /**
     * Clears the underline flag when its text is drawn.
     */
    public static final class NoUnderlineSpan extends UnderlineSpan {
        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setUnderlineText(false);
        }
    }

    public PrivacyFragment(Context context) {
        super(PrivacyInflater.INSTANCE,context);
    }

    @Override
    public void initView() {

        getBinding().messageText.setLinksClickable(true);

        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans set
        // below.
        getBinding().messageText.setMovementMethod(LinkMovementMethod.getInstance());
        TextView messageText = getBinding().messageText;
        Spanned fromHtml = Html.fromHtml("<p style='text-indent: 2em;'>感谢您信任并使用本应用。<p style='text-indent: 2em;'>我们将依据本应用<a style='text-decoration: none' href='http://docs.example/api/user/userXIeYi'><font color='#29aae1'>《用户使用协议》</font></a>及<a style='text-decoration: none' href='http://docs.example/api/user/yinSiXIeYi'><font color='#29aae1'>《隐私政策》</font></a>来帮助您了解我们在收集使用存储和共享您个人信息的情况以及您享有的相关权利。</p><p style='text-indent: 2em;'>在您使用本应用观看服务时，我们将收集您的设备信息、操作日志及浏览记录等信息。</p>在您使用本应用及其他内容上传分享、评论、收藏等服务时，我们需要获取您设备的相机权限、相册权限、位置权限。您可通过阅读完整的<a style='text-decoration: none' href='http://docs.example/api/user/userXIeYi'><font color='#29aae1'>《用户使用协议》</font></a>和<a style='text-decoration: none' href='http://docs.example/api/user/yinSiXIeYi'><font color='#29aae1'>《隐私政策》</font></a>来了解详细信息。</p>");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(fromHtml);
        // The spans are collected into an array first, so removing and adding spans in the loop
        // does not disturb the iteration.
        URLSpan[] urlSpans = spannableStringBuilder.getSpans(0, fromHtml.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) {
            int spanStart = spannableStringBuilder.getSpanStart(urlSpan);
            int spanEnd = spannableStringBuilder.getSpanEnd(urlSpan);
            int spanFlags = spannableStringBuilder.getSpanFlags(urlSpan);
            String url = urlSpan.getURL();
            spannableStringBuilder.removeSpan(urlSpan); // a tap clicks only the first span: leave AgreementLinkSpan
            // The replacement keeps the original range and flags; only the click behavior changes.
            // Example: the link over 《隐私政策》 keeps those characters and the privacy URL, which
            // AgreementLinkSpan then maps to its privacy page.
            spannableStringBuilder.setSpan(new AgreementLinkSpan(url), spanStart, spanEnd, spanFlags);
            // Text inserted at either edge does not take the color.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.common_btn)), spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The span covers the whole text, link ranges included.
        spannableStringBuilder.setSpan(new NoUnderlineSpan(), 0, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The builder is set as the text with its spans attached, which is what makes the links
        // clickable and colored.
        messageText.setText(spannableStringBuilder);

        /**同意*/
        getBinding().confirmButton.setOnClickListener(new AgreeClickListener(this));

        /**取消*/
        getBinding().cancelButton.setOnClickListener(new DisagreeClickListener(this));


    }

    public static interface Listener{


        public abstract void onAgree();
        public abstract void onDisagree();
    }
}
