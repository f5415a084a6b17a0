/*
 * Opens the plain dialogs over a WebviewActivity. The first test checks that each dialog shows and
 * that one of its buttons has a click handler. It also checks that TopicPageDialog shows the
 * label/value pairs from its static fields and closes on delete. The second test checks each
 * dialog window's width in dp and that every listed button lies inside the window.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.ui.activity.WebviewActivity;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

public class PlainDialogsTest extends AppTest {
    @Test
    public void eachDialogOpensAndTopicPageShowsItsPairsAndCloses() {
        Intent intent = new Intent().putExtra("url", "http://docs.example/page").putExtra("title", "t");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // Each dialog takes the activity and a style. HeadPortraitDialog uses the bottom style and
        // the others use the centre one.
        Dialog[] dialogs = {new FootprintDialog(activity, R.style.CenterDialogStyle),
                new HeadPortraitDialog(activity, R.style.BottomDialogStyle),
                new RenewDialog(activity, R.style.CenterDialogStyle)};
        int[] buttons = {R.id.qd, R.id.text2, R.id.cg};
        for (int i = 0; i < dialogs.length; i++) {
            dialogs[i].show();
            assertTrue(dialogs[i].isShowing());
            // their handlers do nothing yet: the dialog stays open
            assertTrue(dialogs[i].findViewById(buttons[i]).performClick());
            assertTrue(dialogs[i].isShowing());
        }

        // The pairs are static fields set before the dialog is built. Each one shows as label, a
        // colon, then value, for example 课程:商务礼仪.
        TopicPageDialog.label1 = "课程";
        TopicPageDialog.value1 = "商务礼仪";
        TopicPageDialog.label2 = "讲师";
        TopicPageDialog.value2 = "王老师";
        TopicPageDialog topic = new TopicPageDialog(activity, R.style.CenterDialogStyle);
        topic.show();
        assertEquals("课程:商务礼仪", ((TextView) topic.findViewById(R.id.text)).getText().toString());
        assertEquals("讲师:王老师", ((TextView) topic.findViewById(R.id.text1)).getText().toString());
        assertNotNull(topic.findViewById(R.id.open));
        topic.findViewById(R.id.delete).performClick();
        assertFalse(topic.isShowing());
    }

    @Test
    public void theFourDialogsShowAtTheirWidthWithEachButtonInside() {
        // Here the activity is started with only a url extra and no title.
        Intent intent = new Intent().putExtra("url", "http://docs.example/page");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        Dialog[] dialogs = {new FootprintDialog(activity, R.style.CenterDialogStyle),
                new HeadPortraitDialog(activity, R.style.BottomDialogStyle),
                new RenewDialog(activity, R.style.CenterDialogStyle), new TopicPageDialog(activity, R.style.CenterDialogStyle)};
        int[] widths = {280, 320, 280, 280}; // dp; head portrait: the screen's width
        int[][] buttons = {{R.id.qx, R.id.qd}, {R.id.text1, R.id.text2, R.id.text3}, {R.id.text_delete, R.id.cg},
                {R.id.delete, R.id.miss, R.id.open}};
        for (int i = 0; i < dialogs.length; i++) {
            dialogs[i].show();
            // Idling lets the window lay out, so getWidth and getLocationInWindow return real
            // sizes.
            ShadowLooper.idleMainLooper();
            View window = dialogs[i].getWindow().getDecorView();
            // The width in pixels divided by density gives dp, and it must be within half a dp.
            // For example, 840 px at density 3 is 280 dp.
            assertEquals(widths[i], window.getWidth() / activity.getResources().getDisplayMetrics().density, 0.5);
            for (int id : buttons[i]) {
                View button = dialogs[i].findViewById(id);
                int[] at = new int[2];
                button.getLocationInWindow(at);
                // Each button must start at or right of the window's left edge and end within its
                // right and bottom edges. The top edge is not checked.
                assertTrue(at[0] >= 0 && at[0] + button.getWidth() <= window.getWidth() && at[1] + button.getHeight() <= window.getHeight());
            }
        }
    }
}
