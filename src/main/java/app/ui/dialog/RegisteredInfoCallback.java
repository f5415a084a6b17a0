/*
 * Parses the name reply and writes the name into the dialog's account field; nothing else in the
 * dialog changes. Errors only reach the log, so a failed request leaves the field as it was.
 */
package app.ui.dialog;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;

/** The api/index/baoMingName reply: puts the account name into the dialog. */
public class RegisteredInfoCallback extends StringCallback {
    private final RegisteredInfoDialog dialog;

    public RegisteredInfoCallback(RegisteredInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("TAG", "baoMingName Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        try {
            JSONObject reply = new JSONObject(response);
            // Only code 200 writes the name; a missing list or name throws JSONException, which is
            // caught below.
            if (reply.getInt("code") == 200) dialog.account.setText(reply.getJSONObject("list").getString("name"));
        } catch (JSONException e) {
            Log.e("TAG", "" + e.getMessage());
        }
    }
}
