/*
 * Runs a customer-service contact screen. After ButterKnife binds the views in onCreate, initData
 * paints gradient text, wires the dial, copy and back handlers, and sends three form posts
 * carrying the saved token, each answered through its own callback. onViewClicked checks the three
 * inputs and posts them as a question. showCenterDialog builds a ConsultingDialog and shows it
 * only while the static ConsultingDialog.shown still equals DEFAULT_VALUE, then sets that flag to
 * 1 so later calls skip showing.
 */
package com.example.businessvideotwo.ui.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.xuao.suxue.R;

import app.ui.dialog.ConsultingDialog;
import app.business.video.ui.activity.ConsultDialogListener;
import app.business.video.ui.activity.ConsultSubmitCallback;
import app.business.video.ui.activity.CustomerServiceCallback;
import app.common.base.ui.BaseActivity;
import com.example.businessvideotwo.utils.ToastUtils;
import common.app.utils.AppUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder.FileInput;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Navigation reaches this screen through this route path, which does not match the class name, so
 * callers must use the path exactly as written.
 */
@Route(path = "/main/ConsultingActivity")
public class ConsulteActivity extends BaseActivity {


    @BindView(R.id.text4)
    public TextView text4;
    @BindView(R.id.text2)
    public TextView text2;
    @BindView(R.id.text3)
    public TextView text3;
    @BindView(R.id.text5)
    public TextView text5;
    @BindView(R.id.text6)
    public TextView text6;

    @BindView(R.id.back)
    public ImageView back;
    @BindView(R.id.input_question_et)
    public EditText input_question_et;
    @BindView(R.id.input_phone_et)
    public EditText input_phone_et;
    @BindView(R.id.input_email_et)
    public EditText input_email_et;


