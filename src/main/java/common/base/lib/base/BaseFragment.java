/*
 * Subclasses inflate getLayoutId and have ButterKnife bind their fields to that root. Only then do
 * they get initView, so bound views are ready there. rootView stays set for finishLoading, which
 * turns a multipleStatusView still in its loading state to its content.
 */
package common.base.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import butterknife.ButterKnife;

/**
 * A page built from a layout id: it binds the layout's views (ButterKnife finds the page's
 * _ViewBinding class) before initView runs.
 */
public abstract class BaseFragment extends Fragment {
    public View rootView;

    public abstract int getLayoutId();

    public abstract void initView(View view);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        return rootView;
    }

    /** Ends the page's loading state: its status view, if it has one, shows the content. */
    public void finishLoading() {
        // Does nothing before onCreateView has run.
        if (rootView == null) return;
        MultipleStatusView statusView = rootView.findViewById(R.id.multipleStatusView);
        if (statusView != null && statusView.getViewStatus() == MultipleStatusView.STATUS_LOADING) {
            statusView.showContent();
        }
    }
}
