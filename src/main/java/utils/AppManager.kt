package utils

typealias AppManager = ringtone.RingtoneSetter
