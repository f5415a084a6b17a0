/*
 * Inflates the write-comment layout into an InputRowBinding of the send button, the edit field,
 * the counter text and the row container. It throws with the name of the first view it does not
 * find.
 */
package app.ui.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.binding.InputRowBinding;
import com.xuao.suxue.R;

import kotlin.jvm.functions.Function1;

public final class WriteCommentInflater implements Function1<LayoutInflater, InputRowBinding> {

    public static final WriteCommentInflater INSTANCE;

    static {
        INSTANCE = new WriteCommentInflater();
    }

    public WriteCommentInflater() {
    }

    @Override
    public InputRowBinding invoke(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.write_comment_dialog, null, false);
        // 记录当前查找的控件 ID，缺失时用于报错
        int id = R.id.btn_send_comment;
        TextView btnSendComment = (TextView) view.findViewById(R.id.btn_send_comment);
        // id is updated before each lookup, so when a check fails it still holds the id of the
        // missing view.
        if (btnSendComment != null) {
            id = R.id.edit_comment;
            EditText editComment = (EditText) view.findViewById(R.id.edit_comment);
            if (editComment != null) {
                id = R.id.edit_number;
                TextView editNumber = (TextView) view.findViewById(R.id.edit_number);
                if (editNumber != null) {
                    id = R.id.line2;
                    LinearLayout line2 = (LinearLayout) view.findViewById(R.id.line2);
                    if (line2 != null) {
                        // The layout's root is cast to LinearLayout, so another root type throws
                        // ClassCastException here.
                        return new InputRowBinding((LinearLayout) view, btnSendComment, editComment, editNumber, line2);
                    }
                }
            }
        }
        // getResourceName turns the id into a readable package:type/name string for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
