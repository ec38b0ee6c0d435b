package lockscreen

typealias BaseSecurityQuestionFragment = app.ads.BaseFragment
