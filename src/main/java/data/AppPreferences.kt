package data

typealias AppPreferences = utils.PreferencesHelper

typealias RingtoneSource = ringtone.RingtoneSetter

typealias RingtoneCatalog = utils.NetworkHelper
