package com.elrovik.ringtones.helpers.adapters;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import clicks.RingtoneClickListener;

import com.elrovik.ringtones.helpers.listeners.SafeClickListeners;

import databinding.ToneItemBinding;

import recycler.BaseViewHolder;

/**
 * The ToneViewHolder class that holds the item tone view and handles click events.
 */
public final class ToneViewHolder extends BaseViewHolder {

    public final ToneItemBinding binding;

    /**
     * The binding's root becomes the holder's item view. The three listeners are attached once per
     * holder, not on every bind.
     */
    public ToneViewHolder(ToneItemBinding binding, RingtoneClickListener listener) {
        super(binding.root);
        this.binding = binding;

        ConstraintLayout itemTone = binding.itemTone;

        // Row, settings button and play button each get their own handler, all reporting to the
        // same listener with this holder.
        SafeClickListeners.setSafeOnClickListener(itemTone, new AdapterRingtone$ToneViewHolder$1(this, listener));

        ImageView btnNextSetting = binding.btnNextSetting;

        SafeClickListeners.setSafeOnClickListener(btnNextSetting, new AdapterRingtone$ToneViewHolder$2(this, listener));

        ImageView btnPlay = binding.btnPlay;

        SafeClickListeners.setSafeOnClickListener(btnPlay, new AdapterRingtone$ToneViewHolder$3(this, listener));
    }
}
