package com.elrovik.ringtones.ui.fragments.home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.w0_2;

import coroutinecontext.ContextUtils;

import dispatch.MainDispatcher;

import errors.CoroutineErrorHandler;

import functions.Action;

import java.util.ArrayList;

import launching.Launcher;

import maindispatch.MainDispatcherHolder;

import scopes.CloseableScope;

public final class HomeViewModel extends AndroidViewModel {
   public final CoroutineErrorHandler repository = new CoroutineErrorHandler(0);
   public ArrayList ringtones = new ArrayList();

   public HomeViewModel(Application application) {
   super(application);
   }

   public final void getAllRingtones(Action onLoaded) {
   // Loads only while the list is empty; otherwise onLoaded runs at once, synchronously on the
   // caller's thread.
   if (this.ringtones.isEmpty()) {
   CloseableScope scope = w0_2.f(this);
   MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
   // The coroutine runs on the main dispatcher, with repository joined into its context.
   Launcher.launch(scope, ContextUtils.combine(mainDispatcher, this.repository), new HomeViewModel$getAllRingtones$1(this, onLoaded, null), 2);
   } else {
   onLoaded.invoke();
   }
   }

}
