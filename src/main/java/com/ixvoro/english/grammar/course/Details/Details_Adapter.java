/*
 * Shows each Category_Details as a card labelled with its category name, in the order of the list
 * it was given. A tap on either the card or the label is passed to the registered
 * OnItemClickListener's onSubCategory along with that row's object. A null list shows zero rows.
 */
package com.ixvoro.english.grammar.course.Details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.english.grammar.course.FirstPage.OnItemClickListener;
import com.ixvoro.english.grammar.course.Model.Category_Details;
import com.ixvoro.english.grammar.course.R;

import java.util.ArrayList;

public class Details_Adapter extends RecyclerView.Adapter<Details_Adapter.ViewHolder>
{
    /**
     * The caller's list itself, so later changes to it appear once the view is refreshed.
     */
    private ArrayList<Category_Details> SubCategoryAll_Data;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    public Details_Adapter(Context context, ArrayList<Category_Details> items)
    {
        this.mContext = context;
        this.SubCategoryAll_Data = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.custom_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // The position indexes the list directly, so list order is display order.
        final Category_Details Cat_ModelData = SubCategoryAll_Data.get(position);
        holder.mTextViewLabel.setText(Cat_ModelData.getCategoryName());
        // One listener serves both label and card, so a tap anywhere on the item reports the same
        // row; the click listener is read only at tap time, so it must be set before the first
        // tap.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onSubCategory(Cat_ModelData);
            }
        };
        holder.mTextViewLabel.setOnClickListener(listener);
        holder.mCardView.setOnClickListener(listener);
    }

    @Override
    public int getItemCount()
    {
        return (SubCategoryAll_Data != null) ? SubCategoryAll_Data.size() : 0;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder
    {
        public CardView mCardView;
        public TextView mTextViewLabel;

        public ViewHolder(View itemView) {
            super(itemView);
            mCardView = itemView.findViewById(R.id.card_view);
            mTextViewLabel = itemView.findViewById(R.id.tv_label);
        }
    }
}
