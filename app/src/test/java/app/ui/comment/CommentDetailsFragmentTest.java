/*
 * Checks that the comment-details dialog fragment shows the comment it is given, picks the like
 * icon from the like status, lists the replies the in-process server returns and closes on its
 * delete button. show builds the fragment over a LoginActivity and sets its comment before
 * showDialog. It then idles the main looper so the fragment's views exist before the test reads
 * the binding.
 */
package app.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.binding.CommentDetailsBinding;
import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.date.bean.RootCommentData;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.adapter.CommentAdapter;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;
import java.util.stream.Collectors;

public class CommentDetailsFragmentTest extends AppTest {
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

    private CommentDetailsFragment show(int zanStatus) {
        CommentDetailsFragment fragment = new CommentDetailsFragment(activity);
        // The comment is set before showDialog so the shown views can read it. The last argument
        // picks the icon: 1 gives zan_yes and 0 gives zan_no.
        fragment.comment = new RootCommentData(1, "阿杰", "节奏刚好", 3, zanStatus);
        fragment.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    private static int icon(CommentDetailsBinding b) {
        // Gets the resource id that zanNumber's left compound drawable was created from, which is
        // how the test tells the two like icons apart.
        return shadowOf(b.zanNumber.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void showsTheCommentItsLikesAndTheServersRepliesAndCloses() {
        CommentDetailsFragment fragment = show(1);
        CommentDetailsBinding b = fragment.getBinding();
        assertEquals("阿杰", b.title.getText().toString());
        assertEquals("节奏刚好", b.content.getText().toString());
        assertEquals("3", b.zanNumber.getText().toString());
        assertEquals(R.mipmap.zan_yes, icon(b));
        CommentAdapter adapter = (CommentAdapter) b.recyclerView.getAdapter();
        // Replies come back on OkHttp's thread, so the adapter stays empty until await has idled
        // the looper long enough for them to be posted.
        await(() -> adapter.getItemCount() > 0);
        assertEquals(List.of("陈晨", "李明"),
                adapter.data.stream().map(RootCommentData::getNickName).collect(Collectors.toList()));

        b.detele.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fragment.isAdded());
        // A second fragment shown with status 0 proves that the icon follows the status field and
        // is not fixed.
        assertEquals(R.mipmap.zan_no, icon(show(0).getBinding()));
    }
}
