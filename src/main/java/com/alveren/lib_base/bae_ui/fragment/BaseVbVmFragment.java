/*
 * Base fragment that pairs a ViewBinding with a ViewModel whose class the subclass supplies.
 * onCreateView returns the root of the binding from getViewBinding. onViewCreated then obtains the
 * ViewModel scoped to this fragment, hands it the view lifecycle owner, and registers it as an
 * observer of the fragment lifecycle. After that it calls initWidget, observeViewModel and
 * initData in that order. Status bar styling is reapplied on every onResume.
 */
package com.alveren.lib_base.bae_ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.alveren.lib_base.view_model.BaseViewModel;
import com.alveren.lib_framework.R;
import com.alveren.status_bar.ImmersionBarUtils;

/**
 * Fragment 基类：ViewBinding + ViewModel
 */
public abstract class BaseVbVmFragment<VB extends ViewBinding, VM extends BaseViewModel> extends Fragment {

    protected VB binding;
    protected VM vm;

    public abstract VB getViewBinding();

    public abstract Class<VM> getViewModelClass();

    public abstract void observeViewModel();

    public abstract boolean isStatusBarAsWhiteMode();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // getViewBinding is expected to inflate the binding here, because its root becomes the
        // fragment's view.
        binding = getViewBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // vm is assigned only here, so it is null inside onCreateView and any code that runs
        // before onViewCreated.
        vm = new ViewModelProvider(this).get(getViewModelClass());
        vm.setLifecycleOwner(getViewLifecycleOwner());
        getLifecycle().addObserver(vm);
        initWidget();
        // Observers are attached after initWidget, so widgets already exist when the first values
        // arrive, and before initData, so loads started there are observed.
        observeViewModel();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Looks up statusBar inside this fragment's own layout; redoing it on each resume restores
        // this fragment's status bar mode after another screen changed it.
        ImmersionBarUtils.changeStatusBarForceFm(this, binding.getRoot().findViewById(R.id.statusBar), isStatusBarAsWhiteMode());
    }

    protected void initWidget() {
    }

    protected void initData() {
    }

    /** 页面标题 */
    protected void initFmTitle(String title) {
        View titleView = binding.getRoot().findViewById(R.id.page_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
        }
    }

    public VB getBinding() {
        return binding;
    }

    public VM getVm() {
        return vm;
    }

    @Nullable
    public Activity getLifecycleActivity() {
        return getActivity();
    }
}
