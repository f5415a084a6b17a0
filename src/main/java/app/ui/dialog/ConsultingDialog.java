/*
 * Dialog that inflates its consulting layout from the stored context and closes on a touch
 * outside. The static shown flag is shared by every instance and is reset to 0 whenever any
 * instance is dismissed.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xuao.suxue.R;

public class ConsultingDialog extends Dialog {

    public static int shown = 0;
    public Context context;
    public ConsultingListener listener;

    public interface ConsultingListener {
    }

    public ConsultingDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // The reset runs after super.dismiss(); because the field is static, one instance's
        // dismissal clears the flag for all of them.
        shown = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View localView = View.inflate(context, R.layout.consulting_dialog, null);
        // The layout must contain an open view, or setOnClickListener throws a
        // NullPointerException.
        TextView openButton = localView.findViewById(R.id.open);
        openButton.setOnClickListener(v -> {
        });
        setContentView(localView);
    }
}
