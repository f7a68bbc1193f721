/*
 * Lists the operations that om() reports, in two vertical lists: the first recycler view shows
 * operations still pending and the second those that ended in error. Each list gets its own
 * OpAdapter. The adapter copies the given operations once and binds each one to a card showing a
 * label built from its type and id, plus its stored message. The toolbar's navigation icon closes
 * the activity.
 */
package com.ralvomex.view.op;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvomex.R;
import com.ralvomex.databinding.ActivityOperationsBinding;
import com.ralvomex.databinding.CardViewOperationBinding;
import com.ralvomex.managers.user.op.Operation;
import com.ralvomex.view.util.MxActivity;

import java.util.ArrayList;
import java.util.List;

public class OperationActivity extends MxActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityOperationsBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_operations);

        binding.toolBar.setTitle("operations");
        setSupportActionBar(binding.toolBar);
        binding.toolBar.setNavigationOnClickListener(v -> finish());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Both lists are read once, when the screen is created, and the adapters keep their own
        // copies.
        List<Operation> pending = om().getPendingOps();
        List<Operation> error = om().getErrorOps();

        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView1.setAdapter(new OpAdapter(pending));
        binding.recyclerView2.setAdapter(new OpAdapter(error));
    }

    public static class OpAdapter
            extends RecyclerView.Adapter<OpAdapter.ViewHolder> {

        public static class ViewHolder
                extends RecyclerView.ViewHolder {
            public CardViewOperationBinding mBinding;

            public ViewHolder(CardViewOperationBinding binding) {
                super(binding.getRoot());
                mBinding = binding;
            }
        }

        /**
         * Filled by copying in the constructor, so later changes to the list that was passed in do
         * not reach the adapter.
         */
        public final ArrayList<Operation> mDataset;

        public OpAdapter(List<Operation> ops) {
            mDataset = new ArrayList<>(ops);
        }

        @Override
        public int getItemCount() {
            return mDataset.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Operation op = mDataset.get(position);
            // The label pairs an action and a target with the operation id. For example, a
            // BOOK_DELETE with id 42 reads "Delete book 42". The message line is set for every
            // type.
            switch (op.getOpType()) {
                case BOOK_UPDATE:
                    holder.mBinding.text.setText("Update book " + op.getId());
                    break;
                case BOOK_DELETE:
                    holder.mBinding.text.setText("Delete book " + op.getId());
                    break;
                case BOOK_COLLECTION_UPDATE:
                    holder.mBinding.text.setText("Update book collection " + op.getId());
                    break;
                case BOOK_COLLECTION_DELETE:
                    holder.mBinding.text.setText("Delete book collection " + op.getId());
                    break;
            }
            holder.mBinding.message.setText(op.getMessage());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // Inflated with the parent to get layout params but not attached, because RecyclerView
            // attaches the row itself.
            CardViewOperationBinding binding =
                    DataBindingUtil.inflate(LayoutInflater.from(
                            parent.getContext()), R.layout.card_view_operation, parent, false);
            return new OpAdapter.ViewHolder(binding);
        }
    }
}
