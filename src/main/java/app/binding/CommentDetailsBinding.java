package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.view.ImageViewPlus;

/**
 * Holds a comment details row's views, which the caller has already found and passes to the
 * constructor. getRoot returns the row's LinearLayout.
 */
public final class CommentDetailsBinding implements ViewBinding {
    public final TextView content;
    public final ImageView detele;
    public final TextView hfS;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewimg;
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView zanNumber;

    /**
     * No lookups happen here, so each argument must already be the right view from the same tree.
     */
    public CommentDetailsBinding(LinearLayout rootView, TextView content, ImageView detele, TextView hfS, ImageViewPlus imgSrc, LinearLayout line1, RecyclerView recyclerView, RecyclerView recyclerViewimg, TextView time, TextView title, TextView zanNumber) {
        this.rootView = rootView;
        this.content = content;
        this.detele = detele;
        this.hfS = hfS;
        this.recyclerView = recyclerView;
        this.recyclerViewimg = recyclerViewimg;
        this.title = title;
        this.zanNumber = zanNumber;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
