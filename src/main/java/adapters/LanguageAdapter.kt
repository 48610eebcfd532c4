/*
 * Shows a list of LanguageItem rows in a RecyclerView through ListAdapter, which compares each
 * submitted list with LANGUAGES so only changed rows are rebound. onCreateViewHolder inflates
 * item_language through data binding. onBindViewHolder fills the flag, name and selection mark
 * from the item at that position and wires a tap on the row to the listener. Selection lives in
 * the items themselves, so moving the mark means submitting a new list with different isSelected
 * values.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import bindings.ItemLanguageBinding
import callbacks.LanguageSelectListener
import com.elrovik.ringtones.helpers.datamodel.LanguageItem
import com.elrovik.ringtones.helpers.listeners.setSafeOnClickListener
import com.wingtech.animal.ringtones.R

/**
 * One item_language row a language: flag, name and a mark on the selected one. A tap reports the
 * language to the listener.
 */
class LanguageAdapter(private val listener: LanguageSelectListener) :
    ListAdapter<LanguageItem, LanguageAdapter.LanguageViewHolder>(LANGUAGES) {

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views without looking them up again.
     */
    class LanguageViewHolder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        /**
         * attachToParent is false because RecyclerView adds the row to the list itself.
         */
        val binding = DataBindingUtil.inflate<ItemLanguageBinding>(
            LayoutInflater.from(parent.context), R.layout.item_language, parent, false
        )
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.ivFlag.setImageResource(item.countryFlag)
        holder.binding.tvLanguageName.text = item.languageName
        // INVISIBLE keeps the mark's space in the layout, so rows keep the same width layout
        // whether selected or not.
        holder.binding.ivSelected.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        // The click handler is replaced on each bind and captures the item bound at that moment.
        holder.binding.root.setSafeOnClickListener { listener.onLanguageSelected(item) }
    }

    companion object {
        val LANGUAGES = object : DiffUtil.ItemCallback<LanguageItem>() {
            // Rows match by languageCode and are rebound when equals differs; for example, the
            // same code with isSelected flipped stays one row but is redrawn.
            override fun areItemsTheSame(oldItem: LanguageItem, newItem: LanguageItem) =
                oldItem.languageCode == newItem.languageCode

            override fun areContentsTheSame(oldItem: LanguageItem, newItem: LanguageItem) =
                oldItem == newItem
        }
    }
}
