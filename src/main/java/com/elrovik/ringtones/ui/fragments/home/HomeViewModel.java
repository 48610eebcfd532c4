/*
 * Holds the home screen's ringtone list and loads it lazily. getAllRingtones starts a load
 * coroutine on the main dispatcher with the error handler only while the list is empty. Otherwise
 * it calls onLoaded at once. If a load leaves the list empty, the next call loads again.
 */
package com.elrovik.ringtones.ui.fragments.home;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import com.elrovik.ringtones.helpers.datamodel.RingtoneModel;

import errors.CoroutineErrorHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class HomeViewModel extends AndroidViewModel {
   /**
    * Added to the main dispatcher as part of the coroutine context for every load.
    */
   public final CoroutineErrorHandler repository = new CoroutineErrorHandler(0);
   public ArrayList<RingtoneModel> ringtones = new ArrayList<>();

   public HomeViewModel(Application application) {
   super(application);
   }

   public final void getAllRingtones(Function0<Unit> onLoaded) {
   if (this.ringtones.isEmpty()) {
   CoroutineScope scope = ViewModelKt.getViewModelScope(this);
   MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
   // onLoaded is handed to loadAllRingtones. The coroutine is cancelled with viewModelScope when
   // this view model is cleared.
   BuildersKt.launch(scope, mainDispatcher.plus(this.repository), CoroutineStart.DEFAULT, (loadScope, continuation) -> HomeViewModelLoaderKt.loadAllRingtones(this, loadScope, onLoaded, continuation));
   } else {
   onLoaded.invoke();
   }
   }

}
