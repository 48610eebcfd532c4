/*
 * Runs ringtone downloads for the settings screen and exposes their progress. downloadRingtone
 * launches a coroutine in viewModelScope on the main dispatcher with the error handler.
 * updateProgress pushes values into downloadProgress. downloadState is derived from
 * downloadProgress.
 */
package com.elrovik.ringtones.ui.fragments.settings;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import com.elrovik.ringtones.MainApplication;

import errors.CoroutineErrorHandler;

import java.io.File;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class SettingsViewModel extends AndroidViewModel {
   public final CoroutineErrorHandler repository = new CoroutineErrorHandler(1);
   public final MutableLiveData<Integer> downloadProgress;
   public final LiveData<Integer> downloadState;

   public SettingsViewModel(MainApplication application) {
   super(application);
   MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
   this.downloadProgress = progressLiveData;
   // Transformations.map applies DownloadRingtoneIdCheck to each new progress value, but only
   // while downloadState has active observers.
   this.downloadState = Transformations.map(progressLiveData, DownloadRingtoneIdCheck.INSTANCE::invoke);
   }

   public final void downloadRingtone(boolean isSelected, int ringTonesId, File filePath) {
   CoroutineScope scope = ViewModelKt.getViewModelScope(this);
   MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
   // isSelected, ringTonesId and filePath are passed unchanged to the coroutine, along with this
   // view model.
   BuildersKt.launch(scope, mainDispatcher.plus(this.repository), CoroutineStart.DEFAULT, (downloadScope, continuation) -> DownloadRingtoneCoroutineKt.downloadRingtoneCoroutine(downloadScope, this, isSelected, ringTonesId, filePath, continuation));
   }

   public final void updateProgress(int progress) {
   // setValue must run on the main thread. Coroutines launched on Dispatchers.Main meet that rule.
   this.downloadProgress.setValue(progress);
   }
}
