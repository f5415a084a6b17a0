/*
 * Inflates the comment-details layout and binds its views into a CommentDetailsBinding;
 * CommentDetailsFragment passes it to its base class as the inflater function. Each required view
 * is looked up in turn, and the first one missing ends the call with an exception that names its
 * resource.
 */
package app.ui.comment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.CommentDetailsBinding;
import com.example.businessvideotwo.view.ImageViewPlus;
import com.xuao.suxue.R;

import kotlin.jvm.functions.Function1;

public final class CommentDetailsInflater implements Function1<LayoutInflater, CommentDetailsBinding> {

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final CommentDetailsInflater INSTANCE;

    static {
        INSTANCE = new CommentDetailsInflater();
    }

    public CommentDetailsInflater() {
    }

    @Override
    public CommentDetailsBinding invoke(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached, and
        // leaves attaching it to the code that uses the binding.
        View view = inflater.inflate(R.layout.comment_details_dialog, null, false);
        // 记录当前查找的控件 ID，缺失时用于报错
        int id = R.id.content;
        TextView content = (TextView) view.findViewById(R.id.content);
        // id is always assigned before its lookup, so leaving the nesting leaves it on the first
        // view not found. Example: if content, detele and hf_S exist but img_src does not, id
        // stays R.id.img_src and the message names it.
        if (content != null) {
            id = R.id.detele;
            ImageView detele = (ImageView) view.findViewById(R.id.detele);
            if (detele != null) {
                id = R.id.hf_S;
                TextView hfS = (TextView) view.findViewById(R.id.hf_S);
                if (hfS != null) {
                    id = R.id.img_src;
                    ImageViewPlus imgSrc = (ImageViewPlus) view.findViewById(R.id.img_src);
                    if (imgSrc != null) {
                        id = R.id.line1;
                        LinearLayout line1 = (LinearLayout) view.findViewById(R.id.line1);
                        if (line1 != null) {
                            id = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
                            if (recyclerView != null) {
                                id = R.id.recyclerViewimg;
                                RecyclerView recyclerViewimg = (RecyclerView) view.findViewById(R.id.recyclerViewimg);
                                if (recyclerViewimg != null) {
                                    id = R.id.time;
                                    TextView time = (TextView) view.findViewById(R.id.time);
                                    if (time != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) view.findViewById(R.id.title);
                                        if (title != null) {
                                            id = R.id.zan_number;
                                            TextView zanNumber = (TextView) view.findViewById(R.id.zan_number);
                                            if (zanNumber != null) {
                                                // The root is cast to LinearLayout. A layout with
                                                // another root type fails here with
                                                // ClassCastException rather than with the
                                                // missing-view error.
                                                return new CommentDetailsBinding((LinearLayout) view, content, detele, hfS, imgSrc,
                                                        line1, recyclerView, recyclerViewimg, time, title, zanNumber);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
