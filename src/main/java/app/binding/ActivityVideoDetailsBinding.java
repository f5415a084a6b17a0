/*
 * Holds the video details screen's views, found once by id in the inflated layout. It can only be
 * made through inflate, and the fields are final, so the binding stays tied to the one view tree
 * it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.AGVideo.AGVideo;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.xuao.suxue.R;

public final class ActivityVideoDetailsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AGVideo agPlayer;
    public final TextView tvVideoTitle;
    public final LinearLayout llTip;
    public final TextView btnConsultJoin;
    public final ImageView imgConsult;
    public final TextView open;
    public final TextView share;
    public final TabLayout tabsPending;
    public final LinearLayout llDetails;
    public final RecyclerView rvLikes;
    public final SmartRefreshLayout smartRefresh;
    public final RecyclerView rvComment;

    /**
     * Any id missing from the layout leaves its field null instead of failing here.
     */
    private ActivityVideoDetailsBinding(LinearLayout root) {
        rootView = root;
        agPlayer = root.findViewById(R.id.agPlayer);
        tvVideoTitle = root.findViewById(R.id.tvVideoTitle);
        llTip = root.findViewById(R.id.llTip);
        btnConsultJoin = root.findViewById(R.id.btnConsultJoin);
        imgConsult = root.findViewById(R.id.imgConsult);
        open = root.findViewById(R.id.open);
        share = root.findViewById(R.id.share);
        tabsPending = root.findViewById(R.id.tabsPending);
        llDetails = root.findViewById(R.id.llDetails);
        rvLikes = root.findViewById(R.id.rvLikes);
        smartRefresh = root.findViewById(R.id.smartRefresh);
        rvComment = root.findViewById(R.id.rvComment);
    }

    public static ActivityVideoDetailsBinding inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's root, which
        // must be a LinearLayout or the cast throws; the caller attaches it, for example with
        // setContentView(getRoot()).
        return new ActivityVideoDetailsBinding((LinearLayout) inflater.inflate(R.layout.activity_video_details, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
