package ads

/**
 * The ads config store resolved through Koin (no members are used).
 */
class AdsListener
