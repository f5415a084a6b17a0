package app.business.video.ui.activity;

import com.example.businessvideotwo.ui.activity.ConsulteActivity;
import com.example.businessvideotwo.ui.activity.PvCallback;

/** The consultation screen's page-view stat reply: logged as PvCallback does. */
public class PageViewStatsCallback extends PvCallback {
    public PageViewStatsCallback(ConsulteActivity activity) {
    }
}
