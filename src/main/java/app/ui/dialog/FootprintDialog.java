/*
 * Dialog that shows the footprint layout with two text views, qx and qd, each given a click
 * listener; a touch outside cancels it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xuao.suxue.R;

public class FootprintDialog extends Dialog{

    public Context context;
    public FootprintListener listener;

    public interface FootprintListener {
    }

    public FootprintDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View localView = View.inflate(context, R.layout.footprint_dialog, null);

        // Both ids must exist in the inflated layout. If one is missing, findViewById returns null
        // and the listener call below throws.
        TextView no = localView.findViewById(R.id.qx);
        TextView yes = localView.findViewById(R.id.qd);

        no.setOnClickListener(v -> {
        });

        yes.setOnClickListener(v -> {
        });
        // The content is set from the same inflated view after the listeners, so the views that
        // were wired are the ones shown.
        setContentView(localView);
    }
}
