/*
 * Lets a teacher pick several classes from a list and hands the picks back to the caller. start
 * copies both lists into the launch Intent and starts this screen for a result. onCreate reads
 * them back and gives the selection list itself, not a copy, to the adapter, so each row tap
 * changes the same list that the confirm button returns. Back closes the screen without calling
 * setResult.
 */
package com.welsavel.android.ui.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsavel.android.R;

import java.util.ArrayList;
import java.util.List;

public class ClassSelectorActivity extends AppCompatActivity {

    private ImageView ivBack;
    private RecyclerView rvClassList;
    private Button btnConfirm;

    private ClassAdapter adapter;
    /**
     * Replaced in onCreate by the list read from the Intent, or by a new empty list if the extra
     * is absent.
     */
    private List<String> allClasses = new ArrayList<>();
    /**
     * Shared by reference with ClassAdapter.selectedList, so toggles made in the adapter show up
     * here when confirm builds the result.
     */
    private List<String> selectedClasses = new ArrayList<>();

    private static final String EXTRA_CLASSES = "extra_classes";
    private static final String EXTRA_SELECTED = "extra_selected";
    public static final String RESULT_CLASSES = "result_classes";

    /**
     * Both lists are copied into ArrayLists because putStringArrayListExtra takes only that type.
     * The caller reads the picks under RESULT_CLASSES in its result callback for requestCode.
     */
    public static void start(AppCompatActivity activity, List<String> classes, 
                            List<String> selected, int requestCode) {
        Intent intent = new Intent(activity, ClassSelectorActivity.class);
        intent.putStringArrayListExtra(EXTRA_CLASSES, new ArrayList<>(classes));
        intent.putStringArrayListExtra(EXTRA_SELECTED, new ArrayList<>(selected));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_selector);

        // Get data from intent
        allClasses = getIntent().getStringArrayListExtra(EXTRA_CLASSES);
        selectedClasses = getIntent().getStringArrayListExtra(EXTRA_SELECTED);
        
        // The extras are missing when the screen is started other than through start. Empty lists
        // keep the adapter's size and contains calls from failing on null.
        if (allClasses == null) allClasses = new ArrayList<>();
        if (selectedClasses == null) selectedClasses = new ArrayList<>();

        initViews();
        setupRecyclerView();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        rvClassList = findViewById(R.id.rv_class_list);
        btnConfirm = findViewById(R.id.btn_confirm);

        // No setResult call is made here, so the caller gets Android's default cancelled result
        // and no data.
        ivBack.setOnClickListener(v -> finish());

        btnConfirm.setOnClickListener(v -> {
            Intent data = new Intent();
            // Returns a copy of the shared selection in the order the classes were tapped, not the
            // order of the list.
            data.putStringArrayListExtra(RESULT_CLASSES, new ArrayList<>(selectedClasses));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private void setupRecyclerView() {
        adapter = new ClassAdapter(allClasses, selectedClasses);
        rvClassList.setLayoutManager(new LinearLayoutManager(this));
        rvClassList.setAdapter(adapter);
    }

    private class ClassAdapter extends RecyclerView.Adapter<ClassAdapter.ViewHolder> {
        private List<String> dataList;
        private List<String> selectedList;

        public ClassAdapter(List<String> dataList, List<String> selectedList) {
            this.dataList = dataList;
            this.selectedList = selectedList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_class_selector, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows are matched to the selection by name, so duplicate names in dataList are
            // checked and unchecked together.
            String className = dataList.get(position);
            holder.tvClassName.setText(className);
            
            boolean isSelected = selectedList.contains(className);
            holder.ivCheck.setImageResource(isSelected ? R.drawable.ic_check_selected : R.drawable.ic_check_normal);

            // Each tap toggles by value. remove drops the first equal entry, and add appends, so
            // the picks keep their tap order.
            holder.itemView.setOnClickListener(v -> {
                if (selectedList.contains(className)) {
                    selectedList.remove(className);
                } else {
                    selectedList.add(className);
                }
                // Rebinds every row so that any duplicate-name rows also refresh their check icon.
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivCheck;
            TextView tvClassName;

            public ViewHolder(View itemView) {
                super(itemView);
                ivCheck = itemView.findViewById(R.id.iv_check);
                tvClassName = itemView.findViewById(R.id.tv_class_name);
            }
        }
    }
}