    @Override
    public int getLayoutId() {
        return R.layout.activity_consulting;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields marked with @BindView stay null until this call binds them against the window's
        // decor view, so anything that touches them must run after it.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void initData() {
        super.initData();
        // The gradient runs horizontally from x equal to the text size, with the first color, back
        // to x = 0, with the second, and CLAMP holds the first color past that point; with a 48 px
        // text size, only the first 48 px of the text blend and the rest is solid first color.
        Shader shader1 = new LinearGradient(text4.getPaint().getTextSize(), 0, 0, 0, Color.parseColor("#FF4545"),
                Color.parseColor("#FF6F53"), Shader.TileMode.CLAMP);
        text4.getPaint().setShader(shader1);
        text4.invalidate();

        Shader shader2 = new LinearGradient(text2.getPaint().getTextSize(), 0, 0, 0, Color.parseColor("#F8A338"),
                Color.parseColor("#FD7B4D"), Shader.TileMode.CLAMP);
        text2.getPaint().setShader(shader2);
        text2.invalidate();

        // Both stops use the same color, so this gradient paints text3 in one flat color.
        Shader shader3 = new LinearGradient(text3.getPaint().getTextSize(), 0, 0, 0, Color.parseColor("#4EB242"),
                Color.parseColor("#4EB242"), Shader.TileMode.CLAMP);
        text3.getPaint().setShader(shader3);
        text3.invalidate();

        text5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without CALL_PHONE this click only asks for the permission with request code 1
                // and does not dial; a call is placed only on a click made after the permission is
                // granted.
                if (androidx.core.content.ContextCompat.checkSelfPermission(ConsulteActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    //后面的1 是请求码
                    // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
                    androidx.core.app.ActivityCompat.requestPermissions(ConsulteActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                } else {
                    //直接进入拨打界面
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_CALL);
                    // The number is the visible text of text2 with its label prefix removed, e.g.
                    // a text of that prefix followed by 12345 gives the URI tel:12345.
                    intent.setData(Uri.parse("tel:" + text2.getText().toString().trim().replace("客服热线：", "")));
                    context.startActivity(intent);
                }
            }
        });

        text6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Only the part of text3 after its label prefix goes to the clipboard, and the
                // toast confirms the copy.
                ClipData clip = ClipData.newPlainText("Label", text3.getText().toString().trim().replace("微信客服：", ""));
                clipboard.setPrimaryClip(clip);
                ToastUtils.show(ConsulteActivity.this, "复制成功");
            }
        });



        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Each of the three requests reads the token again and falls back to an empty string when
        // none is saved; each sends an empty file list, and its result is handled by the callback
        // passed to execute.
        String token = AppUtils.getValue(this, "token", "").toString();
        ArrayList<FileInput> files = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        PostFormRequest request = new PostFormRequest("https://service.example/api/user/keFu",
                this,
                params,
                null,
                files,
                0);
        new RequestCall(request).execute(new CustomerServiceCallback(this));

        String statToken = AppUtils.getValue(this, "token", "").toString();
        ArrayList<FileInput> statFiles = new ArrayList<>();
        Map<String, String> statParams = new LinkedHashMap<>();
        statParams.put("token", statToken);
        PostFormRequest statRequest = new PostFormRequest("https://service.example/api/tongji/keFuTongJi",
                this,
                statParams,
                null,
                statFiles,
                0);
        new RequestCall(statRequest).execute(new PvCallback());

        String ip = AppUtils.getIp(this);
        String pvToken = AppUtils.getValue(this, "token", "").toString();
        ArrayList<FileInput> pvFiles = new ArrayList<>();
        Map<String, String> pvParams = new LinkedHashMap<>();
        pvParams.put("token", pvToken);
        // A null or empty address becomes an empty string, so the ip parameter is always present
        // in the form.
        pvParams.put("ip", !TextUtils.isEmpty(ip) ? ip : "");
        PostFormRequest pvRequest = new PostFormRequest("https://service.example/api/tongji/tongJiPv",
                this,
                pvParams,
                null,
                pvFiles,
                0);
        new RequestCall(pvRequest).execute(new PvCallback());
    }

    /**
     * The inputs are checked in order question, phone, email; the first empty one shows its toast
     * and stops, so only non-empty values, with no format check, reach the post, and the
     * LinkedHashMap keeps the fields in the order added.
     */
    @OnClick(R.id.submit_tv)
    public void onViewClicked() {

        String question = input_question_et.getText().toString().trim();
        if (question.isEmpty()) {
            ToastUtils.show(this.context, "请输入您的问题!");
            return;
        }

        String phone = input_phone_et.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.show(this.context, "请输入手机号码!");
            return;
        }


        String email = input_email_et.getText().toString().trim();
        if (email.isEmpty()) {
            ToastUtils.show(this.context, "请输入您的邮箱!");
            return;
        }

        String token = AppUtils.getValue(this, "token", "").toString();
        ArrayList<FileInput> files = new ArrayList<>();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("phone", phone);
        params.put("email", email);
        params.put("text", question);
        PostFormRequest request = new PostFormRequest("https://service.example/api/user/ziXun",
                this,
                params,
                null,
                files,
                0);
        new RequestCall(request).execute(new ConsultSubmitCallback(this));
    }



    /**
     * Value of ConsultingDialog.shown that means the dialog has not been shown yet;
     * showCenterDialog compares against it.
     */
    public static final int DEFAULT_VALUE = 0;
 //是否不再弹窗

    public static void showCenterDialog(ConsulteActivity activity) {
        // A new dialog is created on every call, so isShowing below is checked on this fresh
        // instance.
        final ConsultingDialog dialog = new ConsultingDialog(activity.context, R.style.CenterDialogStyle);

        // No listener is attached while the dialog is shown; the real one is set only after the
        // flag is updated.
        dialog.listener = null;

        if (DEFAULT_VALUE == ConsultingDialog.shown) {
            if (!dialog.isShowing()) {
                dialog.show();
                WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // 70% of the screen width
                params.width = dialog.context.getResources().getDisplayMetrics().widthPixels * 7 / 10;
                dialog.getWindow().setAttributes(params);
                dialog.getWindow().setGravity(Gravity.CENTER);
            }

            // Setting the flag to 1 makes every later call skip showing until something resets it
            // to DEFAULT_VALUE.
            ConsultingDialog.shown = 1;

        }

        // The listener is attached even on calls that did not show the dialog.
        dialog.listener = new ConsultDialogListener(activity);

    }




}
