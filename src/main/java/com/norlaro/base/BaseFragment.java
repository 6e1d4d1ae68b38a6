/*
 * Provides an abstract fragment base that builds its view through initView, binds it with
 * ButterKnife, registers a theme listener that forwards to setType, applies the current type and
 * then calls initData. The listener registered in onCreateView is removed in onDestroyView, so
 * each view lifetime gets its own registration. It also emits STOP on a lifecycle subject and
 * offers a loading dialog that is skipped when the fragment has no context.
 */
package com.norlaro.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.LoadingDialogUtils;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.subjects.PublishSubject;

public abstract class BaseFragment extends Fragment {
    public View mContentView;
    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;
    protected String TAG = getClass().getSimpleName();
    protected UpdateFlage flage = null;
    protected UMShareAPI mShareAPI;

    protected void setType(UpdateFlage.Type type) {
    }

    public Context mContext;
    protected void UpdateFlge() {
        flage = new UpdateFlage() {
            @Override
            public void Flage(Type type) {
                setType(type);
            }
        };
        StyleHelper.getInstance().AddUpdateFlage(flage);
    }
    protected void initData() {

    }
    /**
     * Static, so every BaseFragment instance publishes to the same subject; onStop sends STOP
     * before super.onStop.
     */
    public static final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    @Override
    public void onAttach(Context context) {
        mContext = getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        mContentView = initView(mContext);
        mUnbinder = ButterKnife.bind(BaseFragment.this, mContentView);
        UpdateFlge();
        setType(StyleHelper.getInstance().getType_T());
        initData();
        return mContentView;
    }
    public abstract View  initView(Context content);
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mShareAPI is set only after onCreateView returns, so it is still null inside initView
        // and initData.
        mShareAPI = UMShareAPI.get(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        StyleHelper.getInstance().RemoveFlage(flage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }



    public void showLoadingDialog() {
        // getContext is null once the fragment is detached, so the dialog is then neither built
        // nor shown.
        if (mLoadingDialog == null&&getContext()!=null) {
            mLoadingDialog = LoadingDialogUtils.createLoadingDialog(getContext(), "");
        }
        if (getContext()!=null&&mLoadingDialog != null&&!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }
    public void dismissLoadingDialog() {
        LoadingDialogUtils.closeDialog(mLoadingDialog);
    }
}
