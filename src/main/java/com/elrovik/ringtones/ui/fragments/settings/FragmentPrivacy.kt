/*
 * Settings screen with two buttons, wired once the first view exists: one opens the privacy link
 * from string resources in any app that handles a view intent, the other shows the policy dialog
 * with a listener bound to the host activity.
 */
package com.elrovik.ringtones.ui.fragments.settings

import android.content.Intent
import android.net.Uri
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import com.elrovik.ringtones.ui.activity.MainActivity
import com.elrovik.ringtones.ui.fragments.BaseFragment
import com.elrovik.ringtones.ui.fragments.dialogs.DialogUtils.showPolicyDialog
import com.wingtech.animal.ringtones.R
import policy.PolicyListener
import bindings.FragmentPrivacyBinding

class FragmentPrivacy : BaseFragment<FragmentPrivacyBinding>(R.layout.fragment_privacy)
{
    override fun onViewReady() {
    }

    override fun onFirstViewCreated() {
        binding!!.btnPrivacyPolicy.setSafeOnClickListener {
            // A detached fragment has no activity, so the click does nothing.
            activity?.let {
                // Any exception from launching is swallowed, so a failed launch leaves the screen
                // unchanged.
                try {
                    it.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(it.getString(R.string.privacy_link))
                        )
                    )
                } catch (e: Exception) {
                    // No app available to open the link
                }

            }
        }

        binding!!.btnAdsPolicy.setSafeOnClickListener {
            // The host must be an attached MainActivity, otherwise this cast throws.
            val mainActivity = activity as MainActivity

            showPolicyDialog(mainActivity, PolicyListener(mainActivity))

        }
    }
}
