package base

typealias BaseFragment = app.ads.BaseFragment
