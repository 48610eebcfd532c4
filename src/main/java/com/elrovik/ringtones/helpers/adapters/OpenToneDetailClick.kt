/*
 * Handles a click on a tone row by navigating to homeFragment with the row's adapter position;
 * nothing happens when the listener is null.
 */
package com.elrovik.ringtones.helpers.adapters

import android.view.View
import com.wingtech.animal.ringtones.R
import navigation.RingtoneClickListener
import navigation.RingtonePositionArgs

class OpenToneDetailClick(
    private val holder: ToneViewHolder,
    private val listener: RingtoneClickListener?
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The position is read at click time, so it reflects where the row sits in the adapter
        // now.
        holder.bindingAdapterPosition.let { position ->
            listener?.run {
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
