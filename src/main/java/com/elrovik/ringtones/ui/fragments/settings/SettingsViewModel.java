package com.elrovik.ringtones.ui.fragments.settings;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.w0_2;

import com.elrovik.ringtones.MainApplication;

import coroutinecontext.ContextUtils;

import dispatch.MainDispatcher;

import errors.CoroutineErrorHandler;

import java.io.File;

import launching.Launcher;

import maindispatch.MainDispatcherHolder;

import scopes.CloseableScope;

public final class SettingsViewModel extends AndroidViewModel {
   public final CoroutineErrorHandler repository = new CoroutineErrorHandler(1);
   public final h0_2 downloadProgress;
   public final g0_2 downloadState;

   public SettingsViewModel(MainApplication application) {
   super(application);
   h0_2 progressLiveData = new h0_2();
   this.downloadProgress = progressLiveData;
   // downloadState is built from downloadProgress, so it follows each value updateProgress sets.
   this.downloadState = w0_2.g(progressLiveData, SettingsViewModel$downloadRingtone$1.v);
   }

   public final void downloadRingtone(boolean isSelected, int ringTonesId, File filePath) {
   CloseableScope scope = w0_2.f(this);
   MainDispatcher mainDispatcher = MainDispatcherHolder.dispatcher;
   // Each call starts its own coroutine in this view model's scope; calls are neither queued nor
   // deduplicated here.
   Launcher.launch(scope, ContextUtils.combine(mainDispatcher, this.repository), new SettingsViewModel$downLoadRingtone$2(this, isSelected, ringTonesId, filePath, null), 2);
   }

   public final void updateProgress(int progress) {
   // No range check is made; any int is stored as the new progress.
   this.downloadProgress.i(progress);
   }
}
