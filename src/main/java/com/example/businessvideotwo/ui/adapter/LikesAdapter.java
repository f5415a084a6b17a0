/*
 * Binds related videos to rows with a cover image and title. setData replaces the adapter's own
 * copy of the list. Each row reports its video's id to the listener as a string: a row tap asks to
 * load that video, and the consult text asks for a consultation about it. LikesObserver sets the
 * detail screen as the listener before the first list is bound.
 */
package com.example.businessvideotwo.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.businessvideotwo.date.bean.VideoDetailData;
import com.xuao.suxue.R;

import java.util.ArrayList;
import java.util.List;

/** "Guess you like": a row loads that video in place; its consult text asks about it. */
public class LikesAdapter extends RecyclerView.Adapter<LikesAdapter.Holder> {
    public interface Listener {
        void loadVideoById(String id);

        void requestConsultation(String id);
    }

    public Listener listener;
    public final List<VideoDetailData> data = new ArrayList<>();

    public void setData(List<VideoDetailData> list) {
        // The list is copied, so later changes to the caller's list don't reach the rows; null
        // gives an empty list.
        data.clear();
        if (list != null) data.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_likes, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VideoDetailData video = data.get(position);
        // The id is turned into a string once and shared by both taps.
        String id = String.valueOf(video.getId());
        holder.title.setText(video.getTitle());
        // Glide is tied to the row view, so loading into a reused row replaces the earlier cover's
        // request.
        Glide.with(holder.itemView).load(video.getFeng_image()).into(holder.img);
        holder.itemView.setOnClickListener(v -> listener.loadVideoById(id));
        holder.consult.setOnClickListener(v -> listener.requestConsultation(id));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each row's views once, at creation.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        final ImageView img;
        final TextView title, consult;

        Holder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            title = itemView.findViewById(R.id.title);
            consult = itemView.findViewById(R.id.consult);
        }
    }
}
