/*
 * Binds SubCategory rows to the same card layout as the chapter index, with the icon always
 * hidden, and starts a reading or test screen when a card is tapped. The click listener reads the
 * tapped row from the static dataset and finishes the index screen. It then passes both the
 * chapter id and the sub-chapter id to the chosen activity.
 */
package com.ralnetec.mnjne.Adaptor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetec.mnjne.DataModel.SubCategory;
import com.ralnetec.mnjne.MainActivity;
import com.ralnetec.mnjne.MockTestActivity;
import com.ralnetec.mnjne.R;
import com.ralnetec.mnjne.mainIndex_Activity;

import java.util.ArrayList;

public class RecyclerView_SubIndexPage_Adaptor extends RecyclerView.Adapter<RecyclerView_SubIndexPage_Adaptor.ViewHolder> {
    /**
     * Static and shared by all instances; each constructor call replaces the list that every
     * holder's listener reads.
     */
    private static ArrayList<SubCategory> mDataset;
    public RecyclerView_SubIndexPage_Adaptor(ArrayList<SubCategory> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public RecyclerView_SubIndexPage_Adaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView_SubIndexPage_Adaptor.ViewHolder holder, int position) {
        // The icon is hidden on every bind, so a recycled holder never shows it.
        holder.mImageView.setVisibility(View.INVISIBLE);
        holder.mTextView.setText(mDataset.get(position).getChapterName());
    }

    @Override
    public int getItemCount() {
        return mDataset.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageView mImageView;
        public ViewHolder(final View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.index_info_text);
            mImageView = itemView.findViewById(R.id.submenu_option);

            itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent();
                // The index screen is finished first, and then the target activity is started in a
                // new task.
                mainIndex_Activity.getInstance().finish();
                intent.putExtra("chapterId", (int)mDataset.get(getPosition()).getChapterId());
                intent.putExtra("subChapterID", (int)mDataset.get(getPosition()).getID());

                // Doc type 1 opens the mock-test screen; any other value opens the chapter page.
                if(mDataset.get(getPosition()).getDocType() == 1) {
                    intent.setClass(mainIndex_Activity.getContext(), MockTestActivity.class);
                }else{
                    intent.setClass(mainIndex_Activity.getContext(), MainActivity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                mainIndex_Activity.getContext().startActivity(intent);
            }});

        }
    }
}
