/*
 * Observes a comment's replies and hands each new list to the details dialog's comment adapter.
 */
package app.ui.comment;

import androidx.lifecycle.Observer;

import com.example.businessvideotwo.date.bean.RootCommentData;

import java.util.List;

/** A comment's replies: shown by the details dialog's list. */
public final class RepliesObserver implements Observer<List<RootCommentData>> {

    public final CommentDetailsFragment fragment;

    public RepliesObserver(CommentDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<RootCommentData> list) {
        // Each change replaces the adapter's data with the whole new list.
        fragment.commentAdapter.setData(list);
    }
}
