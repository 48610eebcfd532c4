/*
 * Builds the fixed catalogue of bundled sounds for the home screen and stores it on HomeViewModel.
 * A single suspend extension runs the whole build inside an async block on the IO dispatcher,
 * combined with the view model's repository context. It waits for that block to finish and only
 * then calls the caller's callback. Each entry is one RingtoneModel made from a title, a URI and a
 * duration text that ToneUris derives from a raw resource id, plus the id itself, a gradient
 * drawable and the play icon. The list is filled locally and assigned to ringtones in one step, so
 * once the callback runs, ringtones holds the full catalogue.
 */
package com.elrovik.ringtones.ui.fragments.home

import android.app.Application
import com.elrovik.ringtones.helpers.datamodel.RingtoneModel
import com.wingtech.animal.ringtones.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import tones.ToneUris

/**
 * Suspends until loading ends, so it must be called from a coroutine. The work is started in
 * coroutineScope, not in the caller's own coroutine, so its lifetime follows that scope.
 * Cancelling the scope stops loading and makes this call throw. When the scope is not the caller's
 * own, cancelling only the caller abandons the wait, but the build runs on and still assigns
 * ringtones. onDone runs only after a successful build. If anything inside throws, the exception
 * comes back out of await, onDone is skipped and ringtones keeps whatever it held before.
 */
