package lockscreen

typealias BasePatternLockFragment = app.ads.BaseFragment
