/*
 * Lets the user pick a VIP plan from the server's list, agree to the terms, choose a payment
 * method and pay. initView shows the terms page and sets up a list whose rows show name, days and
 * price, with the selected row highlighted. It then requests the plans with the stored token. The
 * adapter and onViewClicked share the plan list and the selected index, and the pay case hands
 * plans.get(selected)'s id and price to BillingService.
 */
package com.example.businessvideotwo.ui.activity;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.businessvideotwo.bean.VipBean;
import com.example.businessvideotwo.utils.ToastUtils;
import com.example.businessvideotwo.view.LollipopFixedWebView;
import com.xuao.suxue.R;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.common.base.ui.BaseActivity;
import billing.BillingService;
import common.app.utils.AppUtils;
import commonlib.CommonUtils;
import okhttp3.Call;

/** 开通会员: the VIP plans from the server, the terms, the payment method and paying for a plan. */
@Route(path = "/main/VipActivity")
public class VipActivity extends BaseActivity {
    public ImageView back;
    public RecyclerView recyclerView;
    public TextView text2;
    public TextView text3;
    public TextView pay;
    public CheckBox wx;
    public CheckBox zfb;
    public LollipopFixedWebView text7;
    public CheckBox trueXz;

    /**
     * Filled only by the plan reply, which appends to it; the adapter reads it directly, so each
     * change needs a notify.
     */
    public final List<VipBean.ListBean> plans = new ArrayList<>();
    /**
     * Index into plans of the highlighted row; it starts at 0, the first plan, even before any
     * plans arrive.
     */
    public int selected;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void initView() {
        super.initView();
        text7.loadUrl("http://docs.example/api/user/vipXieYi");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vip, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                VipBean.ListBean plan = plans.get(position);
                ((TextView) holder.itemView).setText(plan.getName() + " " + plan.getDays() + "天 ¥" + plan.getPrice());
                // Only the row at selected gets the highlight color; every other row gets the
                // plain one.
                holder.itemView.setBackgroundColor(position == selected ? 0xFFFFE8C0 : 0xFFF5F5F5);
                holder.itemView.setOnClickListener(v -> {
                    // The position is read when the row is tapped, not captured at bind time, so
                    // it stays right if rows move. notifyDataSetChanged then repaints every row,
                    // which takes the old highlight off.
                    selected = holder.getAdapterPosition();
                    notifyDataSetChanged();
                });
            }

            @Override
            public int getItemCount() {
                return plans.size();
            }
        });
        Map<String, String> paramMap = new LinkedHashMap<>();
        paramMap.put("token", AppUtils.getValue(this, "token", "").toString());
        new RequestCall(new PostFormRequest("https://videoapp.example/api/user/vipList", this, paramMap, null, new ArrayList<>(), 0)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "会员列表Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String result, int id) {
                VipBean responseBean = CommonUtils.parseJson(result, VipBean.class);
                // Code 200 appends the plans and redraws, -1 sends the user to login, and any
                // other code leaves the list as it was.
                if (responseBean.getCode() == 200) {
                    plans.addAll(responseBean.getList());
                    recyclerView.getAdapter().notifyDataSetChanged();
                } else if (responseBean.getCode() == -1) {
                    LoginActivity.reLogin(VipActivity.this);
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.text2:
                WebviewActivity.launcher.openWebview("http://docs.example/api/user/userXIeYi", "服务协议", false);
                break;
            case R.id.text3:
                WebviewActivity.launcher.openWebview("http://docs.example/api/user/yinSiXIeYi", "隐私协议", false);
                break;
            case R.id.wx:
            case R.id.zfb:
                // The two boxes act as one choice: tapping zfb sets wx to false and zfb to true,
                // and tapping wx does the reverse.
                wx.setChecked(view == wx);
                zfb.setChecked(view == zfb);
                break;
            case R.id.pay:
                // The terms box must be checked before anything is paid.
                if (!trueXz.isChecked()) {
                    ToastUtils.show(this, "请先阅读并同意《会员服务协议》");
                    break;
                }
                // With no plans yet, selected 0 is not below size 0, so this toast shows instead
                // of get throwing.
                if (selected >= plans.size()) {
                    ToastUtils.show(this, "暂无会员套餐");
                    break;
                }
                VipBean.ListBean plan = plans.get(selected);
                // The plan id is sent as a string and the price as it stands; the callback only
                // reports success or failure with a toast.
                BillingService.pay(this, "" + plan.getId(), plan.getPrice(), paid -> {
                    if (paid) ToastUtils.showSuccess(this, "支付成功");
                    else ToastUtils.show(this, "支付失败！");
                });
                break;
        }
    }
}
