package com.elrovik.ringtones.helpers.adapters

import android.view.View
import com.elrovik.ringtones.ui.fragments.home.HomeFragment
import com.wingtech.animal.ringtones.R
import navigation.RingtoneClickListener
import navigation.RingtonePositionArgs

/**
 * Navigates to R.id.homeFragment with the clicked row's position; does nothing when listener is
 * null.
 */
class OpenToneDetailClick(
    private val holder: ToneViewHolder,
    private val listener: RingtoneClickListener?
) : (View) -> Unit {
    override fun invoke(p1: View) {
        // Read at click time, so the position reflects later list changes.
        holder.bindingAdapterPosition.let { position ->
            listener?.run {
                val tag = HomeFragment.REQUEST_CODE
                fragment.navigateTo(
                    R.id.homeFragment,
                    RingtonePositionArgs(
                        position
                    )
                )
            }
        }
    }
}
