/*
 * Dialog that shows the head_portrait_dialog layout with three text views, text1 to text3, each
 * given a click listener; a touch outside cancels it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.xuao.suxue.R;

public class HeadPortraitDialog extends Dialog{

    public Context context;
    public HeadPortraitListener listener;

    public interface HeadPortraitListener {
    }

    public HeadPortraitDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        // Inflated with the constructor's context and no parent, so the XML root's layout params
        // are dropped and the dialog window decides the size.
        View localView = View.inflate(context, R.layout.head_portrait_dialog, null);

        // All three ids must exist in the layout, or findViewById returns null and
        // setOnClickListener throws.
        TextView t1 = localView.findViewById(R.id.text1);
        TextView t2 = localView.findViewById(R.id.text2);
        TextView t3 = localView.findViewById(R.id.text3);

        t1.setOnClickListener(v -> {
        });

        t2.setOnClickListener(v -> {
        });

        t3.setOnClickListener(v -> {
        });
        setContentView(localView);
    }
}
