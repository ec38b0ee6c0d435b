package app.ads

import com.google.android.gms.ads.AdListener

/** A banner listener that does nothing: set once the banner is placed, so later loads leave it be. */
class CacheFileType : AdListener()
