package com.elrovik.ringtones.helpers.adapters;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import navigation.RingtoneClickListener;

import com.elrovik.ringtones.helpers.listeners.SafeClickListeners;

import bindings.ItemToneBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The ToneViewHolder class that holds the item tone view and handles click events.
 */
public final class ToneViewHolder extends RecyclerView.ViewHolder {

    public final ItemToneBinding binding;

    /**
     * Listeners are attached only here, once per holder, so binding the holder to new rows later
     * adds no further listeners; each click action receives this holder and the shared listener.
     */
    public ToneViewHolder(ItemToneBinding binding, RingtoneClickListener listener) {
        super(binding.root);
        this.binding = binding;

        ConstraintLayout itemTone = binding.itemTone;

        // A tap anywhere on the row opens the tone detail through OpenToneDetailClick.
        SafeClickListeners.setSafeOnClickListener(itemTone, new OpenToneDetailClick(this, listener));

        ImageView btnNextSetting = binding.btnNextSetting;

        // The next-setting button uses a separate action, OpenToneDetailWithAdClick, not the row
        // action.
        SafeClickListeners.setSafeOnClickListener(btnNextSetting, new OpenToneDetailWithAdClick(this, listener));

        ImageView btnPlay = binding.btnPlay;

        // The play button gets its own action, so a tap on it is handled apart from the row tap.
        SafeClickListeners.setSafeOnClickListener(btnPlay, new TonePlayClick(this, listener));
    }
}
