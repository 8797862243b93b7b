/*
 * Inflates item_layout rows for a list of AudioItem objects but fills none of them itself. Each
 * bind is forwarded to the OnBindViewHolderListener, which reads the same list. The list is kept
 * by reference, not copied, so changes the caller makes to it show up in getItemCount. ViewHolder
 * looks up the row's views once, so the listener sets text, images and click handlers directly on
 * its public fields.
 */
package com.elnevex.audiodownloader.mp3Ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnevex.audiodownloader.R;
import com.elnevex.audiodownloader.mp3_connect.AudioItem;

import java.util.ArrayList;

/** Rows of the search results; the binding itself is left to the OnBindViewHolderListener. */
public class Mp3ItemAdapter extends RecyclerView.Adapter<Mp3ItemAdapter.ViewHolder> {

    /**
     * Called for each row bind with the holder and its adapter position. It must set every view it
     * uses, because rows are recycled and keep whatever an earlier bind left in them.
     */
    public interface OnBindViewHolderListener {
        void onBindViewHolder(ViewHolder holder, int position);
    }

    private final Context context;
    private final ArrayList<AudioItem> items;
    /**
     * Optional. While it is unset, rows show only the layout's default content.
     */
    private OnBindViewHolderListener onBindViewHolderListener;

    public Mp3ItemAdapter(Context context, ArrayList<AudioItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setOnBindViewHolderListener(OnBindViewHolderListener listener) {
        onBindViewHolderListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (onBindViewHolderListener != null) {
            onBindViewHolderListener.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds both the normal row views and the load-more views of item_layout, so one view type
     * serves both kinds of row. Which part is shown is up to the bind listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout layItem;
        public LinearLayout layLoadMore;
        public TextView txtLoadMore;
        public Button btnDownload;
        public Button btnPlay;
        public TextView txtName;
        public ImageView thumbImg;

        public ViewHolder(View itemView) {
            super(itemView);
            layItem = itemView.findViewById(R.id.content_lay);
            layLoadMore = itemView.findViewById(R.id.layLoadMore);
            txtLoadMore = itemView.findViewById(R.id.txtLoadMore);
            btnDownload = itemView.findViewById(R.id.btnDownload);
            btnPlay = itemView.findViewById(R.id.btnPlay);
            txtName = itemView.findViewById(R.id.txtName);
            thumbImg = itemView.findViewById(R.id.thumbImg);
        }
    }
}