internal suspend fun HomeViewModel.loadAllRingtones(
    coroutineScope: CoroutineScope,
    onDone: () -> Unit
) {
    // The block's context is Dispatchers.IO plus repository. In a CoroutineContext sum, elements
    // on the right replace elements on the left that have the same key, so whatever repository
    // carries is laid on top of IO. The immediate await turns this async into a plain wait. Its
    // only result is the side effect on ringtones, not a returned value.
    coroutineScope.async(Dispatchers.IO + repository) {
        // Fetched once inside the block and handed to every ToneUris call. It is the context
        // argument of rawUri and toUri, and it fills both the first and third positions of
        // durationText.
        val app = getApplication<Application>()

        // Entries collect in a local list that no other code can reach until the single assignment
        // at the end, so a reader of ringtones never sees a half-filled catalogue. Each += adds
        // one entry, for 83 entries in all, at indexes 0 through 82.
        val list = ArrayList<RingtoneModel>()

        // Every entry follows the same shape. A title is followed by the length in milliseconds of
        // the raw resource, then ToneUris.durationText for that same resource, then the raw id
        // itself, a background gradient and the play icon. The raw id appears three times per entry and all three must
        // match, or an entry would pair one sound's URI with another's data. Entries are kept in
        // alphabetical order by title, and list order is the order consumers receive. Gradients
        // cycle bg_gradient1 through bg_gradient8 by position, so entry n (counting from 0) uses
        // gradient (n % 8) + 1.
        list += RingtoneModel(
            "Angry Cat Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.angry_cat_ringtone)),
            ToneUris.durationText(app, R.raw.angry_cat_ringtone, app),
            R.raw.angry_cat_ringtone,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        // Second entry, index 1: (1 % 8) + 1 = 2, hence bg_gradient2. The gradient is a hard-coded
        // literal in each entry, not computed from the position. The cycle therefore holds only as
        // long as every literal agrees with its entry's index.
        list += RingtoneModel(
            "Angry Dog Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.angry_dog_ringtone)),
            ToneUris.durationText(app, R.raw.angry_dog_ringtone, app),
            R.raw.angry_dog_ringtone,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        // The URI argument is built in two steps: ToneUris.rawUri is applied to the raw id, and
        // ToneUris.toUri is applied to that result. Both calls, the durationText call and the
        // fourth argument all name R.raw.animal_sounds_mix.
        list += RingtoneModel(
            "Animal Sounds Mix",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.animal_sounds_mix)),
            ToneUris.durationText(app, R.raw.animal_sounds_mix, app),
            R.raw.animal_sounds_mix,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        // Every argument is evaluated before += runs. An exception from any ToneUris call for this
        // sound therefore stops the build right here: later entries are never made and the local
        // list is never published.
        list += RingtoneModel(
            "Attractive Voice",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.attractive_voice)),
            ToneUris.durationText(app, R.raw.attractive_voice, app),
            R.raw.attractive_voice,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Awesome Bird",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.awesome_bird)),
            ToneUris.durationText(app, R.raw.awesome_bird, app),
            R.raw.awesome_bird,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Awesome Koyal",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.awesome_koyal)),
            ToneUris.durationText(app, R.raw.awesome_koyal, app),
            R.raw.awesome_koyal,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Barking Dog",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.barking_dog)),
            ToneUris.durationText(app, R.raw.barking_dog, app),
            R.raw.barking_dog,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Beautifull Bird Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.beautifull_bird_ringtone)),
            ToneUris.durationText(app, R.raw.beautifull_bird_ringtone, app),
            R.raw.beautifull_bird_ringtone,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        // Index 8 wraps the cycle: (8 % 8) + 1 = 1, back to bg_gradient1. Say a new title were
        // inserted between this entry and the one above. The newcomer would take index 8 and
        // bg_gradient1, and this entry would move to index 9 and need bg_gradient2. Every later
        // literal would then move up one gradient as well, with bg_gradient8 wrapping to
        // bg_gradient1.
        list += RingtoneModel(
            "Best Birds Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.best_birds_sound)),
            ToneUris.durationText(app, R.raw.best_birds_sound, app),
            R.raw.best_birds_sound,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Bird Call Ringtoness",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.bird_call_ringtoness)),
            ToneUris.durationText(app, R.raw.bird_call_ringtoness, app),
            R.raw.bird_call_ringtoness,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Bird Cool Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.bird_cool_sound)),
            ToneUris.durationText(app, R.raw.bird_cool_sound, app),
            R.raw.bird_cool_sound,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Bird Singing",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.bird_singing)),
            ToneUris.durationText(app, R.raw.bird_singing, app),
            R.raw.bird_singing,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        // Bird Singing precedes Bird Sounds: both start with "Bird S", and after that i comes
        // before o.
        list += RingtoneModel(
            "Bird Sounds",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.bird_sounds)),
            ToneUris.durationText(app, R.raw.bird_sounds, app),
            R.raw.bird_sounds,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Bird Tune",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.bird_tune)),
            ToneUris.durationText(app, R.raw.bird_tune, app),
            R.raw.bird_tune,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        // Bird Tune sorts ahead of Birds Chirping Ringtone because titles are compared character
        // by character, and the space after "Bird" comes before the letter s. A new title should
        // be placed by the same plain comparison.
        list += RingtoneModel(
            "Birds Chirping Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.birds_chirping_ringtone)),
            ToneUris.durationText(app, R.raw.birds_chirping_ringtone, app),
            R.raw.birds_chirping_ringtone,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Birds Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.birds_ringtone)),
            ToneUris.durationText(app, R.raw.birds_ringtone, app),
            R.raw.birds_ringtone,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        // Index 16 starts the third cycle: (16 % 8) + 1 = 1. The entries at every multiple of 8
        // take bg_gradient1, here 0, 8, 16 and so on up to 80.
        list += RingtoneModel(
            "Birds Sms",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.birds_sms)),
            ToneUris.durationText(app, R.raw.birds_sms, app),
            R.raw.birds_sms,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Canary Bird",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.canary_bird)),
            ToneUris.durationText(app, R.raw.canary_bird, app),
            R.raw.canary_bird,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cat Meow",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cat_meow)),
            ToneUris.durationText(app, R.raw.cat_meow, app),
            R.raw.cat_meow,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cat Meow Meow",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cat_meow_meow)),
            ToneUris.durationText(app, R.raw.cat_meow_meow, app),
            R.raw.cat_meow_meow,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cat Notification",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cat_notification)),
            ToneUris.durationText(app, R.raw.cat_notification, app),
            R.raw.cat_notification,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Chicken Nice Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.chicken_nice_sound)),
            ToneUris.durationText(app, R.raw.chicken_nice_sound, app),
            R.raw.chicken_nice_sound,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Chirping Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.chirping_sound)),
            ToneUris.durationText(app, R.raw.chirping_sound, app),
            R.raw.chirping_sound,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cool Amazing",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cool_amazing)),
            ToneUris.durationText(app, R.raw.cool_amazing, app),
            R.raw.cool_amazing,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cool Attractive",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cool_attractive)),
            ToneUris.durationText(app, R.raw.cool_attractive, app),
            R.raw.cool_attractive,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cool Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cool_ringtone)),
            ToneUris.durationText(app, R.raw.cool_ringtone, app),
            R.raw.cool_ringtone,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cow Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cow_sound)),
            ToneUris.durationText(app, R.raw.cow_sound, app),
            R.raw.cow_sound,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cuckoo",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cuckoo)),
            ToneUris.durationText(app, R.raw.cuckoo, app),
            R.raw.cuckoo,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        // Cuckoo Cuckoo follows Cuckoo because a title that is a prefix of another sorts before
        // it. The same rule places Cat Meow ahead of Cat Meow Meow above.
        list += RingtoneModel(
            "Cuckoo Cuckoo",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cuckoo_cuckoo)),
            ToneUris.durationText(app, R.raw.cuckoo_cuckoo, app),
            R.raw.cuckoo_cuckoo,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cuckoo Parrot",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cuckoo_parrot)),
            ToneUris.durationText(app, R.raw.cuckoo_parrot, app),
            R.raw.cuckoo_parrot,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cute Bird",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cute_bird)),
            ToneUris.durationText(app, R.raw.cute_bird, app),
            R.raw.cute_bird,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Cute Birds Ringtones",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.cute_birds_ringtones)),
            ToneUris.durationText(app, R.raw.cute_birds_ringtones, app),
            R.raw.cute_birds_ringtones,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Dolphin Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.dolphin_sound)),
            ToneUris.durationText(app, R.raw.dolphin_sound, app),
            R.raw.dolphin_sound,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Duck Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.duck_ringtone)),
            ToneUris.durationText(app, R.raw.duck_ringtone, app),
            R.raw.duck_ringtone,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Eagle Ringtones",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.eagle_ringtones)),
            ToneUris.durationText(app, R.raw.eagle_ringtones, app),
            R.raw.eagle_ringtones,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Eagle Sms",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.eagle_sms)),
            ToneUris.durationText(app, R.raw.eagle_sms, app),
            R.raw.eagle_sms,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Eagle Tune",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.eagle_tune)),
            ToneUris.durationText(app, R.raw.eagle_tune, app),
            R.raw.eagle_tune,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Elephant Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.elephant_sound)),
            ToneUris.durationText(app, R.raw.elephant_sound, app),
            R.raw.elephant_sound,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Farm Animal Ringtones",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.farm_animal_ringtones)),
            ToneUris.durationText(app, R.raw.farm_animal_ringtones, app),
            R.raw.farm_animal_ringtones,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Favorite Cool",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.favorite_cool)),
            ToneUris.durationText(app, R.raw.favorite_cool, app),
            R.raw.favorite_cool,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Five Little Bird Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.five_little_bird_ringtone)),
            ToneUris.durationText(app, R.raw.five_little_bird_ringtone, app),
            R.raw.five_little_bird_ringtone,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Flute Birds Best",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.flute_birds_best)),
            ToneUris.durationText(app, R.raw.flute_birds_best, app),
            R.raw.flute_birds_best,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Flute Tune",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.flute_tune)),
            ToneUris.durationText(app, R.raw.flute_tune, app),
            R.raw.flute_tune,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Forest Cool Tune",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.forest_cool_tune)),
            ToneUris.durationText(app, R.raw.forest_cool_tune, app),
            R.raw.forest_cool_tune,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Forest Nice",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.forest_nice)),
            ToneUris.durationText(app, R.raw.forest_nice, app),
            R.raw.forest_nice,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Fox Sound Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.fox_sound_ringtone)),
            ToneUris.durationText(app, R.raw.fox_sound_ringtone, app),
            R.raw.fox_sound_ringtone,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Frog Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.frog_ringtone)),
            ToneUris.durationText(app, R.raw.frog_ringtone, app),
            R.raw.frog_ringtone,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Funny Animal Ringtones",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.funny_animal_ringtones)),
            ToneUris.durationText(app, R.raw.funny_animal_ringtones, app),
            R.raw.funny_animal_ringtones,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        // Index 48: (48 % 8) + 1 = 1, bg_gradient1. All 83 durationText results are computed
        // during this one load, one after another, before any entry reaches ringtones, so the time
        // of the whole call grows with each added sound.
        list += RingtoneModel(
            "Funny Dog Ringtones",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.funny_dog_ringtones)),
            ToneUris.durationText(app, R.raw.funny_dog_ringtones, app),
            R.raw.funny_dog_ringtones,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Funny Mix",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.funny_mix)),
            ToneUris.durationText(app, R.raw.funny_mix, app),
            R.raw.funny_mix,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Goat Tune",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.goat_tune)),
            ToneUris.durationText(app, R.raw.goat_tune, app),
            R.raw.goat_tune,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Grillo Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.grillo_ringtone)),
            ToneUris.durationText(app, R.raw.grillo_ringtone, app),
            R.raw.grillo_ringtone,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Hen Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.hen_sound)),
            ToneUris.durationText(app, R.raw.hen_sound, app),
            R.raw.hen_sound,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Horse Animals Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.horse_animals_ringtone)),
            ToneUris.durationText(app, R.raw.horse_animals_ringtone, app),
            R.raw.horse_animals_ringtone,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        // Neither titles nor raw ids are checked for uniqueness here. Horse Animals Ringtone and
        // Horse Ringtone use different ids. A repeated id would simply yield a second entry with
        // the same URI and duration text.
        list += RingtoneModel(
            "Horse Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.horse_ringtone)),
            ToneUris.durationText(app, R.raw.horse_ringtone, app),
            R.raw.horse_ringtone,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Jungle Nice",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.jungle_nice)),
            ToneUris.durationText(app, R.raw.jungle_nice, app),
            R.raw.jungle_nice,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Kavali Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.kavali_sound)),
            ToneUris.durationText(app, R.raw.kavali_sound, app),
            R.raw.kavali_sound,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Lion Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.lion_sound)),
            ToneUris.durationText(app, R.raw.lion_sound, app),
            R.raw.lion_sound,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Loon Call Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.loon_call_ringtone)),
            ToneUris.durationText(app, R.raw.loon_call_ringtone, app),
            R.raw.loon_call_ringtone,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Loud Bird",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.loud_bird)),
            ToneUris.durationText(app, R.raw.loud_bird, app),
            R.raw.loud_bird,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Love Birds Ringtones",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.love_birds_ringtones)),
            ToneUris.durationText(app, R.raw.love_birds_ringtones, app),
            R.raw.love_birds_ringtones,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        // Placed by its title alone, between Love Birds Ringtones and Monkey Ringtone, at index
        // 61. (61 % 8) + 1 = 6 gives bg_gradient6.
        list += RingtoneModel(
            "Message Notification",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.message_notification)),
            ToneUris.durationText(app, R.raw.message_notification, app),
            R.raw.message_notification,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Monkey Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.monkey_ringtone)),
            ToneUris.durationText(app, R.raw.monkey_ringtone, app),
            R.raw.monkey_ringtone,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Moo Sms Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.moo_sms_ringtone)),
            ToneUris.durationText(app, R.raw.moo_sms_ringtone, app),
            R.raw.moo_sms_ringtone,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        // Morning Cool follows Moo Sms Ringtone because the third letters compare o before r.
        list += RingtoneModel(
            "Morning Cool",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.morning_cool)),
            ToneUris.durationText(app, R.raw.morning_cool, app),
            R.raw.morning_cool,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Owl Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.owl_ringtone)),
            ToneUris.durationText(app, R.raw.owl_ringtone, app),
            R.raw.owl_ringtone,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Parrot Cool Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.parrot_cool_sound)),
            ToneUris.durationText(app, R.raw.parrot_cool_sound, app),
            R.raw.parrot_cool_sound,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Parrot Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.parrot_sound)),
            ToneUris.durationText(app, R.raw.parrot_sound, app),
            R.raw.parrot_sound,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Peacock Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.peacock_sound)),
            ToneUris.durationText(app, R.raw.peacock_sound, app),
            R.raw.peacock_sound,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Pheasant Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.pheasant_ringtone)),
            ToneUris.durationText(app, R.raw.pheasant_ringtone, app),
            R.raw.pheasant_ringtone,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Pigeon Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.pigeon_sound)),
            ToneUris.durationText(app, R.raw.pigeon_sound, app),
            R.raw.pigeon_sound,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Raven Call",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.raven_call)),
            ToneUris.durationText(app, R.raw.raven_call, app),
            R.raw.raven_call,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Remix Bird Tune",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.remix_bird_tune)),
            ToneUris.durationText(app, R.raw.remix_bird_tune, app),
            R.raw.remix_bird_tune,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Remix Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.remix_sound)),
            ToneUris.durationText(app, R.raw.remix_sound, app),
            R.raw.remix_sound,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Rooster Animals Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.rooster_animals_ringtone)),
            ToneUris.durationText(app, R.raw.rooster_animals_ringtone, app),
            R.raw.rooster_animals_ringtone,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Sheep Tune",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.sheep_tune)),
            ToneUris.durationText(app, R.raw.sheep_tune, app),
            R.raw.sheep_tune,
            R.drawable.bg_gradient4,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Singing Bird Best",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.singing_bird_best)),
            ToneUris.durationText(app, R.raw.singing_bird_best, app),
            R.raw.singing_bird_best,
            R.drawable.bg_gradient5,
            R.drawable.ic_play
        )

        // Smooth Alarm sits between Singing Bird Best and Sweet Bird Ringtones: its m comes after
        // the i of Singing and before the w of Sweet.
        list += RingtoneModel(
            "Smooth Alarm",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.smooth_alarm)),
            ToneUris.durationText(app, R.raw.smooth_alarm, app),
            R.raw.smooth_alarm,
            R.drawable.bg_gradient6,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Sweet Bird Ringtones",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.sweet_bird_ringtones)),
            ToneUris.durationText(app, R.raw.sweet_bird_ringtones, app),
            R.raw.sweet_bird_ringtones,
            R.drawable.bg_gradient7,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Tiger Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.tiger_sound)),
            ToneUris.durationText(app, R.raw.tiger_sound, app),
            R.raw.tiger_sound,
            R.drawable.bg_gradient8,
            R.drawable.ic_play
        )

        // Index 80 is the last multiple of 8 in the list: (80 % 8) + 1 = 1. The final cycle begins
        // here and covers only three entries.
        list += RingtoneModel(
            "Wolf Sound",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.wolf_sound)),
            ToneUris.durationText(app, R.raw.wolf_sound, app),
            R.raw.wolf_sound,
            R.drawable.bg_gradient1,
            R.drawable.ic_play
        )

        list += RingtoneModel(
            "Wolf Tune",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.wolf_tune)),
            ToneUris.durationText(app, R.raw.wolf_tune, app),
            R.raw.wolf_tune,
            R.drawable.bg_gradient2,
            R.drawable.ic_play
        )

        // Last entry, index 82: (82 % 8) + 1 = 3. A title appended after it would be index 83 and
        // take bg_gradient4, but only if it also sorts after Woodpecker Ringtone. Otherwise it
        // belongs at its alphabetical position, and the gradients of every entry after it shift.
        list += RingtoneModel(
            "Woodpecker Ringtone",
            ToneUris.toUri(app, ToneUris.rawUri(app, R.raw.woodpecker_ringtone)),
            ToneUris.durationText(app, R.raw.woodpecker_ringtone, app),
            R.raw.woodpecker_ringtone,
            R.drawable.bg_gradient3,
            R.drawable.ic_play
        )

        // The single point where the catalogue is stored. ringtones is replaced by the complete
        // list from inside the block, so the write runs in the block's context, not the caller's,
        // and completes before await returns. If the block threw earlier, this line is never
        // reached.
        ringtones = list
    }.await()

    // Runs back in the caller's coroutine after await has returned, so ringtones already holds the
    // new list. It is reached only when the block completed without throwing and the caller was
    // not cancelled while waiting.
    onDone()
}
