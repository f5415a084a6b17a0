/*
 * Comment-input dialog that shows a live character count and caps the text at 50 characters. Its
 * send button goes to a SendClickListener that receives this fragment.
 */
package app.ui.comment;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import app.base.BaseDialogFragment;
import app.binding.InputRowBinding;

public final class WriteCommentFragment extends BaseDialogFragment<InputRowBinding> {

    public String content;

    public String hint;

    public Listener listener;

    public int maxLength;

    public WriteCommentFragment(Context context) {
        super(WriteCommentInflater.INSTANCE,context);
    }

    @Override
    public void initView() {
        bottomAligned = true;



        // 设置文本框限制的字符个数
        getBinding().inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                /**获得输入框的内容*/
                Editable text = getBinding().inputEdit.getText();

                int length = text.length();
                // The count is the length after this change, so it can show 51/50 for a moment
                // before the cut below resets it.
                getBinding().countText.setText(length + "/50");

                int limit = 50;
                // Text over the limit is cut to its first 50 characters and the cursor is clamped.
                // Example: pasting into 48 characters to make 53, with the cursor at 53, sets the
                // text to 50 characters and the cursor to 50. The setText call re-enters this
                // method with length 50, which stops the cut there.
                if (length > limit) {
                    int selectionEnd = Selection.getSelectionEnd(text);
                    String newStr = text.toString().substring(0, limit);
                    getBinding().inputEdit.setText(newStr);
                    Editable newText = getBinding().inputEdit.getText();
                    int newLen = newText.length();
                    if (selectionEnd > newLen) {
                        selectionEnd = newText.length();
                    }
                    Selection.setSelection(newText, selectionEnd);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });



        // 点击发送按钮
        getBinding().sendButton.setOnClickListener(new SendClickListener(this));



    }


    public interface Listener {

        void onSend();

        void onCancel();
    }
}
