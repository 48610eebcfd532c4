/*
 * Shows RingtoneModel rows through ListAdapter, using whatever diff callback the constructor
 * receives, of which RINGTONES is one. onCreateViewHolder inflates item_tone and hands the current
 * clickListener to the new ToneViewHolder. onBindViewHolder fills the number, title, duration,
 * background and play icon from the item at that position.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import bindings.ItemToneBinding
import com.elrovik.ringtones.helpers.adapters.ToneViewHolder
import com.elrovik.ringtones.helpers.datamodel.RingtoneModel
import com.wingtech.animal.ringtones.R
import navigation.RingtoneClickListener

/**
 * The home grid: one item_tone row a ringtone, with its title, length, gradient and play icon.
 */
class RingtoneAdapter(diffCallback: DiffUtil.ItemCallback<RingtoneModel>) :
    ListAdapter<RingtoneModel, ToneViewHolder>(diffCallback) {

    /**
     * This is read only when a holder is created, so set it before rows appear; holders made
     * earlier were given the older value.
     */
    var clickListener: RingtoneClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToneViewHolder {
        val binding = DataBindingUtil.inflate<ItemToneBinding>(
            LayoutInflater.from(parent.context), R.layout.item_tone, parent, false
        )
        return ToneViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: ToneViewHolder, position: Int) {
        val tone = getItem(position)
        // The number is one-based, so position 0 shows "1".
        holder.binding.tvNumber.text = (position + 1).toString()
        holder.binding.tvTitle.text = tone.toneTitle
        holder.binding.tvDuration.text = tone.toneDurationSec
        holder.binding.itemTone.setBackgroundResource(tone.toneBg)
        holder.binding.btnPlay.setImageResource(tone.tonePlayImage)
    }

    companion object {
        val RINGTONES = object : DiffUtil.ItemCallback<RingtoneModel>() {
            // Rows match by toneUrl and are redrawn when equals reports a difference.
            override fun areItemsTheSame(oldItem: RingtoneModel, newItem: RingtoneModel) =
                oldItem.toneUrl == newItem.toneUrl

            override fun areContentsTheSame(oldItem: RingtoneModel, newItem: RingtoneModel) =
                oldItem == newItem
        }
    }
}
