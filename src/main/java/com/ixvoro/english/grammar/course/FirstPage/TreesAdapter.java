/*
 * Binds each Category_Model in the given list to a card row that shows its name, and reports taps
 * through an OnItemClickListener. The list reference is stored as passed, so the adapter reads the
 * caller's list directly.
 */
package com.ixvoro.english.grammar.course.FirstPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.english.grammar.course.Model.Category_Model;
import com.ixvoro.english.grammar.course.R;

import java.util.ArrayList;

public class TreesAdapter extends RecyclerView.Adapter<TreesAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Category_Model> CategoryAll_Data;
    private OnItemClickListener onItemClickListener;

    public TreesAdapter(Context mContext, ArrayList<Category_Model> ModelData) {
        this.mContext = mContext;
        this.CategoryAll_Data = ModelData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // attachToRoot is false so that RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_view, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position)
    {
        final Category_Model Cat_ModelData = CategoryAll_Data.get(position);
        holder.mTextViewLabel.setText(Cat_ModelData.getName());

        // A new listener is made on every bind so that it captures the model now at this position;
        // the same listener goes on both label and card, so a tap on either gives the same
        // callback.
        View.OnClickListener mItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setOnItemClickListener must have been called before any tap, or this call fails
                // on null.
                onItemClickListener.onItemClick(Cat_ModelData);
            }
        };
        holder.mTextViewLabel.setOnClickListener(mItemClickListener);
        holder.mCardView.setOnClickListener(mItemClickListener);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public CardView mCardView;
        public TextView mTextViewLabel;

        public ViewHolder(View itemView)
        {
            super(itemView);
            // Looked up once per inflated row and reused on each rebind.
            mCardView = itemView.findViewById(R.id.card_view);
            mTextViewLabel = itemView.findViewById(R.id.tv_label);
        }
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return CategoryAll_Data != null ? CategoryAll_Data.size() : 0;
    }
}
