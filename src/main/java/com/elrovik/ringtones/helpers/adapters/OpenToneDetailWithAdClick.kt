/*
 * Navigates to homeFragment with the clicked ringtone, then drives interstitial ads through a
 * shared click counter: a loaded ad is shown, otherwise a new load starts once the counter reaches
 * its threshold.
 */
package com.elrovik.ringtones.helpers.adapters

import ads.Interstitial
import ads.InterstitialCounter
import android.view.View
import com.elrovik.ringtones.ui.activity.MainActivity
import com.wingtech.animal.ringtones.R
import navigation.RingtoneClickListener
import navigation.RingtoneModelArgs

class OpenToneDetailWithAdClick(
    private val holder: ToneViewHolder,
    private val listener: RingtoneClickListener?
) : (View) -> Unit {
    override fun invoke(view: View) {
        holder.bindingAdapterPosition.let { position ->
            listener?.run {
                // The ringtone is taken from ringtoneData by position, so the position must be a
                // valid index.
                fragment.navigateTo(
                    R.id.homeFragment,
                    RingtoneModelArgs(
                        fragment.callbackHolder.ringtoneData().ringtones[position]
                    )
                )
                // Reading the manager creates its lazy instance before the ad check
                fragment.callbackHolder.interstitialAds
                if (Interstitial.interstitialAd != null) {
                    (fragment.activity as MainActivity).showInterstitialAd()
                    // The count grows even when an ad is shown, so counting carries on across
                    // shown ads.
                    InterstitialCounter.clickCount += 1
                } else {
                    // Example: with a threshold of 3 and no ad loaded, a count of 3 passes this
                    // check, resets to 1 and starts a load; a count of 2 just becomes 3.
                    if (InterstitialCounter.clickCount >= InterstitialCounter.clickThreshold) {
                        InterstitialCounter.clickCount = 1
                        (fragment.activity as MainActivity).loadInterstitialAd()
                    } else {
                        InterstitialCounter.clickCount += 1
                    }
                }
            }
        }
    }
}
