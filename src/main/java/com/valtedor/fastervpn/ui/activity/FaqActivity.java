/*
 * Shows a fixed FAQ as an expandable list in which tapping a question reveals or hides its answer.
 * onCreate binds ListAdapter to the still-empty mDataList, and initialize then fills it with ten
 * ShowModel entries built from paired string resources and refreshes the adapter. Each row's open
 * state lives in its ShowModel, so a tap flips that flag and a full notifyDataSetChanged redraws
 * every visible row from the models.
 */
package com.valtedor.fastervpn.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.valtedor.fastervpn.R;

import java.util.ArrayList;

public class FaqActivity extends BaseActivity implements View.OnClickListener {
    public static FaqActivity instance;
    ListView list_faq;
    ArrayList<ShowModel> mDataList = new ArrayList<>();
    ListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getView inflates rows with FaqActivity.instance as the context, so this must be set
        // before the adapter draws anything.
        instance = this;
        setContentView(R.layout.activity_faq);
        list_faq = findViewById(R.id.list_faq);
        adapter = new ListAdapter();
        list_faq.setAdapter(adapter);
        findViewById(R.id.btn_close).setOnClickListener(this);
        initialize();
    }

    private void initialize() {
        int[] questions = new int[]{
                R.string.question1, R.string.question2, R.string.question3, R.string.question4,
                R.string.question5, R.string.question6, R.string.question7, R.string.question8,
                R.string.question9, R.string.question10
        };
        // The answers are matched to the questions by index i, so this array must stay in the same
        // order and be at least as long as questions.
        int[] answer = new int[]{
                R.string.question1_answer, R.string.question2_answer, R.string.question3_answer,R.string.question4_answer,
                R.string.question5_answer, R.string.question6_answer, R.string.question7_answer, R.string.question8_answer,
                R.string.question9_answer, R.string.question10_answer
        };

        for (int i=0; i<questions.length; i++) {
            ShowModel model = new ShowModel();
            model.question = getString(questions[i]);
            model.answer = getString(answer[i]);
            model.isOpen = false;
            mDataList.add(model);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                myBack();
                break;
        }
    }

    class ShowModel {
        boolean isOpen = false;
        /**
         * These defaults are always overwritten in initialize; they resolve through the outer
         * activity's resources, so a ShowModel can only be built once the activity exists.
         */
        String question = getString(R.string.question1);
        String answer = getString(R.string.question1_answer);
    }

    class ListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Recycled rows reuse the ViewHolder stored in the view's tag, which avoids repeating
            // findViewById on every bind.
            if (convertView == null) {
                convertView = View.inflate(FaqActivity.instance, R.layout.item_faq, null);
                holder = new ViewHolder();

                holder.layout_container = convertView.findViewById(R.id.layout_container);
                holder.txt_symbol = convertView.findViewById(R.id.txt_symbol);
                holder.txt_question = convertView.findViewById(R.id.txt_question);
                holder.txt_answer = convertView.findViewById(R.id.txt_answer);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final ShowModel model = mDataList.get(position);

            // Both branches set the symbol and visibility, because a recycled view may still show
            // the previous row's expanded or collapsed state.
            if (model.isOpen) {
                holder.txt_symbol.setText("-");
                holder.txt_answer.setVisibility(View.VISIBLE);
            } else {
                holder.txt_symbol.setText("+");
                holder.txt_answer.setVisibility(View.GONE);
            }

            holder.txt_question.setText(model.question);
            holder.txt_answer.setText(model.answer);
            // A new listener is attached on every bind, so a recycled view always toggles the row
            // it currently shows rather than its old position.
            holder.layout_container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // model is the same object as mDataList.get(position), so a closed row goes
                    // from false to true; the redraw then shows "-" and makes the answer visible.
                    mDataList.get(position).isOpen = !model.isOpen;
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        class ViewHolder {
            View layout_container;
            TextView txt_symbol;
            TextView txt_question;
            TextView txt_answer;
        }
    }
}
