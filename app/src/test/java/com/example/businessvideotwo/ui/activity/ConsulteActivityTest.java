/*
 * Tests the consulting screen. It checks the service phone and wechat id fetched from the server,
 * dialling only after the call permission is granted, and copying the id. It also checks that the
 * question form posts to the server or refuses empty fields in a fixed order. open navigates by
 * route, builds the activity from the recorded intent and waits until text3 holds more than its
 * label, which shows the server's contacts have been applied.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.application.EApplication;
import com.google.gson.JsonObject;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ConsulteActivityTest extends AppTest {
    private final EApplication app = EApplication.getInstance();

    /** Opens the screen by its route and waits for the service contacts. */
    private ConsulteActivity open() {
        ARouter.getInstance().build("/main/ConsultingActivity").navigation();
        ConsulteActivity a = Robolectric.buildActivity(ConsulteActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The condition only holds once text in addition to the label has been set in text3.
        await(() -> a.text3.getText().length() > "微信客服：".length());
        return a;
    }

    private static void fill(ConsulteActivity a, String question, String phone, String email) {
        a.input_question_et.setText(question);
        a.input_phone_et.setText(phone);
        a.input_email_et.setText(email);
        a.findViewById(R.id.submit_tv).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the bound click ignores taps until this runs
    }

    @Test
    public void showsTheServicePhoneAndWechatAndBackCloses() {
        ConsulteActivity a = open();
        assertEquals("客服热线：400-800-2024", a.text2.getText().toString());
        assertEquals("微信客服：kecheng_kefu01", a.text3.getText().toString());
        a.back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void callAsksForThePermissionThenDialsTheServicePhone() {
        ConsulteActivity a = open();
        a.text5.performClick();
        // The first tap asks only for CALL_PHONE. Without the grant, the intent recorded next is
        // not a call.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertNotEquals(Intent.ACTION_CALL, shadowOf(app).getNextStartedActivity().getAction());
        // Granting at the application level lets the second tap pass the check and start a call
        // whose tel: uri holds the service phone.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        a.text5.performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-2024", call.getData().toString());
    }

    @Test
    public void copyPutsTheWechatIdOnTheClipboard() {
        ConsulteActivity a = open();
        a.text6.performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("kecheng_kefu01", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitPostsTheConsultationAndShowsTheReply() {
        ConsulteActivity a = open();
        fill(a, "能开发票吗", "13700001111", "me@mail.example");
        // The toast follows the server's reply, so it is awaited. The last stored consultation
        // then carries the three fields under phone, email and text.
        await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject last = SERVER.consultations().get(SERVER.consultations().size() - 1);
        assertEquals("13700001111", last.get("phone").getAsString());
        assertEquals("me@mail.example", last.get("email").getAsString());
        assertEquals("能开发票吗", last.get("text").getAsString());
    }

    @Test
    public void eachEmptyFieldIsRefusedInOrder() {
        ConsulteActivity a = open();
        int before = SERVER.consultations().size();
        // A question of only a space is refused like an empty one.
        fill(a, " ", "13700002222", "me@mail.example");
        assertEquals("请输入您的问题!", ShadowToast.getTextOfLatestToast());
        // The question is filled but phone and email are both empty, and only the phone message
        // appears. Checking stops at the first empty field, in the order question, phone, email.
        fill(a, "问题", "", "");
        assertEquals("请输入手机号码!", ShadowToast.getTextOfLatestToast());
        fill(a, "问题", "13700002222", "");
        assertEquals("请输入您的邮箱!", ShadowToast.getTextOfLatestToast());
        // None of the refused submissions reached the server.
        assertEquals(before, SERVER.consultations().size());
    }
}
