/*
 * Base for data-bound fragments that inflate a layout by id, keep the inflated root view across
 * view recreations and split setup into a one-time hook and a per-view hook. The first
 * onCreateView inflates the layout and stores rootView. Later calls return that stored view after
 * detaching it from any old parent. onDestroyView clears only binding, while onDestroy clears
 * rootView and initialized, so the next view is inflated fresh. Subclasses supply
 * onFirstViewCreated and onViewReady. navigateTo launches a NavigateToDestination task in the
 * scope that FragmentScopes gives for this fragment.
 */
package com.elrovik.ringtones.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBinderMapperImpl;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;

import checks.Checks;

import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;
import databind.BindingUtils;

import fragmentscope.FragmentScopes;

import holders.CallbackHolder;

import text.Texts;

/**
 * Keeps one root view across view recreations; the layout is inflated again only after onDestroy() clears
 * rootView.
 */
public abstract class BaseFragment<T extends LayoutBinding> extends Fragment {
   public static final int NONE = 0;
   public final CallbackHolder callbackHolder;
   public final int layoutId;
   public T binding;
   public View rootView;
   public boolean initialized;

   public BaseFragment(int layoutId) {
   this.layoutId = layoutId;
   this.callbackHolder = new CallbackHolder();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
   Checks.checkParameter("inflater", inflater);
   View rootView = this.rootView;
   if (rootView != null) {
   // Reuse the view kept from an earlier creation and find its binding again.
   DataBinderMapperImpl mapper = BindingUtils.mapper;
   // The binding is first looked up in the view's dataBinding tag. If it is absent, the binding is
   // rebuilt from the root tag string through the mapper.
   T binding = (T)rootView.getTag(R.id.dataBinding);
   if (binding == null) {
   Object rootTag = rootView.getTag();
   if (!(rootTag instanceof String)) {
   throw new IllegalArgumentException("View is not a binding layout");
   }

   int layoutId = mapper.getLayoutId((String)rootTag);
   // A layout id of 0 means the mapper has no layout for this tag, so the view is rejected rather
   // than bound.
   if (layoutId == 0) {
   throw new IllegalArgumentException(Texts.concat("View is not a binding layout. Tag: ", rootTag));
   }

   binding = (T)mapper.getDataBinder(null, rootView, layoutId);
   }

   this.binding = binding;
   ViewParent parent = rootView.getParent();
   ViewGroup parentGroup;
   if (parent instanceof ViewGroup) {
   parentGroup = (ViewGroup)parent;
   } else {
   parentGroup = null;
   }

   // A view returned from onCreateView must have no parent. The kept view may still sit in its old
   // container, so it is detached first.
   if (parentGroup != null) {
   parentGroup.removeView(this.rootView);
   }

   return rootView;
   } else {
   int layoutId = this.layoutId;
   // Inflates with attachToRoot false, because the fragment framework attaches the returned view
   // itself.
   this.binding = (T)BindingUtils.mapper.getDataBinder(null, inflater.inflate(layoutId, container, false), layoutId);
   T binding = this.binding;
   Checks.checkNotNull(binding);
   // Storing the root here makes every later onCreateView take the reuse branch until onDestroy
   // clears it.
   this.rootView = binding.root;
   binding = this.binding;
   Checks.checkNotNull(binding);
   View root = binding.root;
   Checks.checkExpression("getRoot(...)", root);
   return root;
   }
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
   Checks.checkParameter("view", view);
   // onFirstViewCreated runs once until onDestroy() resets initialized; onViewReady runs on every call.
   if (!this.initialized) {
   this.initialized = true;
   this.onFirstViewCreated();
   }

   this.onViewReady();
   }

   @Override
   public final void onDestroyView() {
   super.onDestroyView();
   // Drops the binding but keeps rootView, so the next onCreateView() reuses the view and finds its binding
   // from the tag again.
   this.binding = null;
   }

   @Override
   public final void onDestroy() {
   super.onDestroy();
   this.initialized = false;
   this.rootView = null;
   }

   public abstract void onFirstViewCreated();

   public abstract void onViewReady();

   public final void navigateTo(int destination, NavDirections args) {
   FragmentScopes.of(this).launch(new NavigateToDestination(this, destination, args));
   }

}
