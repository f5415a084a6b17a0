/*
 * Drives the search screen. A keyword search shows a loading dialog, lists the matching videos,
 * and opens the tapped one's details. An empty keyword only toasts and never creates the dialog.
 * Clicks go through a helper that drains the main looper after each tap.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.example.businessvideotwo.AppTest;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.common.base.widget.dialog.LoadingDialog;

public class SearchActTest extends AppTest {
    private static void click(SearchAct a, int id) {
        a.findViewById(id).performClick();
        // Also runs any work the click posted, so assertions right after a click see its effects.
        shadowOf(Looper.getMainLooper()).idle();   // ButterKnife's debounce lets the next click through
    }

    @Test
    public void keywordListsTheMatchingVideosAndATapOpensOne() {
        SearchAct a = Robolectric.buildActivity(SearchAct.class).setup().get();
        a.editText.setText("管理");
        click(a, R.id.rightWithIcon);
        await(() -> a.recyclerView.getChildCount() > 0);
        // the wait dialog was shown and is gone with the reply
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Only one video on the test server matches "管理".
        assertEquals(1, a.recyclerView.getChildCount());
        TextView title = a.recyclerView.getChildAt(0).findViewById(R.id.title);
        TextView wants = a.recyclerView.getChildAt(0).findViewById(R.id.x_number);
        assertEquals("项目管理全流程", title.getText().toString());
        assertEquals("想做：105", wants.getText().toString());
        a.recyclerView.getChildAt(0).performClick();
        // The matching row is video 5, so the detail intent must carry that id.
        RegisteredActivityTest.assertOpensDetail("5");
    }

    @Test
    public void emptyKeywordToastsAndBackCloses() {
        SearchAct a = Robolectric.buildActivity(SearchAct.class).setup().get();
        click(a, R.id.rightWithIcon);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        // The field staying null shows that the empty keyword is rejected before any loading
        // dialog is built.
        assertEquals(null, a.loadingDialog);
        click(a, R.id.backLayout);
        assertTrue(a.isFinishing());
    }
}
