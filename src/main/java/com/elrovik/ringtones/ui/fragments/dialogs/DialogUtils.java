/*
 * Builds and shows the privacy bottom sheet. It picks the bottom-sheet theme, inflates the privacy
 * layout and sizes its content to a share of the screen height. It then wires the close and
 * consent buttons. Each button goes through SafeClickListeners with a handler that receives both
 * the dialog and the listener.
 */
package com.elrovik.ringtones.ui.fragments.dialogs;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import analytics.AnalyticsLogger;

import bindings.DialogPrivacyBinding;

import checks.Checks;

import com.elrovik.ringtones.helpers.listeners.SafeClickListeners;
import com.elrovik.ringtones.ui.activity.MainActivity;
import com.wingtech.animal.ringtones.R;

import binding.LayoutBinding;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import databind.BindingUtils;

import policy.PolicyListener;


public abstract class DialogUtils {
   public static void showPolicyDialog(MainActivity activity, PolicyListener listener) {
   TypedValue typedValue = new TypedValue();
   int resourceId;
   // With resolveRefs true the attribute is followed to a style resource. If the activity theme
   // lacks the attribute, the design light bottom-sheet style is used.
   if (activity.getTheme().resolveAttribute(R.attr.bottomSheetDialogTheme, typedValue, true)) {
   resourceId = typedValue.resourceId;
   } else {
   resourceId = R.style.Theme_Design_Light_BottomSheetDialog;
   }

   BottomSheetDialog dialog = new BottomSheetDialog(activity, resourceId);
   LayoutBinding binding = BindingUtils.inflate(LayoutInflater.from(activity), R.layout.dialog_privacy, (ViewGroup)null);
   Checks.checkExpression("inflate(...)", binding);
   DialogPrivacyBinding privacyBinding = (DialogPrivacyBinding)binding;
   // Window features must be requested before setContentView, which is why this call comes first.
   dialog.requestWindowFeature(1);
   dialog.setContentView(privacyBinding.root);
   dialog.setCanceledOnTouchOutside(true);
   RelativeLayout content = privacyBinding.content;
   content.requestLayout();
   ViewGroup.LayoutParams layoutParams = content.getLayoutParams();
   DisplayMetrics displayMetrics = new DisplayMetrics();
   // Content takes 80% of the screen height; 500 px when the screen size can't be read.
   int heightPixels;

   try {
   // On API 30 and above, real metrics come from the activity's display. If getDisplay returns
   // null, the metrics stay at their default of 0, so the content height becomes 0.
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
   Display display = activity.getDisplay();
   if (display != null) {
   display.getRealMetrics(displayMetrics);
   }
   heightPixels = displayMetrics.heightPixels;
   } else {
   activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
   heightPixels = displayMetrics.heightPixels;
   }
   } catch (Exception e) {
   AnalyticsLogger.logException("screenTag", e);
   heightPixels = 500;
   }

   // For example, a height of 2400 px gives 1920 px, and the 500 px fallback gives 400 px.
   layoutParams.height = (int)(heightPixels * 0.8);
   Button btnClose = privacyBinding.btnClose;
   Checks.checkExpression("btnClose", btnClose);
   SafeClickListeners.setSafeOnClickListener(btnClose, new PolicyDismissClick(dialog, listener));
   Button btnConsentForm = privacyBinding.btnConsentForm;
   Checks.checkExpression("btnConsentForm", btnConsentForm);
   SafeClickListeners.setSafeOnClickListener(btnConsentForm, new PolicyConsentClick(dialog, listener));
   dialog.show();
   }
}
