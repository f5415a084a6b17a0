/*
 * Dialog that shows the renew layout with two text views, text_delete and cg, each given a click
 * listener; a touch outside cancels it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xuao.suxue.R;

public class RenewDialog extends Dialog {
    public Context context;
    public RenewListener listener;

    public interface RenewListener {
    }

    public RenewDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // No parent is given, so the XML root's layout params are dropped and the theme passed to
        // the constructor governs sizing.
        View localView = View.inflate(context, R.layout.renew_dialog, null);

        // Both ids must exist in the layout, or setOnClickListener throws on null.
        TextView td = localView.findViewById(R.id.text_delete);
        TextView cg = localView.findViewById(R.id.cg);

        td.setOnClickListener(v -> {
        });

        cg.setOnClickListener(v -> {
        });
        setContentView(localView);
    }
}
