/*
 * Binds a list of comments to rows showing nickname, text and like count. The adapter keeps its
 * own copy of the rows, which setData replaces whole. When a listener is set, it receives row taps
 * as the comment itself and reply taps as the comment's id. Without a listener, rows ignore taps
 * and the reply text is hidden.
 */
package com.example.businessvideotwo.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.businessvideotwo.date.bean.RootCommentData;
import com.xuao.suxue.R;

import java.util.ArrayList;
import java.util.List;

/** Comments (or a comment's replies): author, text and likes; a row opens it, its reply text answers it. */
public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.Holder> {
    public interface Listener {
        void onCommentData(RootCommentData commentData);

        void showPayDialog(String id);
    }

    public Listener listener;
    public final List<RootCommentData> data = new ArrayList<>();

    public void setData(List<RootCommentData> list) {
        // The rows are copied into this adapter's own list; null leaves it empty, and each call
        // redraws every row.
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        RootCommentData comment = data.get(position);
        holder.name.setText(comment.getNickName());
        holder.content.setText(comment.getContent());
        // The count is turned into text, because passing the int itself would be read as a
        // resource id.
        holder.zan.setText(String.valueOf(comment.getZan_number()));
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onCommentData(comment);
        });
        // The reply text only shows when a listener is set, so its tap below always has a listener
        // to call.
        holder.reply.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        holder.reply.setOnClickListener(v -> listener.showPayDialog(String.valueOf(comment.getId())));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each row's views once, when the row is created, so binding only sets content.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final TextView name, content, zan, reply;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.nick_name);
            content = itemView.findViewById(R.id.content);
            zan = itemView.findViewById(R.id.zan_number);
            reply = itemView.findViewById(R.id.reply);
        }
    }
}
