/*
 * A confirm/cancel dialog for a video's minimum age. The caller sets minAge and listener, then
 * shows the dialog, and each button closes it before telling the listener.
 */
package app.ui.comment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.xuao.suxue.R;

/** Asks the viewer to confirm the video's minimum age; confirm and cancel reach the listener and close. */
public class AgeDialog extends Dialog {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    public Integer minAge;
    public Listener listener;

    public AgeDialog(Context context) {
        super(context, R.style.CenterDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_age);
        ((TextView) findViewById(R.id.age_message)).setText("本视频仅适合" + minAge + "岁及以上观看，请确认您已年满" + minAge + "岁");
        findViewById(R.id.age_confirm).setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        findViewById(R.id.age_cancel).setOnClickListener(v -> {
            dismiss();
            listener.onCancel();
        });
    }
}
