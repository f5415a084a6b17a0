// Stand-in for com.zhy.http.okhttp (not served here): a form POST to url, as multipart when files
// are given.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormRequest {
    public final int id;
    private final Request request;

    public PostFormRequest(String url, Object tag, Map<String, String> params, Map<String, String> headers,
                           List<PostFormBuilder.FileInput> files, int id) {
        this.id = id;
        RequestBody body;
        if (files == null || files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) form.add(e.getKey(), String.valueOf(e.getValue()));
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (params != null) for (Map.Entry<String, String> e : params.entrySet()) multipart.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
            for (PostFormBuilder.FileInput f : files) {
                // Every file part is typed application/octet-stream in this stub, unlike
                // okhttputils, which guesses the type from the file name.
                multipart.addFormDataPart(f.key, f.filename, RequestBody.create(MediaType.get("application/octet-stream"), f.file));
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(url).tag(tag).post(body);
        if (headers != null) for (Map.Entry<String, String> e : headers.entrySet()) builder.header(e.getKey(), e.getValue());
        this.request = builder.build();
    }

    public Request getRequest() {
        return request;
    }
}
