/*
 * Wires each entry on the Mine page to a screen through its router path. The liked entry opens the
 * rankings screen with list=fabulous, which makes RankingActivity show the liked videos. The plain
 * ranking entry sends no extra and gets the rankings.
 */
package com.example.businessvideotwo.ui.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.xuao.suxue.R;

import common.base.lib.base.BaseFragment;

/** The Mine page: one entry to each of the user's screens. */
public class FragmentMy extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View view) {
        route(view, R.id.my_registered, "/main/RegisteredActivity");
        route(view, R.id.my_consulting, "/main/ConsultingActivity");
        route(view, R.id.my_collection, "/main/CollectionActivity");
        route(view, R.id.my_vip, "/main/VipActivity");
        route(view, R.id.my_ranking, "/main/RankingActivity");
        view.findViewById(R.id.my_fabulous).setOnClickListener(v -> ARouter.getInstance().build("/main/RankingActivity")
                .withString("list", "fabulous").navigation(v.getContext()));
    }

    private static void route(View view, int id, String path) {
        // Each view's own context starts the screen, so no activity reference is held.
        view.findViewById(id).setOnClickListener(v -> ARouter.getInstance().build(path).navigation(v.getContext()));
    }
}
