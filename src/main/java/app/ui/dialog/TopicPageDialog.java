/*
 * Dialog that shows two label:value lines taken from static fields, a close icon that dismisses
 * it, and open and miss views with click listeners; a touch outside cancels it.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xuao.suxue.R;

public class TopicPageDialog extends Dialog{

    public Context context;
    public TopicPageListener listener;

    public interface TopicPageListener {
    }

    public TopicPageDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    /**
     * These are static, so set them before show(), because onCreate reads them only once. A null
     * label or value appears as the text null.
     */
    public static String label1,label2;
    public static String value1,value2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View localView = View.inflate(context, R.layout.topic_page_dialog, null);

        TextView t1 = localView.findViewById(R.id.text);
        TextView t2 = localView.findViewById(R.id.text1);
        TextView open = localView.findViewById(R.id.open);
        TextView miss = localView.findViewById(R.id.miss);
        ImageView deimg = localView.findViewById(R.id.delete);

        deimg.setOnClickListener(v -> {
            dismiss();
        });

        // Label and value are joined by a colon: label1 Score and value1 90 show Score:90.
        // Changing the fields later does not update a dialog that is already open.
        t1.setText(label1+":"+value1);
        t2.setText(label2+":"+value2);

        open.setOnClickListener(v -> {

        });

        miss.setOnClickListener(v -> {

        });
        setContentView(localView);
    }
}
