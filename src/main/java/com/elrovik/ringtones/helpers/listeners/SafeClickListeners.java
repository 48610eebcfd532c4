/*
 * Wraps the given click function in SafeClickLambda and sets it on the view through a
 * SafeClickListener.
 */
package com.elrovik.ringtones.helpers.listeners;

import android.view.View;

import clicks.SafeClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class SafeClickListeners {
   public static long lastClickTime;

   public static void setSafeOnClickListener(View v, Function1<View, Unit> onSafeCLick) {
   v.setOnClickListener(new SafeClickListener(new SafeClickLambda(onSafeCLick)));
   }
}
