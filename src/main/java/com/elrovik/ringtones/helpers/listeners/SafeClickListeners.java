package com.elrovik.ringtones.helpers.listeners;

import android.view.View;

import clicks.SafeClickListener;

import functions.ViewAction;

public abstract class SafeClickListeners {
   public static long lastClickTime;

   public static void setSafeOnClickListener(View v, ViewAction onSafeCLick) {
   // Replaces any click listener already on v; the action runs only through SafeClickListener.
   v.setOnClickListener(new SafeClickListener(new OnClickListeners$setSafeOnClickListener$safeClickListener$1(onSafeCLick)));
   }
}
