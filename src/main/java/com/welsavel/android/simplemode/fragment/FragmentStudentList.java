/*
 * Shows the current user's students in a list with a fixed header row, loading them once each time
 * the view is set up. The list and adapter are created once and kept, so a rebuilt view reuses the
 * same adapter and its single header. The student request replaces the list contents and closes
 * the loading dialog on success or failure.
 */
package com.welsavel.android.simplemode.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.adapter.MyStudentAdapter;
import com.welsavel.android.api.ApiProvider;
import com.welsavel.android.api.model.UserBean;
import com.welsavel.android.api.response.GetStudentListResponse;
import com.welsavel.android.utils.SetParamsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.hz.framework.base.BaseFragment;
import me.hz.framework.http.BaseSubscriber;

public class FragmentStudentList extends BaseFragment {

    @BindView(R.id.rv_my_student)
    RecyclerView rvMyStudent;

    /**
     * Shared by the adapter; refills happen in place so the adapter keeps the same list.
     */
    private List<UserBean> mList;
    private MyStudentAdapter mAdapter;

    @Override
    public int setContent() {
        return R.layout.fragment_student_list;
    }

    @Override
    public void initViewAndData() {

        // Created only once so it outlives view recreation.
        if (mList == null) {
            mList = new ArrayList<>();
        }

        // The header is added only when the adapter is first built, so it is never added twice.
        if (mAdapter == null) {
            mAdapter = new MyStudentAdapter(R.layout.item_student_info, mList);
            // The parent is passed only for layout parameters; the header is not attached here but
            // through the adapter.
            View header = getLayoutInflater().inflate(R.layout.item_student_header, (ViewGroup) rvMyStudent.getParent(), false);
            mAdapter.addHeaderView(header);
        }

        rvMyStudent.setLayoutManager(new LinearLayoutManager(getContext()));
        rvMyStudent.setAdapter(mAdapter);


        // Reloads students on every view setup, even when the adapter already holds data.
        getStudents();
    }

    private void getStudents() {
        // The request body is built from an empty parameter map.
        HashMap<String, String> temp = new HashMap<>();
        request(ApiProvider.getInstance(getContext()).DFService.getStudentList
                        (SetParamsUtil.getRequestBodyfromParam(getContext(), temp)),
                new BaseSubscriber<GetStudentListResponse>(getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The loading dialog is closed on failure as well as on success.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(GetStudentListResponse getStudentListResponse) {
                        super.onNext(getStudentListResponse);
                        dismissDialog();
                        // A null response or null rows leaves the current list unchanged.
                        if (getStudentListResponse != null && getStudentListResponse.getRows() != null) {
                            mList.clear();
                            mList.addAll(getStudentListResponse.getRows());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }
}
