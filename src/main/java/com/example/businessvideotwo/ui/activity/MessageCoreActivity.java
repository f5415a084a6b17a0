/*
 * Lists the user's messages from the server in a two-line list. start opens the screen from the
 * application object, so it needs no activity at hand. onCreate posts the stored token and sends
 * the user back to login on code -1. Otherwise it turns each message into a row map that a
 * SimpleAdapter binds to the platform's two-line item layout. Failures are only logged, and the
 * list then stays empty.
 */
package com.example.businessvideotwo.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.example.businessvideotwo.application.EApplication;
import com.xuao.suxue.R;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import common.app.utils.AppUtils;
import okhttp3.Call;

/** The message center: the server's messages (unread ones marked), which the server then marks read. */
public class MessageCoreActivity extends AppCompatActivity {
    public ListView messageList;

    /**
     * Uses the application instance as context, which is why NEW_TASK is added: starting an
     * activity from a non-activity context requires it.
     */
    public static void start() {
        EApplication app = EApplication.getInstance();
        app.startActivity(new Intent(app, MessageCoreActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_core);
        messageList = findViewById(R.id.messageList);
        Map<String, String> params = new LinkedHashMap<>();
        params.put("token", AppUtils.getValue(this, "token", "").toString());
        new RequestCall(new PostFormRequest("https://api.example/api/index/xiaoxiList", this, params, null, null, 0)).execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("TAG", "xiaoxiList Exception~~~~~~~~    " + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject reply = new JSONObject(response);
                    // Code -1 means the token is stale; reLogin clears it, and the return skips
                    // building a list from the reply.
                    if (reply.optInt("code") == -1) {
                        LoginActivity.reLogin(MessageCoreActivity.this);
                        return;
                    }
                    JSONArray list = reply.getJSONArray("list");
                    List<Map<String, String>> rows = new ArrayList<>();
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject m = list.getJSONObject(i);
                        Map<String, String> row = new HashMap<>();
                        // Unread messages get a prefix: read false with title "Hi" gives "[未读]
                        // Hi", while read true leaves "Hi". A message missing read, title, time or
                        // content throws, and the catch below then leaves the whole list unset,
                        // not just that row.
                        row.put("title", (m.getBoolean("read") ? "" : "[未读] ") + m.getString("title"));
                        row.put("detail", m.getString("time") + "  " + m.getString("content"));
                        rows.add(row);
                    }
                    // The key order matches the view id order: "title" fills text1 and "detail"
                    // fills text2.
                    messageList.setAdapter(new SimpleAdapter(MessageCoreActivity.this, rows, android.R.layout.simple_list_item_2,
                            new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
                } catch (JSONException e) {
                    Log.e("TAG", "" + e.getMessage());
                }
            }
        });
    }
}
