/*
 * Binds a list of Category rows to cards in a RecyclerView and turns a tap on a card into
 * navigation. onBindViewHolder shows the side icon only for rows whose sub-chapter number is
 * non-zero. The click handler reads that icon's visibility to choose between two paths: opening
 * the sub-index screen, or finishing the index screen and opening the chapter page. Holders read
 * rows through the static dataset, so every holder indexes into the list given to the most
 * recently constructed adapter.
 */
package com.ralnetec.mnjne.Adaptor;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnetec.mnjne.DataModel.Category;
import com.ralnetec.mnjne.MainActivity;
import com.ralnetec.mnjne.R;
import com.ralnetec.mnjne.SubIndexPage_Activity;
import com.ralnetec.mnjne.mainIndex_Activity;

import java.util.ArrayList;

public class RecyclerView_IndexPage_Adaptor extends RecyclerView.Adapter<RecyclerView_IndexPage_Adaptor.ViewHolder> {
    /**
     * Static, so it is shared by every instance and by the static ViewHolder's click listener;
     * constructing a new adapter replaces the list that all existing holders read.
     */
    private static ArrayList<Category> mDataset;
    public RecyclerView_IndexPage_Adaptor(ArrayList<Category> myDataset) {
        mDataset = myDataset;
    }

    @Override
    public RecyclerView_IndexPage_Adaptor.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.index_card_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView_IndexPage_Adaptor.ViewHolder holder, int position) {

        // A non-zero sub-chapter number marks a row that has children, and the icon visibility set
        // in this branch is the flag the click listener later tests.
        if (mDataset.get(position).getSubChapterNumber()!=0){
            // "Exam" names show the exam icon, the others the layout's default one, also on a
            // recycled holder.
            if(mDataset.get(position).getChapterName().contains("Exam")){
                holder.mImageView.setImageResource(R.drawable.ic_question_answer_black_24dp);
            }else{
                holder.mImageView.setImageResource(R.drawable.ic_submenu);
            }
                holder.mImageView.setVisibility(View.VISIBLE);
                holder.mTextView.setText(mDataset.get(position).getChapterName());
        }else{
            // Rows with no sub-chapters hide the icon, so a tap on them goes straight to the
            // chapter page.
            holder.mImageView.setVisibility(View.INVISIBLE);
            holder.mTextView.setText(mDataset.get(position).getChapterName());
        }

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

                // A visible icon means the row has sub-chapters, so this branch opens the
                // sub-index for this chapter id; NEW_TASK together with MULTIPLE_TASK starts the
                // target in a new task on each tap.
                if(mImageView.getVisibility() == View.VISIBLE) {
                    Intent intent = new Intent();
                    int chapterId = (int) mDataset.get(getPosition()).getChapterId();
                    intent.putExtra("chapterId", chapterId);
                    intent.setClass(mainIndex_Activity.getContext(), SubIndexPage_Activity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    mainIndex_Activity.getContext().startActivity(intent);

                }else{
                    Intent intent = new Intent();
                    // The index screen is finished before the chapter page is started, so it is no
                    // longer on the back stack once the page opens.
                    mainIndex_Activity.getInstance().finish();
                    int chapterId = (int) mDataset.get(getPosition()).getChapterId();
                    intent.putExtra("chapterId", chapterId);
                    intent.setClass(mainIndex_Activity.getContext(),MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    mainIndex_Activity.getContext().startActivity(intent);
                }
            }});
        }
    }
}
